/*
 * Holds one category's ID, name and message count, and lets it travel between components as a
 * Parcelable, for example inside a list put in an intent's extras.
 */
package com.lornerex.appps.facepost.coreData;

import android.os.Parcel;
import android.os.Parcelable;

public class category implements Parcelable {

	private long categoryID;
	private String categoryName;
	private int sms_count;


	public category() {

	}




	public long getCategoryID() {
		return categoryID;
	}
	public void setCategoryID(long categoryID) {
		this.categoryID = categoryID;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public int getSms_count() {
		return sms_count;
	}
	public void setSmsCount(int sms_count) {
		this.sms_count = sms_count;
	}



	 /**
	  * Reads the fields in the order writeToParcel writes them: long ID, then string name, then
	  * int count. Changing the order on one side only would misread every field after the change.
	  */
	 public category(Parcel in) {
			this.categoryID = in.readLong();
			this.categoryName = in.readString();
			this.sms_count = in.readInt();
		}

	    /**
	     * Android looks up this static field by name to rebuild category objects, and arrays of
	     * them, from a parcel.
	     */
	    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

			@Override
			public category createFromParcel(Parcel in) {
				return new category(in);
			}

			@Override
			public category[] newArray(int size) {
				return new category[size];
			}

		};


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(categoryID);
		dest.writeString(categoryName);
		dest.writeInt(sms_count);
	}



}
