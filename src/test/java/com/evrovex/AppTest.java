package com.evrovex;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.evrovex.oppoSdk.ad.InterstitialAdUtil;
import com.evrovex.oppoSdk.ad.RewardVideoAdUtil;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/** Launches the app as the manifest starts it and reads what the Unity player and SDKs logged. */
abstract class AppTest {

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // Statics outlive a test in Robolectric's sandbox; a new process starts with Umeng off and no ad units.
        UMConfigure.isInit = false;
        for (Field unit : new Field[] {InterstitialAdUtil.class.getDeclaredField("mInterstitialVideoAd"),
                RewardVideoAdUtil.class.getDeclaredField("mRewardVideoAd")}) {
            unit.setAccessible(true);
            unit.set(null, null);
        }
    }

    /** A launch; with consent stored, the application starts again as a new process would. */
    static UnityPlayerActivity launch(boolean consentStored, Intent intent) {
        if (consentStored) {
            SPUtils.putBoolean("isAgree", true);
            ((UnionApplication) RuntimeEnvironment.getApplication()).onCreate();
        }
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();
        idle(1000);
        return activity;
    }

    static UnityPlayerActivity launch(boolean consentStored) {
        return launch(consentStored, null);
    }

    static ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What the Unity player heard, from the first message on. */
    static List<String> unity() {
        return logs(UnityPlayer.TAG);
    }

    static List<String> unityAfter(int from) {
        List<String> all = unity();
        return all.subList(from, all.size());
    }
}
