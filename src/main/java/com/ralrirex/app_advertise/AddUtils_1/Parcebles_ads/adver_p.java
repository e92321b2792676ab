/*
 * Holds five strings and a nested list of type_p entries, and is itself an element of the list in
 * ads_data_parcels. writeToParcel writes the five strings and then the list. The protected Parcel
 * constructor reads the same strings and rebuilds the list with type_p.CREATOR. Three of the
 * fields start with a capital letter, and the code assigns them without this.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class adver_p implements Parcelable {
    /**
     * Ad_p_id, Type and Type_priority are assigned without this. This works only because their
     * parameters are spelled in lower case. A parameter renamed to match a field exactly would
     * make the line assign the parameter to itself.
     */
    String Ad_p_id;
    String adver_priority;
    String priority;
    String Type;
    String Type_priority;
    List<type_p> type_pList;

    public String getAd_p_id() {
        return Ad_p_id;
    }

    public void setAd_p_id(String ad_p_id) {
        Ad_p_id = ad_p_id;
    }

    public String getAdver_priority() {
        return adver_priority;
    }

    public void setAdver_priority(String adver_priority) {
        this.adver_priority = adver_priority;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getType_priority() {
        return Type_priority;
    }

    public void setType_priority(String type_priority) {
        Type_priority = type_priority;
    }

    public List<type_p> getType_pList() {
        return type_pList;
    }

    public void setType_pList(List<type_p> type_pList) {
        this.type_pList = type_pList;
    }

    public adver_p(String ad_p_id, String adver_priority, String priority, String type, String type_priority, List<type_p> type_pList) {
        Ad_p_id = ad_p_id;
        this.adver_priority = adver_priority;
        this.priority = priority;
        Type = type;
        Type_priority = type_priority;
        // Keeps the caller's list reference rather than a copy.
        this.type_pList = type_pList;
    }

    public static final Creator<adver_p> CREATOR = new Creator<adver_p>() {
        @Override
        public adver_p createFromParcel(Parcel in) {
            return new adver_p(in);
        }

        @Override
        public adver_p[] newArray(int size) {
            return new adver_p[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Ad_p_id);
        dest.writeString(adver_priority);
        dest.writeString(priority);
        dest.writeString(Type);
        dest.writeString(Type_priority);
        // Written last, so the list's length and elements follow the five strings. The Parcel
        // constructor reads it last as well.
        dest.writeTypedList(type_pList);
    }

    protected adver_p(Parcel in) {
        Ad_p_id = in.readString();
        adver_priority = in.readString();
        priority = in.readString();
        Type = in.readString();
        Type_priority = in.readString();
        // Returns a new ArrayList, or null if a null list was written.
        type_pList = in.createTypedArrayList(type_p.CREATOR);
    }
}
