/*
 * Shows a ConnectSDK DevicePicker dialog and sets no layout of its own. Picking a TV connects it,
 * hands it to the picker, stores it in both PlayerState device fields and closes the screen, so
 * later casts find it in PlayerState.
 */
package com.brivetor.m3u.player.cast.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.DevicePicker;
import com.brivetor.m3u.player.cast.model.PlayerState;

/**
 * Shows the device picker. The TV picked is connected and becomes the one that control casts to,
 * and the screen closes.
 */
public class Devicelist extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DevicePicker devicePicker = new DevicePicker(this);
        devicePicker.getPickerDialog(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConnectableDevice device = (ConnectableDevice) parent.getItemAtPosition(position);
                device.connect();
                devicePicker.pickDevice(device);
                // Both fields are set before finish, so they already hold the TV when this screen
                // closes.
                PlayerState.castContext = device;
                PlayerState.connectedDevice = device;
                finish();
            }
        }).show();
    }
}
