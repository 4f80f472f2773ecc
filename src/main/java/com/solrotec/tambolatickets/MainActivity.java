/*
 * Main screen for three ticket slots: it starts the ad SDKs, wires four buttons and a three-choice
 * dialog, and launches Ticket or bingo75 for the chosen slot. Slot 1 opens Ticket, and slots 2 and
 * 3 open bingo75 with gameFlag 0 or 1. createTicket draws a random number and position, saves the
 * number to that slot's preferences and deletes the slot's three files. openTicketView reloads the
 * saved number instead. The interstitial listener's d() callback reads pendingAction and the
 * checked radio button to decide which of the two runs, and then dismisses the dialog.
 */
package com.solrotec.tambolatickets;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import d.d.e.h0;
import d.d.e.m;
import d.d.e.n0;
import d.d.e.p;
import d.d.e.r0;
import d.d.e.r2.l;

import app.zendenex.ui.AdLoader;
import app.zendenex.ui.AdapterStatusLogger;
import app.zendenex.ui.InterstitialAdManager;
import app.zendenex.ui.LoadFilesClickListener;
import app.zendenex.ui.NewTicketClickListener;
import app.zendenex.ui.ShareClickListener;
import app.zendenex.ui.TicketShowClickListener;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * All fields are public and sit after the methods. ticketNumber, position and gameFlag are
 * overwritten by each create or open call and then copied into intent extras.
 */
