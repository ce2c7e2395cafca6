/*
 * Lists header and content pairs in an expandable RecyclerView row that uses the same layout as
 * the course list but has no link handling. Tapping a header flips the expansion flags stored on
 * the MajorActivities item, and onBindViewHolder derives each row's visibility from those flags,
 * so the state follows the data through view recycling.
 */
package com.melrerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrerex.R;
import com.melrerex.model.MajorActivities;

import java.util.List;

public class MajorActivityAdapter extends RecyclerView.Adapter<MajorActivityAdapter.MyViewHolder> {
    /**
     * Holds the caller's list reference; items are changed in place when rows are toggled.
     */
    private List<MajorActivities> recordsList;
    Context context;
    FragmentManager fragmentManager;


    public MajorActivityAdapter(List<MajorActivities> recordsList, Context context) {
        this.recordsList = recordsList;
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expandable_layout_ma, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The header goes to the title view and the content to the collapsible body text.
        MajorActivities model = recordsList.get(position);
        holder.tv_name.setText(model.getHeader());
        holder.tv_desc.setText(model.getContent());

        // The expand-more arrow is inverted relative to its flag. With all flags false, the body
        // is hidden and only the more arrow shows; after one tap every flag is true, so the body
        // and the less arrow show and the more arrow hides.
        boolean isExpanded = recordsList.get(position).isExpanded();
        holder.rl_childLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

        boolean isExpandedmore = recordsList.get(position).isExpandMore();
        holder.iv_expandMore.setVisibility(isExpandedmore ? View.GONE : View.VISIBLE);

        boolean isExpandedless = recordsList.get(position).isExpandLess();
        holder.iv_expandLess.setVisibility(isExpandedless ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return recordsList.size();
    }

    /**
     * Inner rather than static so the click handler can reach recordsList and notifyItemChanged.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_desc;
        RelativeLayout rl_childLayout;
        LinearLayout ll_tour;
        ImageView iv_expandMore, iv_expandLess;


        public MyViewHolder(View view) {
            super(view);


            tv_name = view.findViewById(R.id.tv_name);
            ll_tour = view.findViewById(R.id.ll_tour);
            rl_childLayout = view.findViewById(R.id.rl_childLayout);
            tv_desc = view.findViewById(R.id.tv_desc);
            iv_expandMore = view.findViewById(R.id.iv_expandMore);
            iv_expandLess = view.findViewById(R.id.iv_expandLess);

            // Attached once per holder; getAdapterPosition picks the item currently bound at the
            // moment of the tap.
            ll_tour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MajorActivities expandableLayout = recordsList.get(getAdapterPosition());
                    // Each flag is negated independently, so their relation to each other is kept
                    // from the initial values.
                    expandableLayout.setExpanded(!expandableLayout.isExpanded());
                    expandableLayout.setExpandedIcon(!expandableLayout.isExpandedIcon());
                    expandableLayout.setExpandMore(!expandableLayout.isExpandMore());
                    expandableLayout.setExpandLess(!expandableLayout.isExpandLess());
                    // Triggers a rebind of just this row so the new flags take effect.
                    notifyItemChanged(getAdapterPosition());

                }
            });
        }
    }
}
