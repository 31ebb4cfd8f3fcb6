/*
 * Shows titles with thumbnails in a list. It holds two parallel lists, and for each position it
 * inflates the item_playlist row, sets the title from titles and has Glide load the matching
 * imageUrls entry into the row's image.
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

public class ListItemAdapter extends ArrayAdapter<String> {
  private Context context;
  private final List<String> titles;
  private final List<String> imageUrls;

  public ListItemAdapter(Context context, List<String> titles, List<String> imageUrls) {

    // Row count comes from titles through the superclass. imageUrls must be at least as long, or
    // get throws for the later positions.
    super(context, R.layout.listitem, titles);
    this.context = context;
    this.titles = titles;
    this.imageUrls = imageUrls;
  }

  @Override
  public View getView(int position, View recycledView, ViewGroup parent) {
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View rowView = inflater.inflate(R.layout.item_playlist, null);
    TextView title = rowView.findViewById(R.id.item_name);
    ImageView imageView = rowView.findViewById(R.id.imageview);
    title.setText(titles.get(position));

    // list_thumb shows until the remote image has loaded.
    Glide.with(context).load(imageUrls.get(position)).placeholder(R.drawable.list_thumb).into(imageView);
    return rowView;
  }
}
