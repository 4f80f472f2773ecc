/*
 * Test helpers that run the app under Robolectric with a paused main looper. Every action is
 * followed by idle, so clicks, dialogs and started activities have settled before a test checks
 * them. startMain comes first; choose then yields the intent Go started, and open builds the next
 * screen from it.
 */
package com.solrotec.tambolatickets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import org.robolectric.Robolectric;

import app.mediation.sdk.AdController;

/** Drives the app as a user does: MainActivity first, taps on its views, the next screen built from its intent. */
final class AppFlow {

    static MainActivity startMain() {
        // The mediation stand-in is one object for the whole run: no interstitial is left over.
        AdController.Holder.instance.interstitialReady = false;
        // setup runs create, start and resume, so the activity is fully visible before any tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps New Ticket or Load Ticket, checks the kind (none for null) and taps Go; returns the started intent. */
    static Intent choose(MainActivity main, Button button, RadioButton kind) {
        tap(button);
        if (kind != null) kind.setChecked(true);
        tap(main.goButton);
        // Returns null when Go started nothing, which tests use to show that nothing happened.
        return shadowOf(main).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }
}
