/*
 * Holds nineteen string settings, grouped by the Fb, Admb, Startup and Cust prefixes and by ad
 * format, and passes them between Android components as a Parcelable. An instance is built either
 * by the nineteen-argument constructor or by CREATOR from a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same fixed order, because a Parcel stores values by
 * position, not by name. Plain getters and setters read and replace each field after construction,
 * with no checks on the values.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

import android.os.Parcel;
import android.os.Parcelable;

public class app_info  implements Parcelable {

/**
 * The fields have no access modifier, so code in the same package can read or assign them directly
 * without the setters. Nothing here rejects null, so any of them may be null.
 */
String app_Fb_Banner_ads,app_Fb_Inter_ads,app_Fb_Full_Native_ads,app_Fb_Native_Banner_ads,app_Fb_Reward_Video_ads,app_Fb_Medium_Rectangle_ads;
/**
 * The Admb group has the same six formats as the Fb group, in the same order, which is also the
 * order they take in the Parcel.
 */
String app_Admb_Banner_ads,app_Admb_Inter_ads,app_Admb_Native_ads,app_Admb_Native_Banner_ads,app_Admb_Reward_Video_ads,
        app_Admb_Medium_Rectangle_ads;
/**
 * The Startup group has three formats and the Cust group four, so the groups do not line up one to
 * one. The total across all groups is nineteen, and every write and read below must cover exactly
 * that many.
 */
