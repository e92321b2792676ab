/*
 * Holds one view record (its id, view text, shown app id, four is_ flag strings and a list of
 * S_Apps) and lets Android pass it between components as a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same sequence, because a Parcel carries values by
 * position, not by name. CREATOR is what the platform calls to rebuild an instance from that
 * stream.
 */
package com.ralrirex.app_advertise.Banners.modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class View_Parceble implements Parcelable {
    String view_id;
    String view;
    String shown_app_id;
    String is_intertial;
    String is_native_intertial;
    String is_banner;
    String is_native_banner;
    List<S_Apps> s_appsList;

    /**
     * Reads in the exact order writeToParcel writes: the three id and view strings, then the
     * S_Apps list, then is_intertial, is_banner, is_native_banner and is_native_intertial.
     * Swapping any two reads would put values into the wrong fields.
     */
    protected View_Parceble(Parcel in) {
        view_id = in.readString();
        view = in.readString();
        shown_app_id = in.readString();
        s_appsList = in.createTypedArrayList(S_Apps.CREATOR);
        is_intertial = in.readString();
        is_banner = in.readString();
        is_native_banner = in.readString();
        is_native_intertial = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(view_id);
        dest.writeString(view);
        dest.writeString(shown_app_id);
        dest.writeTypedList(s_appsList);
        dest.writeString(is_intertial);
        dest.writeString(is_banner);
        dest.writeString(is_native_banner);
        dest.writeString(is_native_intertial);
    }

    public static final Creator<View_Parceble> CREATOR = new Creator<View_Parceble>() {
        @Override
        public View_Parceble createFromParcel(Parcel in) {
            return new View_Parceble(in);
        }

        @Override
        public View_Parceble[] newArray(int size) {
            return new View_Parceble[size];
        }
    };

    /**
     * Leaves every field null until the setters run.
     */
    public View_Parceble() {
    }

    /**
     * The parameters take is_intertial, then is_native_intertial, then is_banner, an order that
     * differs from the parcel layout. Callers must follow this signature, not the write order.
     */
    public View_Parceble(String view_id, String view, String shown_app_id, String is_intertial, String is_native_intertial, String is_banner, String is_native_banner, List<S_Apps> s_appsList) {
        this.view_id = view_id;
        this.view = view;
        this.shown_app_id = shown_app_id;
        this.s_appsList = s_appsList;
        this.is_banner=is_banner;
        this.is_intertial=is_intertial;
        this.is_native_banner=is_native_banner;
        this.is_native_intertial=is_native_intertial;
    }

    public String getView_id() {
        return view_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public String getIs_intertial() {
        return is_intertial;
    }

    public void setIs_intertial(String is_intertial) {
        this.is_intertial = is_intertial;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getIs_native_intertial() {
        return is_native_intertial;
    }



    public String getIs_banner() {
        return is_banner;
    }

    public void setIs_banner(String is_banner) {
        this.is_banner = is_banner;
    }

    public String getIs_native_banner() {
        return is_native_banner;
    }

    public void setIs_native_banner(String is_native_banner) {
        this.is_native_banner = is_native_banner;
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

    public List<S_Apps> getS_appsList() {
        return s_appsList;
    }

    public void setS_appsList(List<S_Apps> s_appsList) {
        this.s_appsList = s_appsList;
    }
}
