/*
 * Supplies a ViewPager with pages showing three fixed drawable images. It creates a center-cropped
 * ImageView for a page when the pager asks and removes that view when the pager discards the page.
 */
package com.melrerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.melrerex.R;

public class ImageAdapter extends PagerAdapter {

    Context mContext;
    /**
     * The page count and valid positions come from this array, so positions run from 0 to 2.
     */
    private int[] sliderImageId = new int[]{R.drawable.slider1, R.drawable.slider2, R.drawable.slider3};


    ImageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so an identity check
        // suffices.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(sliderImageId[position]);

        container.addView(imageView, 0);
        // The view doubles as the page key that the pager later hands to isViewFromObject and
        // destroyItem.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public int getCount() {
        return sliderImageId.length;
    }
}
