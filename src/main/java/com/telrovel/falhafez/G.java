/*
 * Loads saved preferences into public static fields when the process starts. Activities then read
 * font, colors and text sizes from G instead of from preferences. Application.onCreate runs before
 * any activity, so these statics are set by the time MainActivity and Setting read them.
 */
package com.telrovel.falhafez;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;

public class G extends Application {
    public static Context appContext;

    public static String fontName;
    public static String defaultColor;
    public static String accentColor;
    public static String menuColor;
    public static int textSize , menuTextSize;
    public static Typeface font;
    public static String backgroundName;
    public static SharedPreferences prefs;
    public static Activity currentActivity;
    public static LayoutInflater inflater;
    public static LayoutInflater menuInflater;

    @Override
    public void onCreate() {
        super.onCreate();
        this.appContext = getApplicationContext();
        // The preferences file is named after the package. Each getter below falls back to its
        // default when its key is absent, for example text size 18 and font DejaVuSans.ttf.
        this.prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        fontName = prefs.getString("default_font","DejaVuSans.ttf");
        defaultColor = prefs.getString("default_color","#212121");
        accentColor = prefs.getString("default_color","");
        menuColor = prefs.getString("default_menu_color", "");
        textSize = prefs.getInt("default_saiz",18);
        menuTextSize = prefs.getInt("default_menu_saiz", 27);
        backgroundName = prefs.getString("default_background","theme00");
        // The Typeface is built once from the stored name; FontChoiceListener updates only
        // fontName.
        font = Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
        inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

}
