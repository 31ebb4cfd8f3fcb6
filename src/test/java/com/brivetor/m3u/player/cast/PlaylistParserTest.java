/*
 * Plain JUnit tests of PlaylistParser on inline text.
 */
package com.brivetor.m3u.player.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.brivetor.m3u.player.cast.model.Channel;
import com.brivetor.m3u.player.cast.model.Playlist;
import com.brivetor.m3u.player.cast.model.PlaylistParser;

import org.junit.Test;

public class PlaylistParserTest {

    @Test
    public void textThatDoesNotStartWithTheHeaderIsNoPlaylist() {
        // The header must open the text: #EXTM3U appearing later, inside other content, still
        // throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> new PlaylistParser().parse("<html>#EXTM3U</html>\n#EXTINF:-1,A\nhttp://a/1\n"));
    }

    @Test
    public void aBareHeaderGivesNoNameNoParamsAndSkipsOtherLines() {
        // CRLF endings, a blank line, an #EXTGRP line and a URL with no #EXTINF before it are all
        // skipped, leaving two channels.
        Playlist playlist = new PlaylistParser().parse("#EXTM3U\r\n"
                + "#EXTINF:-1 tvg-name=\"\" tvg-logo=\"http://logo/a.png\",Alpha\r\n"
                + "#EXTGRP:News\r\n"
                + "\r\n"
                + "http://stream/a\r\n"
                + "http://stream/orphan\r\n"
                + "#EXTINF:-1 tvg-name=\"B, the second\",Beta\r\n"
                + "http://stream/b\r\n");
        // A bare header gives empty strings, not null.
        assertEquals("", playlist.getName());
        assertEquals("", playlist.getParams());
        assertEquals(2, playlist.getChannels().size());
        Channel alpha = playlist.getChannels().get(0);
        // Alpha's empty tvg-name falls back to the title as its name.
        assertEquals("Alpha", alpha.getName());
        assertEquals("http://stream/a", alpha.getUrl());
        assertEquals("http://logo/a.png", alpha.getImageUrl());
        Channel beta = playlist.getChannels().get(1);
        // The comma inside Beta's quoted tvg-name does not end the attributes, and a missing logo
        // gives an empty string.
        assertEquals("Beta", beta.getTitle());
        assertEquals("B, the second", beta.getName());
        assertEquals("", beta.getImageUrl());
    }
}
