/*
 * Drives the cast flows of the channel list, the control screen and Devicelist under Robolectric.
 * Each test loads a four-channel playlist from the TestSupport server and registers TVs that
 * differ in how they pair. It then taps buttons and picks TVs in dialogs, checking connection
 * state, the PlayerState fields and what each TV plays. Wi-Fi is switched through the shadow
 * ConnectivityManager.
 */
package com.brivetor.m3u.player.cast;

import static com.brivetor.m3u.player.cast.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivetor.m3u.player.cast.activity.Channels;
import com.brivetor.m3u.player.cast.activity.Devicelist;
import com.brivetor.m3u.player.cast.activity.control;
import com.brivetor.m3u.player.cast.model.PlayerState;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CastingTest {
    /**
     * One TV per pairing type: none, a code, and confirmation on the TV. The third argument is the
     * code the pairing dialog must get, null where none is asked.
     */
    private final ConnectableDevice plainTv = new ConnectableDevice("Living room", DeviceService.PairingType.NONE, null);
    private final ConnectableDevice codeTv = new ConnectableDevice("Kitchen", DeviceService.PairingType.CODE, "4321");
    private final ConnectableDevice confirmTv = new ConnectableDevice("Bedroom", DeviceService.PairingType.CONFIRMATION, null);
    private TestSupport server;
    private Activity activity;

    @Before
    public void serve() throws Exception {
        // server.url(path) gives the full address that the app is told to load, and the tests
        // compare cast URLs with it.
        server = new TestSupport();
        // PlayerState is static, so a playlist or TV left by an earlier test would leak into this
        // one.
        PlayerState.channels = new ArrayList<>();
        PlayerState.castContext = null;
        PlayerState.connectedDevice = null;
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * on gives a connected, available Wi-Fi network; off gives a disconnected one.
     */
    private static void wifi(boolean on) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on));
    }

    /**
     * The playlist loads off the main thread, so waitFor polls until all four channels are in
     * PlayerState. The TVs are registered only afterwards, and the pickers list them.
     */
    private void openChannels() throws InterruptedException {
        activity = Robolectric.buildActivity(Channels.class, new Intent().putExtra("url", server.url("/list.m3u")))
                .setup().get();
        waitFor(() -> PlayerState.channels.size() == 4);
        DiscoveryManager.getInstance().addDevice(plainTv);
        DiscoveryManager.getInstance().addDevice(codeTv);
        DiscoveryManager.getInstance().addDevice(confirmTv);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** Picks the TV in the picker that shows now. */
    private static void pick(ConnectableDevice tv) {
        // Uses the latest dialog, so the picker must be the last one shown. The TV is matched by
        // identity and clicked at its index with a null view; a TV that is not listed fails the
        // test.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        ListView list = (ListView) shadowOf(picker).getView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == tv) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(tv + " is not listed");
    }

    @Test
    public void castButtonAsksForWifiThenListsAndConnectsTheTvs() throws Exception {
        // With Wi-Fi off, the cast button asks for Wi-Fi instead of listing TVs. Its positive
        // button opens the Wi-Fi picker for result code 11011.
        wifi(false);
        openChannels();
        click(activity.findViewById(R.id.cast));
        AlertDialog check = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Check Wifi", shadowOf(check).getTitle().toString());
        click(check.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", settings.intent.getAction());
        assertEquals(11011, settings.requestCode);

        // With Wi-Fi on, the same button lists the three TVs. Picking one connects it and stores
        // it in both PlayerState fields.
        wifi(true);
        click(activity.findViewById(R.id.cast));
        ListView list = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(3, list.getAdapter().getCount());
        pick(plainTv);
        assertTrue(plainTv.isConnected());
        assertSame(plainTv, PlayerState.castContext);
        assertSame(plainTv, PlayerState.connectedDevice);

        // A tap while a TV is connected disconnects it.
        click(activity.findViewById(R.id.cast));
        assertFalse(plainTv.isConnected());
    }

    @Test
    public void tvsThatAskForPairingConnectThroughTheirDialogs() throws Exception {
        wifi(true);
        openChannels();
        click(activity.findViewById(R.id.cast));
        pick(codeTv);
        // A code TV opens a dialog holding an EditText. A wrong code leaves the TV unconnected and
        // the dialog usable, and the right code with spaces around it connects.
        AlertDialog codeDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(codeDialog.isShowing());
        EditText code = (EditText) shadowOf(codeDialog).getView();
        code.setText("1111");
        click(codeDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(codeTv.isConnected());
        code.setText(" 4321 ");
        click(codeDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(codeTv.isConnected());

        click(activity.findViewById(R.id.cast));
        assertFalse(codeTv.isConnected());
        click(activity.findViewById(R.id.cast));
        pick(confirmTv);
        // A confirmation TV shows "Pairing with TV" and connects only once confirm is called on
        // the TV side.
        AlertDialog pairing = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Pairing with TV", shadowOf(pairing).getTitle().toString());
        assertFalse(confirmTv.isConnected());
        confirmTv.confirm();
        assertTrue(confirmTv.isConnected());
    }

    @Test
    public void onTvOpensControlWithATvPickedAndThePickerWithout() throws Exception {
        wifi(true);
        openChannels();
        ((ListView) activity.findViewById(R.id.listview)).performItemClick(null, 2, 2);
        // Row 2 of the list view was tapped, and l1 in this dialog is the TV choice. With no TV
        // picked it shows the picker and starts nothing; once one is picked, it starts control
        // with position 2.
        Dialog choice = ShadowDialog.getLatestDialog();
        click(choice.findViewById(R.id.l1));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        pick(plainTv);

        ((ListView) activity.findViewById(R.id.listview)).performItemClick(null, 2, 2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.l1));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(control.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("position", -1));
    }

    @Test
    public void castOnForgetsTheConnectedTvAndSwapsBack() throws Exception {
        wifi(true);
        openChannels();
        click(activity.findViewById(R.id.cast));
        pick(plainTv);
        // After a TV is picked the caston button shows. Tapping it clears connectedDevice and
        // brings back cast.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.caston).getVisibility());
        click(activity.findViewById(R.id.caston));
        assertNull(PlayerState.connectedDevice);
        assertEquals(View.GONE, activity.findViewById(R.id.caston).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cast).getVisibility());
    }

    /**
     * Connects plainTv and makes it the cast target directly, skipping the picker, before control
     * is built with the given position.
     */
    private control openControl(int position) throws InterruptedException {
        openChannels();
        plainTv.connect();
        PlayerState.castContext = plainTv;
        return Robolectric.buildActivity(control.class, new Intent().putExtra("position", position)).setup().get();
    }

    @Test
    public void controlCastsStepsResumesAndStops() throws Exception {
        wifi(true);
        final control screen = openControl(1);
        assertEquals(server.url("/two.m3u8"), plainTv.playing().url);
        assertEquals("video/hls", plainTv.playing().mimeType);
        assertEquals("World News", plainTv.playing().title);

        // fastforward and backforward move one channel and recast without needing an idle. Two
        // steps back from position 2 reach position 0, titled "One".
        screen.findViewById(R.id.fastforward).performClick();
        assertEquals(server.url("/three.m3u8"), plainTv.playing().url);
        assertEquals("Sport", ((TextView) screen.findViewById(R.id.vidname)).getText().toString());
        screen.findViewById(R.id.backforward).performClick();
        screen.findViewById(R.id.backforward).performClick();
        assertEquals("One", plainTv.playing().title);
        // The logo loads in the background, so waitFor polls until vid holds a bitmap of
        // TestSupport.LOGO_WIDTH.
        waitFor(() -> ((ImageView) screen.findViewById(R.id.vid)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.vid)).getDrawable()).getBitmap()
                .getWidth() == TestSupport.LOGO_WIDTH);

        // The TV is paused from its side and play on the screen resumes it. stop ends playback and
        // closes control.
        plainTv.pause();
        click(screen.findViewById(R.id.play));
        assertFalse(plainTv.paused());
        screen.findViewById(R.id.stop).performClick();
        assertNull(plainTv.playing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void controlStaysOnTheLastAndFirstChannel() throws Exception {
        wifi(true);
        control screen = openControl(3);
        screen.findViewById(R.id.fastforward).performClick();
        assertEquals(server.url("/four.m3u8"), plainTv.playing().url);
        assertEquals("Movies", ((TextView) screen.findViewById(R.id.vidname)).getText().toString());

        // A control started with no position extra still casts the first channel after stepping
        // back; plainTv is still the cast target.
        screen = Robolectric.buildActivity(control.class, new Intent()).setup().get();
        screen.findViewById(R.id.backforward).performClick();
        assertEquals(server.url("/one.m3u8"), plainTv.playing().url);
        assertEquals("One", ((TextView) screen.findViewById(R.id.vidname)).getText().toString());
    }

    @Test
    public void controlWithNoTvCastsNothingAndKeepsItsButtons() throws Exception {
        wifi(true);
        openChannels();
        // castContext stays null from @Before, so the buttons change the shown channel but nothing
        // plays and the screen stays open.
        control screen = Robolectric.buildActivity(control.class, new Intent().putExtra("position", 1)).setup().get();
        click(screen.findViewById(R.id.play));
        screen.findViewById(R.id.fastforward).performClick();
        assertEquals("Sport", ((TextView) screen.findViewById(R.id.vidname)).getText().toString());
        assertNull(plainTv.playing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void withoutWifiConnectNowPicksTheTvThatTheNextCastReaches() throws Exception {
        wifi(true);
        control screen = openControl(0);
        // Wi-Fi drops after the TV is connected. play then reports "Device not Connected" and
        // clears castContext, and the dialog's positive button starts Devicelist.
        wifi(false);
        click(screen.findViewById(R.id.play));
        AlertDialog notConnected = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Device not Connected", shadowOf(notConnected).getMessage().toString());
        assertNull(PlayerState.castContext);
        click(notConnected.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Devicelist.class.getName(), started.getComponent().getClassName());

        // A TV registered now is listed by Devicelist's picker; idle lets that dialog show before
        // pick.
        ConnectableDevice office = new ConnectableDevice("Office", DeviceService.PairingType.NONE, null);
        DiscoveryManager.getInstance().addDevice(office);
        ActivityController<Devicelist> devicelist = Robolectric.buildActivity(Devicelist.class, started).setup();
        idle();
        pick(office);
        assertTrue(office.isConnected());
        assertSame(office, PlayerState.castContext);
        assertSame(office, PlayerState.connectedDevice);
        assertTrue(devicelist.get().isFinishing());

        // The next step casts to the TV picked in Devicelist, not the one control started with. So
        // control casts to whichever TV PlayerState holds when a step happens.
        wifi(true);
        screen.findViewById(R.id.fastforward).performClick();
        assertEquals(server.url("/two.m3u8"), office.playing().url);
    }
}
