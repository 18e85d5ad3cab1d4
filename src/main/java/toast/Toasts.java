/*
 * Shows a short toast of a string resource from any thread by posting it to the main looper with
 * the application context.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import jp.quatenex.line.androih.MainApplication;

public final class Toasts {
    private Toasts() {}

    public static void show(int stringResId) {
        Context context = MainApplication.getContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, stringResId, Toast.LENGTH_SHORT).show());
    }
}
