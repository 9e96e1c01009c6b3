/*
 * On any click, whichever button it was, joins the share_app string, a space, a store page address
 * and the running package name, and hands that text to ShareFalListener.share.
 */
package com.telrovel.falhafez;

import android.content.DialogInterface;

/**
 * Shares a line with the app's web page
 */
class ShareAppListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ShareAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ShareFalListener.share(activity, activity.getString(R.string.share_app)
                + " https://cafebazaar.ir/app/" + activity.getPackageName());
    }
}
