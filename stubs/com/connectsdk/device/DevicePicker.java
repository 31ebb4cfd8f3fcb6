package com.connectsdk.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.connectsdk.discovery.DiscoveryManager;

/**
 * Stand-in for the casting library's DevicePicker: a framework dialog
 * that lists the TVs that the discovery manager has found, each row a TV.
 */
public class DevicePicker {
    private final Activity activity;
    private AlertDialog dialog;
    private ListView list;
    private ArrayAdapter<ConnectableDevice> devices;

    public DevicePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * The picker dialog. Its list is filled with the TVs found each time it shows; a tap on one
     * closes it and goes to the listener, whose parent.getItemAtPosition gives the TV.
     */
    public AlertDialog getPickerDialog(final AdapterView.OnItemClickListener listener) {
        devices = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice);
        list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(devices);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        dialog = new AlertDialog.Builder(activity).setTitle("Pick a TV").setView(list).create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface shown) {
                devices.clear();
                devices.addAll(DiscoveryManager.getInstance().devices());
            }
        });
        return dialog;
    }

    /** Marks the TV as picked in the list. */
    public void pickDevice(ConnectableDevice device) {
        list.setItemChecked(devices.getPosition(device), true);
    }

    /** Cancels the picker: it closes and no TV stays marked. */
    public void cancelPicker() {
        list.clearChoices();
        dialog.cancel();
    }
}
