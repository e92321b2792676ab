/*
 * Holds a four-string record and writes it to a Parcel and reads it back. writeToParcel and the
 * protected Parcel constructor both use the order adv_id, adv_name, adv_type, ad_key, and CREATOR
 * connects the reading side to that constructor. Nothing checks the values, so null or empty
 * strings pass through unchanged.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

import android.os.Parcel;
import android.os.Parcelable;

public class adv_data implements Parcelable {

    String adv_id;
    String adv_name;
    String adv_type;
    String ad_key;

    public String getAdv_id() {
        return adv_id;
    }

    public void setAdv_id(String adv_id) {
        this.adv_id = adv_id;
    }

    public String getAdv_name() {
        return adv_name;
    }

    public void setAdv_name(String adv_name) {
        this.adv_name = adv_name;
    }

    public String getAdv_type() {
        return adv_type;
    }

    public void setAdv_type(String adv_type) {
        this.adv_type = adv_type;
    }

    public String getAd_key() {
        return ad_key;
    }

    public void setAd_key(String ad_key) {
        this.ad_key = ad_key;
    }

    /**
     * Argument order matches the parcel order, so keep them aligned when adding fields.
     */
    public adv_data(String adv_id, String adv_name, String adv_type, String ad_key) {
        this.adv_id = adv_id;
        this.adv_name = adv_name;
        this.adv_type = adv_type;
        this.ad_key = ad_key;
    }

    public static final Creator<adv_data> CREATOR = new Creator<adv_data>() {
        @Override
        public adv_data createFromParcel(Parcel in) {
            return new adv_data(in);
        }

        @Override
        public adv_data[] newArray(int size) {
            return new adv_data[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adv_id);
        dest.writeString(adv_name);
        dest.writeString(adv_type);
        dest.writeString(ad_key);
    }

    /**
     * Reads in writeToParcel order. The strings carry no tags, so a different order would mix
     * values without any error.
     */
    protected adv_data(Parcel in) {
        adv_id = in.readString();
        adv_name = in.readString();
        adv_type = in.readString();
        ad_key = in.readString();
    }
}
