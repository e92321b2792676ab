/*
 * Holds six string values and two nested Parcelable objects, of types adv_data and View_t, and
 * carries them through Android Parcels. writeToParcel stores the six strings first and then both
 * nested objects. The Parcel constructor reads them back in that same order, and CREATOR is the
 * entry point Android uses to rebuild an instance.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

import android.os.Parcel;
import android.os.Parcelable;

public class type_p implements Parcelable {

    public View_t getView_detail() {
        return view_detail;
    }

    public void setView_detail(View_t view_detail) {
        this.view_detail = view_detail;
    }

    String B_id;
    /**
     * Type_priority and B_priority are stored as Strings; nothing in this class parses or compares
     * them.
     */
    String Type_priority;
    String adver_id;
    String view_id;
    String apps;
    String B_priority;
    adv_data advertise_ob;
    View_t view_detail;


    public String getView_id() {
        return view_id;
    }

    public String getApps() {
        return apps;
    }

    public void setApps(String apps) {
        this.apps = apps;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public String getB_id() {
        return B_id;
    }

    public void setB_id(String b_id) {
        B_id = b_id;
    }

    public String getType_priority() {
        return Type_priority;
    }

    public void setType_priority(String type_priority) {
        Type_priority = type_priority;
    }

    public String getAdver_id() {
        return adver_id;
    }

    public void setAdver_id(String adver_id) {
        this.adver_id = adver_id;
    }

    public String getB_priority() {
        return B_priority;
    }

    public void setB_priority(String b_priority) {
        B_priority = b_priority;
    }

    public adv_data getAdvertise_ob() {
        return advertise_ob;
    }

    public void setAdvertise_ob(adv_data advertise_ob) {
        this.advertise_ob = advertise_ob;
    }

    /**
     * Parameters are positional and six of them are Strings, so swapping two of those compiles and
     * stores values under the wrong fields.
     */
    public type_p(String b_id, String type_priority, String adver_id, String view_id, String apps, String b_priority,
                  adv_data advertise_ob, View_t view_t) {
        B_id = b_id;
        Type_priority = type_priority;
        this.adver_id = adver_id;
        this.view_id = view_id;
        this.apps = apps;
        this.B_priority = b_priority;
        this.advertise_ob = advertise_ob;
        this.view_detail = view_t;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.B_id);
        dest.writeString(this.Type_priority);
        dest.writeString(this.adver_id);
        dest.writeString(this.view_id);
        dest.writeString(this.apps);
        dest.writeString(this.B_priority);
        // writeParcelable records each nested object's class name before its contents, and a null
        // reference is written and read back as null. The flags value is passed through unchanged
        // to the nested writes.
        dest.writeParcelable(this.advertise_ob, flags);
        dest.writeParcelable(this.view_detail, flags);
    }

    public static final Parcelable.Creator<type_p> CREATOR = new Parcelable.Creator<type_p>() {
        @Override
        public type_p createFromParcel(Parcel in) {
            return new type_p(in);
        }

        @Override
        public type_p[] newArray(int size) {
            return new type_p[size];
        }
    };

    protected type_p(Parcel in) {
        this.B_id = in.readString();
        this.Type_priority = in.readString();
        this.adver_id = in.readString();
        this.view_id = in.readString();
        this.apps = in.readString();
        this.B_priority = in.readString();
        // Each nested read passes its own class's loader so the recorded class name can be
        // resolved. The order must stay strings first, then advertise_ob, then view_detail,
        // matching writeToParcel.
        this.advertise_ob = in.readParcelable(adv_data.class.getClassLoader());
        this.view_detail = in.readParcelable(View_t.class.getClassLoader());

    }
    /**
     * Returns 0, declaring no file descriptors among the contents this object writes.
     */
    @Override
    public int describeContents() {
        return 0;
    }


}
