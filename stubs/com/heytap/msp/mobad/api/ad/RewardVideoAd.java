package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

/** Stand-in for the OPPO reward video ad; closing the ad counts as watching it to the end. */
public class RewardVideoAd extends StandInAd {

    private final IRewardVideoAdListener mListener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        super(context, posId);
        mListener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        load();
    }

    @Override
    void onFailed(int code, String msg) {
        mListener.onAdFailed(msg);
        mListener.onAdFailed(code, msg);
    }

    @Override
    void onFilled() {
        mListener.onAdSuccess();
    }

    @Override
    void onShown() {
        mListener.onVideoPlayStart();
    }

    @Override
    void onClicked(long position) {
        mListener.onAdClick(position);
    }

    @Override
    void onClosed(long position) {
        mListener.onVideoPlayComplete();
        mListener.onReward();
        mListener.onVideoPlayClose(position);
    }
}
