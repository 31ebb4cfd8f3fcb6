/*
 * Resolves the app's launcher intent and starts Splash with it under Robolectric, then steps the
 * paused main looper's clock. Nothing is started at 3.9 seconds, Permission is started by 4
 * seconds, and Splash is then finishing.
 */
package com.brivetor.m3u.player.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.brivetor.m3u.player.cast.activity.Permission;
import com.brivetor.m3u.player.cast.activity.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start under Robolectric, its Android host: the manifest's launcher activity opens and,
 * once Splash's 4 seconds pass, the screen that the app reaches is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensPermissionAfterFourSeconds() {
        // Read through the package manager, so the check below also covers which activity the
        // manifest marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        assertNotNull(((ImageView) splash.findViewById(R.id.imggg)).getDrawable());

        // idleFor advances the clock and runs only tasks due by then. getNextStartedActivity takes
        // the started intent off the queue, so null here means nothing has been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Together with the 3.9 second check, this pins the delayed start between 3.9 and 4
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Started " + launch.getComponent().getShortClassName()
                + "; after 4 seconds the app shows " + next.getComponent().getShortClassName());
        assertEquals(Permission.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
