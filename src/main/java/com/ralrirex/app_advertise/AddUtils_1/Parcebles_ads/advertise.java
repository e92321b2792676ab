/*
 * Holds one ad source's settings as strings: id, name, key, five is_ flags and two more values. It
 * also holds an optional nested Fb_details. writeToParcel writes the ten strings in declaration
 * order and then fb_details through writeParcelable. The protected Parcel constructor reads the
 * same ten strings in that order and then the nested object using Fb_details' class loader. Only
 * the shared parcel order matters to the Parcel methods, not the order of assignments in the
 * public constructor.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

import android.os.Parcel;
import android.os.Parcelable;

public class advertise implements Parcelable {
String adver_id;
String adver_name;
String adver_key;
String is_banner;
String is_intertial;
String is_native;
String is_startup;
String is_custom;
String facebook;
String admob;
/**
 * May be null. writeParcelable and readParcelable write and read a null as null.
 */
Fb_details fb_details;

    public String getIs_native() {
        return is_native;
    }

    public void setIs_native(String is_native) {
        this.is_native = is_native;
    }

    public Fb_details getFb_details() {
        return fb_details;
    }

    public void setFb_details(Fb_details fb_details) {
        this.fb_details = fb_details;
    }

    public String getIs_custom() {
        return is_custom;
    }

    public void setIs_custom(String is_custom) {
        this.is_custom = is_custom;
    }

    public String getAdver_id() {
        return adver_id;
    }

    public void setAdver_id(String adver_id) {
        this.adver_id = adver_id;
    }

    public String getAdver_name() {
        return adver_name;
    }

    public void setAdver_name(String adver_name) {
        this.adver_name = adver_name;
    }

    public String getAdver_key() {
        return adver_key;
    }

    public void setAdver_key(String adver_key) {
        this.adver_key = adver_key;
    }

    public String getIs_banner() {
        return is_banner;
    }

    public void setIs_banner(String is_banner) {
        this.is_banner = is_banner;
    }

    public String getIs_intertial() {
        return is_intertial;
    }

    public void setIs_intertial(String is_intertial) {
        this.is_intertial = is_intertial;
    }

    public String getIs_startup() {
        return is_startup;
    }

    public void setIs_startup(String is_startup) {
        this.is_startup = is_startup;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getAdmob() {
        return admob;
    }

    public void setAdmob(String admob) {
        this.admob = admob;
    }

    /**
     * Parameters follow the parcel order even though is_native is assigned near the end. Each
     * assignment is by name, so the order of assignments has no effect.
     */
    public advertise(String adver_id, String adver_name, String adver_key, String is_banner, String is_intertial, String is_native, String is_startup, String is_custom, String facebook, String admob, Fb_details fb_details) {
        this.adver_id = adver_id;
        this.adver_name = adver_name;
        this.adver_key = adver_key;
        this.is_banner = is_banner;
        this.is_intertial = is_intertial;
        this.is_startup = is_startup;
        this.is_custom = is_custom;
        this.facebook = facebook;
        this.admob = admob;
        this.is_native = is_native;
        this.fb_details = fb_details;
    }

    public static final Creator<advertise> CREATOR = new Creator<advertise>() {
        @Override
        public advertise createFromParcel(Parcel in) {
            return new advertise(in);
        }

        @Override
        public advertise[] newArray(int size) {
            return new advertise[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ten strings go first, in declaration order, and each may be null.
        dest.writeString(adver_id);
        dest.writeString(adver_name);
        dest.writeString(adver_key);
        dest.writeString(is_banner);
        dest.writeString(is_intertial);
        dest.writeString(is_native);
        dest.writeString(is_startup);
        dest.writeString(is_custom);
        dest.writeString(facebook);
        dest.writeString(admob);
        // Written after the strings along with its class name. The reader must have consumed
        // exactly ten strings before reaching it.
        dest.writeParcelable(fb_details, flags);
    }

    /**
     * Must match writeToParcel step for step. Swapping is_native and is_startup here, for example,
     * would give each the other's value with no error.
     */
    protected advertise(Parcel in) {
        adver_id = in.readString();
        adver_name = in.readString();
        adver_key = in.readString();
        is_banner = in.readString();
        is_intertial = in.readString();
        is_native = in.readString();
        is_startup = in.readString();
        is_custom = in.readString();
        facebook = in.readString();
        admob = in.readString();
        // The class loader lets readParcelable resolve the stored class name and reach
        // Fb_details.CREATOR.
        fb_details = in.readParcelable(Fb_details.class.getClassLoader());
    }
}
