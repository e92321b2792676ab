package com.zenlevex.christmassongsandmusic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlevex.christmassongsandmusic.Activity.SongListActivity1;
import com.zenlevex.christmassongsandmusic.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void unreachableAdHostOpensSongList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_INTERNAL_STORAGE",
                "android.permission.READ_INTERNAL_STORAGE", "android.permission.SYSTEM_ALERT_WINDOW",
                "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.READ_CONTACTS");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(SongListActivity1.class.getName(), next.getComponent().getClassName());
        SongListActivity1 list = Robolectric.buildActivity(SongListActivity1.class, next).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler);
        assertEquals(18 + 2, rv.getAdapter().getItemCount());
    }
}
