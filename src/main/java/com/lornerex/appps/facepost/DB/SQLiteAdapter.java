/*
 * Reads message categories and messages from a local SQLite database, writes the favourite flag,
 * and turns cursor rows into category and sms objects. The constructor prepares and opens the
 * database through the helper. Each public read or update method then calls open() to put a
 * readable database into the shared field before running its SQL, so callers need not open it
 * first. Message queries join the message and category tables so each sms carries its category
 * name.
 */
package com.lornerex.appps.facepost.DB;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lornerex.appps.facepost.coreData.category;
import com.lornerex.appps.facepost.coreData.sms;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

// Database Adapter Class
public class SQLiteAdapter {

    // Table Information
    private String[] all_Category_Columns = { "ID", "NAME" };
    /**
     * Category table read by getAllCategory; the query returns ID and NAME in this order, so
     * cursorToCategory can read them at positions 0 and 1.
     */
    private String Category_Table_Name = "MSG_CAT";

    /**
     * Column names that cursorToSms looks up by name; the message table also has a MSG_CAT column,
     * which the join and count queries use to link a message to its category.
     */
    private String[] all_Msg_Columns = { "ID", "MESSAGE", "FAV" };
    private String Msg_Table_Name = "MESSAGES";


    Gson gson;
    /**
     * Set by open() and shared by every query, so it stays null until open() has run once.
     */
    private SQLiteDatabase database;
    Context context;
    SharedPreferences save;
    SharedPreferences.Editor editor;
    private DataBaseHelper dbHelper;

