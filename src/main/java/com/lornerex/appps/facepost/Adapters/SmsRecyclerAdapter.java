/*
 * Binds sms items to cards that have favourite, copy, share and direct-share buttons. Tapping a
 * card opens SMS_Pager with the whole list at the tapped position. A favourite toggle changes both
 * the in-memory item and the database row through SQLiteAdapter. When Is_Fav is set, a toggled row
 * is also hidden and dropped from the list. One interstitial ad is requested per adapter and
 * shown, if it has loaded, before each copy or share. Holders also pass whole-item clicks to an
 * optional OnItemClickListener.
 */
package com.lornerex.appps.facepost.Adapters;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lornerex.appps.facepost.DB.SQLiteAdapter;
import com.lornerex.appps.facepost.R;
import com.lornerex.appps.facepost.SMS_Pager;
import com.lornerex.appps.facepost.coreData.sms;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SmsRecyclerAdapter extends RecyclerView.Adapter<SmsRecyclerAdapter.ItemViewHolder> {

        private ArrayList<sms> smsItemList;
        private Context mContext;
        /**
         * True when the adapter shows the favourites list; then any favourite toggle removes that
         * row.
         */
        boolean Is_Fav;
        private OnItemClickListener onItemClickListener;
        private InterstitialAd interstitial;
    boolean IS_Spical;

    SharedPreferences save;
    SharedPreferences.Editor editor;
    Gson gson;

        public SmsRecyclerAdapter(Context context, ArrayList<sms> smsItemList, boolean Is_Fav) {
            this.smsItemList = smsItemList;
            this.mContext = context;
            this.Is_Fav = Is_Fav;

            // The ad loads asynchronously, so displayInterstitial can show it only after loading
            // has finished.
            interstitial = new InterstitialAd(mContext);
            interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // Inflating against the parent without attaching applies the RecyclerView's layout
            // params, and RecyclerView then adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list_item, parent, false);
            ItemViewHolder viewHolder = new ItemViewHolder(view, this);
            return viewHolder;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
        }

        public OnItemClickListener getOnItemClickListener() {
            return onItemClickListener;
        }

       @Override
        public void onBindViewHolder(final ItemViewHolder customViewHolder, final int pos) {

            // The listeners below keep Item and pos from this bind, and each rebind of the holder
            // replaces them.
            final sms Item = smsItemList.get(pos);

            customViewHolder.smsTxt.setText( Item.getSmsTxt() );
            customViewHolder.smsCategory.setText( "" + Item.getSmsCategory() );

            // isFav is an int flag: 1 gives an opaque red tint and any other value a black tint at
            // alpha 137.
            if(Item.isFav() ==1){
                customViewHolder.btn_fav.setColorFilter(Color.argb(255, 255, 0, 0));
            }else{
                customViewHolder.btn_fav.setColorFilter(Color.argb(137, 0, 0, 0));
            }

            customViewHolder.sms_component.setOnClickListener(new View.OnClickListener() {

            @Override
                public void onClick(View v) {

                Intent I = new Intent(mContext, SMS_Pager.class);

                // Passing the full list with the index lets the pager open on the tapped message
                // and page through the rest.
                I.putParcelableArrayListExtra("SMS_List", smsItemList);
                I.putExtra("Selected_sms_Index", pos );
                mContext.startActivity(I);
                }
            });

            customViewHolder.btn_fav.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    SQLiteAdapter dataSource = new SQLiteAdapter(mContext);
                    // The in-memory flag is flipped along with the database row, so a later rebind
                    // draws the same tint without reloading. 0 becomes 1 (red) and anything else
                    // becomes 0 (grey).
                    if (Item.isFav() == 0) {
                        YoYo.with(Techniques.Pulse)
                                .duration(500)
                                .playOn(customViewHolder.btn_fav);

                        customViewHolder.btn_fav.setColorFilter(Color.argb(255, 255, 0, 0));
                        Item.setisFav(1);

                        dataSource.Update_Fav_Msg(Item.getSmsID(), 1);

                    } else {
                        YoYo.with(Techniques.Pulse)
                                .duration(500)
                                .playOn(customViewHolder.btn_fav);
                        Item.setisFav(0);
                        customViewHolder.btn_fav.setColorFilter(Color.argb(137, 0, 0, 0));
                        dataSource.Update_Fav_Msg(Item.getSmsID(), 0);
                    }

                    // In favourites mode both directions remove the item. notifyDataSetChanged
                    // rebinds every row, so the positions kept by listeners are refreshed. With 5
                    // items, removing the one at pos 2 leaves 4 rows, and the former pos 3 is
                    // rebound as pos 2.
                    if (Is_Fav) {
                        animateGone(customViewHolder.sms_component);
                        smsItemList.remove(Item);
                        notifyDataSetChanged();
                    }
                }
            });

            customViewHolder.btn_copy.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The ad is shown first when it is ready, and the copy still runs after it.
                    displayInterstitial();

                    String CopiedTxt = Item.getSmsTxt();
                    // Below API 11 only the older android.text.ClipboardManager with setText
                    // exists. Newer versions use a plain-text ClipData labelled "Copied Text".
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        ClipboardManager clipboard =
                                (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText( CopiedTxt );
                    } else {
                        android.content.ClipboardManager clipboard =
                                (android.content.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        android.content.ClipData clip =
                                ClipData.newPlainText("Copied Text", CopiedTxt);
                        clipboard.setPrimaryClip(clip);
                    }

                    Toast.makeText(mContext, "تم نسخ النص بنجاح", Toast.LENGTH_SHORT).show();
                }
            });

            customViewHolder.btn_whats.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    displayInterstitial();
                    // The text goes straight to one fixed package through shareText. If that app
                    // is missing, the start fails inside shareText's catch and nothing is shown.
                    shareText(Item.getSmsTxt(), "com.whatsapp");
                }
            });

            customViewHolder.btn_share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    displayInterstitial();
                    // An empty package name makes shareText open the system chooser instead of a
                    // specific app.
                    shareText(Item.getSmsTxt(), "");
                }
            });

            animateVisible(customViewHolder.sms_component, pos);
        }

    void saveTodaySpiMessage(ArrayList<sms> spiData, String sms_date){
        this.save = mContext.getSharedPreferences("SAVE_SMS", Context.MODE_PRIVATE); //0 - for private mode
        this.editor = save.edit();
        gson = new Gson();

        String smsString = gson.toJson(spiData.toArray(new sms[spiData.size()]));

        editor.putString("SpiSms", smsString);
        editor.putString("SpiSms_Date", sms_date);
        editor.commit();
    }

        /**
         * Builds an ACTION_SEND intent of type text/plain with the text in EXTRA_TEXT. setPackage
         * limits it to the named app; otherwise a chooser titled "Share with :" is opened. Any
         * exception, such as no app to handle the intent, is printed and swallowed.
         */
        public void shareText(String text, String PackegName) {

            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType(    "text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);

                if (PackegName.isEmpty())
                {
                    mContext.startActivity(Intent.createChooser(intent, "Share with :"));
                }
                else {
                    intent.setPackage(PackegName);
                    mContext.startActivity(intent);
                }
            } catch( Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Staggered entrance: the row starts 100 px lower and fully transparent, then moves into
         * place and fades in over 200 ms after a delay of pos * 10 ms, so pos 5 waits 50 ms.
         * Cancelling first stops an animation still running on a recycled view from overriding
         * this one.
         */
        private void animateVisible(View view, int pos) {
            view.animate().cancel();
            view.setVisibility(View.VISIBLE);
            view.setTranslationY(100);
            view.setAlpha(0.f);
            view.animate().alpha(1.0f).translationY(0f).setDuration(200).setStartDelay(pos * 10);
        }

        private void animateGone(final View view) {
            view.animate().cancel();
            view.setTranslationY(100);
            view.setAlpha(0.f);
            view.animate().alpha(1.0f).translationX(0f).setDuration(200).setStartDelay(10);
            view.setVisibility(View.GONE);
        }

        private void shareTextViaFacebook(String txt)
        {

            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, txt);
                final PackageManager pm = mContext.getPackageManager();
                final List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
                for (final ResolveInfo app : activityList) {
                    if (app.activityInfo.name.contains("facebook")) {
                        final ActivityInfo activity = app.activityInfo;
                        final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                        shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        shareIntent.setComponent(name);
                        mContext.startActivity(shareIntent);
                        break;
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Set through setOnItemClickListener and called from ItemViewHolder.onClick with the
         * holder and its position.
         */
        public interface OnItemClickListener {
            void onItemClick(ItemViewHolder item, int position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return (null != smsItemList ? smsItemList.size() : 0);
        }


        public void displayInterstitial() {
        // isLoaded guards show(), so nothing appears while the request is still pending or has
        // failed. The log call after the if runs in both cases.
        if (interstitial.isLoaded()) {
            interstitial.show();
            Log.e("Ads 1 Display ", "Ads 1 Display");
        }

        Log.e("Ads 2 Display ", "Ads 2 Display");
    }

    /**
     * The holder caches its views and keeps its adapter, so it reads the listener when a click
     * happens. A listener set after the holders were created therefore still receives clicks.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected CardView sms_component;
        protected TextView smsTxt, smsCategory;
        protected ImageView isNew, btn_fav, btn_copy, btn_whats, btn_share;

        private SmsRecyclerAdapter parent;

            public ItemViewHolder(View view, SmsRecyclerAdapter parent) {
                super(view);

                itemView.setOnClickListener(this);
                this.parent = parent;

                this.sms_component = (CardView)view.findViewById(R.id.sms_component);
                this.smsTxt = (TextView) view.findViewById(R.id.smsTxt);
                this.smsCategory = (TextView) view.findViewById(R.id.smsCategory);

                this.isNew = (ImageView)view.findViewById(R.id.isNew);
                this.btn_fav = (ImageView)view.findViewById(R.id.btn_fav);
                this.btn_copy = (ImageView)view.findViewById(R.id.btn_copy);
                this.btn_whats = (ImageView)view.findViewById(R.id.btn_whats);
                this.btn_share = (ImageView)view.findViewById(R.id.btn_share);
            }

            public CharSequence getItemName() {
                return smsTxt.getText();
            }

            @Override
            public void onClick(View v) {
                OnItemClickListener listener = parent.getOnItemClickListener();
                // With no listener registered, the item click is ignored.
                if (listener != null) {
                    listener.onItemClick(this, getPosition());
                }
            }
        }
}
