/*
 * Opens custom_advertise_activity the way a share would: ACTION_SEND with text holding two
 * comma-separated numbers, the second being the served view id. The test then inspects the dialog
 * it shows. Served views decide the design, which can be a grid of apps, one of the single-app
 * layouts, or a web view. The tests check that the cross button and Back both finish the screen.
 * Two tests call Utils.urlValidator and AlldataAdaprter directly, without a server.
 */
package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrirex.app_advertise.Intertial.activity.custom_advertise_activity;
import com.ralrirex.app_advertise.Intertial.adapter.AlldataAdaprter;
import com.ralrirex.app_advertise.Intertial.constant.Utils;
import com.ralrirex.app_advertise.Intertial.modelclass.AllDataModelClass;
import com.ralrirex.app_advertise.R;
import com.zenlevex.christmassongsandmusic.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomInterstitialTest extends AdCase {
    @Test
    public void designOneGridsTheOtherAppsOpensOneAndClosesOnCross() throws Exception {
        // Three apps are served, and the grid is expected to hold two of them, without app 1.
        serve(null, "1", Host.view("1", "0", "intertial",
                Host.app("1", "Christmas Songs", true), OTHER, Host.app("3", "Piano Tiles", true)));
        Activity screen = open("1,1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.idleUntil(() -> dialog.findViewById(R.id.rec_all_data) != null);
        RecyclerView grid = dialog.findViewById(R.id.rec_all_data);
        Host.idleUntil(() -> grid.getChildCount() == 2);
        assertEquals("one spacing for the grid", 1, grid.getItemDecorationCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            names.add(text(grid.getChildAt(i), R.id.app_name));
        }
        // The grid's row order is not fixed, so the names are sorted before they are compared.
        names.sort(null);
        assertEquals(List.of("Piano Tiles", "Snow Globe"), names);
        // The name in the clicked row decides which app id the expected store link ends with, 2 or
        // 3.
        String first = text(grid.getChildAt(0), R.id.app_name);
        grid.getChildAt(0).performClick();
        Intent install = Host.started().get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=app" + (first.equals("Snow Globe") ? 2 : 3),
                install.getDataString());
        // The cross both dismisses the dialog and finishes the hosting screen.
        dialog.findViewById(R.id.ll_cross).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void designFollowsViewNumberOrWebId() throws Exception {
        // Each case is {design number, web id, expected ids, expected URL}. A web id with design 5
        // or 7 gives a web view, and design 7 without one gives the grid. A market link is loaded
        // in its https store form.
        String[][] cases = {
                {"2", "0", "app_account_name app_short_desc img_banner img_logo ll_cross ll_install rating_app "
                        + "txt_app_name"},
                {"3", "0", "accountname img_logo imgbanner ll_cross rating_app_d3 rl_install shortdesc txtappname"},
                {"4", "0", "appname imglogo ll_cross rl_install shortdesc_4"},
                {"5", "example.org/snow", "ll_cross webview_custom", "http://example.org/snow"},
                {"7", "0", "ll_cross rec_all_data"},
                {"7", "market://details?id=app9", "ll_cross webview_custom",
                        "https://play.google.com/store/apps/details?id=app9"}};
        for (int i = 0; i < cases.length; i++) {
            // Every case is served as view 6; serve stops the previous server before starting a
            // new one.
            serve(null, "6", Host.view(cases[i][0], cases[i][1], "intertial", OTHER));
            Activity screen = open("1,6");
            Dialog dialog = ShadowDialog.getLatestDialog();
            ViewGroup content = dialog.findViewById(android.R.id.content);
            Host.idleUntil(() -> content.getChildCount() > 0 && dialog.findViewById(R.id.ll_cross) != null);
            assertEquals(String.join(", ", cases[i]), cases[i][2], ids(content.getChildAt(0)));
            WebView web = dialog.findViewById(R.id.webview_custom);
            if (web != null) {
                assertEquals(cases[i][3], shadowOf(web).getLastLoadedUrl());
            }
            // Back pressed on the dialog finishes the screen, just as the cross does.
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue("Back closes it", screen.isFinishing());
        }
    }

    @Test
    public void urlValidatorAcceptsOnlyFullWebUrls() {
        // Any scheme followed by a host passes, ftp included; null, empty, scheme-less, market:
        // links and a host containing a space fail.
        for (String url : new String[]{"http://example.org", "https://play.google.com/store/apps/details?id=app2",
                "ftp://files.example.org/a.txt"}) {
            assertTrue(url, Utils.urlValidator(url));
        }
        for (String url : new String[]{null, "", "example.org/snow", "market://details?id=app9",
                "https://exa mple.org"}) {
            assertFalse(url, Utils.urlValidator(url));
        }
    }

    @Test
    public void adapterBuiltFromModelListShowsItsApps() {
        // The model takes thirteen strings, and the adapter is built with null as its last
        // argument.
        AlldataAdaprter adapter = new AlldataAdaprter(Glide.with(Host.app()), Host.app(), new ArrayList<>(List.of(
                new AllDataModelClass("2", "Snow Globe", "app2_logo.png", "4.5", "app2_banner.png", "market://details?id=app2",
                        "About Snow Globe", "false", "false", "false", "true", "Studio", "2020-12-01"))), null);
        // A bare FrameLayout is enough as the parent, and 0 is the view type used.
        AlldataAdaprter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(Host.app()), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(1, adapter.getItemCount());
        assertEquals("Snow Globe", text(row.itemView, R.id.app_name));
    }

    private static Activity open(String appAndView) {
        Intent send = new Intent(Host.app(), custom_advertise_activity.class).setAction(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, appAndView);
        return Robolectric.buildActivity(custom_advertise_activity.class, send).setup().get();
    }
}
