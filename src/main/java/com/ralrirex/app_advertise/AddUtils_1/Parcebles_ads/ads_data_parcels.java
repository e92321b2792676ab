/*
 * Bundles an app's ad settings into one Parcel: three strings, a list of adver_p entries, a list
 * of Exit_ads and an app_info. writeToParcel writes the strings, then the two typed lists, then
 * app_info as a nested Parcelable. The Parcel constructor reads them in the same order, using each
 * element type's CREATOR and app_info's class loader. Each adver_p carries its own type_p list, so
 * the whole tree is flattened in one pass.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ads_data_parcels implements Parcelable {
    String priority_id;
    String app_id;
    String adver_priority;
    /**
     * The constructor and setters keep the given list references without copying. Changing a list
     * afterwards changes this object too.
     */
    List<adver_p> adver_pList;
    List<Exit_ads> exit_ads;
    app_info app_i;

    public app_info getApp_i() {
        return app_i;
    }

    public void setApp_i(app_info app_i) {
        this.app_i = app_i;
    }

    public List<Exit_ads> getExit_ads() {
        return exit_ads;
    }

    public void setExit_ads(List<Exit_ads> exit_ads) {
        this.exit_ads = exit_ads;
    }

    public String getPriority_id() {
        return priority_id;
    }

    public void setPriority_id(String priority_id) {
        this.priority_id = priority_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getAdver_priority() {
        return adver_priority;
    }

    public void setAdver_priority(String adver_priority) {
        this.adver_priority = adver_priority;
    }

    public List<adver_p> getAdver_pList() {
        return adver_pList;
    }

    public void setAdver_pList(List<adver_p> adver_pList) {
        this.adver_pList = adver_pList;
    }

    public ads_data_parcels(String priority_id, String app_id, String adver_priority, List<adver_p> adver_pList, List<Exit_ads> exit_ads, app_info app_i) {
        this.priority_id = priority_id;
        this.app_id = app_id;
        this.adver_priority = adver_priority;
        this.adver_pList = adver_pList;
        this.exit_ads = exit_ads;
        this.app_i = app_i;
    }

    public static final Creator<ads_data_parcels> CREATOR = new Creator<ads_data_parcels>() {
        @Override
        public ads_data_parcels createFromParcel(Parcel in) {
            return new ads_data_parcels(in);
        }

        @Override
        public ads_data_parcels[] newArray(int size) {
            return new ads_data_parcels[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(priority_id);
        dest.writeString(app_id);
        dest.writeString(adver_priority);
        // writeTypedList writes a length, or -1 for a null list, and then each element through its
        // own writeToParcel. createTypedArrayList turns -1 back into null.
        dest.writeTypedList(adver_pList);
        dest.writeTypedList(exit_ads);
        // writeParcelable stores the class name before the data so the reader can find app_info's
        // CREATOR. A null app_i is read back as null.
        dest.writeParcelable(app_i, flags);
    }

    protected ads_data_parcels(Parcel in) {
        priority_id = in.readString();
        app_id = in.readString();
        adver_priority = in.readString();
        // Builds a new ArrayList, so the rebuilt object does not share list instances with the one
        // that was written.
        adver_pList = in.createTypedArrayList(adver_p.CREATOR);
        exit_ads = in.createTypedArrayList(Exit_ads.CREATOR);
        // The class loader lets readParcelable resolve the stored class name to app_info.
        app_i = in.readParcelable(app_info.class.getClassLoader());
    }
}
