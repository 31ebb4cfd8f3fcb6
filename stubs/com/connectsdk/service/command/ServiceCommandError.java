package com.connectsdk.service.command;

/**
 * Stand-in for the casting library's ServiceCommandError.
 */
public class ServiceCommandError extends Exception {

    public ServiceCommandError(String message) {
        super(message);
    }
}
