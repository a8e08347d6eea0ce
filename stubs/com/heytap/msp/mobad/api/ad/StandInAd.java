package com.heytap.msp.mobad.api.ad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.heytap.msp.mobad.api.MobAdManager;

/**
 * Stand-in for an OPPO ad unit, shared by the reward and interstitial ads: a load fills while the
 * SDK is started and the device has an active network; the ad is a plain dialog whose "Open ad"
 * button clicks it and whose "Close" button closes it.
 */
abstract class StandInAd {

    private final Context mContext;
    private final String mPosId;
    private boolean mReady;
    private AlertDialog mDialog;
    private long mShownAt;

    StandInAd(Context context, String posId) {
        mContext = context;
        mPosId = posId;
    }

    abstract void onFailed(int code, String msg);

    abstract void onFilled();

    abstract void onShown();

    abstract void onClicked(long position);

    abstract void onClosed(long position);

    /**
     * Answers before returning, calling onFailed or onFilled from the SDK state and the active
     * network alone; the real SDK has to fetch the ad from its server, so its answer comes later.
     */
    void load() {
        NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (!MobAdManager.getInstance().isStarted()) {
            onFailed(1001, "ad sdk not started");
        } else if (info == null || !info.isConnected()) {
            onFailed(1002, "no network");
        } else {
            mReady = true;
            onFilled();
        }
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd() {
        if (!mReady) {
            return;
        }
        mReady = false;
        mDialog = new AlertDialog.Builder(mContext)
                .setMessage("Ad " + mPosId)
                .setPositiveButton("Open ad", null)
                .setNegativeButton("Close", null)
                .setCancelable(false)
                .create();
        mDialog.setOnShowListener(d -> {
            mShownAt = SystemClock.elapsedRealtime();
            mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> onClicked(position()));
            onShown();
        });
        mDialog.setOnDismissListener(d -> onClosed(position()));
        mDialog.show();
    }

    private long position() {
        return (SystemClock.elapsedRealtime() - mShownAt) / 1000;
    }

    public void destroyAd() {
        mReady = false;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
