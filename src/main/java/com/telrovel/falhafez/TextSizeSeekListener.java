/*
 * Seek bar listener for Setting. Each progress change is shifted to a text size, applied to the
 * preview, shown in the label and kept in Setting.textSizeValue. Touch start and stop do nothing.
 */
package com.telrovel.falhafez;

import android.widget.SeekBar;
import android.widget.TextView;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final TextView previewText;
    final Setting settingsActivity;
    final TextView sizeLabel;

    TextSizeSeekListener(Setting setting, TextView preview, TextView label) {
        this.settingsActivity = setting;
        this.previewText = preview;
        this.sizeLabel = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 stands for a text size of 20
        progress += 20;
        // With the bar's max of 40, sizes here run from 20 to 60; for example, progress 15 sets 35
        // in the preview, the label and the field.
        this.previewText.setTextSize(progress);
        this.sizeLabel.setText(progress + "");
        this.settingsActivity.textSizeValue = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
