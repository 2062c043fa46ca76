/*
 * Drives SplashActivity through its three ways of starting under Robolectric: a first launch where
 * the user agrees, a first launch where the user refuses, and a launch where the "isFirstRun" flag
 * is already stored in the "share" preferences. The dialogButton helper advances the main looper
 * before looking up a button, so the privacy dialog has time to appear. The agreed path instead
 * checks that nothing has started until two seconds of looper time pass. Started intents are read
 * back with nextStarted and, where the flow goes on, launched as MainActivity.
 */
package com.calvafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calvafen.app.fragment.HomeFragment;
import com.calvafen.app.ui.MainActivity;
import com.calvafen.app.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 1: the start from SplashActivity, with and without the recorded privacy agreement. */
public class StartTest extends JobSupport {

    /**
     * Advances the paused main looper 600 ms so the splash's delayed work runs, then looks the id
     * up in the decor view; the result is null when no such view is shown, which the agreed-launch
     * test relies on.
     */
    private static View dialogButton(SplashActivity splash, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return splash.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void firstLaunchAgreeOpensMainWithHome() {
        SplashActivity splash = launch(SplashActivity.class);
        View agree = dialogButton(splash, R.id.btn_agree);
        assertNotNull("privacy dialog", agree);
        agree.performClick();
        assertTrue(splash.isFinishing());
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Agreeing stores isFirstRun=true in the "share" preferences, the same flag the third test
        // writes beforehand to skip the dialog.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("share", Context.MODE_PRIVATE).getBoolean("isFirstRun", false));

        MainActivity main = launch(MainActivity.class, next);
        // HomeFragment fills the container right after launch, so Home is the default tab.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }

    @Test
    public void firstLaunchDisagreeFinishesSplash() {
        SplashActivity splash = launch(SplashActivity.class);
        dialogButton(splash, R.id.btn_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Refusing finishes the splash and starts nothing, so nextStarted returns null.
        assertNull(nextStarted(splash));
    }

    @Test
    public void agreedLaunchOpensMainAfterTwoSecondsWithoutDialog() {
        // commit() writes synchronously, so the flag is in place before launch creates the splash.
        RuntimeEnvironment.getApplication().getSharedPreferences("share", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", true).commit();
        SplashActivity splash = launch(SplashActivity.class);
        assertNull(dialogButton(splash, R.id.btn_agree));
        // After the 600 ms of dialogButton nothing has started yet.
        assertNull(nextStarted(splash));
        // Two more seconds, 2.6 s in all, bring the delayed start of MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
