package com.heytap.msp.mobad.api.listener;

/** Stand-in for the OPPO interstitial video listener. */
public interface IInterstitialVideoAdListener {
    void onAdShow();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onAdReady();

    void onAdClick();

    void onAdClose();

    void onVideoPlayComplete();
}
