package com.connectsdk.device;

import com.connectsdk.service.DeviceService;

/**
 * Stand-in for the casting library's ConnectableDeviceListener: what a stand-in TV tells about
 * itself.
 */
public interface ConnectableDeviceListener {

    void onDeviceDisconnected(ConnectableDevice device);

    /** The TV asks for pairing of the given type before it connects. */
    void onPairingRequired(ConnectableDevice device, DeviceService.PairingType pairingType);
}
