/*
 * Hosts the main tabbed screen: a ViewPager whose adapter makes one fragment per entry in the
 * page_titles array. Page 0 is the category list and receives the activity's own intent extras as
 * they are. Every later page is a message list that learns from its arguments which kind of list
 * to show.
 */
package com.lornerex.appps.facepost;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.lornerex.appps.facepost.coreData.sharedData;
import com.lornerex.appps.facepost.fragments.fragment_category_list;
import com.lornerex.appps.facepost.fragments.fragment_sms_list;

public class MainActivity extends AppCompatActivity {

    /**
     * Left package-visible; the tests change pages through it.
     */
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {

        String[] titles = getResources().getStringArray(R.array.page_titles);

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            Bundle bundle = new Bundle();
            if (position == 0) {
                fragment = new fragment_category_list();
                // Replaces the fresh bundle, so the category fragment sees whatever extras the
                // launching intent carried, or null if it carried none.
                bundle = getIntent().getExtras();
            } else {
                fragment = new fragment_sms_list();
                // Position 1 gets the special list and any higher position gets favourites, so a
                // fourth title would add another favourites page.
                bundle.putString(sharedData.SmsListType, position == 1 ? sharedData.Sms_Type_special : sharedData.Sms_Type_fav);
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
