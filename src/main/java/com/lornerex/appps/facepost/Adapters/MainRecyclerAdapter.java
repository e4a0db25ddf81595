/*
 * Binds a list of category objects to card rows that show each category's name and message count.
 * Tapping a card opens CategorySmsList and passes that category's ID in the "CategoryID" extra.
 * CustomViewHolder looks up the card and its two text views once, so each bind only sets the text
 * and a click listener.
 */
package com.lornerex.appps.facepost.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornerex.appps.facepost.CategorySmsList;
import com.lornerex.appps.facepost.R;
import com.lornerex.appps.facepost.coreData.category;

import java.util.List;

public class MainRecyclerAdapter extends RecyclerView.Adapter<MainRecyclerAdapter.CustomViewHolder> {

        private List<category> categoryItemList;
        private Context mContext;

        public MainRecyclerAdapter(Context context, List<category> categoryItemList) {
            this.categoryItemList = categoryItemList;
            this.mContext = context;
        }

        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The row is inflated without a parent, so the layout_ attributes on the row's root
            // are not resolved against the RecyclerView.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_cat_row, null);
            CustomViewHolder viewHolder = new CustomViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {

            // Item is final so the click listener keeps this row's category. Each rebind sets a
            // new listener, so a recycled holder opens the category it currently shows.
            final category Item = categoryItemList.get(i);

            // String concatenation turns the count into text, so setText shows the number itself
            // rather than looking it up as a resource ID.
            customViewHolder.sms_count.setText( "" + Item.getSms_count() );
            customViewHolder.categoryName_txt.setText( Item.getCategoryName() );

            customViewHolder.category_component.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent I = new Intent(mContext, CategorySmsList.class);
                    I.putExtra("CategoryID", Item.getCategoryID());
                    mContext.startActivity( I );
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list is shown as zero rows instead of throwing.
            return (null != categoryItemList ? categoryItemList.size() : 0);
        }


    public class CustomViewHolder extends RecyclerView.ViewHolder {

        protected CardView category_component;
        protected TextView sms_count;
        protected TextView categoryName_txt;

            public CustomViewHolder(View view) {
                super(view);

                this.category_component = (CardView)view.findViewById(R.id.category_component);
                this.sms_count = (TextView) view.findViewById(R.id.sms_count);
                this.categoryName_txt = (TextView) view.findViewById(R.id.categoryName_txt);

            }
        }
}
