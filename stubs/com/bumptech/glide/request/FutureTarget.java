package com.bumptech.glide.request;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for Glide's FutureTarget: the submitted load, whose get() waits for the loaded file.
 */
public final class FutureTarget<R> extends FutureTask<R> {
    public FutureTarget(Callable<R> load) {
        super(load);
    }
}
