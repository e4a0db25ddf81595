/*
 * Holds one message with its text, category name, category ID and favourite flag. It can be
 * written to a Parcel, so lists of it can travel in a Bundle. writeToParcel and the Parcel
 * constructor must keep the same field order: ID, text, category name, then favourite flag.
 */
package com.lornerex.appps.facepost.coreData;

import android.os.Parcel;
import android.os.Parcelable;

public class sms implements Parcelable {
	
	private long smsID;
	private String smsTxt;
	private String smsCategory;
	/**
	 * Not written to the parcel, so after a round trip through a Bundle it comes back as 0.
	 */
	private int smsCategoryID;
	/**
	 * Stored as an int; the database query for favourites treats 1 as a favourite.
	 */
	private int isFav;


	public sms(long smsID, String smsTxt, String smsCategory, int isFav) {
		super();
		this.smsID = smsID;
		this.smsTxt = smsTxt;
		this.smsCategory = smsCategory;
		this.isFav = isFav;
	}
	public sms(long smsID, String smsTxt, String smsCategory) {
		super();
		this.smsID = smsID;
		this.smsTxt = smsTxt;
		this.smsCategory = smsCategory;
		this.isFav = 0;
	}


	public sms() {

	}




	public long getSmsID() {
		return smsID;
	}
	public void setSmsID(long smsID) {
		this.smsID = smsID;
	}
	public String getSmsTxt() {
		return smsTxt;
	}
	public void setSmsTxt(String smsTxt) {
		this.smsTxt = smsTxt;
	}
	public String getSmsCategory() {
		return smsCategory;
	}
	public void setSmsCategory(String smsCategory) {
		this.smsCategory = smsCategory;
	}
	public int getSmsCategoryID() {
		return smsCategoryID;
	}
	public void setSmsCategoryID(int smsCategoryID) {
		this.smsCategoryID = smsCategoryID;
	}
	public int isFav() {
		return isFav;
	}
	public void setisFav(int isFav) {
		this.isFav = isFav;
	}
	
	

	 /**
	  * Reads fields in the order writeToParcel wrote them; changing one side alone would shift
	  * every later value.
	  */
	 public sms(Parcel in) {
			this.smsID = in.readLong();
			this.smsTxt = in.readString();
			this.smsCategory = in.readString();
			this.isFav = in.readInt();
		}

	    /**
	     * Lets Bundle.getParcelableArrayList rebuild sms objects, as fragment_sms_list does for
	     * SMS_Data.
	     */
	    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
	 
			@Override
			public sms createFromParcel(Parcel in) {
				return new sms(in);
			}
	 
			@Override
			public sms[] newArray(int size) {
				return new sms[size];
			}
	 
		};
		
		
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(smsID);
		dest.writeString(smsTxt);
		dest.writeString(smsCategory);
		dest.writeInt(isFav);
	}
	
	

}
