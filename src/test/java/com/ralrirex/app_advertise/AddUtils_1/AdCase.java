package com.ralrirex.app_advertise.AddUtils_1;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenlevex.christmassongsandmusic.Activity.Splash_sc_ad;
import com.zenlevex.christmassongsandmusic.Host;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import adserver.AdServer;

/** What the ad tests share: fresh ad state, the ad server stand-in with the test's data, what a view shows. */
abstract class AdCase {
    static final String OTHER = Host.app("2", "Snow Globe", true);
    private AdServer server;

    @Before
    public void freshAdState() throws Exception {
        Host.device();
        All_Banner_Data.list_Banner_ads = new ArrayList<>();
        All_Banner_Data.list_intertial_ads = new ArrayList<>();
        All_Banner_Data.list_native_ads = new ArrayList<>();
        All_Banner_Data.list_native_banner_ads = new ArrayList<>();
        // Static counters, lists and flags carry over between tests unless they are reset here.
        Intertial_44.cycleCount = Intertial_44.listCycleCount = 0;
        Intertial_44.FbInterstitialAd = null;
        Banner_11.cycleCount = Banner_11.listCycleCount = 0;
        Banner_12.cycleCount = Banner_12.listCycleCount = Native_11.cycleCount = Native_11.listCycleCount = Native_banner_1.cycleCount = Native_banner_1.listCycleCount = 0;
        Banner_11.is_from_fun = Banner_12.is_from_fun = Native_11.is_from_fun = Native_banner_1.is_from_fun = false;
        advertise_constants.is_activity_changed = false;
        advertise_constants.adname = "b";
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Serves the configuration (stored as the splash stores it, when given) and views ("id", json, ...). */
    void serve(String config, String... views) throws Exception {
        // Two slots for the configuration plus one name and one body per view, so views must hold
        // pairs. For example, views {"1", json} gives 4 files: contactdata.json, the
        // configuration, view_1.json and json.
        String[] files = new String[views.length + 2];
        files[0] = "contactdata.json";
        files[1] = config == null ? "{}" : config;
        for (int i = 0; i < views.length; i += 2) {
            files[i + 2] = "view_" + views[i] + ".json";
            files[i + 3] = views[i + 1];
        }
        // The previous server is stopped first, so a test can call serve again, for example once
        // per loop pass.
        stopServer();
        server = Host.adServer(files);
        // With a null configuration the server sends "{}" and nothing is stored, so a splash built
        // afterwards loads no ads.
        if (config != null) {
            new PrefManager_data(Host.app()).setJsonData(config);
        }
    }

    /** The splash-ad screen: with a stored configuration it loads its banner and native ad, else none. */
    static Splash_sc_ad splashAd() {
        return Robolectric.buildActivity(Splash_sc_ad.class).setup().get();
    }

    /** Serves one view per case {view, shown_app_id, flags, ids expected}, shows each in a container, checks them. */
    RelativeLayout[] designs(String[][] cases, Show show) throws Exception {
        String[] views = new String[cases.length * 2];
        for (int i = 0; i < cases.length; i++) {
            // Views are numbered from 1 in case order, so case i is served as view i + 1.
            views[2 * i] = String.valueOf(i + 1);
            views[2 * i + 1] = Host.view(cases[i][0], cases[i][1], cases[i][2], OTHER);
        }
        serve(null, views);
        Splash_sc_ad host = splashAd();
        RelativeLayout[] containers = new RelativeLayout[cases.length];
        for (int i = 0; i < cases.length; i++) {
            containers[i] = new RelativeLayout(host);
            show.show(host, containers[i], views[2 * i]);
        }
        // Views fill in asynchronously, so every container must have a child before any is
        // checked.
        Host.idleUntil(() -> Arrays.stream(containers).allMatch(c -> c.getChildCount() > 0));
        for (int i = 0; i < cases.length; i++) {
            // The message joins the whole case, so a failure names the case that broke.
            assertEquals(String.join(", ", cases[i]), cases[i][3], ids(containers[i]));
        }
        return containers;
    }

    interface Show {
        void show(Splash_sc_ad host, RelativeLayout container, String viewId);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The ids in a view's tree, sorted (the pages of a pager or list left out): which layout it shows. */
    static String ids(View view) {
        Set<String> ids = new TreeSet<>();
        collect(view, ids);
        return String.join(" ", ids);
    }

    private static void collect(View view, Set<String> ids) {
        // Views without an id are skipped; only named ids say which layout is shown.
        if (view.getId() > 0) {
            ids.add(view.getResources().getResourceEntryName(view.getId()));
        }
        // Pager and list children depend on how many pages have been built so far, so they would
        // make the id set unstable.
        if (view instanceof ViewGroup && !(view instanceof ViewPager || view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), ids);
            }
        }
    }
}
