/*
 * Pages through a list of messages one at a time, starting at a chosen one. The list and the start
 * index both come from the intent. For each position the adapter builds a
 * fragment_massage_pager_item from that message's text and category.
 */
package com.lornerex.appps.facepost;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.lornerex.appps.facepost.coreData.sms;
import com.lornerex.appps.facepost.fragments.fragment_massage_pager_item;

import java.util.ArrayList;

public class SMS_Pager extends AppCompatActivity {

    ArrayList<sms> SMS_List;
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_pager);

        SMS_List = getIntent().getParcelableArrayListExtra("SMS_List");
        // Defaults to the first message; ViewPager.setCurrentItem clamps an index past either end
        // of the list.
        int Selected_sms_Index = getIntent().getIntExtra("Selected_sms_Index", 0);

        pager = (ViewPager) findViewById(R.id.sms_pager);
        pager.setAdapter(new SmsPagerAdapter(getSupportFragmentManager()));
        pager.setCurrentItem(Selected_sms_Index);
    }

    /**
     * A state adapter keeps only pages near the current one as live fragments, so a long list does
     * not hold one fragment per message.
     */
    private class SmsPagerAdapter extends FragmentStatePagerAdapter {

        SmsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            sms Item = SMS_List.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("MSG_Txt", Item.getSmsTxt());
            bundle.putString("MSG_Cat", Item.getSmsCategory());

            fragment_massage_pager_item fragment = new fragment_massage_pager_item();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return SMS_List.size();
        }
    }
}
