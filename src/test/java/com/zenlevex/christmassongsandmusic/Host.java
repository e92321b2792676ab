package com.zenlevex.christmassongsandmusic;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.ralrirex.app_advertise.AddUtils_1.All_Banner_Data;
import com.ralrirex.app_advertise.Intertial.constant.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

/** The host's part for tests: permissions, the device's media decoder, the looper, the ad server stand-in. */
public final class Host {
    /**
     * The path after the base URL, taken once when the class loads from the app's own values.
     * pointAt can then rebase the ad API onto any host.
     */
    private static final String API = Utils.main_api_adver.substring(Utils.base_url.length());

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Grants the permissions the app requests, gives MediaPlayer its media info and resets the ad counters. */
    public static void device() throws Exception {
        Application app = app();
        // Grants exactly the permissions the package declares it requests.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Every media source reports a 61000 ms duration, which the player shows as 1:01.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(61000, 0));
        // Ad counting and the exit ad list start empty in each test, whatever an earlier test
        // left.
        All_Banner_Data.ads_count_BANNER = 0;
        All_Banner_Data.ads_count_Inter = 0;
        All_Banner_Data.ads_count_native = 0;
        All_Banner_Data.ads_count_native_banner = 0;
        All_Banner_Data.ads_count_medium_rectangle = 0;
        All_Banner_Data.ads_count_reward_video = 0;
        All_Banner_Data.exit_add_list = null;
        // The .invalid domain never resolves, so by default every ad fetch fails. Tests that need
        // ads replace this via adServer.
        pointAt("http://adserver.invalid/well/");
    }

    /** Runs the main looper, letting background threads work, until the condition holds (fails after 20 s). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds: each advances the looper 200 ms of virtual time and sleeps 50 ms of
        // real time, about 20 s in all. The real sleep lets background threads make progress.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** Runs the main looper for a while (virtual time) and lets background threads finish. */
    public static void idle(long millis) throws InterruptedException {
        // The deadline is in real time, and the do-while always runs at least one round.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    /** The activities the app started since the last call, oldest first. */
    public static List<Intent> started() {
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            // Inserting at the front reverses the order in which getNextStartedActivity hands the
            // intents out.
            started.add(0, next);
        }
        return started;
    }

