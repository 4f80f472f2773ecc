/*
 * Builds or restores one Bingo 75 card, shows it as 25 buttons, and handles strikes, undos and win
 * announcements. onCreate either reads positions, numbers and strikes from three private files, or
 * deals a new card and writes the first two of them. It then fills values, wires each numbered
 * cell to onCellTapped and replays the saved strikes. onCellTapped strikes a cell, appends it to
 * markedCells, rewrites the strike file and tests the tapped row, the corners and the full house.
 * The undo dialog's Yes reverses one strike, keeping values, struck, markedCells and the done
 * flags in step.
 */
package com.solrotec.tambolatickets;

import android.app.Dialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Shows one 5x5 Bingo 75 card, columns B I N G O, and lets the player strike and unstrike its
 * numbers, as Ticket does for a Tambola ticket. A cell is named by its position, row times five
 * plus column, so 12 is the centre: the free space, struck from the start and holding no number.
 * Column k holds five of the numbers 15k+1 to 15k+15. Extra g picks the files: 0 those with the
 * suffix 1, 1 those with the suffix 2.
 */
public class bingo75 extends AppCompatActivity {
    public static final int FREE = 12;
    public static final int[] CORNERS = {0, 4, 20, 24};
    public static final int[] LABELS = {R.drawable.text, R.drawable.text1, R.drawable.text2,
            R.drawable.text3, R.drawable.text4, R.drawable.text5, R.drawable.text6};

