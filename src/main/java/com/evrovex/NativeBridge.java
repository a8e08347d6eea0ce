package com.evrovex;

import android.app.Activity;

import com.evrovex.rx.RxBus;
import com.evrovex.rx.event.HideSplashEvent;

/** What the Unity game calls on the Android side, and the ad settings it reads. */
public class NativeBridge {

    private static final NativeBridge INSTANCE = new NativeBridge();

    private Activity mActivity;

    public static NativeBridge getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /** The game is ready to be seen: the splash goes. */
    public void HideSplash() {
        RxBus.getInstance().post(new HideSplashEvent());
    }

    public Boolean IsDebug() {
        return false;
    }

    public String GetAppId() {
        return "YOUR_OPPO_AD_APP_ID";
    }

    public String getPositionID() {
        return "YOUR_REWARD_VIDEO_POSITION_ID";
    }

    public String getInterPositionID() {
        return "YOUR_INTERSTITIAL_POSITION_ID";
    }
}