    /**
     * An IOException from createDataBase becomes an Error and an android SQLException from
     * openDataBase propagates, so construction fails outright; a java.sql.SQLException is only
     * printed, and construction still returns.
     */
    public SQLiteAdapter(Context context) {
        this.context = context;
        dbHelper = new DataBaseHelper(context);


        try {
            dbHelper.createDataBase();
        } catch (IOException e) {

            throw new Error("Unable to create database");

        }


        try {

            dbHelper.openDataBase();
        }catch(SQLException sqle){

            throw sqle;

        }catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the helper for a readable database, stores it in the shared field and logs its file
     * path.
     */
    public void open() throws SQLException
    {
        database=dbHelper.getReadableDatabase();

        Log.e("Path ",database.getPath());
    }

    public void close()
    {
        dbHelper.close();
    }

    /**
     * Returns every category row in table order; an empty table gives an empty list, because the
     * loop never runs.
     */
    public ArrayList<category> getAllCategory() {
        open();
        ArrayList<category> Allcategory_Info = new ArrayList<>();

        Cursor cursor = database.query(Category_Table_Name, all_Category_Columns,
                null, null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            category data = cursorToCategory(cursor);
            Allcategory_Info.add(data);
            cursor.moveToNext();

        }
        // make sure to close the cursor
        cursor.close();


        return Allcategory_Info;
    }

    /**
     * Runs one extra count query per category to fill in its message count, so three categories
     * mean four queries in total.
     */
    private category cursorToCategory(Cursor cursor) {
        category One_category_Info = new category();
        One_category_Info.setCategoryID(cursor.getInt(0));
        One_category_Info.setCategoryName(cursor.getString(1));
        int SMS_Count=getCat_Msg_count(One_category_Info.getCategoryID());
        One_category_Info.setSmsCount(SMS_Count);


        return One_category_Info;
    }

    /**
     * count(*) always returns exactly one row, even when no message matches, so moveToFirst and
     * getInt(0) are valid and give 0 for an empty category.
     */
    public int getCat_Msg_count(long MSG_CAT) {


        open();

        String sqlQuery = "SELECT count(*) FROM "+ Msg_Table_Name+" where MSG_CAT = "+MSG_CAT;
        Cursor cursor = database.rawQuery(sqlQuery,null);
        cursor.moveToFirst();
        int count= cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * Sets FAV for the message with the given ID; get_Fav_Msg selects FAV = 1, so passing 1 marks
     * it a favourite and any other value drops it from that list. An ID that matches nothing
     * changes no rows.
     */
    public void Update_Fav_Msg(long id, int Fav) {
        open();
        String query="update "+Msg_Table_Name+""+
                " set FAV ="+ Fav+
                " where ID = "+id;

                database.execSQL(query);
        Log.e("result : ",""+query);

    }

    /**
     * Runs one joined query per ID in list order, so the result follows the order of SpiIds. An ID
     * with no message, or whose category row is missing, adds nothing to the list, and a repeated
     * ID adds its message twice.
     */
    public ArrayList<sms> get_Spi_Msg(ArrayList<Integer> SpiIds) {

        ArrayList<sms> AllCat_Msg = new ArrayList<>();
        open();

            for(int i=0;i<SpiIds.size();i++) {
                String sqlQuery = "SELECT a.ID,a.MESSAGE,a.Fav,b.NAME" +
                        " FROM " + Msg_Table_Name +" a "+


                        " JOIN " + Category_Table_Name +" b "+
                        "ON a.MSG_CAT=b.ID" +
                        " WHERE " + " a.ID = " + SpiIds.get(i);

                Cursor cursor = database.rawQuery(sqlQuery, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    sms data = cursorToSms(cursor);
                    AllCat_Msg.add(data);
                    cursor.moveToNext();

                }
                cursor.close();

            }
        return AllCat_Msg;
    }
    /**
     * Uses the literal table names Messages and msg_cat; SQLite matches table names without regard
     * to case, so these are the same tables named in the fields.
     */
    public ArrayList<sms> get_Fav_Msg() {

        ArrayList<sms> AllFav_Msg = new ArrayList<>();
        open();
                String sqlQuery = "SELECT msg.ID,msg.MESSAGE,msg.Fav,cat.NAME" +
                        " FROM Messages msg " +


                        " JOIN  msg_cat cat" +
                        " ON msg.MSG_CAT=cat.ID" +
                        " WHERE " + " msg.FAV = 1";

        Log.e("select fav",sqlQuery);
                Cursor cursor = database.rawQuery(sqlQuery, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Log.e("11","11 : "+cursor.getCount());
                    sms data = cursorToSms(cursor);
                    Log.e("Fav : ",data.toString());

                    AllFav_Msg.add(data);
                    cursor.moveToNext();
                }
                cursor.close();
            return AllFav_Msg;
    }

    /**
     * Returns all messages whose MSG_CAT equals the given category ID, each with its category name
     * from the join; no match gives an empty list.
     */
    public ArrayList<sms> getCat_Msg(long MSG_CAT){
        ArrayList<sms> AllCat_Msg = new ArrayList<>();
        open();

        String sqlQuery = "SELECT a.ID,a.MESSAGE,a.FAV,b.NAME" +
                " FROM " + Msg_Table_Name +" a "+


                        " JOIN " + Category_Table_Name +" b "+
                        "ON a.MSG_CAT=b.ID" +
                        " WHERE a.MSG_CAT =" +MSG_CAT;

        Cursor cursor = database.rawQuery(sqlQuery,null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            sms data = cursorToSms(cursor);
            AllCat_Msg.add(data);
            cursor.moveToNext();

        }
        // make sure to close the cursor
        cursor.close();


        return AllCat_Msg;

    }

    /**
     * Looks columns up by name rather than position, so it serves all three joined queries, whose
     * select lists end in ID, MESSAGE, FAV and NAME. NAME becomes the category text, and the
     * category ID is left unset.
     */
    private sms cursorToSms(Cursor cursor) {
        sms One_Sms_Info = new sms();
        One_Sms_Info.setSmsID(cursor.getInt(cursor.getColumnIndex(all_Msg_Columns[0])));
        One_Sms_Info.setSmsTxt(cursor.getString(cursor.getColumnIndex(all_Msg_Columns[1])));
        One_Sms_Info.setisFav(cursor.getInt(cursor.getColumnIndex(all_Msg_Columns[2])));
        One_Sms_Info.setSmsCategory(cursor.getString(cursor.getColumnIndex(all_Category_Columns[1])));

        return One_Sms_Info;
    }
}
