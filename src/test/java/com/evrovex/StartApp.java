package com.evrovex;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, its host here: `mvn -q test -Dtest=StartApp`. Robolectric makes
 * UnionApplication from the manifest; this launches UnityPlayerActivity, waits past the privacy
 * dialog's delay and prints what is on screen and the log. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(1000));
        View splash = activity.findViewById(com.unity3d.player.R.id.iv_age);
        System.out.println("splash shown: " + (splash != null && splash.isShown()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("dialog: " + (dialog == null ? "none" : dialog.getClass().getSimpleName()
                + (dialog.isShowing() ? " showing" : " closed")));
    }
}
