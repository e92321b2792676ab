/*
 * Shows a list of apps in a RecyclerView, one row per app, with a logo image and the app name.
 * Either constructor fills s_apps, and every later call reads only that list. onBindViewHolder
 * builds each row's logo URL from Utils.app_logo_url plus the item's logo file name and loads it
 * with Glide. Each view holder sends row clicks to the listener given at construction, passing the
 * row position, so the caller must supply a listener.
 */
package com.ralrirex.app_advertise.Intertial.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralrirex.app_advertise.Intertial.constant.Utils;
import com.ralrirex.app_advertise.Intertial.modelclass.AllDataModelClass;
import com.ralrirex.app_advertise.Intertial.modelclass.S_Apps;
import com.ralrirex.app_advertise.R;

import java.util.ArrayList;
import java.util.List;

public class AlldataAdaprter extends RecyclerView.Adapter<AlldataAdaprter.MyViewHolder> {

    RequestManager requestManager;
    Context context;
    List<S_Apps> s_apps;

    /**
     * Set only by the second constructor and not read anywhere else in this class; rows come from
     * s_apps.
     */
    ArrayList<AllDataModelClass> allDataModelClasses;

    /**
     * Shared by all binds and overwritten on each one, so it holds only the last bound row's URL.
     */
    String logopath;

    public AlldataAdaprter(RequestManager requestManager, Context context, List<S_Apps> s_apps, OnThemeAdapterListener listener) {
        // Keeps the caller's list itself, so later changes to it change what getItemCount and
        // binding see.
        this.s_apps = s_apps;
        this.requestManager = requestManager;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Copies each AllDataModelClass into a new S_Apps inside a fresh list, so later changes to the
     * given list are not shown until a new adapter is built.
     */
    public AlldataAdaprter(RequestManager requestManager, Context context, ArrayList<AllDataModelClass> allDataModelClasses, OnThemeAdapterListener listener) {
        this.requestManager = requestManager;
        this.context = context;
        this.allDataModelClasses = allDataModelClasses;
        this.s_apps = new ArrayList<>();
        for (AllDataModelClass a : allDataModelClasses) {
            // Arguments follow the S_Apps constructor order, where short_desc comes before fb_ads
            // and admob_ads; changing that order would put values in the wrong fields.
            this.s_apps.add(new S_Apps(a.getApp_id(), a.getApp_name(), a.getApp_logo(), a.getApp_rate(), a.getApp_banner(), a.getApp_link(), a.getApp_short_desc(), a.getApp_fb_ads(), a.getApp_admob_ads(), a.getApp_startup_ads(), a.getApp_live(), a.getApp_account_name(), a.getApp_update_date()));
        }
        this.listener = listener;
    }

    public OnThemeAdapterListener listener;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlldataAdaprter.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.all_app_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // For a logo value of "a1.png", the URL is app_logo_url followed by "a1.png".
        logopath = Utils.app_logo_url + s_apps.get(position).getApp_logo();

        // Both callbacks return false, so Glide still does its normal handling of showing the
        // image or the failure. Memory and disk caching are both turned off, so each bind loads
        // the image again.
        requestManager.load(logopath).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.app_logo);

        holder.app_name.setText(s_apps.get(position).getApp_name());

    }

    @Override
    public int getItemCount() {
        return s_apps.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView app_logo;
        TextView app_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            app_name = itemView.findViewById(R.id.app_name);
            app_logo = itemView.findViewById(R.id.app_logo);


            // Registered once per holder. getPosition() is read at click time, so the index
            // matches the row as currently bound. There is no null check on listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemThemeClick(getPosition());

                }
            });

        }
    }

    /**
     * Callback that receives the clicked row's position in s_apps.
     */
    public interface OnThemeAdapterListener {

        void onItemThemeClick(int itemPosition);
    }
}
