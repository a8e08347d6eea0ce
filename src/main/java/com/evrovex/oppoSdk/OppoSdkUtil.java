/*
 * Static wrapper around the game-center SDK. initSdk must run first: it initialises the SDK and
 * stores the context that login later passes in, while the other calls go through the SDK
 * singleton. Most callbacks only log. The exit callback releases ads, finishes the activity and
 * ends the process.
 */
package com.evrovex.oppoSdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.evrovex.oppoSdk.ad.AdManager;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

public class OppoSdkUtil {

    private static final String TAG = OppoSdkUtil.class.getName();

    /**
     * Set only by initSdk and null until then; login depends on it.
     */
    public static Context mContext;

    /**
     * sdk初始化
     * @param context
     */
    public static void initSdk(Context context) {
        mContext = context;
        String appSecret = "YOUR_OPPO_APP_SECRET";
        GameCenterSDK.init(appSecret, mContext);
    }

    /**
     * 登录
     */
    public static void login() {
        // Uses the context from initSdk rather than taking an activity argument.
        GameCenterSDK.getInstance().doLogin(mContext, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                Log.d(TAG, "登录成功");
            }
            @Override
            public void onFailure(String resultMsg, int resultCode) {
                Log.d(TAG, "登录失败");
            }
        });
    }

    /**
     * 退出游戏
     */
    public static void exit(Activity activity) {
        // The teardown runs only if the SDK calls exitGame. Ads are released first, then the
        // activity finishes, then System.exit(0) ends the whole process.
        GameCenterSDK.getInstance().onExit(activity, new GameExitCallback() {
            @Override
            public void exitGame() {
                Log.d(TAG, "退出游戏");
                AdManager.exit();
                activity.finish();
                System.exit(0);
            }
        });
    }

    /**
     * 查询实名信息
     */
    public static void getRealNameInfo(Activity activity) {
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                try {
                    // The success message is read as an age, e.g. "16" takes the under-18 branch
                    // and "18" the adult branch. Text that is not a number throws and only prints
                    // a stack trace.
                    int age = Integer.parseInt(resultMsg);
                    if(age < 18){
                        Log.d(TAG, "已实名但未成年，CP开始处理防沉迷");
                    }else{
                        Log.d(TAG, "已实名且已成年，尽情玩游戏吧");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String resultMsg, int resultCode) {
                // Only failure codes 1012 and 1013 are logged; any other code is ignored.
                switch (resultCode){
                    case 1012:
                        Log.d(TAG, resultMsg + "，还可以继续玩游戏");
                        break;
                    case 1013:
                        Log.d(TAG, resultMsg + "，CP自己处理退出游戏");
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 跳转休闲专区
     */
    public static void jumpLeisureSubject() {
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }

    /**
     * 获取最新应用信息
     */
    public static void getNewestVersionCode(){
        GameCenterSDK.getInstance().getNewestVersionCode(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                Log.d(TAG, "最新版本号：" + resultMsg);
            }
            @Override
            public void onFailure(String resultMsg, int resultCode) {
                Log.d(TAG, "获取最新版本失败：" + resultMsg + "，" + resultCode);
            }
        });
    }


}
