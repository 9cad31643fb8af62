/*
 * Displays wallpaper images in a RecyclerView, one adapter_wallpapers row per entry, loading each
 * entry's image URL into the row's ImageView with Glide. Unlike the other adapters here, the
 * holder finds its view with findViewById instead of ButterKnife. Tapping a row passes its view
 * and position to the OnItemViewClick given to setOnItemViewClick, which must be set before any
 * tap.
 */
package com.dalsalix.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsalix.R;
import com.dalsalix.interfaces.OnItemViewClick;
import com.dalsalix.models.ImagesListModel;

import java.util.ArrayList;

public class WallpapersAdapter extends RecyclerView.Adapter<WallpapersAdapter.WallpapersHolder> {

    private ArrayList<ImagesListModel> imagesArrayList = new ArrayList<>();

    private OnItemViewClick onItemViewClick;

    public void setOnItemViewClick(OnItemViewClick onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public WallpapersAdapter(ArrayList<ImagesListModel> imagesArrayList) {
        this.imagesArrayList = imagesArrayList;
    }

    @Override
    public WallpapersHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallpapersHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_wallpapers, parent, false));
    }

    @Override
    public void onBindViewHolder(WallpapersHolder holder, final int position) {
        ImagesListModel imagesModel = imagesArrayList.get(position);
        // The placeholder colour fills the view until the image arrives. DiskCacheStrategy.SOURCE
        // keeps the downloaded original on disk, so later loads of the same URL can be served from
        // there. Calling into on a recycled view replaces any earlier load for it, so a reused row
        // does not end up showing the previous image.
        Glide.with(holder.ivWallpaper.getContext())
                .load(imagesModel.getImgUrl())
                .placeholder(R.color.colorPlaceHolder)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.ivWallpaper);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick.onItemViewClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagesArrayList.size();
    }

    class WallpapersHolder extends RecyclerView.ViewHolder {
        ImageView ivWallpaper;

        WallpapersHolder(View itemView) {
            super(itemView);
            ivWallpaper = itemView.findViewById(R.id.ivWallpapers);
        }
    }
}
