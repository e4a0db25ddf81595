/*
 * Shows the messages of one category: it reads the category ID from the starting intent, loads
 * that category's messages through SQLiteAdapter, closes the adapter, and hands the messages, the
 * ID and a by-ID list type to a fragment_sms_list placed in the container.
 */
package com.lornerex.appps.facepost;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lornerex.appps.facepost.DB.SQLiteAdapter;
import com.lornerex.appps.facepost.coreData.sharedData;
import com.lornerex.appps.facepost.coreData.sms;
import com.lornerex.appps.facepost.fragments.fragment_sms_list;

import java.util.ArrayList;

public class CategorySmsList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_sms_list);

        // A missing extra gives ID 0, which is still passed to getCat_Msg like any other ID.
        long CategoryID = getIntent().getLongExtra(sharedData.CategoryID, 0);

        SQLiteAdapter datasource = new SQLiteAdapter(getApplicationContext());
        ArrayList<sms> smsData = datasource.getCat_Msg(CategoryID);
        datasource.close();

        Bundle bundle = new Bundle();
        bundle.putString(sharedData.SmsListType, sharedData.Sms_Type_By_ID);
        bundle.putLong(sharedData.CategoryID, CategoryID);
        bundle.putParcelableArrayList("SMS_Data", smsData);

        fragment_sms_list fragment = new fragment_sms_list();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
