/*
 * Shows the category list passed in its arguments under Cat_Data as a grid, with two columns in
 * portrait and three otherwise, and lets MainRecyclerAdapter bind the items.
 */
package com.lornerex.appps.facepost.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lornerex.appps.facepost.Adapters.MainRecyclerAdapter;
import com.lornerex.appps.facepost.R;
import com.lornerex.appps.facepost.coreData.category;

import java.util.ArrayList;

public class fragment_category_list extends Fragment {


	ArrayList<category> data;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		RecyclerView rv = (RecyclerView) inflater.inflate(
				R.layout.fragment_category_list, container, false);

		// getArguments returns null when the fragment was created without a bundle, so whoever
		// creates it must set one that holds Cat_Data.
		data = getArguments().getParcelableArrayList("Cat_Data");

		setupRecyclerView(rv);
		return rv;
	}

	private void setupRecyclerView(RecyclerView recyclerView) {
		// Any orientation other than portrait, including landscape or undefined, gets three
		// columns.
		if(getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),2));

		}
		else
			recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),3));

		recyclerView.setAdapter(new MainRecyclerAdapter(getActivity(), data));
	}


}
