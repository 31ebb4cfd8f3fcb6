/*
 * Shows titles with thumbnails in a grid. It holds two parallel lists, and for each position it
 * inflates the grid cell layout, sets the title from titles and has Glide load the matching
 * imageUrls entry into the cell's image.
 */
package com.brivetor.m3u.player.cast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivetor.m3u.player.cast.R;

import java.util.List;

public class GridItemAdapter extends ArrayAdapter<String> {
  private Context context;
  private final List<String> titles;
  private final List<String> imageUrls;

  public GridItemAdapter(Context context, List<String> titles, List<String> imageUrls) {

    // The superclass gets titles, so the item count is the size of titles. imageUrls needs at
    // least as many entries, or get throws for the later positions.
    super(context, R.layout.listitem, titles);
    this.context = context;
    this.titles = titles;
    this.imageUrls = imageUrls;
  }

  @Override
  public View getView(int position, View recycledView, ViewGroup parent) {
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View rowView = inflater.inflate(R.layout.itemplaylistgrid, null);
    TextView title = rowView.findViewById(R.id.item_name);
    ImageView imageView = rowView.findViewById(R.id.imageview);
    title.setText(titles.get(position));

    // grid_thumb shows until the remote image has loaded.
    Glide.with(context).load(imageUrls.get(position)).placeholder(R.drawable.grid_thumb).into(imageView);
    return rowView;
  }
}
