/*
 * Shows a rotating image while a background task loads the categories, the favourite messages and
 * a daily random set of messages from SQLiteAdapter, then starts MainActivity with all three
 * lists. The random set is stored as a list of IDs in the private "SAVE_SMS" preferences together
 * with a yyyyMMdd stamp. The same IDs are reused for the rest of that day and regenerated on the
 * first launch of a new day. The activity finishes itself when paused.
 */
package com.lornerex.appps.facepost.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lornerex.appps.facepost.DB.SQLiteAdapter;
import com.lornerex.appps.facepost.MainActivity;
import com.lornerex.appps.facepost.R;
import com.lornerex.appps.facepost.coreData.category;
import com.lornerex.appps.facepost.coreData.sms;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

public class Splash_Screen extends AppCompatActivity {

    ImageView loading_Image;
    SharedPreferences save;
    SharedPreferences.Editor editor;
    Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);

        loading_Image = (ImageView) findViewById(R.id.loading_Image);
        this.save = getSharedPreferences("SAVE_SMS", MODE_PRIVATE); //0 - for private mode
        this.editor = save.edit();
        gson=new Gson();
        new LongOperation().execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once MainActivity comes to the front this activity is paused and finished, so pressing
        // back from MainActivity does not return to it.
        finish();
    }

    /**
     * Picks 30 to 59 IDs, because nextInt(30) gives 0..29 and 30 is added; nextInt(30)=5 yields 35
     * IDs. Each ID is in 0..12999, and repeats are not filtered out.
     */
    public ArrayList<Integer> get_Spi_Msg_Ids(){

        Random random = new Random();
        int no = random.nextInt(30)+30;
        ArrayList<Integer> ids = new ArrayList<>();

        for (int i = 0; i < no; i++) {
            int RandomID = random.nextInt(13000);
            ids.add(RandomID);
        }
        return ids;
    }

    /**
     * Writes the IDs as a JSON array of integers under "SpiIDs" and the stamp under "SpiSms_Date".
     * commit() writes synchronously, which here runs on the background thread.
     */
    void saveTodaySpiMessage(ArrayList<Integer> spiIDs, String sms_date){
        this.save = getSharedPreferences("SAVE_SMS", MODE_PRIVATE); //0 - for private mode
        this.editor = save.edit();
        gson = new Gson();
        String smsString = gson.toJson(spiIDs.toArray(new Integer[spiIDs.size()]));

        editor.putString("SpiIDs", smsString);
        editor.putString("SpiSms_Date", sms_date);
        editor.commit();
    }

    /**
     * onPreExecute runs on the UI thread to start the spinner, doInBackground does the database
     * and preference work off it, and onPostExecute returns to the UI thread to start
     * MainActivity.
     */
    private class LongOperation extends AsyncTask<Void, Void, Void> {

        ArrayList<category> data = new ArrayList<>();
        ArrayList<sms> favData = new ArrayList<>();
        ArrayList<sms> spiData = new ArrayList<>();
        ArrayList<Integer> spiIds = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Animation rotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.forwardrotate);
            loading_Image.startAnimation(rotate);
        }

        protected Void doInBackground(Void... params) {

            // The eight-digit day stamp is compared with the stored one, so the IDs change once
            // per calendar day in the device's time zone.
            String TodayStamp = new SimpleDateFormat("yyyyMMdd").format(new Date());

            SQLiteAdapter datasource = new SQLiteAdapter(getApplication());
            datasource.open();

            data = datasource.getAllCategory();
            favData = datasource.get_Fav_Msg();

            if(save.contains("SpiSms_Date")){
                String SpiSms_Date = save.getString("SpiSms_Date", "");
                // A stamp from the same day means the stored JSON is decoded back into spiIds and
                // the earlier picks are reused.
                if (TodayStamp.equalsIgnoreCase(SpiSms_Date)) {

                    String SpiIDs =  save.getString("SpiIDs", "");
                    spiIds.clear();
                    spiIds.addAll (Arrays.asList(gson.fromJson(SpiIDs, Integer[].class)));
                    spiData = datasource.get_Spi_Msg(spiIds);
                }else{
                    spiIds = get_Spi_Msg_Ids();
                    saveTodaySpiMessage(spiIds, TodayStamp);
                }

            } else {
                spiIds = get_Spi_Msg_Ids();
                saveTodaySpiMessage(spiIds, TodayStamp);
            }

            // Whichever branch ran, the messages are fetched here from the final spiIds.
            spiData = datasource.get_Spi_Msg(spiIds);

            try {
                // The pause keeps the splash visible for at least about two seconds. The finally
                // block closes the database whether or not the sleep is interrupted.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }finally {
                datasource.close();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Intent openMenu = new Intent(Splash_Screen.this, MainActivity.class);
            // The lists travel as parcelable extras under "Cat_Data", "Fav_Data" and "spiData",
            // and MainActivity must read them under these keys.
            openMenu.putParcelableArrayListExtra("Cat_Data", data);
            openMenu.putParcelableArrayListExtra("Fav_Data", favData);
            openMenu.putParcelableArrayListExtra("spiData", spiData);
            startActivity(openMenu);
        }
    }

}
