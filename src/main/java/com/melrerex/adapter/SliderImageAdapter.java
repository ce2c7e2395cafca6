/*
 * Feeds a LoopingPagerAdapter with slides built from a list of drawable resource ids. Each slide
 * inflates the same item layout, and bindView then puts the image for its list position into that
 * layout. The isInfinite flag is passed straight to the library base class.
 */
package com.melrerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.melrerex.R;

import java.util.ArrayList;

public class SliderImageAdapter extends LoopingPagerAdapter<Integer> {

    /**
     * The same list reference is given to the base class, so both read the same ids.
     */
    private ArrayList<Integer> IMAGES;
    private Context context;

    public SliderImageAdapter(Context context, ArrayList<Integer> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
        this.context = context;
        IMAGES = itemList;
    }

    @Override
    protected View inflateView(int viewType, ViewGroup container, int listPosition) {
        return LayoutInflater.from(context).inflate(R.layout.item_main_slider, container, false);
    }

    @Override
    protected void bindView(View convertView, int listPosition, int viewType) {
        ImageView imageView = convertView.findViewById(R.id.iv_slider);

        // The list holds Integer resource ids, which are unboxed here into the image resource.
        imageView.setImageResource(IMAGES.get(listPosition));

    }

    @Override
    public int getCount() {
        // Returns the plain list size in place of the base class's own count.
        return IMAGES.size();
    }

}
