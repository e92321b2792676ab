/*
 * Carries a five-string record, an id, a key and three is_ flags, and is nested inside advertise
 * through writeParcelable. writeToParcel and the protected Parcel constructor must list the fields
 * in the same order: detail_id, fb_key, is_full, is_half, is_banner. CREATOR is how Android
 * reaches that constructor and allocates arrays. The flags stay as strings, and nothing here
 * parses or checks them.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

import android.os.Parcel;
import android.os.Parcelable;

public class Fb_details implements Parcelable {
    String detail_id;
    String fb_key;
    String is_full;
    String is_half;
    String is_banner;

    public Fb_details(String detail_id, String fb_key, String is_full, String is_half, String is_banner) {
        this.detail_id = detail_id;
        this.fb_key = fb_key;
        this.is_full = is_full;
        this.is_half = is_half;
        this.is_banner = is_banner;
    }

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getFb_key() {
        return fb_key;
    }

    public void setFb_key(String fb_key) {
        this.fb_key = fb_key;
    }

    public String getIs_full() {
        return is_full;
    }

    public void setIs_full(String is_full) {
        this.is_full = is_full;
    }

    public String getIs_half() {
        return is_half;
    }

    public void setIs_half(String is_half) {
        this.is_half = is_half;
    }

    public String getIs_banner() {
        return is_banner;
    }

    public void setIs_banner(String is_banner) {
        this.is_banner = is_banner;
    }

    /**
     * advertise reads this type with readParcelable, which finds this field by name, so it must
     * stay public static final and be called CREATOR.
     */
    public static final Creator<Fb_details> CREATOR = new Creator<Fb_details>() {
        @Override
        public Fb_details createFromParcel(Parcel in) {
            return new Fb_details(in);
        }

        @Override
        public Fb_details[] newArray(int size) {
            // Array elements start as null, and the caller fills them.
            return new Fb_details[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(detail_id);
        dest.writeString(fb_key);
        dest.writeString(is_full);
        dest.writeString(is_half);
        dest.writeString(is_banner);
    }


    /**
     * Mirrors writeToParcel. Reading out of order would, for example, put the fb_key value into
     * is_full.
     */
    protected Fb_details(Parcel in) {
        detail_id = in.readString();
        fb_key = in.readString();
        is_full = in.readString();
        is_half = in.readString();
        is_banner = in.readString();
    }
}
