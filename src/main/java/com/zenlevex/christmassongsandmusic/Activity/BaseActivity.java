/*
 * Sets up an AppCompat screen with the activity_base layout and keeps its frame_nav container in a
 * package-visible field, which is null until onCreate has run.
 */
package com.zenlevex.christmassongsandmusic.Activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlevex.christmassongsandmusic.R;

public class BaseActivity extends AppCompatActivity {

    FrameLayout frame_nav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        frame_nav = findViewById(R.id.frame_nav);
    }
}
