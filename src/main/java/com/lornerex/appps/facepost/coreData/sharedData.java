/*
 * Holds the string keys and values used in fragment argument bundles: the list-type key with its
 * three values, and the keys for category ID and name.
 */
package com.lornerex.appps.facepost.coreData;

public class sharedData {

    final public static String Sms_Type_special="Sms_Type_special";
    final public static String Sms_Type_By_ID="Sms_Type_By_ID";
    final public static String Sms_Type_fav="Sms_Type_fav";
    public static final String CategoryID = "CategoryID";
    public static final String CategoryName = "CategoryName";



    public static final String SmsListType = "SmsListType";
}
