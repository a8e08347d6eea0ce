package com.evrovex;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.unity3d.player.R;

/**
 * Asks for consent before any SDK starts. It can't be cancelled: agreeing stores "isAgree" and
 * runs the dismiss listener; refusing finishes the owner activity and runs nothing.
 */
public class PrivacyDialog extends Dialog {

    public interface DismissListener {
        void onDismiss();
    }

    private DismissListener mDismissListener;

    public PrivacyDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public void setDismissListener(DismissListener listener) {
        mDismissListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog);
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            SPUtils.putBoolean("isAgree", true);
            dismiss();
            if (mDismissListener != null) {
                mDismissListener.onDismiss();
            }
        });
        findViewById(R.id.btn_refuse).setOnClickListener(v -> {
            dismiss();
            getOwnerActivity().finish();
        });
    }
}
