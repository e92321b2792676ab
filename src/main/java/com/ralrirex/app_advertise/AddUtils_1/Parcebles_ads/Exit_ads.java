/*
 * Holds four strings for an exit entry and lets Android write them into a Parcel and rebuild them
 * from one. writeToParcel writes exit_id, view_id, enabled and app_id in that order. The Parcel
 * constructor reads them back in the same order, and CREATOR calls that constructor. If one order
 * changes without the other, every later value lands in the wrong field.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

import android.os.Parcel;
import android.os.Parcelable;

public class Exit_ads implements Parcelable {

    String exit_id;
    String view_id;
    String enabled;
    String app_id;

    /**
     * Leaves app_id null. writeToParcel still writes it, so the receiving side reads null back.
     */
    public Exit_ads(String exit_id, String view_id, String enabled) {
        this.exit_id = exit_id;
        this.view_id = view_id;
        this.enabled = enabled;
    }

    public String getExit_id() {
        return exit_id;
    }

    public void setExit_id(String exit_id) {
        this.exit_id = exit_id;
    }

    public String getView_id() {
        return view_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the same static CREATOR field that Parcel readers look up by its name.
     */
    public static Creator<Exit_ads> getCREATOR() {
        return CREATOR;
    }

    public Exit_ads(String exit_id, String view_id, String enabled, String app_id) {
        this.exit_id = exit_id;
        this.view_id = view_id;
        this.enabled = enabled;
        this.app_id = app_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    /**
     * A Parcel stores no field names, so these reads must follow the exact order of writeToParcel.
     */
    protected Exit_ads(Parcel in) {
        exit_id = in.readString();
        view_id = in.readString();
        enabled = in.readString();
        app_id = in.readString();
    }


    public static final Creator<Exit_ads> CREATOR = new Creator<Exit_ads>() {
        @Override
        public Exit_ads createFromParcel(Parcel in) {
            return new Exit_ads(in);
        }

        @Override
        public Exit_ads[] newArray(int size) {
            return new Exit_ads[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exit_id);
        dest.writeString(view_id);
        dest.writeString(enabled);
        dest.writeString(app_id);
    }
}
