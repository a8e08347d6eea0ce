package com.evrovex;

import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class StartupTest extends AppTest {

    @Test
    public void firstLaunchShowsSplashThenPausesForPrivacyDialog() {
        // Built without idling, so the delayed privacy dialog has not been shown yet.
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // The dialog's delay falls within this 1000 ms.
        idle(1000);
        assertTrue(activity.mUnityPlayer.isShown());
        // The badge's parent is the splash layer, and it sits in the same container as the player
        // view.
        View splash = (View) activity.findViewById(R.id.iv_age).getParent();
        assertTrue(splash.isShown());
        assertEquals(activity.mUnityPlayer.getParent(), splash.getParent());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog paused the player right after its start and first resume.
        assertEquals(Arrays.asList("created", "resume", "pause"), unity());
    }

    @Test
    public void agreeingStoresConsentResumesAndStartsSdks() {
        launch(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without stored consent the application start skipped Umeng.
        assertFalse(UMConfigure.isInit);
        // The click runs synchronously: it stores the flag, closes the dialog and starts the SDKs
        // through the dismiss listener.
        dialog.findViewById(R.id.btn_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getBoolean("isAgree", false));
        // Agreeing resumes the player once more after the dialog's pause.
        assertEquals(Arrays.asList("created", "resume", "pause", "resume"), unity());
        assertTrue(UMConfigure.isInit);
        // Game-centre init ran exactly once, only after the agreement.
        assertEquals(Arrays.asList("init"), logs(GameCenterSDK.TAG));
        assertTrue(MobAdManager.getInstance().isStarted());
        assertTrue(logs("RewardVideoAdUtil").contains("初始化视频广告."));
    }

    @Test
    public void refusingClosesTheAppAndStartsNoSdk() {
        UnityPlayerActivity activity = launch(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refuse).performClick();
        // Refusing finishes the owner activity without storing anything.
        assertTrue(activity.isFinishing());
        assertFalse(SPUtils.getBoolean("isAgree", false));
        assertFalse(UMConfigure.isInit);
        // Empty logs show that neither the game-centre nor the ad SDK was even asked to start.
        assertTrue(logs(GameCenterSDK.TAG).isEmpty());
        assertTrue(logs("MobAdManager").isEmpty());
    }

    @Test
    public void laterLaunchStartsSdksWithoutDialog() {
        launch(true);
        // With consent stored no privacy dialog is ever shown, so the player is created and
        // resumed but never paused.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(UMConfigure.isInit);
        assertEquals(Arrays.asList("init"), logs(GameCenterSDK.TAG));
        assertTrue(MobAdManager.getInstance().isStarted());
        assertEquals(Arrays.asList("created", "resume"), unity());
    }

    @Test
    public void networkAvailableOnlyWithAnAvailableActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        // The test sandbox starts with an active network that counts as available.
        assertTrue(UnityPlayerActivity.isNetworkAvailable(context));
        // A Wi-Fi network that exists but is disconnected must count as unavailable.
        connectivity().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        assertFalse(UnityPlayerActivity.isNetworkAvailable(context));
        // No active network at all also gives false, not an exception.
        connectivity().setActiveNetworkInfo(null);
        assertFalse(UnityPlayerActivity.isNetworkAvailable(context));
    }

    @Test
    public void lifecycleAndInputReachThePlayer() {
        UnityPlayerActivity activity = launch(true, new Intent().putExtra("unity", "-force-gles"));
        assertEquals("-force-gles", activity.getIntent().getStringExtra("unity"));
        // Only messages after the launch are compared.
        int from = unity().size();
        activity.onPause();
        activity.onResume();
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        // Three memory calls give two lowMemory messages in the expected list, so one of these
        // trim levels is not passed on.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(false);
        // Key messages read "key <action> <keycode>": ACTION_DOWN is 0 and KEYCODE_A is 29, giving
        // "key 0 29".
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // A key event built from characters has action ACTION_MULTIPLE, 2, and keycode 0, so it
        // gives "key 2 0".
        activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        // Motion messages carry the action: ACTION_DOWN is 0 and ACTION_HOVER_MOVE is 7.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        activity.onDestroy();
        assertEquals(Arrays.asList("pause", "resume", "lowMemory", "lowMemory", "configurationChanged",
                "windowFocusChanged false", "key 0 29", "key 1 29", "key 2 0", "motion 0", "motion 7", "destroy"),
                unityAfter(from));
    }
}
