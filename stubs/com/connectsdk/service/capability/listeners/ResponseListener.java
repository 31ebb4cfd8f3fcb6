package com.connectsdk.service.capability.listeners;

/**
 * Stand-in for the casting library's ResponseListener. The app only names it, and passes null
 * where one is taken, so nothing is ever told through it.
 */
public interface ResponseListener {
}
