/*
 * Displays a filterable list of PlaylistItem rows and opens the Player activity when a row is
 * tapped. It keeps two references: allItems is the full list given to the constructor, and
 * displayedItems is what getCount and getView read. getFilter returns a single PlaylistFilter. Its
 * performFiltering builds the matching subset from allItems, and its publishResults swaps that
 * subset into displayedItems and refreshes the list.
 */
package com.brivetor.m3u.player.cast.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivetor.m3u.player.cast.R;
import com.brivetor.m3u.player.cast.model.PlaylistItem;
import com.brivetor.m3u.player.cast.activity.Player;

import java.util.ArrayList;

public class PlaylistAdapter extends BaseAdapter implements Filterable {

    Context context;
    ArrayList<PlaylistItem> displayedItems;
    ArrayList<PlaylistItem> allItems;
    PlaylistFilter filter;

    public PlaylistAdapter(Context context, ArrayList<PlaylistItem> items) {
        this.context = context;
        // Both fields start as the same list object, so before any filter runs every row of the
        // full set is shown.
        displayedItems = items;
        allItems = items;
    }

    @Override
    public int getCount() {
        return displayedItems.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first request and reused, so every getFilter call returns the
        // same instance.
        if (filter == null) {
            filter = new PlaylistFilter();
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A row is inflated only when no recycled view is offered. A reused view has its text,
        // image and click listener overwritten below.
        if (convertView == null)
            convertView = mInflater.inflate(R.layout.item_playlist, null);

        RelativeLayout rowLayout = convertView.findViewById(R.id.layoutt);
        final TextView playlistname = convertView.findViewById(R.id.item_name);
        ImageView imgView = convertView.findViewById(R.id.imageview);

        Log.e("name", position + "");

        playlistname.setText(displayedItems.get(position).getName());
        int imgResource = R.drawable.list_thumb;
        Glide.with(context).load(displayedItems.get(position).getImageUrl()).placeholder(imgResource).into(imgView);
        // Each bind replaces the listener. At click time it looks up displayedItems by position
        // and sends that row's name to Player under the "name" extra.
        rowLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Log.e("name", "" + displayedItems.get(position).getName());
                String name = displayedItems.get(position).getName();
                Intent mainIntent = new Intent(context, Player.class);
                mainIntent.putExtra("name", name);
                context.startActivity(mainIntent);
            }
        });
        return convertView;
    }

    class PlaylistFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence query) {

            FilterResults results = new FilterResults();
            // A null or empty query restores the unfiltered list object itself rather than a copy.
            if (query == null || query.length() <= 0) {
                results.count = allItems.size();
                results.values = allItems;

            } else {
                // We perform filtering operation
                String key = query.toString().toUpperCase();
                ArrayList<PlaylistItem> items = new ArrayList<PlaylistItem>();

                for (int i = 0; i < allItems.size(); i++) {
                    // Matching is a case-insensitive substring test: query "news" becomes key
                    // "NEWS", which "BBC News" contains once uppercased. Each match is added as a
                    // new PlaylistItem built from its name and image URL.
                    if (allItems.get(i).getName().toUpperCase().contains(key))
                        items.add(new PlaylistItem(allItems.get(i).getName(), allItems
                                .get(i).getImageUrl()));

                }
                results.count = items.size();
                results.values = items;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence query, FilterResults results) {
            displayedItems = (ArrayList<PlaylistItem>) results.values; // has
            // the
            // filtered
            // values
            notifyDataSetChanged(); // notifies the data with new filtered values
        }
    }
}
