package bo;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for Glide's FutureTarget, under the name the files call: the submitted load, whose
 * get() waits for the loaded file.
 */
public final class f_2 extends FutureTask<Object> {
    public f_2(Callable<Object> load) {
        super(load);
    }
}
