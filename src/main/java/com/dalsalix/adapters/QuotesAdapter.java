/*
 * Shows a list of quotes in a RecyclerView, one adapter_quotes row per list entry, each with the
 * message, the author and two clickable areas for copy and share. onCreateViewHolder inflates a
 * row, and QuotesHolder binds its views through ButterKnife. onBindViewHolder fills those views
 * from the model at that position and routes both clicks to one OnItemViewClick listener, which
 * must be set before any click.
 */
package com.dalsalix.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsalix.R;
import com.dalsalix.interfaces.OnItemViewClick;
import com.dalsalix.models.QuotesListModel;

import java.util.ArrayList;

public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.QuotesHolder> {

    private ArrayList<QuotesListModel> quotesModelArrayList = new ArrayList<>();

    public void setOnItemClickListener(OnItemViewClick onItemClickListener) {
        onItemViewClick = onItemClickListener;
    }

    private OnItemViewClick onItemViewClick;

    /**
     * Keeps the caller's list itself rather than a copy, so getItemCount and binding read its
     * contents at the time they run.
     */
    public QuotesAdapter(ArrayList<QuotesListModel> quotesModelArrayList) {
        this.quotesModelArrayList = quotesModelArrayList;
    }

    @Override
    public QuotesHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the row's layout params are resolved.
        return new QuotesHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_quotes, parent, false));
    }

    @Override
    public void onBindViewHolder(QuotesHolder holder, final int position) {
        final QuotesListModel quotesModel = quotesModelArrayList.get(position);
        holder.tvQuotesMessage.setText(quotesModel.getStatus());
        // Prefixes the author with a dash, so an author of "Anon" shows as "- Anon".
        holder.tvQuotesAuthor.setText("- " + quotesModel.getAuthor());

        // Both click areas report the same position, and the listener tells copy from share by the
        // View it receives.
        holder.rlCopyClipboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick.onItemViewClick(v, position);
            }
        });

        holder.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick.onItemViewClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return quotesModelArrayList.size();
    }

    class QuotesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvQuotesMessage)
        TextView tvQuotesMessage;
        @BindView(R.id.tvQuotesAuthor)
        TextView tvQuotesAuthor;
        @BindView(R.id.rlShare)
        RelativeLayout rlShare;
        @BindView(R.id.rlCopyClipboard)
        RelativeLayout rlCopyClipboard;

        QuotesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
