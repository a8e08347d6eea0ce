/*
 * Manages one reward video ad unit, created in init with a position id from NativeBridge.
 * loadVideo requests an ad with a 3000 ms fetch timeout, and the listener plays it on success.
 * Each event is reported to the Unity object "AdManager" through "NativeToUnityVideoAd": "0"
 * loaded, "5" playing, "1" reward, "2" clicked, "4" closed and "3" failed, including a load
 * attempted before init.
 */
package com.evrovex.oppoSdk.ad;

import android.app.Activity;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.evrovex.NativeBridge;
import com.unity3d.player.UnityPlayer;

public class RewardVideoAdUtil {
    private static final String TAG = RewardVideoAdUtil.class.getSimpleName();

    /**
     * 激励视频对象
     */
    private static RewardVideoAd mRewardVideoAd;

    /**
     * Stored by init and passed to the ad unit constructor.
     */
    private static Activity mActivity;

    /**
     * 激励广告自定义文字展示
     * 1、激活奖励（安装完成获得复活一次）
     */
    private static final String REWARD_SCENE_INSTALL_COMPLETE_TIPS = "应用安装完成可以获取一次免费复活机会";
    /**
     * 激励广告自定义文字展示
     * 2、激活奖励（启动激活获取奖励）
     */
    private static final String REWARD_SCENE_LAUNCH_APP_TIPS = "应用安装完成点击打开可以获取一次免费复活机会";
    /**
     * 激励广告自定义文字展示
     * 3、激活奖励（交互激活获取奖励）
     */
    private static final String REWARD_SCENE_INTERACT_TIPS = "观看并互动获取奖励";
    /**
     * 激励广告自定义文字展示
     * 4、激活奖励（点击转化）
     */
    private static final String REWARD_SCENE_AD_CLICK = "点击转化按钮领取奖励";

    /**
     * 激励广告自定义文字展示
     * 5、激活奖励（播放完成获取奖励）
     */
    private static final String REWARD_SCENE_PLAY_COMPLETE_TIPS = "视频播放完成可以获取一次免费复活机会";

    /**
     * 获得奖励提示文字
     */
    private static final String REWARD_TOAST_TEXT = "完成任务、恭喜成功获取一次免费复活机会";


    /**
     * 视频广告监听接口
     */
    private static IRewardVideoAdListener rewardVideoAdListener = new IRewardVideoAdListener() {
        @Override
        public void onAdSuccess() {
            Log.d(TAG, "请求视频广告成功.");
            // playVideo shows nothing unless the ad reports ready, yet Unity still receives "0"
            // right after.
            playVideo();
            //在Unity工程中，有一个发送消息的名为"AdManager"的对象，并且有一个发送消息的方法名为"NativeToUnityVideoAd"
            UnityPlayer.UnitySendMessage("AdManager", "NativeToUnityVideoAd", "0");
        }

        @Override
        public void onReward(Object... objects) {
            Log.d(TAG, "给用户发放奖励.");
            //领取奖励
            UnityPlayer.UnitySendMessage("AdManager", "NativeToUnityVideoAd", "1");
        }

        @Override
        @Deprecated
        public void onAdFailed(String msg) {
        }

        // The string-only overload above is empty, so Unity hears about a failed request only
        // through this overload's "3".
        @Override
        public void onAdFailed(int code, String msg) {
            Log.d(TAG, "请求视频广告失败. code:" + code + ",msg:" + msg);

            UnityPlayer.UnitySendMessage("AdManager", "NativeToUnityVideoAd", "3");
        }

        @Override
        public void onAdClick(long currentPosition) {
            // currentPosition is logged as seconds; Unity receives only the "2" code, not the
            // position.
            Log.d(TAG, "视频广告被点击，当前播放进度 = " + currentPosition + " 秒");
            UnityPlayer.UnitySendMessage("AdManager", "NativeToUnityVideoAd", "2");
        }

        @Override
        public void onVideoPlayStart() {
            Log.d(TAG, "视频开始播放.");
            // "5" marks the start of playback, which comes after the "0" sent on load success.
            UnityPlayer.UnitySendMessage("AdManager", "NativeToUnityVideoAd", "5");
        }

        @Override
        public void onVideoPlayComplete() {
            Log.d(TAG, "视频广告播放完成.");
        }

        @Override
        public void onVideoPlayError(String msg) {
            Log.d(TAG, "视频播放错误，错误信息=" + msg);
        }

        @Override
        public void onVideoPlayClose(long currentPosition) {
            Log.d(TAG, "视频广告被关闭，当前播放进度 = " + currentPosition + " 秒");
            // A close is reported as "4" whatever the playback position, whether or not the video
            // finished.
            UnityPlayer.UnitySendMessage("AdManager", "NativeToUnityVideoAd", "4");
        }

        @Override
        public void onLandingPageOpen() {
            Log.d(TAG, "视频广告落地页打开.");
        }

        @Override
        public void onLandingPageClose() {
            Log.d(TAG, "视频广告落地页关闭.");
        }
    };

    public static void init(Activity activity) {
        mActivity = activity;
        initData();
    }

    private static void initData() {
        // The position id is read once per init; a later change in NativeBridge needs another
        // init.
        String recAdPositionId= NativeBridge.getInstance().getPositionID();
        mRewardVideoAd = new RewardVideoAd(mActivity, recAdPositionId, rewardVideoAdListener);/////激励视频广告
        Log.d(TAG, "初始化视频广告.");
    }

    /**
     * 请求加载视频广告
     */
    public static void loadVideo() {
        // Before the ad SDK has started there is no ad unit: the request fails.
        if (mRewardVideoAd == null) {
            UnityPlayer.UnitySendMessage("AdManager", "NativeToUnityVideoAd", "3");
            return;
        }
        // A new params object is built for each request, so every load uses the 3000 ms fetch
        // timeout.
        RewardVideoAdParams params = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3000)
                .build();
        mRewardVideoAd.loadAd(params);
        Log.d(TAG, "请求加载视频广告.");
    }

    /**
     * 播放视频广告
     */
    public static void playVideo() {
        // Nothing is shown unless the ad is ready; there is no null check because only the
        // listener calls this, after a unit exists.
        if (mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd();
            Log.d(TAG, "播放视频广告.");
        }
    }

    /**
     * 释放视频广告资源
     */
    public static void destroyVideo() {
        // The guard makes release a no-op when the ad SDK never started.
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
            Log.d(TAG, "释放视频广告资源.");
        }
    }
}
