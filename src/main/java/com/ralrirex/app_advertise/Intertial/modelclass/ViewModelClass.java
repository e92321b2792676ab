/*
 * Holds four string values for one view record, set by the constructor and exposed through a
 * getter and setter each, with no checks or conversion. It has the same four values as
 * View_Parceble but no list and no Parcelable support, so it cannot be written into a Parcel
 * directly.
 */
package com.ralrirex.app_advertise.Intertial.modelclass;

public class ViewModelClass {
    String view_id;
    String app_id;
    String view;
    String shown_app_id;

    public ViewModelClass(String view_id, String app_id, String view, String shown_app_id) {
        this.view_id = view_id;
        this.app_id = app_id;
        this.view = view;
        this.shown_app_id = shown_app_id;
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
}
