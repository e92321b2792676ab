/*
 * A ViewPager whose page count is set from outside and whose pages come from a caller's callback.
 * setFragmentPagerAdapter installs an adapter that asks the listener for the Fragment at each
 * position and reports pageCount as its size.
 */
package com.ralrirex.app_advertise.Banners.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CircularViewPager extends ViewPager {
    private int pageCount;

    public interface GetFragmentItemListener {
        Fragment getFragment(int position);
    }

    public CircularViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setFragmentPagerAdapter(FragmentManager fragmentManager, final GetFragmentItemListener listener) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED, while
        // the other pages it holds stay at STARTED.
        setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return listener.getFragment(position);
            }

            @Override
            public int getCount() {
                // The field is read on every call, so a later setPageCount changes this count
                // without notifying the pager.
                return pageCount;
            }
        });
    }
}
