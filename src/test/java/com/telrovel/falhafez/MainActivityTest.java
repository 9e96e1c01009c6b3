/*
 * Robolectric tests of the main screen: startup size, font and database, random poem display, the
 * share dialog's three buttons, the toolbar menu targets with and without the store app, and the
 * help screen. Each test builds a fresh MainActivity through start, drives views by id, and reads
 * started activities from the shadow in the order they started. The tests rely on the bundled
 * fal.db data: 400 rows in ashar, whose texts read as poem N and interpretation N.
 */
package com.telrovel.falhafez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs work posted to the main looper during startup, so the views hold their final state
        // before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void clickRandom(MainActivity activity) {
        activity.findViewById(R.id.random).performClick();
    }

    @Test
    public void startShowsSavedSizeAndOpensDatabase() {
        // The preference is written first, and G.onCreate is called again so the screen reads the
        // new value.
        G.prefs.edit().putInt("default_saiz", 30).commit();
        ((G) RuntimeEnvironment.getApplication()).onCreate();

        MainActivity activity = start();

        assertEquals(30f, activity.sherView.getTextSize(), 0.01f);
        assertEquals(30f, activity.maniView.getTextSize(), 0.01f);
        assertSame(G.font, activity.sherView.getTypeface());
        // getReadableDatabase goes through the helper, which opens the same fal.db path.
        Cursor cursor = activity.dbHelper.getReadableDatabase()
                .rawQuery("select count(*) from ashar", null);
        cursor.moveToFirst();
        assertEquals(400, cursor.getInt(0));
        cursor.close();
    }

    @Test
    public void randomClickShowsOneRowTwice() {
        MainActivity activity = start();

        for (int click = 0; click < 2; click++) {
            clickRandom(activity);
            String poem = activity.sherView.getText().toString();
            // Both views must come from one row, so poem 17 goes with interpretation 17.
            assertEquals(poem.replace("poem", "interpretation"), activity.maniView.getText().toString());
            assertEquals("", activity.extraView.getText().toString());
            // The number after "poem " is the row, and it must lie between 1 and 400.
            int row = Integer.parseInt(poem.substring("poem ".length()));
            assertEquals(true, row >= 1 && row <= 400);
        }
    }

    private String shareThrough(MainActivity activity, int button) {
        // The floating button opens a new AlertDialog on each call, and getLatestDialog picks it
        // up.
        activity.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Each share starts exactly one chooser, which carries the ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareDialogSendsEachText() {
        MainActivity activity = start();
        clickRandom(activity);

        assertEquals(activity.sherView.getText().toString(),
                shareThrough(activity, DialogInterface.BUTTON_POSITIVE));
        assertEquals(activity.maniView.getText().toString(),
                shareThrough(activity, DialogInterface.BUTTON_NEGATIVE));
        String appLine = shareThrough(activity, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(true, appLine.endsWith("https://cafebazaar.ir/app/com.telrovel.falhafez"));
    }

    private Intent select(MainActivity activity, int itemId) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Runs the menu item as if the user chose it, then returns the activity it started, or
        // null if none.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuItemsOpenTheirScreensAndPages() {
        MainActivity activity = start();

        assertEquals(Setting.class.getName(), select(activity, R.id.Setting).getComponent().getClassName());
        assertEquals(Help.class.getName(), select(activity, R.id.Help).getComponent().getClassName());

        // Without the store app installed, the rate and more-apps items open web links with
        // ACTION_VIEW.
        Intent rate = select(activity, R.id.menuBazaar);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("https://cafebazaar.ir/app/com.telrovel.falhafez"), rate.getData());
        Intent more = select(activity, R.id.menuMore1);
        assertEquals(Uri.parse("https://cafebazaar.ir/developer/example_developer"), more.getData());

        PackageInfo bazaar = new PackageInfo();
        bazaar.packageName = "com.farsitel.bazaar";
        // Once the store app's package is present, the same items target it directly through its
        // own scheme.
        shadowOf(activity.getPackageManager()).installPackage(bazaar);

        rate = select(activity, R.id.menuBazaar);
        assertEquals(Intent.ACTION_EDIT, rate.getAction());
        assertEquals("com.farsitel.bazaar", rate.getPackage());
        assertEquals(Uri.parse("bazaar://details?id=com.telrovel.falhafez"), rate.getData());
        more = select(activity, R.id.menuMore1);
        assertEquals("com.farsitel.bazaar", more.getPackage());
        assertEquals(Uri.parse("bazaar://collection?slug=by_author&aid=example_developer"), more.getData());
        // Nothing further was started, so each selection started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void helpShowsItsText() {
        Help help = Robolectric.setupActivity(Help.class);

        TextView text = (TextView) help.findViewById(R.id.helpText);
        assertEquals(help.getString(R.string.help_text), text.getText().toString());
        // Guards against both sides being empty, which would pass the equality check trivially.
        assertNotEquals(0, text.getText().length());
    }
}
