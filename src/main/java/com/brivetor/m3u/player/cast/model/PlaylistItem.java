package com.brivetor.m3u.player.cast.model;

/**
 * One row of the search screen: a channel's title and its image URL.
 */
public class PlaylistItem {
    private final String name;
    private final String imageUrl;

    public PlaylistItem(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
