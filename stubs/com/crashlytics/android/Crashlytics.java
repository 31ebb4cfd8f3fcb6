package com.crashlytics.android;

/**
 * Stand-in for the crash reporting kit, which is a service and not rebuilt: a kit that a.a.a.a.c_2
 * starts, reporting nothing.
 */
public class Crashlytics {
}
