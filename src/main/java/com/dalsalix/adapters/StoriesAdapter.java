/*
 * Shows story titles in a RecyclerView, one adapter_stories row per entry of the list given to the
 * constructor. Rows are inflated in onCreateViewHolder, and StoryHolder binds their title view
 * with ButterKnife. onBindViewHolder sets the title and makes the whole row clickable. A click
 * reports the row's view and position to the OnItemViewClick set through setOnItemClickListener,
 * which has to be set before the first click.
 */
package com.dalsalix.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.R;
import com.dalsalix.interfaces.OnItemViewClick;
import com.dalsalix.models.StoryListModel;

import java.util.ArrayList;

public class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.StoryHolder> {

    private ArrayList<StoryListModel> storyArrayList = new ArrayList<>();

    public void setOnItemClickListener(OnItemViewClick onItemClickListener) {
        onItemViewClick = onItemClickListener;
    }

    private OnItemViewClick onItemViewClick;

    /**
     * The list is kept by reference, so getItemCount and binding read whatever it holds when they
     * run.
     */
    public StoriesAdapter(ArrayList<StoryListModel> storyArrayList) {
        this.storyArrayList = storyArrayList;
    }

    @Override
    public StoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_stories, parent, false));
    }

    @Override
    public void onBindViewHolder(StoryHolder holder, final int position) {
        StoryListModel storyListModel = storyArrayList.get(position);
        holder.tvStoryTitle.setText(storyListModel.getStoryTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick.onItemViewClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return storyArrayList.size();
    }

    class StoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvStoryTitle)
        TextView tvStoryTitle;

        StoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
