/*
 * Inflates the fragment_control_main layout and returns it as the fragment's view. Its helper can
 * fill a RecyclerView with the data list as a grid of two columns in portrait and three otherwise.
 */
package com.lornerex.appps.facepost.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lornerex.appps.facepost.Adapters.MainRecyclerAdapter;
import com.lornerex.appps.facepost.R;
import com.lornerex.appps.facepost.coreData.category;

import java.util.ArrayList;

public class fragment_control extends Fragment{


	/**
	 * Category list that setupRecyclerView hands to MainRecyclerAdapter.
	 */
	ArrayList<category> data;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.fragment_control_main, container, false);



		getArguments();

		return view;
	}

	/**
	 * Reads the data field, so it must be set first; the log line calls data.toString and throws
	 * when data is null.
	 */
	private void setupRecyclerView(RecyclerView recyclerView) {
		if(getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),2));

		}
		else
			recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),3));

		recyclerView.setAdapter(new MainRecyclerAdapter(getActivity(), data));
		Log.e("data2: : :",data.toString());
	}


}
