package com.crashlytics.android;

/**
 * Stand-in for the crash reporting kit, which is a service and not rebuilt: a kit that Fabric
 * starts, reporting nothing.
 */
public class Crashlytics {
}
