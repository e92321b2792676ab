/*
 * Decides on each app launch whether to show a custom rate-this-app dialog, and stores the user's
 * choice in the private "apprater" preferences. app_launched must run first, because it sets the
 * package name, preferences and shared editor that showRateDialog, its buttons and rate use.
 * Launch counts and the never, later and rate flags persist in preferences, while goCount, act and
 * the current dialog live only in static fields.
 */
package com.ralrirex.app_advertise.RateLib;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrirex.app_advertise.R;

public class AppRater {
    /**
     * Raised only by goes(); while it stays below 1, a stored later or never choice brings the
     * dialog back on every launch.
     */
    private static int goCount;
    private static int act = 0;
    private final static int LAUNCHES_UNTIL_PROMPT = 5;//Min number of launches
    private static String APP_PNAME;// Package Name
    private static SharedPreferences prefs;
    /**
     * Holds only the most recently shown dialog, which is the one dismiss() closes.
     */
    private static Dialog dialog;
    public static SharedPreferences.Editor editor;

    private static String APP_TITLE = "App Name";

    public static void app_launched(final Context mContext, Drawable icon, String apptitle) {

        APP_PNAME = mContext.getPackageName();

        prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);


        // Second launch counter, also incremented on every launch

        long lau_later = prefs.getLong("lau_later", 0) + 1;
        editor.putLong("lau_later", lau_later);
        // Commits the counters now; the first-launch date put below is committed only by the final
        // commit.
        editor.commit();


        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }


        //First show after the required number of launches
        if (launch_count == LAUNCHES_UNTIL_PROMPT) {
            showRateDialog(mContext, editor, icon, apptitle);
        }

        //if the app is relaunched after later option

        if (prefs.getBoolean("later", false)  )
        {
            //cycles through 0..5 on each launch; the dialog shows again when it reaches 5
            ++act;
            // With goCount at 1 or more, act runs 1,2,3,4,5,0,1, so the dialog returns on every
            // sixth launch after later was chosen.
            if (act > 5) act = 0;

            if (act == 5) {
                // Closes any dialog already opened on this launch, such as the fifth-launch one,
                // so two are not stacked.
                dismiss();
                showRateDialog(mContext, editor, icon, apptitle);
            } else if (goCount < 1) {
                act = 0;

                dismiss();

                showRateDialog(mContext, editor, icon, apptitle);
            }

        }

        //Never show was clicked: show again only while goCount is less than 1

        if (goCount < 1) {
            if (prefs.getBoolean("never", false)) {

                dismiss();
                showRateDialog(mContext, editor, icon, apptitle);
            }
        }
        editor.commit();
    }

    public static void goes() {
        ++goCount;
    }


    private static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor, Drawable icon, String apptitle) {
        dialog = new Dialog(mContext);
        // Back presses can't close it, so only the three buttons do.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.mydialog);

        TextView title = dialog.findViewById(R.id.dialog_rating_title);
        title.setText("Rate " + apptitle);

        ImageView iconView = dialog.findViewById(R.id.dialog_rating_icon);
        iconView.setImageDrawable(icon);

        Button Ok = dialog.findViewById(R.id.dialog_never);
        Button no = dialog.findViewById(R.id.dialog_Remind_later);
        Button late = dialog.findViewById(R.id.dialog_submit);

        // The dialog_never view sets never and clears later and rate, so later launches take the
        // never branch.
        Ok.setOnClickListener(new View.OnClickListener() //never
        {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean("never", true);
                    editor.putBoolean("later", false);
                    editor.putBoolean("rate", false);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });

        // Sets later alone, which starts the act cycle in app_launched.
        no.setOnClickListener(new View.OnClickListener() {  //remind later

            @Override
            public void onClick(View v) {
                editor.putBoolean("never", false);
                editor.putBoolean("later", true);
                editor.putBoolean("rate", false);
                editor.commit();
                dialog.dismiss();
            }
        });

        // The dialog_submit view opens the store through rate, which also stores the rate flag.
        late.setOnClickListener(new View.OnClickListener() {  //rate
            @Override
            public void onClick(View v) {
                AppRater.rate(mContext);
                dialog.dismiss();
            }
        });


        dialog.getWindow().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rounded_rectangle));
        dialog.show();

    }


    public static void rate(Context mContext) {
        // APP_PNAME and editor come from app_launched, so it must have run before this is called.
        Uri uri = Uri.parse("market://details?id=" + APP_PNAME);

        Intent goToMarket_rate = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket_rate.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            mContext.startActivity(goToMarket_rate);
        } catch (ActivityNotFoundException e) {
            // With no app handling market: links, the same listing opens by its web address.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + APP_PNAME)));
        }




        // Setting rate clears never and later, so neither repeat branch in app_launched shows the
        // dialog again.
        if (editor != null) {

            editor.putBoolean("rate", true);
            editor.putBoolean("never", false);
            editor.putBoolean("later", false);
            editor.commit();

        }
    }

    public static void dismiss() {
        // Does nothing when no dialog has been shown yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
