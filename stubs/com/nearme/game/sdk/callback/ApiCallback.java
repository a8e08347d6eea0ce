package com.nearme.game.sdk.callback;

/** Stand-in for the OPPO game centre's answer to a call. */
public interface ApiCallback {
    void onSuccess(String resultMsg);

    void onFailure(String resultMsg, int resultCode);
}
