/*
 * Checks the splash layer from the player's side: the age badge opens AgeDialog while the Unity
 * player is paused, and a HideSplash call from another thread only takes effect once the main
 * looper runs.
 */
package com.evrovex;

import android.app.Dialog;
import android.view.View;

import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTest {

    @Test
    public void ageBadgePausesForTheAgeDialogAndClosingResumes() {
        UnityPlayerActivity activity = launch(true);
        // Messages before this index came from the launch, so the checks see only what the click
        // caused.
        int from = unity().size();
        activity.findViewById(R.id.iv_age).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgeDialog);
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("pause"), unityAfter(from));
        dialog.findViewById(R.id.btn_close).performClick();
        // The resume is expected only after the main looper runs, not within the click.
        idle(0);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("pause", "resume"), unityAfter(from));
    }

    @Test
    public void gameCallFromAnotherThreadHidesSplashOnMainThread() throws InterruptedException {
        UnityPlayerActivity activity = launch(true);
        View splash = activity.findViewById(R.id.iv_age);
        Thread game = new Thread(() -> NativeBridge.getInstance().HideSplash());
        game.start();
        game.join();
        // After join the splash still shows, so the event from the game thread must be handled on
        // the main looper, which idle(0) then drains.
        assertTrue(splash.isShown());
        idle(0);
        assertFalse(splash.isShown());
        assertTrue(activity.mUnityPlayer.isShown());
    }
}
