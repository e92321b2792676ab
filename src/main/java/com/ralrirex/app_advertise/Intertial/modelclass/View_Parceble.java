/*
 * Carries four strings and a list of S_Apps between Android components by implementing Parcelable.
 * writeToParcel writes the values in a fixed order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Both methods must always change together.
 */
package com.ralrirex.app_advertise.Intertial.modelclass;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class View_Parceble implements Parcelable {
    String view_id;
    String app_id;
    String view;
    String shown_app_id;

    /**
     * The list is stored by reference from the constructor or setter. Its elements must be
     * Parcelable, and they are rebuilt through S_Apps.CREATOR.
     */
    List<S_Apps> s_appsList;

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(view_id);
        dest.writeString(app_id);
        dest.writeString(view);
        dest.writeString(shown_app_id);
        // A null list is written as a length of -1, and createTypedArrayList returns null for it,
        // so null survives the round trip instead of becoming an empty list.
        dest.writeTypedList(s_appsList);
    }

    /**
     * Leaves every field null, including the list.
     */
    public View_Parceble() {
    }

    public View_Parceble(String view_id, String app_id, String view, String shown_app_id, List<S_Apps> s_appsList) {
        this.view_id = view_id;
        this.app_id = app_id;
        this.view = view;
        this.shown_app_id = shown_app_id;
        this.s_appsList = s_appsList;
    }

    public String getView_id() {
        return view_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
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

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors that need special handling.
        return 0;
    }

    public static final Creator<View_Parceble> CREATOR = new Creator<View_Parceble>() {
        @Override
        public View_Parceble createFromParcel(Parcel in) {
            return new View_Parceble(in);
        }

        @Override
        public View_Parceble[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the Parcel to fill.
            return new View_Parceble[size];
        }
    };

    protected View_Parceble(Parcel in) {
        view_id = in.readString();
        app_id = in.readString();
        view = in.readString();
        shown_app_id = in.readString();
        s_appsList = in.createTypedArrayList(S_Apps.CREATOR);
    }
}
