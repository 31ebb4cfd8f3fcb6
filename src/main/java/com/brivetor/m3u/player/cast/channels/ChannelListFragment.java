/*
 * Fetches an M3U playlist over HTTP with Volley, parses it, and shows its channels in a
 * RecyclerView that the list and grid buttons can swap for a ListView or GridView of names and
 * URLs. A tap on a channel in any of the three views calls showChannelOptions, which starts either
 * the control activity (TV) or Player (phone) with the channel index as the "position" extra. When
 * an interstitial ad is loaded, the choice is parked in pendingTarget and pendingPosition and
 * started by the ad listener once the ad closes. Connect SDK discovery, a device picker and two
 * pairing dialogs manage selectedDevice, which is also written to the static PlayerState fields.
 */
package com.brivetor.m3u.player.cast.channels;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.device.DevicePicker;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brivetor.m3u.player.cast.R;
import com.brivetor.m3u.player.cast.RecyclerItemListener;
import com.brivetor.m3u.player.cast.model.Channel;
import com.brivetor.m3u.player.cast.model.PlayerState;
import com.brivetor.m3u.player.cast.model.Playlist;
import com.brivetor.m3u.player.cast.model.PlaylistParser;
import com.brivetor.m3u.player.cast.activity.Player;
import com.brivetor.m3u.player.cast.activity.control;
import com.brivetor.m3u.player.cast.activity.search;
import com.brivetor.m3u.player.cast.adapter.GridItemAdapter;
import com.brivetor.m3u.player.cast.adapter.ListItemAdapter;
import com.brivetor.m3u.player.cast.adapter.PlaylistRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChannelListFragment extends android.support.v4.app.Fragment {
    /**
     * Request code given to startActivityForResult when showWifiDialog opens the system Wi-Fi
     * network picker.
     */
    public final int wifiSettingsRequest = 11011;
    LinearLayoutManager layoutManager;

    private AlertDialog disconnectedDialog;
    ProgressBar progressBar;
    /**
     * Passed to the PlaylistRecyclerAdapter constructor in onViewCreated; nothing in this class
     * changes it from 1.
     */
    int displayMode = 1;
    String playlistUrl = "http://playlist.example:25461/get.php?username=USERNAME&password=PASSWORD&type=m3u_plus&output=m3u8";
    private TextView playlistName;
    private TextView playlistParams;
    private RecyclerView playlistRecycler;
    private PlaylistRecyclerAdapter playlistAdapter;
    /**
     * Replaced by playlist.getChannels() after a successful parse; the list and grid buttons read
     * PlayerState.channels instead of this field.
     */
    private List<Channel> channels = new ArrayList<>();
    Playlist playlist;
    private ImageView searchButton, castButton, castOnButton;

    ListView listView;
    GridView gridView;
    ImageView listButton;
    ImageView gridButton;
    /**
     * Rebuilt on every list or grid button click in the same index order as PlayerState.channels,
     * so a row position in either view is also the channel position passed to showChannelOptions.
     */
    List<String> channelNames;
    private List<String> channelUrls;
    private InterstitialAd interstitialAd;

    /**
     * pendingTarget picks what the ad listener's onAdClosed() launches: "in" opens Player, "out"
     * opens control, and any other value makes onAdClosed() return. It is always set just before
     * interstitialAd.show(), together with pendingPosition when a channel was chosen.
     */
    private String pendingTarget;

    /**
     * pendingPosition is the channel index handed to the activity after the ad closes.
     * adClickCount counts launches made without an ad since the last ad was shown, and a new ad is
     * requested when it reaches exactly 3; e.g. three direct launches give 1, 2, 3 and the third
     * calls loadAd.
     */
    private int pendingPosition, adClickCount;

    private MediaControl mediaControl = null;
    private ResponseListener responseListener = null;
    private String lastStatus = "";

    /**
     * selectedDevice is set when a device is picked in the picker dialog, and cleared by
     * stopCasting and by onDeviceDisconnected.
     */
    DevicePicker devicePicker;
    ConnectableDevice selectedDevice;
    AlertDialog pairingDialog;
    AlertDialog codeDialog;

    String pendingCode = "";
    boolean connectRequested = false;

    boolean wifiChecked=false;

    /**
     * Looks up the toolbar buttons, creates the interstitial ad with its listener and starts its
     * first load, then returns the inflated channel layout.
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,

    Bundle savedInstanceState) {

        // These views are looked up through getActivity(), not the inflated layout, so their ids
        // must exist there.
        listButton = getActivity().findViewById(R.id.list);

        gridButton = getActivity().findViewById(R.id.grid);

        searchButton = getActivity().findViewById(R.id.search);

        castButton = getActivity().findViewById(R.id.cast);

        castOnButton=getActivity().findViewById(R.id.caston);

        // Starts as "not", so onAdClosed() launches nothing until a channel choice stores a target.
        pendingTarget="not";
        adClickCount=0;
        // A new ad object is made and loading starts at once, so isLoaded() can already be true by
        // the first channel tap.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            // Runs the launch that showChannelOptions or the picker deferred, using the target and
            // position stored before interstitialAd.show() was called.
            @Override
            public void onAdClosed() {
                // The intent stays null only on the branch that returns, so putExtra below always
                // has an intent.
                Intent intent = null;
                if (pendingTarget.equals("in")) {
                    intent = new Intent(getActivity(), Player.class);
                }
                else if(pendingTarget.equals("out")) {
                    intent = new Intent(getActivity(), control.class);
                }
                else{
                    return;
                }
                // Uses the same "position" extra key as the direct launches in showChannelOptions.
                intent.putExtra("position", pendingPosition);
                startActivity(intent);

            }

            @Override
            public void onAdLeftApplication() {

            }
        });

        return inflater.inflate(R.layout.activity_allchannel, container, false);

    }

    /**
     * Closes the picker dialog and drops the device connection when the fragment goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disconnectedDialog != null) {
            disconnectedDialog.dismiss();
        }

        // selectedDevice.disconnect() is the same call stopCasting makes, but here it is made
        // without the isConnected() check.
        if (selectedDevice != null) {
            selectedDevice.disconnect();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);



        // Kept final so the cast button's click listener can read Wi-Fi state from it at click
        // time.
        final ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // When PlayerState already holds a device, the cast button shows the connected icon.
        if (PlayerState.connectedDevice != null) {
            castButton.setBackgroundResource(R.drawable.ic_cast_connected_black_24dp);
           }
        progressBar = view.findViewById(R.id.progress);

        // Stays visible until the request succeeds, fails, or parsing throws; each of those paths
        // hides it.
        progressBar.setVisibility(View.VISIBLE);
        // The playlist URL is read from the hosting activity's intent extra "url".
        String url=getActivity().getIntent().getStringExtra("url");

        // only the host is logged, the playlist URL may carry credentials
        Log.e("urrll",""+(url != null ? Uri.parse(url).getHost() : null));

            listView = getActivity().findViewById(R.id.listview);

            gridView = getActivity().findViewById(R.id.gridview);

        // Discovery is initialised, given the default device types and started, so the picker
        // built in setupPairingDialogs has devices to list.
        DiscoveryManager.init(getActivity());
        DiscoveryManager.getInstance().registerDefaultDeviceTypes();

        DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON);

        DiscoveryManager.getInstance().start();

        // Must run before anything can call stopCasting or fire a pairing callback, because those
        // use disconnectedDialog, pairingDialog and codeDialog without null checks.
        setupPairingDialogs();

        // The success handler parses the playlist and publishes its channels. If parsing throws,
        // the exception is printed and the progress bar hidden. A request error is logged and
        // also hides the progress bar.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,



                new Response.Listener<String>() {



                    @Override



                    public void onResponse(String response) {



                        try {

                            PlaylistParser playlistParser = new PlaylistParser();

                            // Runs on the main thread, as Volley delivers responses there, so
                            // playlistName, playlistParams and playlistAdapter, assigned further
                            // down in this method, are set by the time a response arrives.
                            playlist = playlistParser.parse(response);

                            channels = playlist.getChannels();
                            // Published to PlayerState so the list and grid buttons, and any
                            // screen reading PlayerState.channels, see the parsed channels.
                            PlayerState.channels=playlist.getChannels();

                            playlistName.setText(playlist.getName());

                            playlistParams.setText(playlist.getParams());

                            progressBar.setVisibility(View.GONE);

                            // The adapter gets the parsed channel list; a recycler row position
                            // therefore equals the channel's index in it.
                            playlistAdapter.setItems(playlist.getChannels());

                            playlistAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);

                        }

                    }

                }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError error) {
Log.e("aa","aa"+error);
                progressBar.setVisibility(View.GONE);
            }

        });


        // A new request queue is created for this single request.
        Volley.newRequestQueue(getActivity()).add(stringRequest);

        playlistName = view.findViewById(R.id.playlist_name);

        playlistParams = view.findViewById(R.id.playlist_params);

        playlistRecycler = view.findViewById(R.id.playlist_recycler);

        layoutManager =new LinearLayoutManager(getActivity());

        playlistRecycler.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(playlistRecycler.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.recycle_line_divider));
        playlistRecycler.addItemDecoration(dividerItemDecoration);

        // Built before the response arrives and filled later by setItems in the success handler.
        playlistAdapter = new PlaylistRecyclerAdapter(getActivity(), displayMode);



        playlistRecycler.setAdapter(playlistAdapter);

        // The reported position is the recycler row index, which is the channel index passed on to
        // showChannelOptions.
        playlistRecycler.addOnItemTouchListener(new RecyclerItemListener(getActivity(), playlistRecycler, new RecyclerItemListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                Log.e("pass1", "pass1" + position);
                showChannelOptions(position);

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        // Shows the ListView of channel names and URLs and hides the recycler and grid. If
        // PlayerState.channels is null, channel.size() throws a NullPointerException that the
        // empty catch swallows, after the buttons were already swapped but before the views
        // change.
        listButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                final List<Channel> channel = PlayerState.channels;
               channelNames=new ArrayList<String>();
                channelUrls =new ArrayList<String>();


                try {
                    listButton.setVisibility(View.INVISIBLE);
                    gridButton.setVisibility(View.VISIBLE);


                    for(int i=0; i< channel.size(); i++){
                        String name = channel.get(i).getName();
                        String url  = channel.get(i).getUrl();
                        channelUrls.add(url);
                        channelNames.add(name);
                        //Send these lists to the adapter class to populate list view.


                    }
                    playlistRecycler.setVisibility(View.INVISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.INVISIBLE);
                    ListItemAdapter adapter = new ListItemAdapter(getActivity(), channelNames, channelUrls);

                    listView.setAdapter(adapter);

                }
                catch (Exception e) {

                }


            }
        });
            // Shows the GridView in the same way. Here the button swap comes after the loop, so an
            // exception in the loop leaves both buttons and all views as they were.
            gridButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    final List<Channel> channel = PlayerState.channels;
                    channelNames=new ArrayList<String>();
                    channelUrls =new ArrayList<String>();


                    try {
                        for(int i=0; i< channel.size(); i++){
                            String name = channel.get(i).getName();
                            String url  = channel.get(i).getUrl();
                            channelUrls.add(url);
                            channelNames.add(name);
                            //Send these lists to the adapter class to populate grid view.


                        }
                        playlistRecycler.setVisibility(View.INVISIBLE);
                        listView.setVisibility(View.INVISIBLE);
                        gridView.setVisibility(View.VISIBLE);
                        listButton.setVisibility(View.VISIBLE);
                        gridButton.setVisibility(View.INVISIBLE);

                        GridItemAdapter adapter = new GridItemAdapter(getActivity(), channelNames,channelUrls);

                        Log.e("ssss",""+listView);
                        gridView.setAdapter(adapter);
                    }
                    catch (Exception e) {

                    }

                }

            });

        // Because channelNames was built in PlayerState.channels order, the row position is the
        // channel index.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Log.e("postion",""+position);
              showChannelOptions(position);
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                showChannelOptions(i);
            }
        });


        // Opens the search activity; any exception while starting it is swallowed.
        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                try {
                    Intent intent = new Intent(getActivity(), search.class);
                    getActivity().startActivity(intent);


                } catch (Exception e) {



                }



            }

        });

        castButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With Wi-Fi connected, stopCasting releases a selected device. If none is
                // selected, it swaps the cast buttons and shows the picker. Wi-Fi is read as it
                // is at the click.
                NetworkInfo mWifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (mWifi.isConnected()) {
                    stopCasting();
                }
                else{
                    showWifiDialog("Check Wifi","A WiFi connection is available. Please connect to Other WiFi network.");
                }
            }
        });
        // Clears only PlayerState.connectedDevice and swaps the buttons back; selectedDevice stays
        // set and no disconnect is made here.
        castOnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerState.connectedDevice=null;
                castOnButton.setVisibility(View.GONE);
                castButton.setVisibility(View.VISIBLE);


            }
        });

    }

    /**
     * Dismisses any showing pairing dialog and forgets the device; the device argument is not
     * used. PlayerState.connectedDevice and PlayerState.castContext are left as they were.
     */
    void onDeviceDisconnected(ConnectableDevice device) {

        if (pairingDialog.isShowing()) {
            pairingDialog.dismiss();
        }

        if (codeDialog.isShowing()) {
            codeDialog.dismiss();
        }

        // The listener is removed before the field is cleared so the released device no longer
        // calls back into this fragment.
        selectedDevice.removeListener(disconnectListener);
        selectedDevice = null;


    }

    /**
     * Registered on a device when it is picked in setupPairingDialogs and removed with
     * removeListener wherever selectedDevice is cleared.
     */
    private ConnectableDeviceListener disconnectListener = new ConnectableDeviceListener() {
        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {
            Log.d("2ndScreenAPP", "Device Disconnected");
            ChannelListFragment.this.onDeviceDisconnected(selectedDevice);
        }

        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService.PairingType pairingType) {
            // CONFIRMATION shows pairingDialog, where the user confirms on the TV; CODE shows
            // codeDialog, whose entered text goes to sendPairingKey. Any other pairing type shows
            // nothing.
            if (pairingType == DeviceService.PairingType.CONFIRMATION) {
                pairingDialog.show();
            } else if (pairingType == DeviceService.PairingType.CODE) {
                codeDialog.show();
            }
        }
    };



    /**
     * Shows a two-choice dialog for one channel. l1 opens control, but only when selectedDevice is
     * set; otherwise it falls back to stopCasting. l2 opens Player. When interstitialAd.isLoaded()
     * is true, the launch is deferred to the ad listener with the position stored.
     */
    public void showChannelOptions(final int position) {
        Log.e("positionnnn", "" + position);
        // Sets a process-wide system property, not one scoped to this dialog.
        System.setProperty("http.keepAlive", "false");
        final Dialog dialog = new Dialog(getActivity(), R.style.URLDialog);
        dialog.setContentView(R.layout.askdilog);
        dialog.show();
        // The window attributes are copied from the dialog, changed to wrap content, centred, and
        // written back.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setTitleColor(getResources().getColor(R.color.colorPrimary));
        final LinearLayout onTvOption = dialog.findViewById(R.id.l1);

        final LinearLayout onPhoneOption = dialog.findViewById(R.id.l2);

        TextView header = dialog.findViewById(R.id.text);

        TextView onTvText = dialog.findViewById(R.id.tv);

        TextView onPhoneText = dialog.findViewById(R.id.mobile);
        header.setTextColor(Color.WHITE);
        header.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        onTvText.setTextColor(Color.BLACK);
        onPhoneText.setTextColor(Color.BLACK);
        onTvOption.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The options dialog is closed first, so it is gone before the ad or the next
                // activity appears.
                dialog.cancel();
                if (selectedDevice != null) {
                       if (interstitialAd.isLoaded()) {
                           pendingPosition = position;
                           pendingTarget = "out";

                           interstitialAd.show();
                           // Reset after showing an ad, so the next loadAd comes after three more
                           // direct launches.
                           adClickCount = 0;
                       }
                    else{
                        Intent intent = new Intent(getActivity(), control.class);
                        intent.putExtra("position", position);
                        startActivity(intent);
                        // Counts this direct launch; at 3 a fresh ad is requested for a later
                        // choice.
                        adClickCount = adClickCount + 1;
                        if (adClickCount == 3) {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                        }

                   }


                } else {
                    dialog.dismiss();
                    // With no TV selected, the TV choice turns into showing the device picker
                    // instead of opening control.
                    stopCasting();
                }
            }

        });


        onPhoneOption.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.cancel();
                // Same ad-or-launch logic as the TV option, but it needs no selected device and
                // targets Player with "in".
                if (interstitialAd.isLoaded()) {
                    pendingPosition=position;
                    pendingTarget="in";
                    interstitialAd.show();
                    adClickCount = 0;
                    }
                else{

                    Intent intent = new Intent(getActivity(), Player.class);
                    intent.putExtra("position", position);
                    startActivity(intent);

                    adClickCount = adClickCount + 1;
                    if (adClickCount == 3) {

                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                }
            }

        });

    }


    /**
     * Shows a cancelable dialog whose single button opens the system Wi-Fi network picker with
     * wifiSettingsRequest as request code.
     */
    private void showWifiDialog(String title, String msg) {

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());



        builder.setTitle(title);



        builder.setMessage(msg);



        builder.setCancelable(true);



        builder.setPositiveButton("GO TO SETTINGS", new DialogInterface.OnClickListener() {



            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivityForResult(new Intent("android.net.wifi.PICK_WIFI_NETWORK"), wifiSettingsRequest);
                dialog.dismiss();
                dialog.cancel();
               }


        });



        android.support.v7.app.AlertDialog dialog = builder.create();
        // The positive button is coloured in OnShowListener because AlertDialog.getButton returns
        // null until the dialog has been shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button button = ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                button.setTextColor(Color.parseColor("#000000"));
            }
        });
        dialog.show();

    }
    /**
     * Builds three dialogs. disconnectedDialog is the device picker that stopCasting shows.
     * pairingDialog and codeDialog are shown by disconnectListener when the TV asks for pairing,
     * and dismissed by onDeviceDisconnected.
     */
    private void setupPairingDialogs() {

        devicePicker = new DevicePicker(getActivity());

        //process device user selects to pair
        disconnectedDialog = devicePicker.getPickerDialog(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is added before connect() so pairing and disconnect callbacks for
                // this connection reach disconnectListener.
                selectedDevice = (ConnectableDevice) parent.getItemAtPosition(position);
                selectedDevice.addListener(disconnectListener);
                selectedDevice.setPairingType(null);
                selectedDevice.connect();
                devicePicker.pickDevice(selectedDevice);
                // Both PlayerState fields get the same device at pick time, before the connection
                // has finished.
                PlayerState.castContext = selectedDevice;
                PlayerState.connectedDevice = selectedDevice;
                if (interstitialAd.isLoaded()) {
                    // Picking a TV launches no channel when the ad closes.
                    pendingTarget = "not";

                    interstitialAd.show();
                }
            }
        });

        //pair with the selected device
        pairingDialog = new AlertDialog.Builder(getActivity())
                .setTitle("Pairing with TV")
                .setMessage("Please confirm the connection on your TV")
                .setPositiveButton("Okay", null)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        devicePicker.cancelPicker();
                        stopCasting();
                    }
                })
                .create();

        // One EditText is shared by every showing of codeDialog, and its text is not cleared
        // between showings.
        final EditText inputField = new EditText(getActivity());
        inputField.setInputType(InputType.TYPE_CLASS_TEXT);

        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        codeDialog = new AlertDialog.Builder(getActivity())
                .setTitle("Enter Pairing Code on TV")
                .setView(inputField)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The code is sent only while a device is still selected; otherwise OK
                        // just closes the dialog.
                        if (selectedDevice != null) {
                            String code = inputField.getText().toString().trim();
                            selectedDevice.sendPairingKey(code);
                            imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling closes the picker and calls stopCasting, which releases a
                        // selected device or, with none, shows the picker again.
                        devicePicker.cancelPicker();
                        stopCasting();
                        imm.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
                    }
                })
                .create();
    }

    /**
     * Does nothing while getActivity().isFinishing() is true. With a device selected, it releases
     * and forgets it. Without one, it swaps the cast buttons and shows the picker.
     */
    public void stopCasting() {

        // Prevents the picker dialog from being shown on an activity that is finishing.
        if (!getActivity().isFinishing()) {

            if (selectedDevice != null) {

                // disconnect() is only called when isConnected() returns true, but the listener is
                // removed in both cases.
                if (selectedDevice.isConnected()) {
                    selectedDevice.disconnect();
                }
                selectedDevice.removeListener(disconnectListener);
                selectedDevice = null;
            } else {
                // The buttons are swapped before the picker is shown, so castOnButton stays
                // visible even if the picker is dismissed without a choice.
                castButton.setVisibility(View.GONE);
                castOnButton.setVisibility(View.VISIBLE);
                disconnectedDialog.show();
            }
        }
    }

    /**
     * Only calls super; discovery and the playlist request are started in onViewCreated, not on
     * resume.
     */
    public void onResume() {
        super.onResume();
 }

}
