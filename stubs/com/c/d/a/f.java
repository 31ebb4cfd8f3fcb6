package com.c.d.a;

/**
 * Stand-in for the casting library's response listener under its shrunk name. The app only names
 * it, and passes null where one is taken, so nothing is ever told through it.
 */
public interface f {
}
