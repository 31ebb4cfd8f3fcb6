package com.brivetor.m3u.player.cast.model;

/**
 * One channel of a playlist: an #EXTINF line and the stream URL on the line after it.
 */
public class Channel {
    private final String title;
    private final String name;
    private final String url;
    private final String imageUrl;

    public Channel(String title, String name, String url, String imageUrl) {
        this.title = title;
        this.name = name;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    /** The text after the comma of the #EXTINF line. */
    public String getTitle() {
        return title;
    }

    /** The tvg-name attribute, else the title. */
    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /** The tvg-logo attribute, "" when there is none. */
    public String getImageUrl() {
        return imageUrl;
    }
}
