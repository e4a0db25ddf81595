/*
 * Shows a vertical list of messages chosen by the list type in its arguments: saved special IDs
 * looked up in the database, all favourites from the database, or a list passed directly under
 * SMS_Data. onCreateView reads the type, then setupRecyclerView loads the messages and attaches
 * SmsRecyclerAdapter with this fragment as its click listener. The special list reads a JSON array
 * of IDs from the SAVE_SMS preferences and passes it to get_Spi_Msg.
 */
package com.lornerex.appps.facepost.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lornerex.appps.facepost.Adapters.SmsRecyclerAdapter;
import com.lornerex.appps.facepost.DB.SQLiteAdapter;
import com.lornerex.appps.facepost.R;
import com.lornerex.appps.facepost.coreData.sharedData;
import com.lornerex.appps.facepost.coreData.sms;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public class fragment_sms_list extends Fragment implements SmsRecyclerAdapter.OnItemClickListener {

	/**
	 * IS_Fav turns true only for the favourites list and is passed on to the adapter.
	 */
	boolean IS_Spical=false;boolean IS_Fav=false;
	ArrayList<sms> smsList=new ArrayList<>();
	String SmsListType;
	RecyclerView rv;
	Bundle bundle;
	private long CategoryID;
	private String CategoryName;
	SQLiteAdapter datasource;
	ProgressBar progressBar;
	SharedPreferences save;
	SharedPreferences.Editor editor;
	ArrayList<Integer> spiIds=new ArrayList<Integer>();




	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rv = (RecyclerView) inflater.inflate(R.layout.fragment_sms_list, container, false);



		bundle = getArguments();
		// The list type must be in the bundle; if it is missing, getString returns null and the
		// equals call throws.
		SmsListType=bundle.getString(sharedData.SmsListType);

		if(SmsListType.equals(sharedData.Sms_Type_By_ID)){
			// Falls back to 0 when the bundle holds no category ID.
			CategoryID=bundle.getLong(sharedData.CategoryID,0);

		}


		setupRecyclerView(rv);

		return rv;
	}

	private void setupRecyclerView(RecyclerView recyclerView) {

		datasource  = new SQLiteAdapter(getActivity().getApplicationContext());
		datasource.open();
		// Any type other than special or favourite, including by-ID, takes its list from the
		// SMS_Data parcelable array in the bundle.
		if(SmsListType.equals(sharedData.Sms_Type_special)){
			smsList=getSpicalMessage();
		}
		else if(SmsListType.equals(sharedData.Sms_Type_fav)){
			datasource.open();
			smsList=datasource.get_Fav_Msg();
			datasource.close();
			IS_Fav=true;
		}
		else{
						smsList = bundle.getParcelableArrayList("SMS_Data");

		}


		recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
		SmsRecyclerAdapter smsRecyclerAdapter =new SmsRecyclerAdapter(getActivity(),smsList,IS_Fav);
		smsRecyclerAdapter.setOnItemClickListener(this);
		recyclerView.setAdapter(smsRecyclerAdapter);




	}

	/**
	 * Needs datasource, which setupRecyclerView sets first. A stored value of [4,9] gives spiIds 4
	 * then 9, so message 4 comes before message 9 in the result.
	 */
	public ArrayList<sms> getSpicalMessage(){

		save =getContext().getSharedPreferences("SAVE_SMS", Context.MODE_PRIVATE);
		editor = save.edit();
		Gson gson = new Gson();
		String SpiIDs = save.getString("SpiIDs", "");

		// Cleared first so that a repeated call does not append the same IDs again.
		spiIds.clear();
		// nothing saved yet parses to null
		Integer[] ids = gson.fromJson(SpiIDs,Integer[].class);
		if (ids != null) {
			spiIds.addAll(Arrays.asList(ids));
		}
		ArrayList<sms> spiMessages=datasource.get_Spi_Msg(spiIds);

		return spiMessages;

	}

	/**
	 * Shows the clicked position and the item's name as a short toast.
	 */
	@Override
	public void onItemClick(SmsRecyclerAdapter.ItemViewHolder item, int position) {

		Toast.makeText(
				getActivity(),
				position + " : "+item.getItemName(),
				Toast.LENGTH_SHORT).show();
	}



}
