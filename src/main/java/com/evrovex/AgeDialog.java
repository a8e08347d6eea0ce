package com.evrovex;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.unity3d.player.R;

/** Shows the game's age-appropriateness notice with a button that closes it. */
public class AgeDialog extends Dialog {

    public AgeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.age_dialog);
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }
}
