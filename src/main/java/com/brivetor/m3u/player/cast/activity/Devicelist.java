package com.brivetor.m3u.player.cast.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

import com.c.b.e;
import com.brivetor.m3u.player.cast.model.PlayerState;

/**
 * Shows the device picker. The TV picked is connected and becomes the one that control casts to,
 * and the screen closes.
 */
public class Devicelist extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final e devicePicker = new e(this);
        devicePicker.a(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                com.c.b.a_2 device = (com.c.b.a_2) parent.getItemAtPosition(position);
                device.b();
                devicePicker.a(device);
                PlayerState.castContext = device;
                PlayerState.connectedDevice = device;
                finish();
            }
        }).show();
    }
}
