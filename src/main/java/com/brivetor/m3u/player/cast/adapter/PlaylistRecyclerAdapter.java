/*
 * Binds Channel objects to playlist rows in a RecyclerView. The list starts empty, so nothing
 * shows until setItems supplies channels. Each holder is inflated from the item_playlist layout
 * and filled by PlaylistViewHolder.bind, which sets the name and loads a thumbnail with Glide.
 */
package com.brivetor.m3u.player.cast.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivetor.m3u.player.cast.R;
import com.brivetor.m3u.player.cast.model.Channel;

import java.util.ArrayList;
import java.util.List;

public class PlaylistRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starting from an empty list makes getItemCount return 0 before setItems is first called.
     */
    private List<Channel> items =  new ArrayList<>();
    private List<Channel> fallbackItems = null;
    private Context context;
    int viewType;
    private LayoutInflater inflater;
    public PlaylistRecyclerAdapter(Context mContext, int viewType) {
        context = mContext;
        this.viewType = viewType;
        inflater = LayoutInflater.from(context);

        Log.e("pass4", "pass4"+viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createPlaylistViewHolder(parent, viewType);
    }

    public PlaylistViewHolder createPlaylistViewHolder(ViewGroup parent, int viewType) {
        Log.e("pass6", "pass6"+viewType);
        Log.e("viewtype", ""+this.viewType);
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View v = inflater.inflate(R.layout.item_playlist, parent, false);
        return new PlaylistViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates holders only through
        // createPlaylistViewHolder, which returns a PlaylistViewHolder.
        bindItem((PlaylistViewHolder) holder, position);
    }

    //called automatically from the onBindViewHolder method
    public void bindItem(PlaylistViewHolder hold, final int position) {
        Log.e("pass3", "pass3");
        final Channel item = items.get(position);

        // A null channel is not bound, so that row keeps whatever its holder last displayed.
        if (item != null) {
            hold.bind(item);
        }

    }

    /** Replaces the displayed items and refreshes the list.
     *
     * @param items List of items you want to display
     */
    public void setItems(List<Channel> items) {
        // The caller's list is kept by reference rather than copied, and notifyDataSetChanged
        // rebinds every visible row from it.
        this.items = items;
        notifyDataSetChanged();
    }


    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView thumbView;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every later bind.
            titleView = itemView.findViewById(R.id.item_name);
            thumbView = itemView.findViewById(R.id.imageview);
            Log.e("pass5", "pass5");
        }

        public void bind(Channel item) {
            Log.e("pass2", "pass2");
            titleView.setText(item.getName());

            // Any URL containing "http", including https, is loaded. Anything else gets the
            // bundled list_thumb drawable instead.
            if(item.getImageUrl().contains("http")){
                Log.e("image",""+item.getImageUrl());
                // Until the remote image loads, list_thumb is shown in its place.
                Glide.with(context).load(item.getImageUrl()).placeholder(R.drawable.list_thumb).into(thumbView);
            }
            else {
                Glide.with(context).load(R.drawable.list_thumb).into(thumbView);
            }

        }
    }
}
