/*
 * Shows one string in the txt_name TextView of slidingtext_layout. newInstance stores the string
 * in the fragment's arguments Bundle, and onCreateView reads it back when the view is inflated.
 */
package com.ralrirex.app_advertise.Banners.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrirex.app_advertise.R;

/**
 * A sample fragment.
 */
public class SampleFragment extends Fragment {
    private static final String TAG_NUMBER = "name";

    public static SampleFragment newInstance(String number) {
        SampleFragment fragment = new SampleFragment();
        Bundle args = new Bundle();
        args.putString(TAG_NUMBER, number);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only newInstance sets the arguments, so a fragment made with the bare constructor has no
        // Bundle to read here.
        View contentView = inflater.inflate(R.layout.slidingtext_layout, container, false);
        ((TextView)contentView.findViewById(R.id.txt_name)).setText(getArguments().getString(TAG_NUMBER));
        return contentView;
    }
}
