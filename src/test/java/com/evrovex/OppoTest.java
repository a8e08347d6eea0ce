package com.evrovex;

import android.app.AlertDialog;
import android.view.KeyEvent;

import com.evrovex.oppoSdk.OppoSdkUtil;
import com.evrovex.oppoSdk.ad.AdManager;
import com.nearme.game.sdk.GameCenterSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class OppoTest extends AppTest {

    /**
     * Log tag under which these tests read OppoSdkUtil's messages.
     */
    private static final String UTIL = OppoSdkUtil.class.getName();

    @After
    public void verifiedAgeUnset() {
        GameCenterSDK.verifiedAge = null;
        GameCenterSDK.verifyFailCode = 1012;
    }

    /** Plays the shown ad as the player would: opens it, then closes it. */
    private static void clickThenClose() {
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The negative button dismisses the dialog, and its dismiss listener reports the close.
        ad.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dialog dismiss listeners are delivered through the main looper, so idle(0) runs them
        // before the log is read.
        idle(0);
    }

    /**
     * Keeps messages shaped "AdManager.<method>(<arg>)" and returns only the argument;
     * "AdManager.NativeToUnityVideoAd(5)" gives "5". The "(" in the filter stops a longer method
     * name with the same prefix from matching.
     */
    private static List<String> unityHeard(String method) {
        return unity().stream().filter(m -> m.startsWith("AdManager." + method + "("))
                .map(m -> m.substring(m.indexOf('(') + 1, m.length() - 1)).collect(Collectors.toList());
    }

    @Test
    public void rewardVideoPlaysRewardsAndClosesThenFailsOffline() {
        launch(true);
        AdManager.showRewardVideoAd();
        // Lets the load and show finish on the main looper before the dialog is looked up.
        idle(0);
        clickThenClose();
        connectivity().setActiveNetworkInfo(null);
        AdManager.showRewardVideoAd();
        // The list ends with "3", the same code a video request gets before the ad SDK starts, so
        // the offline failure reaches Unity like that one.
        assertEquals(Arrays.asList("0", "5", "2", "1", "4", "3"), unityHeard("NativeToUnityVideoAd"));
    }

    @Test
    public void interstitialShowsWhenReadyAndClosesThenFailsOffline() {
        launch(true);
        AdManager.showInterstitialAd();
        idle(0);
        clickThenClose();
        connectivity().setActiveNetworkInfo(null);
        AdManager.showInterstitialAd();
        // The list ends with "0", the code an interstitial request gets before the ad SDK starts.
        assertEquals(Arrays.asList("1", "2", "3", "0"), unityHeard("NativeToUnityInterstitialAd"));
    }

    @Test
    public void adsRequestedBeforeTheAdSdkStartsFail() {
        // Without stored consent the ad SDK never starts, so each load fails at once.
        launch(false);
        AdManager.showRewardVideoAd();
        AdManager.showInterstitialAd();
        // No idle is needed: each failure is expected to reach Unity within the show call itself.
        assertEquals(Arrays.asList("3"), unityHeard("NativeToUnityVideoAd"));
        assertEquals(Arrays.asList("0"), unityHeard("NativeToUnityInterstitialAd"));
    }

    @Test
    public void backKeyExitsWithStatusZeroAfterReleasingAds() {
        UnityPlayerActivity activity = launch(true);
        int[] status = {-1};
        // Turns System.exit into a SecurityException carrying the status, so the JVM running the
        // tests survives the exit.
        SecurityManager exitCatcher = new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        };
        System.setSecurityManager(exitCatcher);
        try {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if the back key returned without calling System.exit.
            fail("no exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Cleared in finally so the exit block never outlives this test, even when an
            // assertion fails.
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
        // The exit path also finished the activity and released the ad SDK and both ad units, as
        // their log lines show.
        assertTrue(activity.isFinishing());
        assertTrue(logs("MobAdManager").contains("exit"));
        assertTrue(logs("RewardVideoAdUtil").contains("释放视频广告资源."));
        assertTrue(logs("InterstitialAdUtil").contains("释放插屏视频广告资源."));
    }

    @Test
    public void loginSucceedsOnceStartedAndFailsBefore() {
        launch(true);
        OppoSdkUtil.login();
        GameCenterSDK.init("", RuntimeEnvironment.getApplication());
        OppoSdkUtil.login();
        assertEquals(Arrays.asList("登录成功", "登录失败"), logs(UTIL));
    }

    @Test
    public void realNameInfoLogsAdultMinorAndKnownFailures() {
        UnityPlayerActivity activity = launch(true);
        // Six answers are fed in but only four lines are expected, so two of them log nothing
        // under OppoSdkUtil's tag.
        for (String age : new String[] {"18", "17", "unknown"}) {
            GameCenterSDK.verifiedAge = age;
            OppoSdkUtil.getRealNameInfo(activity);
        }
        // Null sends doGetVerifiedInfo down its failure branch with the code set next.
        GameCenterSDK.verifiedAge = null;
        for (int code : new int[] {1012, 1013, 1004}) {
            GameCenterSDK.verifyFailCode = code;
            OppoSdkUtil.getRealNameInfo(activity);
        }
        assertEquals(Arrays.asList("已实名且已成年，尽情玩游戏吧", "已实名但未成年，CP开始处理防沉迷",
                "not verified，还可以继续玩游戏", "not verified，CP自己处理退出游戏"), logs(UTIL));
    }

    @Test
    public void leisureZoneOpens() {
        launch(true);
        OppoSdkUtil.jumpLeisureSubject();
        assertTrue(logs(GameCenterSDK.TAG).contains("leisure zone opened"));
    }

    @Test
    public void newestVersionIsLogged() {
        launch(true);
        OppoSdkUtil.getNewestVersionCode();
        assertEquals(Arrays.asList("最新版本号：1"), logs(UTIL));
    }
}
