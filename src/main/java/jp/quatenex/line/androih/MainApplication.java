package jp.quatenex.line.androih;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the singletons that are called without a Context.
 */
public class MainApplication extends Application {
    private static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }
}
