/*
 * Loads playlists from the TestSupport server into Channels under Robolectric and checks the
 * header, the rows and their logos, and the empty list for a page that is no playlist. It also
 * checks that a tap on a recycler row, a list row, a grid cell or a search result opens a channel.
 * PlayerState.channels is reset before each test since it is static.
 */
package com.brivetor.m3u.player.cast;

import static com.brivetor.m3u.player.cast.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivetor.m3u.player.cast.activity.Channels;
import com.brivetor.m3u.player.cast.activity.Player;
import com.brivetor.m3u.player.cast.activity.search;
import com.brivetor.m3u.player.cast.model.PlayerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {
    private TestSupport server;
    private Activity activity;

    @Before
    public void serve() throws Exception {
        server = new TestSupport();
        PlayerState.channels = new ArrayList<>();
    }

    @After
    public void stop() {
        server.close();
    }

    private void open(String path) {
        Intent intent = new Intent().putExtra("url", server.url(path));
        activity = Robolectric.buildActivity(Channels.class, intent).setup().get();
    }

    private RecyclerView loaded() throws InterruptedException {
        return loaded("/list.m3u");
    }

    /** Opens the page and waits until its answer has been handled: the progress bar is gone. */
    private RecyclerView loaded(String path) throws InterruptedException {
        open(path);
        waitFor(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
        return activity.findViewById(R.id.playlist_recycler);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.item_name)).getText().toString();
    }

    /**
     * A logo counts only when the drawable is a bitmap as wide as the one the server sends, which
     * tells it apart from any placeholder.
     */
    private static boolean showsLogo(View row) {
        Object drawable = ((ImageView) row.findViewById(R.id.imageview)).getDrawable();
        return drawable instanceof BitmapDrawable
                && ((BitmapDrawable) drawable).getBitmap().getWidth() == TestSupport.LOGO_WIDTH;
    }

    /**
     * Down and up at the same point, 10 ms apart, make a single tap for RecyclerItemListener's
     * GestureDetector, so onItemClick fires on the up event.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Picks "on phone" in the channel dialog and gives the position that Player is started with. */
    private int onPhonePosition() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("On TV", ((TextView) dialog.findViewById(R.id.tv)).getText().toString());
        dialog.findViewById(R.id.l2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player.class.getName(), started.getComponent().getClassName());
        return started.getIntExtra("position", -1);
    }

    @Test
    public void loadsThePlaylistIntoTheRecyclerInFileOrder() throws Exception {
        final RecyclerView recycler = loaded();
        assertEquals("Test TV", ((TextView) activity.findViewById(R.id.playlist_name)).getText().toString());
        // The params line is the #EXTM3U attributes as written.
        assertEquals("url-tvg=\"" + server.url("/epg.xml") + "\" refresh=\"3600\"",
                ((TextView) activity.findViewById(R.id.playlist_params)).getText().toString());
        assertEquals(4, PlayerState.channels.size());
        assertEquals(server.url("/two.m3u8"), PlayerState.channels.get(1).getUrl());
        // Rows and logos arrive separately, so each check waits. The first row shows the tvg-name
        // "One HD", while control titles the same channel "One".
        waitFor(() -> recycler.getChildCount() == 4 && showsLogo(recycler.getChildAt(0)));
        assertEquals("One HD", name(recycler.getChildAt(0)));
        assertEquals("World News", name(recycler.getChildAt(1)));
        assertEquals("Sport", name(recycler.getChildAt(2)));
        waitFor(() -> showsLogo(recycler.getChildAt(1)) && showsLogo(recycler.getChildAt(3)));
        // The third channel has no logo, so its row holds no bitmap of the logo's width.
        assertTrue(!showsLogo(recycler.getChildAt(2)));
        assertNotNull(recycler.getDivider());
        assertTrue(recycler.getDividerHeight() > 0);
    }

    @Test
    public void aPageThatIsNoPlaylistLeavesTheListEmpty() throws Exception {
        // A page that is no playlist still hides the progress bar but adds no row or channel.
        assertEquals(0, loaded("/page.html").getAdapter().getCount());
        assertTrue(PlayerState.channels.isEmpty());
    }

    @Test
    public void aTapOnARecyclerRowOpensTheChannelDialog() throws Exception {
        final RecyclerView recycler = loaded();
        waitFor(() -> recycler.getChildCount() == 4);
        View row = recycler.getChildAt(2);
        // Taps 5 pixels in from the left, half way down row 2, which RecyclerItemListener maps to
        // position 2.
        tap(recycler, row.getLeft() + 5, row.getTop() + row.getHeight() / 2f);
        assertEquals(2, onPhonePosition());
    }

    @Test
    public void listAndGridButtonsSwapTheViewsAndOpenAChannel() throws Exception {
        loaded();
        View listButton = activity.findViewById(R.id.list);
        View gridButton = activity.findViewById(R.id.grid);
        ListView list = activity.findViewById(R.id.listview);
        AbsListView grid = activity.findViewById(R.id.gridview);

        // The list button shows the list and hides itself, leaving the grid button. List items are
        // the channel names as strings.
        listButton.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.INVISIBLE, listButton.getVisibility());
        assertEquals(View.VISIBLE, gridButton.getVisibility());
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("World News", list.getAdapter().getItem(1));
        list.performItemClick(null, 3, 3);
        assertEquals(3, onPhonePosition());

        // The grid button swaps back the same way, and both views open the dialog with the tapped
        // position.
        gridButton.performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, listButton.getVisibility());
        assertEquals(View.INVISIBLE, gridButton.getVisibility());
        assertEquals("One HD", grid.getAdapter().getItem(0));
        grid.performItemClick(null, 1, 1);
        assertEquals(1, onPhonePosition());
    }

    @Test
    public void searchNarrowsTheTitlesAndOpensThePlayerByName() throws Exception {
        loaded();
        activity.findViewById(R.id.search).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(search.class.getName(), started.getComponent().getClassName());
        Activity searchScreen = Robolectric.buildActivity(search.class, started).setup().get();
        final ListView results = searchScreen.findViewById(R.id.listView1);
        assertEquals(4, results.getAdapter().getCount());

        ((EditText) searchScreen.findViewById(R.id.searchView1)).setText("nEwS");
        // The filter ignores case and may finish after setText, so waitFor polls for the single
        // match. getView builds the row to click, and Player gets the channel name rather than a
        // position.
        waitFor(() -> results.getAdapter().getCount() == 1);
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("World News", name(row));
        row.findViewById(R.id.layoutt).performClick();
        Intent player = shadowOf(searchScreen).getNextStartedActivity();
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        assertEquals("World News", player.getStringExtra("name"));
    }
}
