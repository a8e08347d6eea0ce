/*
 * Manages one interstitial video ad unit, created in init with a position id from NativeBridge.
 * loadVideoAd requests an ad, the listener shows it as soon as it is ready, and results go to the
 * Unity object "AdManager" through "NativeToUnityInterstitialAd" as "1" shown, "0" failed, "2"
 * clicked and "3" closed.
 */
package com.evrovex.oppoSdk.ad;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.evrovex.NativeBridge;
import com.unity3d.player.UnityPlayer;

public class InterstitialAdUtil {
    private static final String TAG = InterstitialAdUtil.class.getSimpleName();

    /**
     * Stays null until init runs after the ad SDK starts; loadVideoAd checks for that.
     */
    private static InterstitialVideoAd mInterstitialVideoAd;
    private static Activity mActivity;

    private static IInterstitialVideoAdListener interstitialVideoAdListener = new IInterstitialVideoAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            //在Unity工程中，有一个发送消息的名为"AdManager"的对象，并且有一个发送消息的方法名为"NativeToUnityInterstitialAd"
            UnityPlayer.UnitySendMessage("AdManager", "NativeToUnityInterstitialAd", "1");
        }

        @Override
        public void onAdFailed(String s) {
            // Only this string overload reports "0" to Unity; the code-and-message overload below
            // only logs.
            Log.d(TAG, "onAdFailed:errMsg=" + (s == null ? "" : s));
            UnityPlayer.UnitySendMessage("AdManager", "NativeToUnityInterstitialAd", "0");
        }

        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            // Showing as soon as the ad is ready lets Unity load and show with a single request.
            showVideoAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            UnityPlayer.UnitySendMessage("AdManager", "NativeToUnityInterstitialAd", "2");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
            UnityPlayer.UnitySendMessage("AdManager", "NativeToUnityInterstitialAd", "3");
        }

        @Override
        public void onAdFailed(int code, String msg) {
            Log.d(TAG, "onAdFailed code:" + code + ", msg:" + msg);
        }

        @Override
        public void onVideoPlayComplete() {
            Log.d(TAG, "onVideoPlayComplete");
        }
    };

    public static void init(Activity activity) {
        mActivity = activity;
        initData();
    }

    private static void initData() {
        String interstitialAdPId = NativeBridge.getInstance().getInterPositionID();
        mInterstitialVideoAd = new InterstitialVideoAd(mActivity, interstitialAdPId,
                interstitialVideoAdListener);
    }

    /**
     * 请求加载插屏视频广告
     */
    public static void loadVideoAd() {
        Log.d(TAG, "请求加载插屏视频广告.");
        // Before the ad SDK has started there is no ad unit: the request fails.
        if (mInterstitialVideoAd == null) {
            UnityPlayer.UnitySendMessage("AdManager", "NativeToUnityInterstitialAd", "0");
            return;
        }
        mInterstitialVideoAd.loadAd();
    }

    /**
     * 播放视频广告
     */
    public static void showVideoAd() {
        Log.d(TAG, "播放插屏视频广告.");
        // There is no null check here; the call is reached from onAdReady, which needs an existing
        // unit.
        mInterstitialVideoAd.showAd();
    }

    /**
     * 释放视频广告资源
     */
    public static void destroyVideo() {
        // The guard lets exit run even if the ad SDK never started.
        if (mInterstitialVideoAd != null) {
            Log.d(TAG, "释放插屏视频广告资源.");
            mInterstitialVideoAd.destroyAd();
        }
    }
}
