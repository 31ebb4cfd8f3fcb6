package com.brivetor.m3u.player.cast.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brivetor.m3u.player.cast.R;
import com.brivetor.m3u.player.cast.channels.ChannelListFragment;

/**
 * Hosts the channel list of the playlist whose URL comes in the "url" extra. Its layout holds the
 * bar and the list and grid views that the fragment looks up through its activity.
 */
public class Channels extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channels);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new ChannelListFragment()).commit();
        }
    }
}
