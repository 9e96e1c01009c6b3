/*
 * Main screen, showing text from the sher and mani columns of a random row in the ashar table.
 * onCreate starts Pushe, sets the toolbar, and styles the views from G. It then calls
 * initDatabase, which prepares and opens the database through DataBaseHelper. onRandomClick
 * queries one random row by ID. The menu opens Setting, Help or a store page. The floating button
 * shows a share dialog through MainClickListener, and onDestroy closes the helper.
 */
package com.telrovel.falhafez;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import co.ronash.pushe.Pushe;

import java.io.IOException;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * sherView and maniView receive the two columns; extraView is cleared whenever a row is shown.
     */
    TextView sherView , maniView , extraView;
    DataBaseHelper dbHelper;
    SQLiteDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Pushe.initialize(this, true);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        fab.setOnClickListener(new MainClickListener(this));

        sherView = (TextView) findViewById(R.id.sherpaye);
        maniView = (TextView) findViewById(R.id.mani1);
        extraView = (TextView) findViewById(R.id.info);
        sherView.setLineSpacing(16,1);
        maniView.setLineSpacing(16,1);
        // The mani view uses a fixed serif asset font, while the sher view follows the user's
        // G.font. Both take the saved G.textSize.
        Typeface newTypeface = Typeface.createFromAsset(getAssets(), "fonts/DejaVuSerif.ttf");
        maniView.setTypeface(newTypeface);
        sherView.setTextSize(G.textSize);
        maniView.setTextSize(G.textSize);
        sherView.setTypeface(G.font);

        // onRandomClick and onDestroy both depend on the dbHelper assigned here.
        initDatabase();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item id is checked in turn with no early return, and every path ends by returning
        // the superclass call's result.
        int itemId = item.getItemId();

        if (itemId == R.id.Setting ) {
            Intent intent = new Intent(this, Setting.class);
            startActivity(intent);

        }

        if (itemId == R.id.Help ) {
            Intent intent = new Intent(this, Help.class);
            startActivity(intent);

        }

        if ( itemId == R.id.menuBazaar )

        {
            // If the store app is installed, the deep link is pinned to it with setPackage.
            // Otherwise the same page opens as a web URL in any viewer.
            if ( isPackageInstalled("com.farsitel.bazaar") )
            {
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setData(Uri.parse("bazaar://details?id=" + getPackageName()));
                intent.setPackage("com.farsitel.bazaar");
                startActivity(intent);
            } else {
                startActivity( new Intent (Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/app/" + getPackageName())) );
            }
        }

        // Same installed check, this time for the developer collection page.
        if ( itemId == R.id.menuMore1 )

        {
            if ( isPackageInstalled("com.farsitel.bazaar") )
            {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("bazaar://collection?slug=by_author&aid=example_developer" ));
                intent.setPackage("com.farsitel.bazaar");
                startActivity(intent);
            } else {
                startActivity( new Intent (Intent.ACTION_VIEW, Uri.parse("https://cafebazaar.ir/developer/example_developer")) );
            }
        }

        return super.onOptionsItemSelected(item);
    }

    public void onRandomClick( View view )
    {

        Random randomNum = new Random();
        // nextInt(400) gives 0 to 399, so IDs run from 1 to 400; for example, 0 becomes ID 1.
        int shNum = randomNum.nextInt(400) + 1;

        database = dbHelper.getWritableDatabase();
        // The ID is an int from Random, so the query text gets only digits appended.
        Cursor cursor = database.rawQuery("select * from ashar where ID = " + shNum ,null);

        // If no row has that ID, the views keep their previous text.
        if (cursor.moveToNext())
        {
            sherView.setText(cursor.getString(cursor.getColumnIndex("sher")));
            maniView.setText(cursor.getString(cursor.getColumnIndex("mani")));
            extraView.setText("");

        }

        database.close();
        cursor.close();

    }

    /**
     * A failure in createDataBase becomes an Error that ends the activity. An SQLException from
     * openDataBase propagates unchanged.
     */
    private void initDatabase() {
        dbHelper = new DataBaseHelper(this);

        try {
            dbHelper.createDataBase();
        } catch(IOException e) {
            throw new Error("Unable to create database");
        }

        try {
            dbHelper.openDataBase();
        } catch(SQLException e) {
            throw e;
        }
    }

    @Override
    protected void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent. That case maps to
     * false and also prints a stack trace.
     */
    public boolean isPackageInstalled(String packagename) {

        PackageManager pm = getPackageManager();
        boolean installed = false;

        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e)
        { e.printStackTrace();
            installed = false;
        }
        return installed;

    }

    /**
     * Three buttons, each bound to its own share listener holding this activity. The message and
     * button labels are fixed text.
     */
    public void showShareDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("شما میتوانید متن فال و همچنین تفسیر آن را با دوستان خود اشتراک بزارید. و همچنین جهت حمایت و معرفی برنامه لینک ان را با دیگران به اشتراک بزارید.  در ضمن از منوی بالای برنامه امتیاز دادن به برنامه را فراموش نکنید" );
        builder.setPositiveButton("اشتراک گذاری فال", new ShareFalListener(this));
        builder.setNegativeButton("اشتراک گذاری تفسیر" , new ShareTafsirListener(this));
        builder.setNeutralButton("اشتراک گذاری برنامه" , new ShareAppListener(this));
        builder.show();
    }

}
