/*
 * Click handler for MainActivity's floating button; every click calls showShareDialog on the
 * stored activity.
 */
package com.telrovel.falhafez;

import android.view.View;

class MainClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showShareDialog();
    }
}