    /** Waits until the app starts activities and returns them, oldest first. */
    public static List<Intent> awaitStarted() throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        // addAll is true only when new intents arrived. The isEmpty check keeps the condition true
        // once any were collected, so this returns as soon as one activity has started.
        idleUntil(() -> started.addAll(started()) || !started.isEmpty());
        return started;
    }

    /** Starts the ad server stand-in on a free port with the given files ("name", "content", ...) and points the app at it. */
    public static AdServer adServer(String... files) throws Exception {
        File dir = Files.createTempDirectory("adserver").toFile();
        // Files come in name and content pairs, so an odd count throws. With no files the
        // directory stays empty apart from the image links.
        for (int i = 0; i < files.length; i += 2) {
            Files.write(new File(dir, files[i]).toPath(), files[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        for (String images : new String[]{"AppLogo", "AppBanner"}) { // the sample images: app1 to app5
            // The link targets resolve against the working directory, so tests must run where
            // stubs/adserver/data exists.
            Files.createSymbolicLink(dir.toPath().resolve(images), Paths.get("stubs/adserver/data", images).toAbsolutePath());
        }
        // Port 0 lets the system pick a free port, and port() reports which one.
        AdServer server = AdServer.start(0, dir);
        pointAt("http://127.0.0.1:" + server.port() + "/well/");
        return server;
    }

    /** The setting (adserver.host / adserver.base_url) as the app reads it. */
    private static void pointAt(String baseUrl) {
        Utils.host = baseUrl.replaceAll("^http://|[:/].*$", "");
        Utils.base_url = baseUrl;
        Utils.main_api_adver = baseUrl + API;
        Utils.app_logo_url = baseUrl + "AppLogo/";
        Utils.app_banner_url = baseUrl + "AppBanner/";
    }

    /** contactdata.php: status, then groups made by {@link #group}. Every network's flag is on. */
    public static String config(String status, String... groups) {
        StringBuilder info = new StringBuilder();
        for (String flag : new String[]{"web_banner", "web_inter", "web_native", "Fb_Banner_ads", "Fb_Inter_ads",
                "Fb_Full_Native_ads", "Fb_Native_Banner_ads", "Fb_Reward_Video_ads", "Fb_Medium_Rectangle_ads",
                "Admb_Banner_ads", "Admb_Inter_ads", "Admb_Native_ads", "Admb_Native_Banner_ads",
                "Admb_Medium_Rectangle_ads", "Admb_Reward_Video_ads", "Startup_Banner_ads", "Startup_Native_ads",
                "Startup_Inter_ads", "Cust_Banner_ads", "Cust_Inter_ads", "Cust_Native_ads", "Cust_Native_Banner_ads"}) {
            // Every flag is "true", and only the first entry has no leading comma.
            info.append(info.length() == 0 ? "" : ",").append("\"app_").append(flag).append("\":\"true\"");
        }
        return "{\"status\":\"" + status + "\",\"fb_app_id\":\"\",\"priority\":[{\"priority_id\":\"1\",\"app_id\":\"1\","
                + "\"adver_priority\":\"1\",\"app_info\":{" + info + "},\"adver_p\":[" + String.join(",", groups)
                + "]}],\"exit_ads\":[{\"exit_id\":\"1\",\"view_id\":\"9\",\"enabled\":\"true\",\"app_id\":\"1\"}]}";
    }

    /** One priority group of a type (I, B, N, NB, MR, RV): entries "adv_name" or "adv_name:view_id", in order. */
    public static String group(String type, String... entries) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < entries.length; i++) {
            // An entry without ":" gets view_id "0". Only the text before the first ":" is used as
            // the name.
            String[] entry = entries[i].split(":");
            String view = entry.length > 1 ? entry[1] : "0";
            StringBuilder ids = new StringBuilder();
            // Each entry carries an id and a priority for every type prefix, all equal to its
            // 1-based index, so the first entry ranks first.
            for (String prefix : new String[]{"I", "B", "N", "NB", "MR", "RV"}) {
                ids.append("\"").append(prefix).append("_id\":\"").append(i + 1).append("\",\"")
                        .append(prefix).append("_priority\":\"").append(i + 1).append("\",");
            }
            list.append(i == 0 ? "" : ",").append("{").append(ids).append("\"Type_priority\":\"1\",\"adver_id\":\"1\",")
                    .append("\"view_id\":\"").append(view).append("\",\"apps\":\"2\",\"view_detail\":{\"view_id\":\"")
                    .append(view).append("\",\"view\":\"1\",\"app_id\":\"2\",\"shown_app_id\":\"0\",\"is_banner\":\"true\",")
                    .append("\"is_intertial\":\"true\",\"is_native_banner\":\"true\",\"is_native_intertial\":\"true\"},")
                    .append("\"advertise\":{\"adv_name\":\"").append(entry[0])
                    .append("\",\"adv_type\":\"1\",\"ad_key\":\"KEY\",\"adv_id\":\"").append(i + 1).append("\"}}");
        }
        return "{\"Ad_p_id\":\"1\",\"adver_priority\":\"1\",\"priority\":\"1\",\"Type\":\"" + type
                + "\",\"Type_priority\":\"1\",\"type_p\":[" + list + "]}";
    }

    /** viewdata.php: one view post; flags are "banner", "intertial", "native_banner", "native_intertial" set true. */
    public static String view(String view, String shownAppId, String flags, String... apps) {
        StringBuilder post = new StringBuilder("{\"status\":\"1\",\"view_posts\":[{\"view_id\":\"1\",\"view\":\"" + view
                + "\",\"shown_app_id\":\"" + shownAppId + "\"");
        for (String flag : new String[]{"banner", "intertial", "native_banner", "native_intertial"}) {
            // Padding with spaces matches whole words only, so "native_banner" does not also
            // switch on "banner".
            post.append(",\"is_").append(flag).append("\":\"").append((" " + flags + " ").contains(" " + flag + " ")).append("\"");
        }
        return post + ",\"s_apps\":[" + String.join(",", apps) + "]}]}";
    }

    /** One app of a view's s_apps. */
    public static String app(String id, String name, boolean live) {
        // The id also names the image files, for example app2_logo.png and app2_banner.png for id
        // "2".
        return "{\"app_id\":\"" + id + "\",\"app_name\":\"" + name + "\",\"app_logo\":\"app" + id + "_logo.png\",\"app_rate\":\"4.5\","
                + "\"app_banner\":\"app" + id + "_banner.png\",\"app_link\":\"https://play.google.com/store/apps/details?id=app" + id
                + "\",\"app_short_desc\":\"About " + name + "\",\"app_fb_ads\":\"false\",\"app_admob_ads\":\"false\","
                + "\"app_startup_ads\":\"false\",\"app_live\":\"" + live + "\",\"app_account_name\":\"Studio\","
                + "\"app_update_date\":\"2020-12-01\"}";
    }
}
