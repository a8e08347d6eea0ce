package com.heytap.msp.mobad.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.mobad.api.listener.IInitListener;

/**
 * Stand-in for the OPPO ad SDK, which no registry serves: no ad server is behind it. It starts for
 * any non-empty app id, and its ad units fill while it is started and the device is online.
 */
public class MobAdManager {

    private static final MobAdManager INSTANCE = new MobAdManager();

    private boolean mStarted;

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params, IInitListener listener) {
        mStarted = !TextUtils.isEmpty(appId);
        Log.i("MobAdManager", "init " + appId + " started=" + mStarted);
        if (mStarted) {
            listener.onSuccess();
        } else {
            listener.onFailed("app id is empty");
        }
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void exit(Context context) {
        mStarted = false;
        Log.i("MobAdManager", "exit");
    }
}
