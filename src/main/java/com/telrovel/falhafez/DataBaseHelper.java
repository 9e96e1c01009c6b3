/*
 * Provides the poem database. createDataBase copies fal.db from assets into the app's database
 * path the first time it runs, openDataBase opens that copy read-write, and close releases both
 * that handle and any handle the base helper opened. createDataBase must run before openDataBase,
 * or the open finds no file. The base helper's getReadableDatabase uses the same path because both
 * are named DB_NAME.
 */
package com.telrovel.falhafez;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the poem database that ships in assets, copied once to the app's database path
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "fal.db";

    private final Context context;
    private SQLiteDatabase dataBase;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    // copies the bundled database when it is not there yet
    public void createDataBase() throws IOException {
        File dbFile = context.getDatabasePath(DB_NAME);
        // An existing file is kept whatever its content, so a newer asset never replaces an
        // installed copy.
        if (dbFile.exists()) {
            return;
        }
        // The databases directory may not exist yet on a fresh install.
        dbFile.getParentFile().mkdirs();

        InputStream input = context.getAssets().open(DB_NAME);
        OutputStream output = new FileOutputStream(dbFile);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.close();
        input.close();
    }

    public void openDataBase() throws SQLException {
        dataBase = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        if (dataBase != null) {
            dataBase.close();
        }
        super.close();
    }

    // the tables come with the bundled database
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
