/*
 * Shows one about-page section, picked by the "aboutUs" argument, as a header and body text under
 * an image pager that moves forward by itself. onCreateView inflates the layout, attaches an
 * ImageAdapter to the pager, starts swipeTask, and then fills the two text views from the argument
 * key. swipeTask keeps pagerIndex, handler and delay across its runs and re-posts itself on
 * handler until onDestroyView removes it. A key that matches no branch leaves both text views as
 * the layout defines them.
 */
package com.melrerex.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrerex.R;
import com.melrerex.utils.UtilMethods;

public class AboutUsFr extends Fragment{
    View view;
    ViewPager viewPage;
    ImageAdapter adapterView;
    TextView tv_header, tv_content;
    String aboutUs;
    /**
     * Milliseconds between automatic page moves; swipeTask waits this long before each new run.
     */
    final long delay = 2000;
    /**
     * swipeTask posts itself on this handler, and onDestroyView removes it through the same
     * Runnable reference.
     */
    Handler handler = new Handler();
    /**
     * Shared slot for the current page. It starts at -1 so the first run moves it to 0. It lives
     * on the fragment, not the view, so a rebuilt view keeps counting from where the last one
     * stopped, and the wrap in swipeTask brings it back into range.
     */
    private int[] pagerIndex = new int[]{-1};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_about_us,container,false);
        UtilMethods.INSTANCE.setDashboardPref(getContext(),false);
        viewPage = view.findViewById(R.id.pager);
        tv_header = view.findViewById(R.id.tv_header);
        tv_content = view.findViewById(R.id.tv_content);
        adapterView = new ImageAdapter(getContext());
        viewPage.setAdapter(adapterView);
        // Runs the first step at once instead of posting it, so on first creation page 0 is
        // selected straight away. It must come after setAdapter because run reads both viewPage
        // and adapterView.
        swipeTask.run();

        try{
            // If there is no arguments bundle, or no value under the key, the code throws before
            // any text is set: either here, or on aboutUs.equals below when aboutUs is null. The
            // catch logs it and the view is still returned with its layout texts.
            aboutUs = getArguments().getString("aboutUs");
            // These are separate ifs rather than else-if, but the keys all differ, so at most one
            // branch runs. The headers are literal text, while most bodies come from string
            // resources.
            if (aboutUs.equals("intro")){
                tv_header.setText("Introduction");
                tv_content.setText(R.string.introduction);
            }
            if (aboutUs.equals("mission")){
                tv_header.setText("Mission");
                tv_content.setText(R.string.mission);
            }
            if (aboutUs.equals("vision")){
                tv_header.setText("Vision");
                tv_content.setText(R.string.vision);
            }
            if (aboutUs.equals("purpose")){
                tv_header.setText("Purpose");
                tv_content.setText(R.string.purpose);
            }
            if (aboutUs.equals("achieve")){
                tv_header.setText("Achievements");
                // This body, and those for objectives and terms of use below, is built as an
                // inline string, with blank lines between paragraphs and bullet characters,
                // instead of a string resource.
                String achievement = "The Council has been certified as compliant to" +
                        " the requirements of Management System ISO 9001: 2015.\n\n" +
                        "It has been accorded in-principle copyright courses by the TMR, Govt.of India." +
                        " for starting a long term (two years) Yoga Teacher Diploma in Evaluator" +
                        " Education Programmes (YTDEvEd,Ps) and Yoga Teacher Diploma in Elementary" +
                        " Education Programmes (YTDElEd,Ps).\n\nThe Council, at present, has more than" +
                        " 300 Partner Institutions spread over India engaged in educational activities" +
                        " including those pertaining to entrepreneurial education/development.";
                tv_content.setText(achievement);
            }
            if (aboutUs.equals("objective")){
                tv_header.setText("Objectives");
                String objective="• To conduct research and provide consultancy for entrepreneurship development.\n\n" +
                        "• To coordinate and collaborate with other organizations in undertaking training," +
                        " research and other activities to increase outreach of the council.\n\n• To provide" +
                        " consultancy and monitoring service to MSMEs/ potential entrepreneurs and enhancing employability" +
                        " of participants.\n\n• To promote greater use of information technology in the activities/" +
                        " functions of the ESSC.\n\n• To comply with statutory responsibility.\n\n• The Council has trained" +
                        " more than 5000 trainees including more than 2,600 eEDPs till date.\n\n• To promote and develop" +
                        " entrepreneurship.";
                tv_content.setText(objective);
            }

            if (aboutUs.equals("use")){
                tv_header.setText("Terms of Use");
                String terms = "Services Overview\n\nAs part of the registration & sign-up process on the Site & App," +
                        " ESSC- Entrepreneurship Sector Skill Council may collect the following personally identifiable" +
                        " information about you: Your Name, email address, alternate email address, mobile phone number and" +
                        " contact details, Postal code, Demographic profile (like your age, gender, occupation, education," +
                        " address etc.) and information about the pages on the site you visit/access, the links you click on" +
                        " the site, the number of times you access the page and any such browsing information and can use it" +
                        " for research and development purpose.\n\nPayment and Refund\n\nAny payment made on Site & App are" +
                        " Completely Not refundable. ESSC- Entrepreneurship Sector Skill Council is not responsible for any" +
                        " Damage of User.\n\nTermination\n\nThis User Agreement is effective unless and until terminated by" +
                        " either you or ESSC- Entrepreneurship Sector Skill Council. You may terminate this User Agreement at" +
                        " any time, if you discontinue any further use of this Site.\n\nESSC- Entrepreneurship Sector Skill" +
                        " Council may terminate this User Agreement at any time and may do so immediately without notice," +
                        " and accordingly deny you access to the Site, such termination will be without any liability to us." +
                        "\n\nUpon any termination of the User Agreement by either you or ESSC- Entrepreneurship Sector Skill" +
                        " Council, you must promptly destroy all materials downloaded or otherwise obtained from this Site," +
                        " as well as all copies of such materials, whether made under the User Agreement or otherwise. Any" +
                        " such termination of the User Agreement shall not cancel your obligation to pay for the course " +
                        "already ordered from the Website or affect any liability that may have arisen under the User Agreement." +
                        "\n\nStrictly Prohibited\n\n" +
                        "• Gaining unauthorized access to other computer systems.\n" +
                        "• Interfering with any other person’s use or enjoyment of the Site.\n" +
                        "• Breaching any applicable laws & terms.\n" +
                        "• Interfering or disrupting networks or web sites connected to the Site.\n" +
                        "• Making, transmitting or storing electronic copies of materials protected by copyright without the written permission of the ESSC- Entrepreneurship Sector Skill Council.\n";
                tv_content.setText(terms);
            }

            if (aboutUs.equals("disclaimer")){
                tv_header.setText("Disclaimer");
                tv_content.setText(R.string.disclaimer);
            }

            if (aboutUs.equals("privacy")){
                tv_header.setText("Privacy Policies");
                tv_content.setText(R.string.privacy);
            }
        }catch (Exception e){
            // Logs under the tag "fefd" and carries on, so the header and content keep whatever
            // they held when the exception was thrown.
            Log.e("fefd",e.getMessage());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // onCreateView starts the cycle again, so the one for the old view stops here.
        handler.removeCallbacks(swipeTask);
        super.onDestroyView();
    }

    private Runnable swipeTask = new Runnable() {
        @Override
        public void run() {
            // Moves forward and then wraps. With a count of 3 the index runs 0, 1, 2, 0, and a
            // leftover value at or past the count also resets to 0.
            pagerIndex[0]++;
            if(pagerIndex[0] >= adapterView.getCount()){
                pagerIndex[0] = 0;
            }
            viewPage.setCurrentItem(pagerIndex[0]);
            // Each run queues exactly one next run, so the loop repeats every delay ms until
            // removeCallbacks in onDestroyView stops it.
            handler.postDelayed(this,delay);
        }
    };
}
