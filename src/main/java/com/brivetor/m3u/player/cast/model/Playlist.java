package com.brivetor.m3u.player.cast.model;

import java.util.List;

/**
 * A parsed M3U playlist: its #PLAYLIST name, the attributes of its #EXTM3U line and its channels
 * in file order.
 */
public class Playlist {
    private final String name;
    private final String params;
    private final List<Channel> channels;

    public Playlist(String name, String params, List<Channel> channels) {
        this.name = name;
        this.params = params;
        this.channels = channels;
    }

    public String getName() {
        return name;
    }

    public String getParams() {
        return params;
    }

    public List<Channel> getChannels() {
        return channels;
    }
}
