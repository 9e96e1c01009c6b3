/*
 * Click handler that finishes the Setting activity it was given, returning to whatever screen lies
 * beneath it.
 */
package com.telrovel.falhafez;

import android.view.View;

/**
 * Closes the settings screen on click
 */
class CloseSettingsListener implements View.OnClickListener {

	// context activity particularly Setting activity
	final Setting settingsActivity;

	CloseSettingsListener(Setting settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	// Handles OnClick event
	@Override
	public void onClick(View v) {
		settingsActivity.finish();
	}
}
