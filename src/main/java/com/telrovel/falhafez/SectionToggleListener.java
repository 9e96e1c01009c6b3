/*
 * Same toggle logic as OtherSectionToggleListener, used by Setting for the font section, group1. A
 * change to one class does not reach the other.
 */
package com.telrovel.falhafez;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class SectionToggleListener implements View.OnClickListener {
    final ImageView arrow;
    final Setting settingsActivity;
    final LinearLayout section;

    SectionToggleListener(Setting setting, LinearLayout layout, ImageView icon) {
        this.settingsActivity = setting;
        this.section = layout;
        this.arrow = icon;
    }

    @Override
    public void onClick(View view) {
        // Setting starts each section as GONE, so the first click shows it and sets the top arrow.
        if(this.section.getVisibility() == View.GONE) {
            this.section.setVisibility(View.VISIBLE);
            this.arrow.setImageResource(R.drawable.ipc_arrow_top);
        } else {
            this.section.setVisibility(View.GONE);
            this.arrow.setImageResource(R.drawable.ipc_arrow_down);
        }
    }
}
