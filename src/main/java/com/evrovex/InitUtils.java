package com.evrovex;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/** Starts Umeng analytics; runs only once the player has agreed to the privacy notice. */
public class InitUtils {

    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_CHANNEL = "oppo";

    public static void initFromApplication() {
        UMConfigure.init(UnionApplication.getInstance(), UMENG_APP_KEY, UMENG_CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /** The activity calls MobclickAgent.onResume/onPause itself, so pages follow its sessions. */
    public static void initFromActivity(Activity activity) {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }
}