public class MainActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Starts the ad SDK with an app key and INTERSTITIAL as its only ad type, before the
        // listener is registered further down.
        r0.c_2.a.r
          (this, "YOUR_IRONSOURCE_APP_KEY",
            false, null,
          new n0[]{n0.INTERSTITIAL});
        MobileAds.initialize (getApplicationContext(), AdapterStatusLogger.INSTANCE);
        // Final so the anonymous listener below can capture it for its log call.
        final String tag = MainActivity.class.getSimpleName();
        ticketButton = findViewById(R.id.ticket);
        ticketLoadButton = findViewById(R.id.ticketload);
        shareButton = findViewById(R.id.share);
        // The dialog's own layout holds the radio buttons, the go button and the ad container, so
        // those lookups go through dialog rather than the activity.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog);
        radioOne = dialog.findViewById(R.id.rb1);
        radioTwo = dialog.findViewById(R.id.rb2);
        radioThree = dialog.findViewById(R.id.rb3);
        goButton = dialog.findViewById(R.id.go);
        adView = dialog.findViewById(R.id.adView);
        adHelper = new InterstitialAdManager();
        adHelper.loadAd(this);
        d.c.a.a.a.h.a.d0();

        // The directory is listed only once, here. Files that createTicket later creates or
        // deletes do not show up in fileList until onCreate runs again.
        fileNames = getApplicationContext().fileList();
        fileList = Arrays.asList(fileNames);
        // Only d() does any work; every other callback is empty.
        l listener = new l() {
            @Override
            public void h() {
            }

            @Override
            public void g() {
            }

            @Override
            public void f() {
            }

            @Override
            public void e() {
            }

            @Override
            public void d() {
                Log.e(tag, "Interstitial ad dismissed.");
                // pendingAction 1 creates a ticket for the checked slot, and 2 opens a saved one.
                // Any other value skips both and only dismisses the dialog.
                if (pendingAction == 1) {
                    if (radioOne.isChecked()) {
                        createTicket(1);
                    } else if (radioTwo.isChecked()) {
                        createTicket(2);
                    } else if (radioThree.isChecked()) {
                        createTicket(3);
                    }
                } else if (pendingAction == 2) {
                    // A slot opens only if its numberposition file was in the list taken in
                    // onCreate. Otherwise a toast asks the user to generate a ticket.
                    if (radioOne.isChecked() && fileList.contains("numberposition.txt")) {
                        openTicketView(1);
                    } else if (radioTwo.isChecked() && fileList.contains("numberposition1.txt")) {
                        openTicketView(2);
                    } else if (radioThree.isChecked() && fileList.contains("numberposition2.txt")) {
                        openTicketView(3);
                    } else {
                        Toast.makeText(MainActivity.this, "No Ticket Exists Generate Ticket", Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs for every pendingAction value, after any activity has been started.
                dialog.dismiss();
            }

            @Override
            public void b(d.d.e.p2.c_2 error) {
            }

            @Override
            public void a(d.d.e.p2.c_2 error) {
            }

        };
        // Register the interstitial listener with each of the ad SDK's holders
        r0 ironSource = r0.c_2.a;
        d.d.e.p2.d_2.a apiTag = d.d.e.p2.d_2.a.API;
        // The same listener is stored in three places: field h of the SDK object, field a_4 of
        // h0.b, and field c of p.a().
        ironSource.g.a(apiTag, "setInterstitialListener(ISListener)", 1);
        ironSource.h.a_4 = listener;
        // h0.b() is called before the field h0.b is read, and the write to that object is done
        // while holding its lock.
        h0.b();
        h0 listenerHolder = h0.b;
        synchronized (listenerHolder) {
            listenerHolder.a_4 = listener;
        }
        p.a().c = listener;
        ticketButton.setOnClickListener(new NewTicketClickListener(this));
        ticketLoadButton.setOnClickListener(new LoadFilesClickListener(this));
        goButton.setOnClickListener(new TicketShowClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));


    }

    public static final int DEFAULT_FLAG = 0;
    /**
     * These fields are shared by createTicket, openTicketView and the preference helpers, which
     * store values here before sending them as intent extras.
     */
    public int ticketNumber;
    public int position;
    public String storedText;
    public int winMode, gameFlag;


    @Override
    public void onPause() {
        super.onPause();
        // Forward the pause to the ad SDK's lifecycle observers
        r0 ironSource = r0.c_2.a;
        d.d.e.p2.d_2.a apiTag = d.d.e.p2.d_2.a.API;
        // A Throwable from the observers or the controller is logged through g.b instead of being
        // thrown.
        try {
            ironSource.g.a(apiTag, "onPause()", 1);
            d.d.e.u2.d_2 lifecycle = d.d.e.u2.d_2.b();
            for (d.d.e.u2.d_2.a observer : lifecycle.c.values()) {
                observer.onPause(this);
            }
            m controller = ironSource.f;
            if (controller != null) {
                // Set to FALSE here; onResume sets it back to TRUE.
                controller.k_2 = Boolean.FALSE;
            }
        } catch (Throwable e) {
            ironSource.g.b(apiTag, "onPause()", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forward the resume to the ad SDK's lifecycle observers
        r0 ironSource = r0.c_2.a;
        d.d.e.p2.d_2.a apiTag = d.d.e.p2.d_2.a.API;
        try {
            ironSource.g.a(apiTag, "onResume()", 1);
            d.d.e.u2.d_2 lifecycle = d.d.e.u2.d_2.b();
            // lifecycle.a is set to this activity before the observers run, and each observer
            // receives that field. onPause passes this directly instead.
            lifecycle.a = this;
            for (d.d.e.u2.d_2.a observer : lifecycle.c.values()) {
                observer.onResume(lifecycle.a);
            }
            m controller = ironSource.f;
            if (controller != null) {
                controller.k_2 = Boolean.TRUE;
            }
        } catch (Throwable e) {
            ironSource.g.b(apiTag, "onResume()", e);
        }
    }


    /**
     * flag selects the slot, and values outside 1 to 3 do nothing. nextInt(7) + 1 gives positions
     * from 1 to 7, and nextInt(900001) + 100000 gives numbers from 100000 to 1000000. The number
     * is saved before the activity starts, and the slot's three files are deleted right after
     * startActivity returns.
     */
    public void createTicket(int flag) {
        switch (flag) {
            case 1:
                position = new Random().nextInt(7) + 1;
                ticketNumber = new Random().nextInt(900001) + 100000;
                gameFlag = 0;
                saveTicketNumber(flag);
                Intent intent = new Intent(this, Ticket.class);
                intent.putExtra("tcnum", ticketNumber);
                intent.putExtra("p", position);
                intent.putExtra("g", gameFlag);
                startActivity(intent);
                getApplicationContext().deleteFile("numberposition.txt");
                getApplicationContext().deleteFile("numbers.txt");
                getApplicationContext().deleteFile("numberselected.txt");
                break;
            case 2:
                position = new Random().nextInt(7) + 1;
                ticketNumber = new Random().nextInt(900001) + 100000;
                gameFlag = 0;
                saveTicketNumber(flag);
                intent = new Intent(this, bingo75.class);
                intent.putExtra("tcnum", ticketNumber);
                intent.putExtra("p", position);
                intent.putExtra("g", gameFlag);
                startActivity(intent);
                getApplicationContext().deleteFile("numberposition1.txt");
                getApplicationContext().deleteFile("numbers1.txt");
                getApplicationContext().deleteFile("numberselected1.txt");
                break;
            case 3:
                position = new Random().nextInt(7) + 1;
                ticketNumber = new Random().nextInt(900001) + 100000;
                gameFlag = 1;
                saveTicketNumber(flag);
                intent = new Intent(this, bingo75.class);
                intent.putExtra("tcnum", ticketNumber);
                intent.putExtra("p", position);
                intent.putExtra("g", gameFlag);
                startActivity(intent);
                getApplicationContext().deleteFile("numberposition2.txt");
                getApplicationContext().deleteFile("numbers2.txt");
                getApplicationContext().deleteFile("numberselected2.txt");
                break;
        }
    }

    /**
     * Each slot has its own preferences file and key. With nothing saved, the default "100" parses
     * to 100. An unknown flag returns the current ticketNumber unchanged, and a stored value that
     * is not an integer makes parseInt throw NumberFormatException.
     */
    public int loadTicketNumber(int flag) {

        SharedPreferences sharedPrefs;
        switch (flag) {
            case 1:
                sharedPrefs = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
                storedText = sharedPrefs.getString("text", "100");
                ticketNumber = Integer.parseInt(storedText);
                break;
            case 2:
                sharedPrefs = getSharedPreferences("sharedPrefs1", MODE_PRIVATE);
                storedText = sharedPrefs.getString("text1", "100");
                ticketNumber = Integer.parseInt(storedText);
                break;
            case 3:
                sharedPrefs = getSharedPreferences("sharedPrefs2", MODE_PRIVATE);
                storedText = sharedPrefs.getString("text2", "100");
                ticketNumber = Integer.parseInt(storedText);
                break;
        }
        return ticketNumber;
    }

    /**
     * Stores ticketNumber as a decimal string. apply() writes to disk in the background, but the
     * in-memory preferences hold the new value at once, so loadTicketNumber sees it immediately.
     */
    public void saveTicketNumber(int flag) {
        SharedPreferences sharedPrefs;
        switch (flag) {
            case 1:
                sharedPrefs = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
                sharedPrefs.edit().putString("text", Integer.toString(ticketNumber)).apply();
                break;
            case 2:
                sharedPrefs = getSharedPreferences("sharedPrefs1", MODE_PRIVATE);
                sharedPrefs.edit().putString("text1", Integer.toString(ticketNumber)).apply();
                break;
            case 3:
                sharedPrefs = getSharedPreferences("sharedPrefs2", MODE_PRIVATE);
                sharedPrefs.edit().putString("text2", Integer.toString(ticketNumber)).apply();
                break;
        }
    }

    /**
     * Draws a new random position each time but reloads the saved number. Every launch carries the
     * extra w = 1.
     */
    public void openTicketView(int flag) {
        switch (flag) {
            case 1:
                position = new Random().nextInt(7) + 1;
                gameFlag = 0;
                winMode = 1;
                ticketNumber = loadTicketNumber(flag);
                Intent intent = new Intent(this, Ticket.class);
                intent.putExtra("w", winMode);
                intent.putExtra("tcnum", ticketNumber);
                intent.putExtra("p", position);
                intent.putExtra("g", gameFlag);
                startActivity(intent);
                break;
            case 2:
                position = new Random().nextInt(7) + 1;
                gameFlag = 0;
                winMode = 1;
                ticketNumber = loadTicketNumber(flag);
                intent = new Intent(this, bingo75.class);
                intent.putExtra("w", winMode);
                intent.putExtra("tcnum", ticketNumber);
                intent.putExtra("p", position);
                startActivity(intent);
                break;
            case 3:
                position = new Random().nextInt(7) + 1;
                winMode = 1;
                gameFlag = 1;
                ticketNumber = loadTicketNumber(flag);
                intent = new Intent(this, bingo75.class);
                intent.putExtra("w", winMode);
                intent.putExtra("tcnum", ticketNumber);
                intent.putExtra("p", position);
                intent.putExtra("g", gameFlag);
                startActivity(intent);
                break;
        }

    }

    /**
     * The three screen buttons come from the activity layout; the radio buttons and goButton come
     * from the dialog.
     */
    public Button ticketButton, ticketLoadButton, shareButton;
    public RadioButton radioOne, radioTwo, radioThree;
    public Dialog dialog;
    public Button goButton;
    public String[] fileNames;
    public List<String> fileList;
    public LinearLayout adView;
    /**
     * Read by the listener's d(): 1 means create a ticket and 2 means open the saved one.
     */
    public int pendingAction;
    public InterstitialAdManager adHelper;
    public AdLoader adLoader;
}
