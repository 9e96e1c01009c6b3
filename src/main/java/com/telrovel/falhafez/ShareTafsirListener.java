/*
 * Dialog button handler that shares the text currently in maniView through ShareFalListener.share.
 */
package com.telrovel.falhafez;

import android.content.DialogInterface;

/**
 * Shares the interpretation shown
 */
class ShareTafsirListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ShareTafsirListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShareFalListener.share(activity, activity.maniView.getText().toString());
    }
}
