/*
 * Click handler for the Setting screen. It copies each chosen value into the matching G field,
 * stores it through G.prefs, reloads the font from assets and then returns to MainActivity. A null
 * string or zero size on Setting leaves that field and its stored preference unchanged. Each value
 * is committed on its own editor before the next one is handled.
 */
package com.telrovel.falhafez;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;

/**
 * Applies the chosen settings on click and returns to the main screen
 */
class SaveSettingsListener implements View.OnClickListener {

	// context activity
	final Setting settingsActivity;

	SaveSettingsListener(Setting settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	// Handles onClick event
	@Override
	public void onClick(View v) {
		SharedPreferences.Editor preferencesEditor;

		// A non-null firstValue becomes G.backgroundName and is stored under default_background.
		if (settingsActivity.firstValue != null) {
			G.backgroundName = settingsActivity.firstValue;
			preferencesEditor = G.prefs.edit();
			preferencesEditor.putString("default_background",
					G.backgroundName);
			preferencesEditor.commit();
		}

		if (settingsActivity.secondValue != null) {
			G.defaultColor = settingsActivity.secondValue;
			preferencesEditor = G.prefs.edit();
			preferencesEditor.putString("default_color",
					G.defaultColor);
			preferencesEditor.commit();
		}

		if (settingsActivity.thirdValue != null) {
			G.menuColor = settingsActivity.thirdValue;
			preferencesEditor = G.prefs.edit();
			preferencesEditor.putString("default_menu_color",
					G.menuColor);
			preferencesEditor.commit();
		}

		// save the font

		preferencesEditor = G.prefs.edit();
		preferencesEditor.putString("default_font", G.fontName);
		preferencesEditor.commit();

		// loading font from assets
		G.font = Typeface.createFromAsset(
				G.appContext.getAssets(), "fonts/"
						+ G.fontName);
		// The size keys are spelled default_saiz and default_menu_saiz, and anything reading them
		// must use the same spelling.
		if (settingsActivity.textSizeValue != 0) {
			G.textSize = settingsActivity.textSizeValue;
			preferencesEditor = G.prefs.edit();
			preferencesEditor.putInt("default_saiz", G.textSize);
			preferencesEditor.commit();
		}
		if (settingsActivity.lastSize != 0) {
			G.menuTextSize = settingsActivity.lastSize;
			preferencesEditor = G.prefs.edit();
			preferencesEditor.putInt("default_menu_saiz",
					G.menuTextSize);
			preferencesEditor.commit();
		}

		// CLEAR_TOP finishes any activities above an existing MainActivity in the task. This
		// screen then finishes as well, so pressing back does not return to it.
		Intent intent = new Intent(settingsActivity.getApplicationContext(),
				MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		settingsActivity.startActivity(intent);
		settingsActivity.finish();
	}
}
