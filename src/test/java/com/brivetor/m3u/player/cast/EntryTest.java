/*
 * Drives the entry screen through Robolectric. Typing a playlist address and pressing open must
 * start the channel list with that address, and that list must then fill the shared channel list
 * from the local server. The privacy link must open the policy screen, whose back control finishes
 * it.
 */
package com.brivetor.m3u.player.cast;

import static com.brivetor.m3u.player.cast.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.brivetor.m3u.player.cast.activity.Channels;
import com.brivetor.m3u.player.cast.activity.Permission;
import com.brivetor.m3u.player.cast.activity.help;
import com.brivetor.m3u.player.cast.model.PlayerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    @Test
    public void thePlaylistUrlOpensTheChannelsAndTheyLoad() throws Exception {
        // PlayerState.channels is static and outlives a test, so it is emptied first; otherwise
        // channels left by another test could satisfy the wait below.
        PlayerState.channels = new ArrayList<>();
        try (TestSupport server = new TestSupport()) {
            Activity permission = Robolectric.buildActivity(Permission.class).setup().get();
            ((EditText) permission.findViewById(R.id.url)).setText(server.url("/list.m3u"));
            permission.findViewById(R.id.open).performClick();
            Intent started = shadowOf(permission).getNextStartedActivity();
            assertEquals(Channels.class.getName(), started.getComponent().getClassName());
            assertEquals(server.url("/list.m3u"), started.getStringExtra("url"));

            // setup takes the Channels screen through create, start and resume with the captured
            // intent. The list fills later, so waitFor keeps idling the main looper until all four
            // channels of TestSupport.playlist are there, and it fails after ten seconds.
            Robolectric.buildActivity(Channels.class, started).setup();
            waitFor(() -> PlayerState.channels.size() == 4);
        }
    }

    @Test
    public void thePrivacyLinkOpensThePolicyAndBackClosesIt() {
        Activity permission = Robolectric.buildActivity(Permission.class).setup().get();
        permission.findViewById(R.id.privacy).performClick();
        Intent started = shadowOf(permission).getNextStartedActivity();
        assertEquals(help.class.getName(), started.getComponent().getClassName());

        Activity policy = Robolectric.buildActivity(help.class, started).setup().get();
        WebView web = policy.findViewById(R.id.web);
        assertEquals("https://privacy.example/app/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
        policy.findViewById(R.id.back).performClick();
        assertTrue(policy.isFinishing());
    }
}
