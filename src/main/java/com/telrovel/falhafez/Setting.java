/*
 * Settings screen for font and text size. onCreate hides the font and size sections and styles a
 * preview from G. It then wires the listeners: a toggle for each section, a FontChoiceListener per
 * font radio button, a TextSizeSeekListener on the seek bar, and save and close listeners. Those
 * listeners write back into this activity's fields or into G, so the chosen values live there
 * rather than in onCreate's locals.
 */
package com.telrovel.falhafez;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

public class Setting extends AppCompatActivity {

    /**
     * textSizeValue holds the size last picked on the seek bar and is written by
     * TextSizeSeekListener. It stays 0 until the bar moves.
     */
    public String firstValue , secondValue , thirdValue;
    public int textSizeValue = 0 , lastSize = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        G.currentActivity = this;
        setContentView(R.layout.activity_setting);

        // previewText and example both look up R.id.example, so they are the same view, and this
        // line spacing applies to the preview the listeners change.
        TextView previewText = (TextView) findViewById(R.id.example);
        previewText.setLineSpacing(20,1);
        final LinearLayout group1 = (LinearLayout) findViewById(R.id.group1);
        final LinearLayout group2 = (LinearLayout) findViewById(R.id.group2);
        final Button fontGroup = (Button) findViewById(R.id.fonts);
        final Button sizeGroup = (Button) findViewById(R.id.sizes);
        final Button closeSettingView = (Button) findViewById(R.id.closeSetting);
        final ImageView fontIcon = (ImageView) findViewById(R.id.fontIcon);
        final ImageView sizeIcon = (ImageView) findViewById(R.id.sizeIcon);
        final Button saveSettingButton = (Button) findViewById(R.id.saveSetting);
        final SeekBar textSizeBar = (SeekBar) findViewById(R.id.seekBar);
        final TextView example = (TextView) findViewById(R.id.example);
        final TextView sizeNote = (TextView) findViewById(R.id.sherpaye);

        // Both sections start hidden, so each toggle's first click opens its section.
        group1.setVisibility(View.GONE);
        group2.setVisibility(View.GONE);

        example.setTextSize(G.textSize);
        example.setTypeface(G.font);
        // Color.parseColor throws IllegalArgumentException on a malformed stored color; the
        // default #212121 parses.
        example.setTextColor(Color.parseColor(G.defaultColor));

        fontGroup.setOnClickListener(new SectionToggleListener(this,group1,fontIcon));
        sizeGroup.setOnClickListener(new OtherSectionToggleListener(this,group2,sizeIcon));

        // Ten font buttons, each tag naming a file under the fonts asset folder.
        ArrayList<RadioButton> radioButtonsArrayList = new ArrayList<>();
        radioButtonsArrayList.add((RadioButton) findViewById(R.id.font00));
        radioButtonsArrayList.add((RadioButton) findViewById(R.id.font01));
        radioButtonsArrayList.add((RadioButton) findViewById(R.id.font02));
        radioButtonsArrayList.add((RadioButton) findViewById(R.id.font03));
        radioButtonsArrayList.add((RadioButton) findViewById(R.id.font04));
        radioButtonsArrayList.add((RadioButton) findViewById(R.id.font05));
        radioButtonsArrayList.add((RadioButton) findViewById(R.id.font06));
        radioButtonsArrayList.add((RadioButton) findViewById(R.id.font07));
        radioButtonsArrayList.add((RadioButton) findViewById(R.id.font08));
        radioButtonsArrayList.add((RadioButton) findViewById(R.id.font09));

        for (final RadioButton fontItem : radioButtonsArrayList) {

            Typeface currentTypeface = Typeface.createFromAsset(G.appContext.getAssets(), "fonts/" + fontItem.getTag());
            fontItem.setTypeface(currentTypeface);

            // Checks the button whose tag equals the stored font name; if none matches, no button
            // starts checked.
            if(fontItem.getTag().equals(G.fontName)){
                fontItem.setChecked(true);
            }

            fontItem.setOnClickListener(new FontChoiceListener(this,fontItem,example));
        }

        textSizeBar.setProgress(G.textSize);
        // The label shows the stored size itself, not the bar position.
        sizeNote.setText(""+G.textSize);
        // With a max of 40 and an offset of 20, the bar covers sizes 20 to 60; a stored size of 30
        // puts the thumb at 10.
        textSizeBar.setMax(40);
        textSizeBar.setProgress(G.textSize-20);
        // The listener is attached after the progress calls above, so they never reach
        // textSizeValue.
        textSizeBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this,example,sizeNote));

        saveSettingButton.setOnClickListener(new SaveSettingsListener(this));
        closeSettingView.setOnClickListener(new CloseSettingsListener(this));
    }




}
