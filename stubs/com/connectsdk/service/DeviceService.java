package com.connectsdk.service;

/**
 * Stand-in for the casting library's DeviceService, which the app names only for its PairingType.
 * The casting library is not served and a TV is not rebuilt.
 */
public final class DeviceService {

    /** The pairing that a TV asks for before it connects. */
    public enum PairingType {
        /** It connects at once. */
        NONE,
        /** The user confirms the connection on the TV. */
        CONFIRMATION,
        /** The user types the code that the TV shows. */
        CODE
    }

    private DeviceService() {
    }
}
