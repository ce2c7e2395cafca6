/*
 * Shows a looping slider of 27 drawables with left and right arrow buttons. onCreateView inflates
 * the layout, initView binds the pager and arrows and makes this fragment their click listener,
 * and initData fills imagesArray, builds a SliderImageAdapter over it and adds a page listener
 * that shows or hides the arrows. The LoopingViewPager auto-scrolls only between onResume and
 * onPause. initView must run before initData, because initData uses the pager and arrow views that
 * initView binds.
 */
package com.melrerex.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.melrerex.R;
import com.melrerex.adapter.SliderImageAdapter;
import com.melrerex.utils.UtilMethods;

import java.util.ArrayList;
import java.util.Timer;

public class AtamNirbharBharatFr extends Fragment implements View.OnClickListener {
    private static final Integer[] IMAGES = {R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5, R.drawable.img6, R.drawable.img7, R.drawable.img8, R.drawable.img9,R.drawable.img10, R.drawable.img11, R.drawable.img12, R.drawable.img13, R.drawable.img14, R.drawable.img15, R.drawable.img16, R.drawable.img17, R.drawable.img18, R.drawable.img19, R.drawable.img20, R.drawable.img21, R.drawable.img22, R.drawable.img23, R.drawable.img24, R.drawable.img25, R.drawable.img26, R.drawable.img27};
    private ArrayList<Integer> imagesArray = new ArrayList<>();
    private static int currentPage = 1;
    private static int NUM_PAGES = 0;
    TextView tvMenu;
    ImageView ivCategoryList;
    Animation onclick_effect;
    LoopingViewPager viewPager;
    private ImageView ivBottomWeb, ivBottomInsta;
    Timer swipeTimer;
    View view;
    private Scroller scroller;
    ImageView ivLeftSlider, ivRightSlider;
    SliderImageAdapter sliderImageAdapter;
    final Handler handler = new Handler();
    Runnable update;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_atam_nirbhar_bharat, container, false);
        UtilMethods.INSTANCE.setDashboardPref(getContext(),false);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts auto-scroll each time the fragment comes to the front, paired with the pause in
        // onPause.
        viewPager.resumeAutoScroll();
    }

    @Override
    public void onPause() {
        // Paused before super.onPause, so the slider stops moving while the fragment is not in
        // front.
        viewPager.pauseAutoScroll();
        super.onPause();
    }

    protected void initView() {
        viewPager = view.findViewById(R.id.view_pager);
        ivLeftSlider = view.findViewById(R.id.iv_left_slider);
        ivRightSlider = view.findViewById(R.id.iv_right_slider);

        ivLeftSlider.setOnClickListener(this);
        ivRightSlider.setOnClickListener(this);
    }

    protected void initData() {
        // Cleared first because a rebuilt view calls initData again on the same list, and without
        // this a second set of 27 would be added.
        imagesArray.clear();
        imagesArray.add(0,R.drawable.img1);
        imagesArray.add(1,R.drawable.img2);
        imagesArray.add(2,R.drawable.img3);
        imagesArray.add(3,R.drawable.img4);
        imagesArray.add(4,R.drawable.img5);
        imagesArray.add(5,R.drawable.img6);
        imagesArray.add(6,R.drawable.img7);
        imagesArray.add(7,R.drawable.img8);
        imagesArray.add(8,R.drawable.img9);
        imagesArray.add(9,R.drawable.img10);
        // Inserting at indexes 0 to 9 pushes earlier items to the right. The final order is img21
        // to img27, then img11 to img20, then img1 to img10, for 27 items, and the slider shows
        // them in that order.
        imagesArray.add(0,R.drawable.img11);
        imagesArray.add(1,R.drawable.img12);
        imagesArray.add(2,R.drawable.img13);
        imagesArray.add(3,R.drawable.img14);
        imagesArray.add(4,R.drawable.img15);
        imagesArray.add(5,R.drawable.img16);
        imagesArray.add(6,R.drawable.img17);
        imagesArray.add(7,R.drawable.img18);
        imagesArray.add(8,R.drawable.img19);
        imagesArray.add(9,R.drawable.img20);
        imagesArray.add(0,R.drawable.img21);
        imagesArray.add(1,R.drawable.img22);
        imagesArray.add(2,R.drawable.img23);
        imagesArray.add(3,R.drawable.img24);
        imagesArray.add(4,R.drawable.img25);
        imagesArray.add(5,R.drawable.img26);
        imagesArray.add(6,R.drawable.img27);

        // The third argument, true, goes to the adapter, and onClick reads it back through
        // isInfinite.
        sliderImageAdapter = new SliderImageAdapter(getContext(), imagesArray, true);
        viewPager.setAdapter(sliderImageAdapter);

        // Arrow visibility is set again on every scroll callback, so it follows drags as well as
        // clicks and auto-scroll.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // This reads the pager's current item, not the callback arguments. At 0 the left
                // arrow is hidden, and at the last index (26) the right one; the other arrow shows.
                int position = viewPager.getCurrentItem();
                if (position == 0) {
                    ivLeftSlider.setVisibility(View.GONE);
                    ivRightSlider.setVisibility(View.VISIBLE);
                } else if (position == imagesArray.size() - 1) {
                    ivRightSlider.setVisibility(View.GONE);
                    ivLeftSlider.setVisibility(View.VISIBLE);
                } else {
                    ivLeftSlider.setVisibility(View.VISIBLE);
                    ivRightSlider.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The id of the clicked view picks the direction; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_left_slider:
                int left = viewPager.getCurrentItem() - 1;
                // With an infinite adapter the target is one step from the current item. Otherwise
                // it is lowered by one more, so from item 5 left asks for 3 and right asks for 5.
                viewPager.setCurrentItem(sliderImageAdapter.isInfinite() ? left : left - 1);
                break;
            case R.id.iv_right_slider:
                int right = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(sliderImageAdapter.isInfinite() ? right : right - 1);
                break;
            default:

                break;
        }
    }
}
