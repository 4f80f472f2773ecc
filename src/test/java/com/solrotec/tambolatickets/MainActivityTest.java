/*
 * Robolectric tests of the start screen. They cover its buttons, the dialog's Go for each ticket
 * kind, Go with no kind checked, Load with nothing saved, sharing, pause and resume reaching
 * registered observers, and how interstitial errors are reported. Every test begins with
 * AppFlow.startMain. Tests that change shared controller fields restore them in finally blocks,
 * because that object lives for the whole run.
 */
package com.solrotec.tambolatickets;

import static com.solrotec.tambolatickets.AppFlow.choose;
import static com.solrotec.tambolatickets.AppFlow.startMain;
import static com.solrotec.tambolatickets.AppFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.mediation.sdk.AdController;
import app.mediation.sdk.listener.ErrorCallback;
import app.mediation.sdk.logger.AdFailure;
import app.mediation.sdk.model.Placement;
import app.support.util.AdUtils;
import d.d.e.r0;
import d.d.e.u2.d_2;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheThreeButtonsAndRequestsAnInterstitial() {
        MainActivity main = startMain();
        assertEquals("New Ticket", main.ticketButton.getText().toString());
        assertEquals("Load Ticket", main.ticketLoadButton.getText().toString());
        assertEquals("Share", main.shareButton.getText().toString());
        assertTrue(main.adHelper.loaded);
        assertTrue(r0.c_2.a.isInterstitialInitialized());
    }

    @Test
    public void newTicketOfEachKindStartsItsScreenWithASavedNumberAndDeletesOldFiles() throws Exception {
        MainActivity main = startMain();
        RadioButton[] kinds = {main.radioOne, main.radioTwo, main.radioThree};
        // Kind 1 is the Tambola ticket, whose files have no suffix; kinds 2 and 3 are Bingo 75
        // with suffixes 1 and 2.
        String[] suffixes = {"", "1", "2"};
        for (int kind = 1; kind <= 3; kind++) {
            // An empty numbers file is created first, so the later check proves Go deleted it
            // rather than that it never existed.
            main.openFileOutput("numbers" + suffixes[kind - 1] + ".txt", 0).close();
            Intent intent = choose(main, main.ticketButton, kinds[kind - 1]);
            assertEquals(kind == 1 ? Ticket.class.getName() : bingo75.class.getName(), intent.getComponent().getClassName());
            // The ticket number in the intent must equal the one MainActivity saved for that kind.
            assertEquals(main.loadTicketNumber(kind), intent.getIntExtra("tcnum", 0));
            // Extra g is 1 only for kind 3, which matches the suffix rule in bingo75.
            assertEquals(kind == 3 ? 1 : 0, intent.getIntExtra("g", -1));
            assertFalse(main.getFileStreamPath("numbers" + suffixes[kind - 1] + ".txt").exists());
            assertFalse(main.dialog.isShowing());
            // One banner, however often the dialog opens.
            assertEquals(1, main.adView.getChildCount());
        }
        // The first Go went through the Google interstitial, the later ones through the mediation one.
        assertFalse(main.adHelper.loaded);
        assertFalse(AdUtils.isAdsAvailable());
    }

    @Test
    public void goWithNoKindCheckedCreatesNothingAndClosesTheDialog() {
        MainActivity main = startMain();
        // With no radio checked, Go starts nothing, so the next started activity is null.
        assertNull(choose(main, main.ticketButton, null));
        assertFalse(main.dialog.isShowing());
    }

    @Test
    public void loadTicketWithoutASavedTicketShowsTheToast() {
        MainActivity main = startMain();
        // A fresh run has no saved card for kind 2, so Load starts nothing and shows the toast
        // instead.
        assertNull(choose(main, main.ticketLoadButton, main.radioTwo));
        assertEquals("No Ticket Exists Generate Ticket", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersAChooserWithTheShareText() {
        MainActivity main = startMain();
        tap(main.shareButton);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.solrotec.tambolatickets"));
    }

    @Test
    public void pauseAndResumeReachTheObserversAndSetTheControllerFlag() {
        MainActivity main = startMain();
        List<String> calls = new ArrayList<>();
        // The entry added here is removed in finally, so later tests in the same run record no
        // calls.
        d_2.b().c.put("test", new d_2.a() {
            public void onPause(Activity activity) {
                // Records whether the activity passed in is this one, so the expected list checks
                // both order and identity.
                calls.add("pause " + (activity == main));
            }

            public void onResume(Activity activity) {
                calls.add("resume " + (activity == main));
            }
        });
        try {
            main.onPause();
            assertEquals(Boolean.FALSE, r0.c_2.a.f.k_2);
            main.onResume();
            assertEquals(Boolean.TRUE, r0.c_2.a.f.k_2);
            assertEquals("[pause true, resume true]", calls.toString());
        } finally {
            d_2.b().c.remove("test");
        }
    }

    @Test
    public void adapterStatusIsLoggedWhenInitialisationCompletes() {
        startMain();
        boolean logged = false;
        // Any one matching entry is enough. The pattern requires a non-empty description and a
        // numeric latency.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyApp"))
            logged |= item.msg.matches("Adapter name: com\\.google\\.android\\.gms\\.ads\\.MobileAds, Description: .+, Latency: \\d+");
        assertTrue(logged);
    }

    @Test
    public void mediationShowErrorsReachTheErrorCallback() {
        MainActivity main = startMain();
        AdController controller = AdController.Holder.instance;
        // The callback and the placement are saved and later restored, and interstitialReady is
        // reset, because the controller is shared by the whole run.
        ErrorCallback original = controller.errorCallback;
        Placement placement = controller.defaultPlacement;
        List<String> failures = new ArrayList<>();
        // Records the code and message of each failure. The fourth call throws, so the path that
        // reports a failing callback also runs.
        controller.errorCallback = failure -> {
            failures.add(failure.code + " " + failure.message);
            if (failures.size() == 4) throw new IllegalStateException("callback failed");
        };
        // With adHelper.loaded false, Go takes the mediation path instead of the Mobile Ads
        // interstitial.
        main.adHelper.loaded = false;
        try {
            // Each showMediation call arms the interstitial and taps Go. The fields set between
            // calls pick the reported error: demand-only mode, an uninitialised interstitial, then
            // a missing default placement.
            controller.demandOnlyMode = true;
            showMediation(main);
            controller.demandOnlyMode = false;
            controller.interstitialInitialized = false;
            showMediation(main);
            controller.interstitialInitialized = true;
            controller.defaultPlacement = null;
            showMediation(main);
            // The fourth report throws: the exception itself is reported as 510 with its message.
            showMediation(main);
        } finally {
            controller.errorCallback = original;
            controller.defaultPlacement = placement;
            controller.interstitialReady = false;
        }
        assertTrue(failures.get(0).startsWith("510 Interstitial was initialized in demand only mode"));
        assertTrue(failures.get(1).startsWith(AdUtils.INIT_ERROR + " Interstitial"));
        assertEquals("1020 showInterstitial error: empty default placement in response", failures.get(2));
        // Index 3 is the report whose callback threw and is not checked; index 4 is that exception
        // reported in turn.
        assertEquals("510 callback failed", failures.get(4));
    }

    private static void showMediation(MainActivity main) {
        // Setting ready just before each tap makes Go try the mediation interstitial again.
        AdController.Holder.instance.interstitialReady = true;
        tap(main.goButton);
    }
}