    /**
     * Filled from the children of R.id.card in child order, so that order decides which button
     * stands for which position.
     */
    public final Button[] cells = new Button[25];
    /** The number in each cell, 0 for the free space. */
    public final int[] values = new int[25];
    /**
     * True for the free space from onCreate on and for every position in markedCells; only the
     * undo Yes handler sets an entry back to false.
     */
    public final boolean[] struck = new boolean[25];
    /** Each done flag is set when its pattern is announced and cleared when an undo breaks it. */
    public final boolean[] rowDone = new boolean[5];
    public boolean cornersDone;
    /** Positions struck so far, in the order they were struck, saved to numberselected files. */
    public ArrayList<Integer> markedCells = new ArrayList<>();
    /**
     * The struck position the undo dialog is about. It is set just before the dialog shows and
     * read by its Yes handler.
     */
    public int pendingCell;
    public String suffix, message;
    public Dialog bingoDialog, undoDialog;
    public TextView messageView;
    public TextToSpeech speech;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bingo75);
        Bundle extras = getIntent().getExtras();
        // Any g other than 1 gives suffix 1, including a missing extra, which getInt reads as 0.
        suffix = extras.getInt("g") == 1 ? "2" : "1";
        TextView ticketNumberView = findViewById(R.id.tcnum);
        ticketNumberView.setText("Ticket No. " + extras.getInt("tcnum"));
        int style = extras.getInt("p");
        // As in Ticket, only styles 1 to 7 change the label's background.
        if (style >= 1 && style <= 7) ticketNumberView.setBackground(getResources().getDrawable(LABELS[style - 1]));
        bingoDialog = new Dialog(this);
        bingoDialog.setContentView(R.layout.dialog1);
        messageView = bingoDialog.findViewById(R.id.go);
        undoDialog = new Dialog(this);
        undoDialog.setContentView(R.layout.undo);
        // The language is set only after the engine reports success; a missing or unsupported
        // locale is only logged, and announce still calls speak later.
        speech = new TextToSpeech(this, (i) -> {
            if (i == TextToSpeech.SUCCESS) {
                int result = speech.setLanguage(Locale.getDefault());
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
                    Log.e("TTS", "Language not supported");
            } else Log.e("TTS", "Initialization failed");
        });
        ViewGroup card = findViewById(R.id.card);
        for (int i = 0; i < 25; i++) cells[i] = (Button) card.getChildAt(i);
        ArrayList<Integer> positions;
        ArrayList<Integer> numbers;
        // Extra w equal to 1 restores a saved card. Any other value deals a new one: markedCells
        // keeps its empty start, and the old strike file is overwritten on the first tap.
        if (extras.getInt("w") == 1) {
            positions = readList("numberposition" + suffix + ".txt");
            numbers = readList("numbers" + suffix + ".txt");
            markedCells = readList("numberselected" + suffix + ".txt");
        } else {
            positions = new ArrayList<>();
            numbers = new ArrayList<>();
            // One list is reused for every column: clear it, fill it with that column's 15
            // numbers, shuffle, and take the first five down the rows. For column 2 the pool is 31
            // to 45.
            ArrayList<Integer> column = new ArrayList<>();
            for (int col = 0; col < 5; col++) {
                column.clear();
                for (int n = 1; n <= 15; n++) column.add(15 * col + n);
                Collections.shuffle(column);
                // Row-major index: row 3, column 1 is position 16.
                for (int row = 0; row < 5; row++) values[row * 5 + col] = column.get(row);
            }
            // Positions are saved in ascending order with 12 skipped, so both files hold 24 lines
            // and the i-th number belongs to the i-th position.
            for (int position = 0; position < 25; position++) {
                if (position == FREE) continue;
                positions.add(position);
                numbers.add(values[position]);
            }
            // The shuffle also put a number at 12. Zeroing it keeps the free space numberless, and
            // that number is never saved.
            values[FREE] = 0;
            saveList("numberposition" + suffix + ".txt", positions);
            saveList("numbers" + suffix + ".txt", numbers);
        }
        // Both branches meet here, and a restored card gets its values only from these parallel
        // lists. position is a fresh local on each pass, so each listener captures its own cell.
        for (int i = 0; i < positions.size(); i++) {
            int position = positions.get(i);
            values[position] = numbers.get(i);
            cells[position].setText(Integer.toString(values[position]));
            cells[position].setOnClickListener(view -> onCellTapped(position));
        }
        cells[FREE].setText("FREE");
        // The free space is disabled and gets no listener, so it can never be tapped or undone.
        cells[FREE].setEnabled(false);
        // It is struck directly, not through onCellTapped, so it never enters markedCells. That is
        // why a full house needs 24 entries there.
        strike(FREE);
        // Replaying only redraws and does not set the done flags. A corner set that is already
        // complete is therefore announced again on the next strike.
        for (int position : markedCells) strike(position);
        // remove(Integer.valueOf(...)) picks remove(Object), so the position itself is removed
        // rather than the entry at that index.
        undoDialog.findViewById(R.id.yes).setOnClickListener(view -> {
            undoDialog.dismiss();
            markedCells.remove(Integer.valueOf(pendingCell));
            struck[pendingCell] = false;
            cells[pendingCell].setForeground(getResources().getDrawable(R.drawable.transparent));
            saveList("numberselected" + suffix + ".txt", markedCells);
            // Only the undone cell's row, and the corners if it is one of them, can have been
            // broken, so only those flags are cleared. The next strike that completes them
            // announces them again.
            rowDone[pendingCell / 5] = false;
            for (int corner : CORNERS) if (corner == pendingCell) cornersDone = false;
        });
        // No only closes the dialog: the cell stays struck, and pendingCell is overwritten by the
        // next undo request.
        undoDialog.findViewById(R.id.no).setOnClickListener(view -> undoDialog.dismiss());
    }

    /** Shuts the speech engine down, so its service connection does not keep the activity. */
    @Override
    protected void onDestroy() {
        speech.shutdown();
        super.onDestroy();
    }

    /** A tap strikes an unstruck number and checks the wins; on a struck one it asks to undo. */
    public void onCellTapped(int position) {
        // A struck cell is not unstruck directly: its position is parked in pendingCell and the
        // dialog's Yes does the work.
        if (struck[position]) {
            pendingCell = position;
            undoDialog.show();
            return;
        }
        strike(position);
        // The position is appended and saved at once, so the file always lists every strike in tap
        // order.
        markedCells.add(position);
        saveList("numberselected" + suffix + ".txt", markedCells);
        int row = position / 5;
        // For position 17 the row is 3 and cells 15 to 19 are checked. Row 2 includes the free
        // space, which is already struck.
        if (!rowDone[row] && allStruck(row * 5, row * 5 + 1, row * 5 + 2, row * 5 + 3, row * 5 + 4)) {
            rowDone[row] = true;
            announce("Bingo! Line " + (row + 1) + " Complete");
        }
        // Checked on every strike, not only on corner taps; the flag keeps it from being said
        // twice.
        if (!cornersDone && allStruck(CORNERS)) {
            cornersDone = true;
            announce("Bingo! Corners Complete");
        }
        // 24 is every numbered cell, since the free space is never in markedCells.
        if (markedCells.size() == 24) announce("Bingo! House Complete");
    }

    public void strike(int position) {
        struck[position] = true;
        // Marks the cell with the zero drawable as foreground; the undo restores the transparent
        // one.
        cells[position].setForeground(getResources().getDrawable(R.drawable.zero));
    }

    public boolean allStruck(int... positions) {
        // With no positions given it returns true.
        for (int position : positions) if (!struck[position]) return false;
        return true;
    }

    /** Shows the message in dialog1 and speaks it. */
    public void announce(String text) {
        message = text;
        // QUEUE_FLUSH and setText replace whatever came before. When one tap completes a row, the
        // corners and the house, only the last call, the house, is heard and left in the dialog.
        speech.speak(message, TextToSpeech.QUEUE_FLUSH, null);
        messageView.setText(message);
        bingoDialog.show();
    }

    /** One integer a line; a missing file gives an empty list. */
    public ArrayList<Integer> readList(String name) {
        ArrayList<Integer> list = new ArrayList<>();
        // Any IOException, a missing file included, is printed, and the lines read so far are
        // returned.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(openFileInput(name)))) {
            String line;
            while ((line = reader.readLine()) != null) list.add(Integer.parseInt(line));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /** Rewrites the whole file, one integer a line, as Ticket does. */
    public void saveList(String name, ArrayList<Integer> list) {
        // MODE_PRIVATE truncates the file, so an empty list leaves an empty file rather than none.
        try (FileOutputStream out = openFileOutput(name, MODE_PRIVATE)) {
            for (int value : list) out.write((value + "\n").getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
