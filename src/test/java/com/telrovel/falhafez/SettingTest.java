/*
 * Robolectric tests of the settings screen: its two collapsible sections, the live preview of font
 * and size in the example view, and saving or closing. Setting is expected to show G.textSize and
 * G.font on open, so tests set G.textSize before setupActivity. Saving writes the choices to
 * G.prefs, updates G, and returns to MainActivity with CLEAR_TOP. Closing writes nothing.
 */
package com.telrovel.falhafez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private TextView example(Setting setting) {
        return (TextView) setting.findViewById(R.id.example);
    }

    private int arrowOf(Setting setting, int iconId) {
        // The shadow records which drawable resource the icon was set from, so the arrow is
        // compared by resource id.
        return shadowOf(((ImageView) setting.findViewById(iconId)).getDrawable()).getCreatedFromResId();
    }

    private String fontFileOf(Typeface typeface) {
        // For a typeface built from an asset, the shadow's family name is the asset path, for
        // example ending in fonts/DejaVuSerif.ttf.
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    @Test
    public void opensWithSectionsHiddenAndSavedLook() {
        G.textSize = 30;
        Setting setting = Robolectric.setupActivity(Setting.class);

        assertEquals(View.GONE, setting.findViewById(R.id.group1).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.group2).getVisibility());
        assertEquals(30f, example(setting).getTextSize(), 0.01f);
        assertSame(G.font, example(setting).getTypeface());
        // font00 is the radio button expected to be checked on open.
        assertTrue(((RadioButton) setting.findViewById(R.id.font00)).isChecked());
        assertEquals("30", ((TextView) setting.findViewById(R.id.sherpaye)).getText().toString());
    }

    @Test
    public void sectionButtonsToggleSectionAndArrow() {
        Setting setting = Robolectric.setupActivity(Setting.class);
        // Each row holds a section's button, its group, and its arrow icon.
        int[][] sections = {{R.id.fonts, R.id.group1, R.id.fontIcon}, {R.id.sizes, R.id.group2, R.id.sizeIcon}};

        for (int[] section : sections) {
            setting.findViewById(section[0]).performClick();
            assertEquals(View.VISIBLE, setting.findViewById(section[1]).getVisibility());
            assertEquals(R.drawable.ipc_arrow_top, arrowOf(setting, section[2]));

            // A second click collapses the section again and brings back the down arrow.
            setting.findViewById(section[0]).performClick();
            assertEquals(View.GONE, setting.findViewById(section[1]).getVisibility());
            assertEquals(R.drawable.ipc_arrow_down, arrowOf(setting, section[2]));
        }
    }

    @Test
    public void fontAndSizeArePreviewed() {
        G.textSize = 30;
        Setting setting = Robolectric.setupActivity(Setting.class);

        setting.findViewById(R.id.font03).performClick();
        // The click stores the file name in G.fontName right away, before any save.
        assertEquals("DejaVuSansCondensed.ttf", G.fontName);
        assertTrue(fontFileOf(example(setting).getTypeface()).endsWith("fonts/DejaVuSansCondensed.ttf"));

        SeekBar bar = (SeekBar) setting.findViewById(R.id.seekBar);
        bar.setProgress(0);
        // Size is progress plus 20: progress 0 gives 20, and progress 15 gives 35 in the save
        // test.
        assertEquals(20f, example(setting).getTextSize(), 0.01f);
        assertEquals("20", ((TextView) setting.findViewById(R.id.sherpaye)).getText().toString());
        // The chosen size is also held on the activity in textSizeValue.
        assertEquals(20, setting.textSizeValue);
    }

    @Test
    public void saveStoresChoiceAndMainScreenShowsIt() {
        Setting setting = Robolectric.setupActivity(Setting.class);
        // font06 maps to DejaVuSerif.ttf, and progress 15 maps to size 35.
        setting.findViewById(R.id.font06).performClick();
        ((SeekBar) setting.findViewById(R.id.seekBar)).setProgress(15);

        setting.findViewById(R.id.saveSetting).performClick();

        assertEquals("DejaVuSerif.ttf", G.prefs.getString("default_font", null));
        assertEquals(35, G.prefs.getInt("default_saiz", 0));
        assertEquals(35, G.textSize);
        assertTrue(fontFileOf(G.font).endsWith("fonts/DejaVuSerif.ttf"));
        assertTrue(setting.isFinishing());
        Intent back = shadowOf(setting).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP removes activities above an existing MainActivity in the task instead of
        // stacking a new one on top.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Building MainActivity from the returned intent shows that it picks up the new size and
        // font.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertEquals(35f, main.sherView.getTextSize(), 0.01f);
        assertSame(G.font, main.sherView.getTypeface());
    }

    @Test
    public void saveWithBarUntouchedKeepsSavedSize() {
        G.textSize = 30;
        Setting setting = Robolectric.setupActivity(Setting.class);

        // If the bar was never moved, saving leaves the size alone: no default_saiz key is written
        // and G keeps 30.
        setting.findViewById(R.id.saveSetting).performClick();

        assertEquals(30, G.textSize);
        assertFalse(G.prefs.contains("default_saiz"));
    }

    @Test
    public void closeSavesNothing() {
        Setting setting = Robolectric.setupActivity(Setting.class);
        setting.findViewById(R.id.font05).performClick();

        // Close finishes without writing the font picked above and without starting MainActivity.
        setting.findViewById(R.id.closeSetting).performClick();

        assertTrue(setting.isFinishing());
        assertFalse(G.prefs.contains("default_font"));
        assertEquals(null, shadowOf(setting).getNextStartedActivity());
    }
}
