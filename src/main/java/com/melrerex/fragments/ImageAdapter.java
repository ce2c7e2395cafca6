/*
 * Feeds a ViewPager with full-size image pages, one for each drawable in a fixed three-entry
 * array, in array order. The pager calls instantiateItem to build an ImageView for a position and
 * destroyItem to drop it. The view itself serves as the page's key, so isViewFromObject compares
 * by identity.
 */
package com.melrerex.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.melrerex.R;

public class ImageAdapter extends PagerAdapter {

    Context mContext;

    ImageAdapter(Context context)
    {
        mContext=context;
    }

    private int[] sliderImageId = new int[]{
            R.drawable.slider2, R.drawable.slider1, R.drawable.slider3
    };

    @Override
    public int getCount() {
        return sliderImageId.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView mImageView = new ImageView(mContext);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mImageView.setImageResource(sliderImageId[position]);
        container.addView(mImageView, 0);
        // Returning the view makes it the key that is later passed to destroyItem for removal.
        return mImageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

}
