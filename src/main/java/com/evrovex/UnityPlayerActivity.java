/*
 * Hosts the Unity player as the full-screen content view and forwards lifecycle, memory,
 * configuration, focus, key and motion events into it. A splash view covers the player until a
 * HideSplashEvent arrives on the RxBus. Startup branches on a stored "isAgree" flag: when it is
 * set, the init utilities and the game-center and ad SDKs start at once; otherwise a privacy
 * dialog appears after a delay and runs the same startup when it is dismissed. The back key goes
 * through the game-center exit flow, and a static helper reports whether a network is available.
 */
package com.evrovex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.evrovex.oppoSdk.OppoSdkUtil;
import com.evrovex.oppoSdk.ad.AdManager;
import com.evrovex.rx.RxBus;
import com.evrovex.rx.event.HideSplashEvent;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.R;
import com.unity3d.player.UnityPlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;
    private View mSplashView;
    private Disposable mHideSplashSubscription;
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before any content is set, so the no-title and
        // full-screen setup comes ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // unity command line arguments
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // The player takes focus so that key events reach it.
        mUnityPlayer.requestFocus();
        // The splash is added to android.R.id.content after setContentView, so it sits above the
        // player, which is already in that container.
        addStartupImageView();

        // The flag defaults to false, so a first launch with nothing stored takes the
        // privacy-dialog path.
        if (SPUtils.getBoolean("isAgree", false)) {
            InitUtils.initFromActivity(this);
            InitOppoSdk();
        } else {
            showPrivacyDialog();
        }
        // The subscription is made on both branches, so the splash can be hidden whether or not
        // consent was already given.
        initRxBus();
        NativeBridge.getInstance().setActivity(this);
    }

    /**
     * AdManager must receive the activity before initAdSdk, because ad initialisation and the ad
     * units it creates use that stored activity.
     */
    private void InitOppoSdk() {
        OppoSdkUtil.initSdk(this);
        AdManager.setActivity(this);
        AdManager.initAdSdk();
    }

    /**
     * hideSplashImage changes a view, so events are moved to the main thread; the Disposable is
     * kept so onDestroy can end the subscription.
     */
    private void initRxBus() {////订阅，隐藏欢迎页
        mHideSplashSubscription = RxBus.getInstance()
                .toObserverable(HideSplashEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> hideSplashImage());
    }

    private void addStartupImageView() {
        // The layout is inflated with no parent, so explicit FrameLayout parameters sized to the
        // screen are set before it is added.
        mSplashView = LayoutInflater.from(this).inflate(R.layout.startup_layout, null);
        mSplashView.findViewById(R.id.iv_age).setOnClickListener(v -> showAgeDialog());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(CommonUtils.getScreenWidth()
                , CommonUtils.getScreenHeight());
        mSplashView.setLayoutParams(layoutParams);
        ((ViewGroup) findViewById(android.R.id.content)).addView(mSplashView);
    }

    /**
     * The player stays paused while the age dialog is open and resumes on any dismissal.
     */
    private void showAgeDialog() {
        mUnityPlayer.pause();
        final AgeDialog dialog = new AgeDialog(this);
        dialog.setOnDismissListener(dialog1 -> mUnityPlayer.resume());
        dialog.show();
    }

    /**
     * Setting the view to GONE also removes it from layout; repeated events just set GONE again.
     */
    private void hideSplashImage() {
        if (mSplashView != null) {
            mSplashView.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog opens 1000 ms later with the player paused. Dismissal resumes the player and runs
     * application-level init, then activity-level init, then the SDKs; the consented path in
     * onCreate runs only the activity-level init.
     */
    private void showPrivacyDialog() {/////////显示同意隐私弹窗
        UnionApplication.postDelayed(() -> {
            mUnityPlayer.pause();
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.setOwnerActivity(UnityPlayerActivity.this);
            privacyDialog.setDismissListener(() -> {
                mUnityPlayer.resume();
                InitUtils.initFromApplication();
                InitUtils.initFromActivity(this);
                InitOppoSdk();
            });
            privacyDialog.show();
        }, 1000);
    }

    @Override protected void onNewIntent(Intent intent)
    {
        // Keep the latest intent available through getIntent().
        setIntent(intent);
    }

    @Override protected void onDestroy () {
        // The subscription is disposed before the player is destroyed, so no hide event can reach
        // a torn-down activity.
        mHideSplashSubscription.dispose();
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    // onPause()/onResume() are passed to UnityPlayer.
    @Override protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
        // The analytics agent is paused and resumed together with the player.
        MobclickAgent.onPause(this);
    }

    @Override protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        MobclickAgent.onResume(this);
    }

    @Override protected void onStart()
    {
        super.onStart();
    }

    @Override protected void onStop()
    {
        super.onStop();
    }

    // Low memory notification is passed to the player.
    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory (int level)
    {
        super.onTrimMemory (level);
        // Only TRIM_MEMORY_RUNNING_CRITICAL counts as low memory for the player; other levels go
        // only to super.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    // Pass configuration changes to the player.
    @Override public void onConfigurationChanged (Configuration newConfig)
    {
        super.onConfigurationChanged (newConfig);
        mUnityPlayer.configurationChanged (newConfig);
    }

    // Pass focus changes to the player.
    @Override public void onWindowFocusChanged (boolean hasFocus)
    {
        super.onWindowFocusChanged (hasFocus);
        mUnityPlayer.windowFocusChanged (hasFocus);
    }

    // ACTION_MULTIPLE key events go straight to the player.
    @Override public boolean dispatchKeyEvent (KeyEvent event)
    {
        // ACTION_MULTIPLE events skip normal dispatch; everything else takes the usual path into
        // onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent (event);
        return super.dispatchKeyEvent (event);
    }

    // Pass KeyUp/KeyDown events to the player.
    @Override public boolean onKeyUp (int keyCode, KeyEvent event)
    {
        // super is not called, so the player's return value alone decides whether the key-up is
        // consumed.
        return mUnityPlayer.injectEvent (event);
    }
    @Override public boolean onKeyDown (int keyCode, KeyEvent event)
    {
        // Back starts the game-center exit flow, and the same event is still injected into the
        // player.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            OppoSdkUtil.exit(UnityPlayerActivity.this);
        }
        return mUnityPlayer.injectEvent (event);
    }

    // Pass touch and generic motion events to the player.
    @Override public boolean onTouchEvent (MotionEvent event)
    {
        return mUnityPlayer.injectEvent (event);
    }
    @Override public boolean onGenericMotionEvent (MotionEvent event)
    {
        return mUnityPlayer.injectEvent (event);
    }

    /**
     * The default hook returns its input unchanged, including null when the intent has no "unity"
     * extra.
     */
    protected String updateUnityCommandLineArguments (String cmdLine)
    {
        return cmdLine;
    }

    /**
     * Returns true only when an active network exists and reports itself available; with no active
     * network, getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return (info != null && info.isAvailable());
    }

    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
