/*
 * Places a prebuilt database from the app's assets at the path SQLiteOpenHelper opens, so tables
 * and rows come from the copied file, since onCreate and onUpgrade do nothing. createDataBase must
 * run before openDataBase or any other getWritableDatabase call. Otherwise the helper first
 * creates an empty database file, and the copy is then skipped because that file exists.
 */
package com.lornerex.appps.facepost.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

// Copies the database bundled in assets into the app's databases folder, and opens it from there
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "facepost.db";
    private final Context myContext;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }

    public void createDataBase() throws IOException {
        File dbFile = myContext.getDatabasePath(DB_NAME);
        // An existing file is never overwritten, so changed assets never replace a copy made
        // earlier.
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();

        InputStream myInput = myContext.getAssets().open(DB_NAME);
        OutputStream myOutput = new FileOutputStream(dbFile);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public void openDataBase() throws SQLException {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
