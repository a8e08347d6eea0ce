/*
 * Starts the ad SDK with the debug flag and app id from NativeBridge. Only after a successful
 * start are the reward and interstitial ad units created, using the activity stored by
 * setActivity, which must be called before initAdSdk. The show methods only request a load; each
 * util shows its ad from its own listener once the ad is ready.
 */
package com.evrovex.oppoSdk.ad;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.evrovex.NativeBridge;

public class AdManager {

    private static final String TAG = AdManager.class.getSimpleName();
    public static Activity mActivity;

    public static void setActivity(Activity activity) {
        mActivity = activity;
    }

    public static void initAdSdk(){
        Boolean isDebug = NativeBridge.getInstance().IsDebug();
        String appId = NativeBridge.getInstance().GetAppId();

        InitParams params = new InitParams.Builder()
                .setDebug(isDebug)
                .build();
        // A failed start is only logged, so the units are never created; the load methods then
        // report failure to Unity instead of loading.
        MobAdManager.getInstance().init(mActivity, appId, params, new IInitListener() {
            @Override
            public void onSuccess() {
                Log.d("MobAdDemoApp", "IInitListener onSuccess");
                onSdkInit();
            }
            @Override
            public void onFailed(String reason) {
                Log.d("MobAdDemoApp", "IInitListener onFailed");
            }
        });
    }

    /**
     * Called only from the success callback, so both units share the activity that was current at
     * init time.
     */
    private static void onSdkInit() {
        RewardVideoAdUtil.init(mActivity);
        InterstitialAdUtil.init(mActivity);
    }

    /**
     * The SDK exits first, then each util releases its unit; both release methods skip a unit that
     * was never created.
     */
    public static void exit(){
        MobAdManager.getInstance().exit(mActivity);
        RewardVideoAdUtil.destroyVideo();
        InterstitialAdUtil.destroyVideo();
    }

    //显示激励广告
    public static void showRewardVideoAd(){
        RewardVideoAdUtil.loadVideo();
    }

    //显示插屏广告
    public static void showInterstitialAd(){
        InterstitialAdUtil.loadVideoAd();
    }
}
