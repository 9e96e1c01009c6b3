/*
 * Click handler for one font radio button in Setting. It stores the button's tag as G.fontName and
 * applies the matching asset font to the preview text, so the choice shows at once.
 */
package com.telrovel.falhafez;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

class FontChoiceListener implements View.OnClickListener {
    final RadioButton fontButton;
    final TextView previewText;
    final Setting settingsActivity;

    FontChoiceListener(Setting setting, RadioButton button, TextView preview) {
        this.settingsActivity = setting;
        this.fontButton = button;
        this.previewText = preview;
    }

    @Override
    public void onClick(View view) {
        // The tag serves both as the stored name and as the file under the fonts asset folder. It
        // must be a String, or the cast throws.
        G.fontName = (String)this.fontButton.getTag();
        Typeface typeface = Typeface.createFromAsset(G.appContext.getAssets(), "fonts/" + this.fontButton.getTag());
        this.previewText.setTypeface(typeface);
    }
}
