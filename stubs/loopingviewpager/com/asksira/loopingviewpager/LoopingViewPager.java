package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the looping view pager library, which no registry serves with the API this app
 * calls: a ViewPager whose pages wrap around when its adapter is infinite, and that moves one page
 * on by itself every few seconds while auto-scroll is resumed.
 */
public class LoopingViewPager extends ViewPager {

    private static final long INTERVAL = 3000;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            setCurrentItem(getCurrentItem() + 1);
            postDelayed(this, INTERVAL);
        }
    };

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).isInfinite() && adapter.getCount() > 0) {
            item = Math.floorMod(item, adapter.getCount());
        }
        super.setCurrentItem(item);
    }

    public void resumeAutoScroll() {
        removeCallbacks(advance);
        postDelayed(advance, INTERVAL);
    }

    public void pauseAutoScroll() {
        removeCallbacks(advance);
    }
}