String app_Startup_Banner_ads,app_Startup_Native_ads,app_Startup_Inter_ads;
String app_Cust_Banner_ads,app_Cust_Inter_ads,app_Cust_Native_ads,app_Cust_Native_Banner_ads;


    /**
     * All nineteen parameters are Strings taken by position, so swapping two arguments still
     * compiles and stores each value under the wrong field. Their order matches the Parcel order
     * used by writeToParcel.
     */
    public app_info(String app_Fb_Banner_ads, String app_Fb_Inter_ads, String app_Fb_Full_Native_ads, String app_Fb_Native_Banner_ads, String app_Fb_Reward_Video_ads,
                    String app_Fb_Medium_Rectangle_ads, String app_Admb_Banner_ads, String app_Admb_Inter_ads, String app_Admb_Native_ads, String app_Admb_Native_Banner_ads, String app_Admb_Reward_Video_ads, String app_Admb_Medium_Rectangle_ads, String app_Startup_Banner_ads, String app_Startup_Native_ads, String app_Startup_Inter_ads, String app_Cust_Banner_ads, String app_Cust_Inter_ads, String app_Cust_Native_ads, String app_Cust_Native_Banner_ads) {
        this.app_Fb_Banner_ads = app_Fb_Banner_ads;
        this.app_Fb_Inter_ads = app_Fb_Inter_ads;
        this.app_Fb_Full_Native_ads = app_Fb_Full_Native_ads;
        this.app_Fb_Native_Banner_ads = app_Fb_Native_Banner_ads;
        this.app_Fb_Reward_Video_ads=app_Fb_Reward_Video_ads;
        this.app_Fb_Medium_Rectangle_ads=app_Fb_Medium_Rectangle_ads;
        this.app_Admb_Banner_ads = app_Admb_Banner_ads;
        this.app_Admb_Inter_ads = app_Admb_Inter_ads;
        this.app_Admb_Native_ads = app_Admb_Native_ads;
        this.app_Admb_Native_Banner_ads=app_Admb_Native_Banner_ads;
        this.app_Admb_Reward_Video_ads=app_Admb_Reward_Video_ads;
        this.app_Admb_Medium_Rectangle_ads=app_Admb_Medium_Rectangle_ads;
        this.app_Startup_Banner_ads = app_Startup_Banner_ads;
        this.app_Startup_Native_ads = app_Startup_Native_ads;
        this.app_Startup_Inter_ads = app_Startup_Inter_ads;
        this.app_Cust_Banner_ads = app_Cust_Banner_ads;
        this.app_Cust_Inter_ads = app_Cust_Inter_ads;
        this.app_Cust_Native_ads = app_Cust_Native_ads;
        this.app_Cust_Native_Banner_ads = app_Cust_Native_Banner_ads;

    }


    /**
     * Writes the fields in a fixed sequence: six Fb, six Admb, three Startup, then four Cust.
     * Parcel.writeString accepts null, so a null field is written and later read back as null
     * rather than failing. Adding a field means adding its write here and its read in the Parcel
     * constructor at the same position; otherwise every later field is read shifted by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.app_Fb_Banner_ads);
        dest.writeString(this.app_Fb_Inter_ads);
        dest.writeString(this.app_Fb_Full_Native_ads);
        dest.writeString(this.app_Fb_Native_Banner_ads);
        dest.writeString(this.app_Fb_Reward_Video_ads);
        dest.writeString(this.app_Fb_Medium_Rectangle_ads);
        dest.writeString(this.app_Admb_Banner_ads);
        dest.writeString(this.app_Admb_Inter_ads);
        dest.writeString(this.app_Admb_Native_ads);
        dest.writeString(this.app_Admb_Native_Banner_ads);
        dest.writeString(this.app_Admb_Reward_Video_ads);
        dest.writeString(this.app_Admb_Medium_Rectangle_ads);
        dest.writeString(this.app_Startup_Banner_ads);
        dest.writeString(this.app_Startup_Native_ads);
        dest.writeString(this.app_Startup_Inter_ads);
        dest.writeString(this.app_Cust_Banner_ads);
        dest.writeString(this.app_Cust_Inter_ads);
        dest.writeString(this.app_Cust_Native_ads);
        dest.writeString(this.app_Cust_Native_Banner_ads);
    }

    /**
     * Each getter and setter below returns or stores the reference unchanged, with no validation.
     * They are not declared in field order, which is harmless because only writeToParcel and the
     * Parcel constructor define the Parcel layout.
     */
    public String getApp_Fb_Banner_ads() {
        return app_Fb_Banner_ads;
    }

    public void setApp_Fb_Banner_ads(String app_Fb_Banner_ads) {
        this.app_Fb_Banner_ads = app_Fb_Banner_ads;
    }

    public String getApp_Fb_Reward_Video_ads() {
        return app_Fb_Reward_Video_ads;
    }

    public void setApp_Fb_Reward_Video_ads(String app_Fb_Reward_Video_ads) {
        this.app_Fb_Reward_Video_ads = app_Fb_Reward_Video_ads;
    }

    public String getApp_Fb_Medium_Rectangle_ads() {
        return app_Fb_Medium_Rectangle_ads;
    }

    public void setApp_Fb_Medium_Rectangle_ads(String app_Fb_Medium_Rectangle_ads) {
        this.app_Fb_Medium_Rectangle_ads = app_Fb_Medium_Rectangle_ads;
    }

    public String getApp_Admb_Reward_Video_ads() {
        return app_Admb_Reward_Video_ads;
    }

    public void setApp_Admb_Reward_Video_ads(String app_Admb_Reward_Video_ads) {
        this.app_Admb_Reward_Video_ads = app_Admb_Reward_Video_ads;
    }

    public String getApp_Admb_Medium_Rectangle_ads() {
        return app_Admb_Medium_Rectangle_ads;
    }

    public void setApp_Admb_Medium_Rectangle_ads(String app_Admb_Medium_Rectangle_ads) {
        this.app_Admb_Medium_Rectangle_ads = app_Admb_Medium_Rectangle_ads;
    }

    public String getApp_Fb_Inter_ads() {
        return app_Fb_Inter_ads;
    }

    public void setApp_Fb_Inter_ads(String app_Fb_Inter_ads) {
        this.app_Fb_Inter_ads = app_Fb_Inter_ads;
    }

    public String getApp_Fb_Full_Native_ads() {
        return app_Fb_Full_Native_ads;
    }

    public String getApp_Admb_Native_Banner_ads() {
        return app_Admb_Native_Banner_ads;
    }

    public void setApp_Admb_Native_Banner_ads(String app_Admb_Native_Banner_ads) {
        this.app_Admb_Native_Banner_ads = app_Admb_Native_Banner_ads;
    }

    public void setApp_Fb_Full_Native_ads(String app_Fb_Full_Native_ads) {
        this.app_Fb_Full_Native_ads = app_Fb_Full_Native_ads;
    }

    public String getApp_Fb_Native_Banner_ads() {
        return app_Fb_Native_Banner_ads;
    }

    public void setApp_Fb_Native_Banner_ads(String app_Fb_Native_Banner_ads) {
        this.app_Fb_Native_Banner_ads = app_Fb_Native_Banner_ads;
    }

    public String getApp_Admb_Banner_ads() {
        return app_Admb_Banner_ads;
    }

    public void setApp_Admb_Banner_ads(String app_Admb_Banner_ads) {
        this.app_Admb_Banner_ads = app_Admb_Banner_ads;
    }

    public String getApp_Admb_Inter_ads() {
        return app_Admb_Inter_ads;
    }

    public void setApp_Admb_Inter_ads(String app_Admb_Inter_ads) {
        this.app_Admb_Inter_ads = app_Admb_Inter_ads;
    }

    public String getApp_Admb_Native_ads() {
        return app_Admb_Native_ads;
    }

    public void setApp_Admb_Native_ads(String app_Admb_Native_ads) {
        this.app_Admb_Native_ads = app_Admb_Native_ads;
    }

    public String getApp_Startup_Banner_ads() {
        return app_Startup_Banner_ads;
    }

    public void setApp_Startup_Banner_ads(String app_Startup_Banner_ads) {
        this.app_Startup_Banner_ads = app_Startup_Banner_ads;
    }

    public String getApp_Startup_Native_ads() {
        return app_Startup_Native_ads;
    }

    public void setApp_Startup_Native_ads(String app_Startup_Native_ads) {
        this.app_Startup_Native_ads = app_Startup_Native_ads;
    }

    public String getApp_Startup_Inter_ads() {
        return app_Startup_Inter_ads;
    }

    public void setApp_Startup_Inter_ads(String app_Startup_Inter_ads) {
        this.app_Startup_Inter_ads = app_Startup_Inter_ads;
    }

    public String getApp_Cust_Banner_ads() {
        return app_Cust_Banner_ads;
    }

    public void setApp_Cust_Banner_ads(String app_Cust_Banner_ads) {
        this.app_Cust_Banner_ads = app_Cust_Banner_ads;
    }

    public String getApp_Cust_Inter_ads() {
        return app_Cust_Inter_ads;
    }

    public void setApp_Cust_Inter_ads(String app_Cust_Inter_ads) {
        this.app_Cust_Inter_ads = app_Cust_Inter_ads;
    }

    public String getApp_Cust_Native_ads() {
        return app_Cust_Native_ads;
    }

    public void setApp_Cust_Native_ads(String app_Cust_Native_ads) {
        this.app_Cust_Native_ads = app_Cust_Native_ads;
    }

    public String getApp_Cust_Native_Banner_ads() {
        return app_Cust_Native_Banner_ads;
    }

    public void setApp_Cust_Native_Banner_ads(String app_Cust_Native_Banner_ads) {
        this.app_Cust_Native_Banner_ads = app_Cust_Native_Banner_ads;
    }

    /**
     * CREATOR is the public static field that Android looks up by name to rebuild instances from a
     * Parcel. createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<app_info> CREATOR = new Parcelable.Creator<app_info>() {
        @Override
        public app_info createFromParcel(Parcel in) {
            return new app_info(in);
        }

        @Override
        public app_info[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the caller fills
            // them.
            return new app_info[size];
        }
    };

    /**
     * Reads the nineteen strings back in exactly the order writeToParcel wrote them. A Parcel
     * carries no field names, so a mismatch here raises no error; it silently puts each value into
     * a neighbouring field.
     */
    protected app_info(Parcel in) {
        this.app_Fb_Banner_ads=in.readString();
        this.app_Fb_Inter_ads=in.readString();
        this.app_Fb_Full_Native_ads=in.readString();
        this.app_Fb_Native_Banner_ads=in.readString();
        this.app_Fb_Reward_Video_ads=in.readString();
        this.app_Fb_Medium_Rectangle_ads=in.readString();
        this.app_Admb_Banner_ads=in.readString();
        this.app_Admb_Inter_ads=in.readString();
        this.app_Admb_Native_ads=in.readString();
        this.app_Admb_Native_Banner_ads=in.readString();
        this.app_Admb_Reward_Video_ads=in.readString();
        this.app_Admb_Medium_Rectangle_ads=in.readString();
        this.app_Startup_Banner_ads=in.readString();
        this.app_Startup_Native_ads=in.readString();
        this.app_Startup_Inter_ads=in.readString();
        this.app_Cust_Banner_ads=in.readString();
        this.app_Cust_Inter_ads=in.readString();
        this.app_Cust_Native_ads=in.readString();
        this.app_Cust_Native_Banner_ads=in.readString();


    }
    /**
     * Returns 0 because only strings are written and no file descriptors need to be flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
