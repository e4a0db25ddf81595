/*
 * Shows one message and its category in the fragment_message_pager_item layout, reading both texts
 * from the argument bundle under MSG_Txt and MSG_Cat.
 */
package com.lornerex.appps.facepost.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornerex.appps.facepost.R;

public class fragment_massage_pager_item extends Fragment {

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.fragment_message_pager_item, container, false);
		// The bundle must be set when the fragment is created; a missing key makes getString
		// return null.
		Bundle bundle = getArguments();
		String MSG_Cat = bundle.getString("MSG_Cat");
		String MSG_Txt = bundle.getString("MSG_Txt");

		TextView msg_text = (TextView) view.findViewById(R.id.msg_text);
		TextView msg_cat = (TextView) view.findViewById(R.id.msg_cat);
		msg_cat.setText(MSG_Cat);
		msg_text.setText(MSG_Txt);








		return view;
	}

}
