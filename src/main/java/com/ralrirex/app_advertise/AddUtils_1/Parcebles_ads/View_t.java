/*
 * Describes a view record of eight strings: two ids, a view value, four is_ flags and
 * shown_app_id. It can be written to a Parcel and rebuilt from one. Besides the all-fields
 * constructor it has a no-argument constructor, which leaves every field null until the setters
 * fill them. writeToParcel writes the eight strings in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Null fields come back
 * as null.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

import android.os.Parcel;
import android.os.Parcelable;

public class View_t implements Parcelable {
    String view_id;
    String view;
    String app_id;
    String is_banner;
    String is_intertial;
    String is_native_banner;
    String is_native_intertial;
    String shown_app_id;

    public String getView_id() {
        return view_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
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

    public String getIs_native_banner() {
        return is_native_banner;
    }

    public void setIs_native_banner(String is_native_banner) {
        this.is_native_banner = is_native_banner;
    }

    public String getIs_native_intertial() {
        return is_native_intertial;
    }

    public void setIs_native_intertial(String is_native_intertial) {
        this.is_native_intertial = is_native_intertial;
    }

    public String getShown_app_id() {
        return shown_app_id;
    }

    public void setShown_app_id(String shown_app_id) {
        this.shown_app_id = shown_app_id;
    }

    /**
     * Arguments follow the declaration and parcel order, but nothing checks this. Two swapped
     * string arguments still compile and fill the wrong fields.
     */
    public View_t(String view_id, String view, String app_id, String is_banner, String is_intertial, String is_native_banner, String is_native_intertial, String shown_app_id) {
        this.view_id = view_id;
        this.view = view;
        this.app_id = app_id;
        this.is_banner = is_banner;
        this.is_intertial = is_intertial;
        this.is_native_banner = is_native_banner;
        this.is_native_intertial = is_native_intertial;
        this.shown_app_id = shown_app_id;
    }

    public static final Creator<View_t> CREATOR = new Creator<View_t>() {
        @Override
        public View_t createFromParcel(Parcel in) {
            return new View_t(in);
        }

        @Override
        public View_t[] newArray(int size) {
            return new View_t[size];
        }
    };

    /**
     * This sequence sets the layout in the Parcel. A new field must be added here and read at the
     * same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(view_id);
        dest.writeString(view);
        dest.writeString(app_id);
        dest.writeString(is_banner);
        dest.writeString(is_intertial);
        dest.writeString(is_native_banner);
        dest.writeString(is_native_intertial);
        dest.writeString(shown_app_id);
    }

    /**
     * Leaves all eight fields null. Null strings are written and read back as null, so an empty
     * instance still makes the round trip.
     */
    public View_t() {
    }

    /**
     * Eight reads match the eight writes one for one. A missing read would shift every later field
     * by one position.
     */
    protected View_t(Parcel in) {
        view_id = in.readString();
        view = in.readString();
        app_id = in.readString();
        is_banner = in.readString();
        is_intertial = in.readString();
        is_native_banner = in.readString();
        is_native_intertial = in.readString();
        shown_app_id = in.readString();
    }

    @Override
    public int describeContents() {
        // None of the fields are file descriptors, so no content flags are set.
        return 0;
    }
}
