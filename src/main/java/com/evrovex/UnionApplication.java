package com.evrovex;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * The manifest's application. Keeps itself for the static helpers and starts Umeng at once when
 * consent is already stored; on a first launch the activity's privacy dialog starts it instead.
 */
public class UnionApplication extends Application {

    private static UnionApplication sInstance;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static UnionApplication getInstance() {
        return sInstance;
    }

    /** Runs the task on the main thread after the delay in milliseconds. */
    public static void postDelayed(Runnable task, long delayMillis) {
        sMainHandler.postDelayed(task, delayMillis);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        if (SPUtils.getBoolean("isAgree", false)) {
            InitUtils.initFromApplication();
        }
    }
}
