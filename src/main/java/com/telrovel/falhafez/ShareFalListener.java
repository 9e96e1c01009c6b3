/*
 * Dialog button handler that shares the text of the activity's sherView. Its static share method
 * is the one path that all three share buttons use to send text.
 */
package com.telrovel.falhafez;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Shares the poem shown
 */
class ShareFalListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ShareFalListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        share(activity, activity.sherView.getText().toString());
    }

    // sends the text to an app of the user's choice
    static void share(MainActivity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser makes the user pick the target app each time, under the share title.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
