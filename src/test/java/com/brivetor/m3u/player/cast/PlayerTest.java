/*
 * Checks the playback screen against the stub EasyVideoPlayer. The channel chosen by intent, list
 * or grid is loaded into the player's VideoView, and Next and Previous step from the channel now
 * playing without passing the ends. Back and the end of playback close the screen, and rotation
 * swaps the player between full screen and its portrait size. Each test opens Player through open,
 * which keeps the controller and the views the assertions read.
 */
package com.brivetor.m3u.player.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.brivetor.m3u.player.cast.activity.Player;
import com.brivetor.m3u.player.cast.model.PlayerState;
import com.brivetor.m3u.player.cast.model.PlaylistParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private ActivityController<Player> controller;
    private Player activity;
    private EasyVideoPlayer player;
    private ShadowVideoView video;

    /**
     * The server only makes the playlist text, whose URLs name its port; it is stopped once
     * parsed, so stream URLs are only compared as strings.
     */
    @Before
    public void channels() throws Exception {
        try (TestSupport server = new TestSupport()) {
            PlayerState.channels = new PlaylistParser().parse(server.playlist()).getChannels();
        }
    }

    private void open(Intent intent) {
        controller = Robolectric.buildActivity(Player.class, intent).setup();
        activity = controller.get();
        player = activity.findViewById(R.id.player);
        // The stub player adds its VideoView as its first child, so child 0 is the view whose
        // shadow records the loaded URI and the play state.
        video = shadowOf((VideoView) player.getChildAt(0));
    }

    private String playing() {
        return video.getVideoURIString();
    }

    private String url(int index) {
        return PlayerState.channels.get(index).getUrl();
    }

    /**
     * Matches the stub's control buttons by their text. performClick works even while the controls
     * are hidden, and a word with no match throws on get(0).
     */
    private void press(String word) {
        ArrayList<View> found = new ArrayList<>();
        player.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void playsTheChosenChannelOncePrepared() {
        open(new Intent().putExtra("position", 1));
        assertEquals(url(1), playing());
        View progress = activity.findViewById(R.id.progress_frame);
        ((AbsListView) activity.findViewById(R.id.listview)).performItemClick(null, 2, 2);
        assertEquals(url(2), playing());
        assertEquals(View.VISIBLE, progress.getVisibility());
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void aNameFromSearchPicksItsChannelAndLabel() {
        // The name extra wins over position 0: Sport is the third channel, index 2, and its name
        // is shown as a label on the player.
        open(new Intent().putExtra("position", 0).putExtra("name", "Sport"));
        assertEquals(url(2), playing());
        ArrayList<View> label = new ArrayList<>();
        player.findViewsWithText(label, "Sport", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(label.get(0) instanceof TextView);
    }

    @Test
    public void listAndGridShowEveryChannelAndSwap() {
        open(new Intent().putExtra("position", 0));
        AbsListView list = activity.findViewById(R.id.listview);
        AbsListView grid = activity.findViewById(R.id.gridview);
        View gridToggle = activity.findViewById(R.id.fab);
        View listToggle = activity.findViewById(R.id.fab1);
        // Both adapters hold one entry per channel, and item 1 is the name World News.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("World News", list.getAdapter().getItem(1));
        list.performItemClick(null, 3, 3);
        assertEquals(url(3), playing());

        // The first button shows the grid and hides itself and the list; the second does the
        // reverse.
        gridToggle.performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, gridToggle.getVisibility());
        assertEquals(View.VISIBLE, listToggle.getVisibility());
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertEquals(url(1), playing());

        listToggle.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, gridToggle.getVisibility());
    }

    @Test
    public void nextAndPreviousCountFromTheChannelPlayingNow() {
        // The list moves play from the intent's position 0 to index 2. Next then gives 3, and two
        // Previous presses give 1, counting from what plays rather than from the intent.
        open(new Intent().putExtra("position", 0));
        ((AbsListView) activity.findViewById(R.id.listview)).performItemClick(null, 2, 2);
        press("Next");
        assertEquals(url(3), playing());
        press("Previous");
        press("Previous");
        assertEquals(url(1), playing());
    }

    @Test
    public void nextOnTheLastAndPreviousOnTheFirstChannelKeepItPlaying() {
        // Next on index 3, the last, keeps channel 3 and leaves the progress frame hidden;
        // Previous on index 0 likewise stays on channel 0.
        open(new Intent().putExtra("position", 3));
        press("Next");
        assertEquals(url(3), playing());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_frame).getVisibility());

        open(new Intent().putExtra("position", 0));
        press("Previous");
        assertEquals(url(0), playing());
    }

    @Test
    public void backControlAndCompletionCloseTheScreen() {
        open(new Intent().putExtra("position", 0));
        press("Back");
        assertTrue(activity.isFinishing());

        // A second screen is opened because the first is already finishing, and completion of
        // playback must finish it too.
        open(new Intent().putExtra("position", 0));
        assertFalse(activity.isFinishing());
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void landscapeFillsTheScreenAndPortraitGivesItsSizeBack() {
        open(new Intent().putExtra("position", 0));
        ViewGroup.LayoutParams portrait = player.getLayoutParams();
        int width = portrait.width;
        int height = portrait.height;
        assertTrue(height > 0);

        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(config);
        // assertSame checks that the same activity took the change rather than being recreated, so
        // player still refers to its live view.
        assertSame(activity, controller.get());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.getLayoutParams().height);

        config = new Configuration(config);
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(config);
        // The restored params must be FrameLayout params, or the cast throws, and they must carry
        // the saved portrait size and centre gravity.
        FrameLayout.LayoutParams back = (FrameLayout.LayoutParams) player.getLayoutParams();
        assertEquals(width, back.width);
        assertEquals(height, back.height);
        assertEquals(Gravity.CENTER, back.gravity);
    }
}
