/*
 * Splits the playlist text into lines and walks them once. It keeps the last #PLAYLIST name and
 * pairs each #EXTINF line with the next line that is neither empty nor a comment, which becomes
 * that channel's stream URL. channel then splits the #EXTINF text at its first unquoted comma and
 * reads tvg-name and tvg-logo from the part before it.
 */
package com.brivetor.m3u.player.cast.model;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses the text of an extended M3U playlist.
 */
public class PlaylistParser {
    private static final String HEADER = "#EXTM3U";
    private static final String NAME = "#PLAYLIST:";
    private static final String CHANNEL = "#EXTINF:";
    /**
     * Matches key="value" pairs whose key is letters, digits, underscores or hyphens; a value may
     * be empty but cannot hold a quote.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    /**
     * Gives the playlist in the text.
     *
     * @throws IllegalArgumentException when the text does not start with #EXTM3U
     */
    public Playlist parse(String text) {
        // Trimming first keeps a leading blank line from hiding the header, and the pattern splits
        // both \n and \r\n endings. Empty text gives one empty line and so the exception below.
        String[] lines = text.trim().split("\r?\n");
        if (!lines[0].startsWith(HEADER)) {
            throw new IllegalArgumentException("not an M3U playlist");
        }
        String params = lines[0].substring(HEADER.length()).trim();
        String name = "";
        List<Channel> channels = new ArrayList<>();
        // Holds the pending #EXTINF text; null means no channel is waiting for a URL. Stray URLs
        // are therefore ignored, and a second #EXTINF before a URL replaces the first.
        String info = null;
        for (int i = 1; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.startsWith(NAME)) {
                name = line.substring(NAME.length()).trim();
            } else if (line.startsWith(CHANNEL)) {
                info = line.substring(CHANNEL.length());
            } else if (info != null && !line.isEmpty() && !line.startsWith("#")) {
                channels.add(channel(info, line));
                info = null;
            }
        }
        return new Playlist(name, params, channels);
    }

    /** The channel of an #EXTINF line's text (after the colon) and its stream URL. */
    private Channel channel(String info, String url) {
        int comma = titleComma(info);
        String attributes = comma < 0 ? info : info.substring(0, comma);
        // With no comma the whole text is attributes and the title is "", so the name is "" too
        // unless tvg-name is given.
        String title = comma < 0 ? "" : info.substring(comma + 1).trim();
        String name = title;
        String logo = "";
        Matcher matcher = ATTRIBUTE.matcher(attributes);
        while (matcher.find()) {
            // An empty tvg-name keeps the title as the name, while an empty tvg-logo still sets
            // ""; for a repeated key the last one wins.
            if (matcher.group(1).equals("tvg-name") && !matcher.group(2).isEmpty()) {
                name = matcher.group(2);
            } else if (matcher.group(1).equals("tvg-logo")) {
                logo = matcher.group(2);
            }
        }
        return new Channel(title, name, url, logo);
    }

    /** The first comma outside quotes: attribute values may hold commas. */
    private int titleComma(String info) {
        boolean quoted = false;
        for (int i = 0; i < info.length(); i++) {
            char c = info.charAt(i);
            if (c == '"') {
                // For -1 tvg-name="A, B",Film the comma at index 14 is inside quotes and skipped,
                // and 18 is returned. An unmatched quote hides every later comma, giving -1.
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                return i;
            }
        }
        return -1;
    }
}
