/*
 * Checks that VerticalViewPager turns pages on vertical drags and ignores horizontal ones, and
 * that after settling its children are laid out as a vertical stack. A three-page adapter is
 * attached, and each page view carries its position as a tag. The pager is shown in a BaseActivity
 * and idled so that it has a size. Touch sequences are then sent through drag, and a final loop
 * compares each child's drawn left and top, including translation, against the pager's scroll.
 */
package com.ralrirex.app_advertise.Banners.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zenlevex.christmassongsandmusic.Activity.BaseActivity;
import com.zenlevex.christmassongsandmusic.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerticalViewPagerTest {
    @Test
    public void verticalDragTurnsThePageAndHorizontalDoesNot() throws Exception {
        Activity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        VerticalViewPager pager = new VerticalViewPager(host);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a bare View tagged with its position, so page 0 can be found later
                // with findViewWithTag.
                View page = new View(container.getContext());
                page.setTag(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        host.setContentView(pager);
        // Even with zero time, Host.idle runs at least one looper pass. That pass lets layout give
        // the pager a width and height before they are read.
        Host.idle(0);
        int w = pager.getWidth(), h = pager.getHeight();

        // A right-to-left swipe across 80% of the width at mid-height must leave page 0 current.
        drag(pager, w * 0.9f, h / 2f, w * 0.1f, h / 2f);
        assertEquals(0, pager.getCurrentItem());
        // A bottom-to-top swipe over 80% of the height must move forward one page.
        drag(pager, w / 2f, h * 0.9f, w / 2f, h * 0.1f);
        assertEquals(1, pager.getCurrentItem());
        Host.idle(1000);
        for (int child = 0; child < pager.getChildCount(); child++) {
            View view = pager.getChildAt(child);
            // position is the child's horizontal offset from the scroll, measured in page widths.
            // For example, a child at left 2w with scrollX w gives 1. The two asserts expect that
            // offset to be cancelled horizontally and turned into the same number of heights
            // vertically, each within one pixel.
            float position = (view.getLeft() - pager.getScrollX()) / (float) w;
            assertEquals(0f, view.getLeft() + view.getTranslationX() - pager.getScrollX(), 1f);
            assertEquals(position * h, view.getTop() + view.getTranslationY(), 1f);
        }
        // Page 0 sits above the current page 1, so its vertical translation is negative.
        assertTrue(pager.findViewWithTag(0).getTranslationY() < 0);
    }

    /**
     * Sends a down, ten evenly spaced moves 30 ms apart, then an up at 330 ms. From y 0.9h to
     * 0.1h, for example, each move advances by 0.08h, so the pager sees a steady drag rather than
     * a jump.
     */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 30, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 330, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
