package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

/**
 * Stand-in for the OPPO game-centre SDK, which no registry serves: there is no game centre or
 * account behind it. Login succeeds once init ran with a secret; the real-name answer comes from
 * the static fields below, which a test or the start may set.
 */
public class GameCenterSDK {

    public static final String TAG = "GameCenterSDK";

    /** The verified player's age as the game centre would send it; null when not verified. */
    public static String verifiedAge;
    public static int verifyFailCode = 1012;
    public static String verifyFailMessage = "not verified";

    private static final GameCenterSDK INSTANCE = new GameCenterSDK();

    private String mSecret;
    private Context mContext;

    public static void init(String appSecret, Context context) {
        INSTANCE.mSecret = appSecret;
        INSTANCE.mContext = context.getApplicationContext();
        Log.i(TAG, "init");
    }

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    private boolean started(ApiCallback callback) {
        if (TextUtils.isEmpty(mSecret)) {
            callback.onFailure("sdk not initialised", 1004);
            return false;
        }
        return true;
    }

    public void doLogin(Context context, ApiCallback callback) {
        if (started(callback)) {
            callback.onSuccess("login ok");
        }
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        if (verifiedAge != null) {
            callback.onSuccess(verifiedAge);
        } else {
            callback.onFailure(verifyFailMessage, verifyFailCode);
        }
    }

    /** Stands for the player confirming the exit dialog. */
    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }

    public void jumpLeisureSubject() {
        Log.i(TAG, "leisure zone opened");
    }

    public void getNewestVersionCode(ApiCallback callback) {
        if (!started(callback)) {
            return;
        }
        try {
            int code = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
            callback.onSuccess(String.valueOf(code));
        } catch (PackageManager.NameNotFoundException e) {
            callback.onFailure(String.valueOf(e), -1);
        }
    }
}
