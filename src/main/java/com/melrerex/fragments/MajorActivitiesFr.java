/*
 * Shows a static, scrolling list of activity entries, each a title paired with a description, all
 * built in code with no network access. onCreateView inflates the layout and resets the dashboard
 * preference. It then fills a list in place and binds it to the RecyclerView through
 * MajorActivityAdapter with a vertical LinearLayoutManager. Nothing is kept between creations:
 * each call rebuilds the list and adapter from scratch, so changing the content means editing the
 * add calls.
 */
package com.melrerex.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrerex.R;
import com.melrerex.adapter.MajorActivityAdapter;
import com.melrerex.model.MajorActivities;
import com.melrerex.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * Content changes need code edits here, since the entries are literals and no resource or server
 * supplies them.
 */
public class MajorActivitiesFr extends Fragment {

   /**
    * Assigned in onCreateView and null until the view has been created.
    */
   RecyclerView rv_ma;
    /**
     * Root of the inflated layout, kept in a field as well as returned.
     */
    View view;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            view = inflater.inflate(R.layout.fragment_major_activities, container, false);
            // Passes false on every creation, the same first call made by each of the other
            // fragments in this package.
            UtilMethods.INSTANCE.setDashboardPref(getContext(),false);
            rv_ma = view.findViewById(R.id.rv_ma);

            // Built fresh on each call, so re-entering the screen gives a new list. The order of
            // the add calls below is the order handed to the adapter.
            List<MajorActivities> list_ma = new ArrayList<>();

            // Each entry is built from two strings: the short heading, then its longer text.
            list_ma.add(new MajorActivities("Research/Evaluation Studies", "Besides the primary/basic research, the Institute has been undertaking review/evaluation of different government schemes/programmes, training need assessment- Skill Gap studies, industrial potential survey etc. The broad objective of these activities is the promotion of the Entrepreneur/MSME Sector."));
            // Unicode escapes in these strings become characters at compile time, so the source
            // stays plain ASCII while the screen shows a curly apostrophe here.
            list_ma.add(new MajorActivities("Training", "The different kind of training programmes being organized by the council inter-alia include Trainers\u2019 Training Programmes (TTPs); Management Development Programmes (MDPs); Orientation Programmes for Head of Departments (HoDs) and Electronic Entrepreneurship Development Programmes (eEDPs); Yoga Teacher Diploma in Evaluator Education Programmes (YTDEvEd,Ps) and Yoga Teacher Diploma in Elementary Education Programmes (YTDElEd,Ps) and Some programs of which are also copyrighted, specially designed sponsored activities for different target groups."));
            list_ma.add(new MajorActivities("Development of Course Curriculum/Syllabi", "The Council has developed Model Syllabi for organizing Entrepreneurship Development Programmes. It also assists in Standardization of Common Training programmes."));
            // The escaped no-break spaces keep the neighbouring words on one line when the text
            // wraps.
            list_ma.add(new MajorActivities("Publications and Training Aids", "The Council has been bringing out different\u00a0Publications\u00a0on entrepreneurship and allied subjects. The Council has also assembled an Entrepreneurship Motivation Training brings out a quarterly\u00a0Newsletter."));
            list_ma.add(new MajorActivities("Cluster Interventions", "The Council has been actively involved in undertaking developmental programmes (Soft and Hard Interventions) in Clusters in different capacities. The council has so far handled a total of same Industrial Clusters."));
            list_ma.add(new MajorActivities("Incubation Centres", "The Incubator sponsored by the Ministry of MSME and functioning at the Campus of the Council, has been instrumental in providing hands-on training and familiarizing the beneficiaries with the real factory/market conditions/ situations in the area of stitching, Mobile Repairing, Home D\u00e9cor products, Beautician and Art Incubation."));
            list_ma.add(new MajorActivities("Research", "The Council undertakes research and studies either on its own or on sponsored basis and provides consultancy in the field of growth and development of MSME across India and beyond. The Council also acts as a catalyst and a resource centre for providing various inputs on policy formulation for promoting entrepreneurship and development of MSME to unemployed."));
            list_ma.add(new MajorActivities("Intellectual Property Facilitation Centre", "The Intellectual Property Facilitation Centre, operational at the Campus of the council under the auspices of the O/o DC (MSME) provides facilitation/assistance under one roof to the units located in its vicinity for identification, registration, protection and management of Intellectual Property Rights, as a business tool."));
            list_ma.add(new MajorActivities("The E-Module: EDP", "The Council has developed an E-learning Module\u00a0(Hindi and English & other local languages)\u00a0for Entrepreneurship Development Programmes. The course material of the Module has been incorporated in a online. The Module has been launched in different States."));
            list_ma.add(new MajorActivities("E-learning Modules on Different Subjects", "Eight e-learning Modules have been created on Cyber Security, Communication Skills, Java Personality Development, Mathematical Modeling, Web Designing & Cloud Computing & mostly eEDP Electronic Entrepreneurship Development Programmes."));
            list_ma.add(new MajorActivities("Hand-holding for Enterprise Creation and Employment Assistance to the Trainees", "The Institute provides hand-holding services to candidates interested in self-employment and assists to find suitable wage employment if they do not opt for self-employment. For the same, an interaction platform called Rojgar Mela(s) is organized for prospective employees and trained persons."));
            list_ma.add(new MajorActivities("International Activities", "The Council conducts Providing productivity labor to maximum companies coming from abroad And They are trained to train smoothly."));
            list_ma.add(new MajorActivities("Consultancy Services", "Offering consultancy services in the area of entrepreneurship especially for MSMEs. It Offers advice and consultancy to other Institutions engaged in entrepreneurial training either in the Government or in the Private Sector."));


            // The adapter receives the list itself plus a context, fetched here while the fragment
            // is attached.
            MajorActivityAdapter majorActivityAdapter = new MajorActivityAdapter(list_ma, getContext());
            // Vertical with reverseLayout false, so the first entry added is drawn at the top.
            LinearLayoutManager ll_manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            // The layout manager is attached before the adapter, so the RecyclerView can lay out
            // rows as soon as it has data.
            rv_ma.setLayoutManager(ll_manager);
            rv_ma.setAdapter(majorActivityAdapter);
            majorActivityAdapter.notifyDataSetChanged();

            // Returned to the fragment framework, which adds it to the container itself. Inflating
            // with attachToRoot false above avoids adding it twice.
            return view;
        }
}
