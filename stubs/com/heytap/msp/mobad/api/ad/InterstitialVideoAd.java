package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

/** Stand-in for the OPPO interstitial video ad. */
public class InterstitialVideoAd extends StandInAd {

    private final IInterstitialVideoAdListener mListener;

    public InterstitialVideoAd(Context context, String posId, IInterstitialVideoAdListener listener) {
        super(context, posId);
        mListener = listener;
    }

    public void loadAd() {
        load();
    }

    @Override
    void onFailed(int code, String msg) {
        mListener.onAdFailed(msg);
        mListener.onAdFailed(code, msg);
    }

    @Override
    void onFilled() {
        mListener.onAdReady();
    }

    @Override
    void onShown() {
        mListener.onAdShow();
    }

    @Override
    void onClicked(long position) {
        mListener.onAdClick();
    }

    @Override
    void onClosed(long position) {
        mListener.onVideoPlayComplete();
        mListener.onAdClose();
    }
}
