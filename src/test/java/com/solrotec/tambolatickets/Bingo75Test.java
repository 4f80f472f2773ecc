/*
 * Robolectric tests of the Bingo 75 screen, reached through MainActivity as a user reaches it.
 * They cover new cards of both kinds, strike and undo, win announcements and reloading. Each test
 * starts MainActivity, picks radioTwo or radioThree, and opens bingo75 with the intent that Go
 * started. File contents are compared with TicketTest.read against the exact text saveList writes.
 */
package com.solrotec.tambolatickets;

import static com.solrotec.tambolatickets.AppFlow.choose;
import static com.solrotec.tambolatickets.AppFlow.open;
import static com.solrotec.tambolatickets.AppFlow.startMain;
import static com.solrotec.tambolatickets.AppFlow.tap;
import static com.solrotec.tambolatickets.TicketTest.LABELS;
import static com.solrotec.tambolatickets.TicketTest.read;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class Bingo75Test {

    @Test
    public void newCardsOfBothKindsFollowTheRulesAndUseTheirOwnFiles() throws Exception {
        MainActivity main = startMain();
        // Kinds 2 and 3 use file suffixes 1 and 2, hence kind - 1 below; the two cards must not
        // share files.
        for (int kind = 2; kind <= 3; kind++) {
            Intent intent = choose(main, main.ticketButton, kind == 2 ? main.radioTwo : main.radioThree);
            bingo75 card = open(bingo75.class, intent);
            Set<Integer> seen = new HashSet<>();
            StringBuilder positions = new StringBuilder(), numbers = new StringBuilder();
            for (int position = 0; position < 25; position++) {
                if (position == bingo75.FREE) continue;
                int number = card.values[position];
                // (number - 1) / 15 gives the column: 31 and 45 both give 2, and 46 gives 3.
                assertEquals(position % 5, (number - 1) / 15);
                // Set.add returns false on a repeat, so any duplicate number on the card fails
                // here.
                assertTrue(seen.add(number));
                assertEquals(Integer.toString(number), card.cells[position].getText().toString());
                positions.append(position).append('\n');
                numbers.append(number).append('\n');
            }
            assertEquals("FREE", card.cells[bingo75.FREE].getText().toString());
            assertEquals(R.drawable.zero, shadowOf(card.cells[bingo75.FREE].getForeground()).getCreatedFromResId());
            assertEquals("Ticket No. " + intent.getIntExtra("tcnum", 0), ((android.widget.TextView) card.findViewById(R.id.tcnum)).getText().toString());
            assertEquals(LABELS[intent.getIntExtra("p", 0) - 1], shadowOf(card.findViewById(R.id.tcnum).getBackground()).getCreatedFromResId());
            // The expected text is rebuilt in ascending position order with a newline after each
            // value, the order a new card is saved in.
            assertEquals(positions.toString(), read(card, "numberposition" + (kind - 1) + ".txt"));
            assertEquals(numbers.toString(), read(card, "numbers" + (kind - 1) + ".txt"));
        }
    }

    @Test
    public void strikeAndUndoAskBeforeUnstriking() throws Exception {
        MainActivity main = startMain();
        bingo75 card = open(bingo75.class, choose(main, main.ticketButton, main.radioTwo));
        // Position 6 is row 1, column 1, a numbered cell.
        tap(card.cells[6]);
        assertEquals(R.drawable.zero, shadowOf(card.cells[6].getForeground()).getCreatedFromResId());
        assertEquals("6\n", read(card, "numberselected1.txt"));
        tap(card.cells[6]);
        assertTrue(card.undoDialog.isShowing());
        tap(card.undoDialog.findViewById(R.id.no));
        assertTrue(card.struck[6]);
        tap(card.cells[6]);
        tap(card.undoDialog.findViewById(R.id.yes));
        assertFalse(card.undoDialog.isShowing());
        assertEquals(R.drawable.transparent, shadowOf(card.cells[6].getForeground()).getCreatedFromResId());
        // Undoing the only strike leaves an empty file, not a missing one.
        assertEquals("", read(card, "numberselected1.txt"));
    }

    @Test
    public void eachWinIsAnnouncedOnceAndAgainAfterAnUndoBreaksIt() {
        MainActivity main = startMain();
        bingo75 card = open(bingo75.class, choose(main, main.ticketButton, main.radioThree));
        List<String> wins = new ArrayList<>();
        for (int position : new int[]{0, 1, 2, 3, 4, 5}) strike(card, position, wins);
        // Undoing 0 clears rowDone[0] and, since 0 is a corner, cornersDone as well.
        tap(card.cells[0]);
        tap(card.undoDialog.findViewById(R.id.yes));
        for (int position : new int[]{0, 10, 11, 13, 14, 20, 24}) strike(card, position, wins);
        assertEquals("[Bingo! Line 1 Complete, Bingo! Line 1 Complete, Bingo! Line 3 Complete, Bingo! Corners Complete]", wins.toString());
        // Each of these taps announced at most one win, so the last spoken text is the last win.
        assertEquals("Bingo! Corners Complete", shadowOf(card.speech).getLastSpokenText());
        wins.clear();
        // The last tap may also finish a row, but house is announced after it, so the dialog ends
        // on house.
        for (int position = 0; position < 25; position++) if (!card.struck[position]) strike(card, position, wins);
        assertEquals("Bingo! House Complete", wins.get(wins.size() - 1));
    }

    @Test
    public void reopenedCardsKeepTheirNumbersAndStrikesForEachKind() {
        MainActivity main = startMain();
        bingo75 second = open(bingo75.class, choose(main, main.ticketButton, main.radioTwo));
        bingo75 third = open(bingo75.class, choose(main, main.ticketButton, main.radioThree));
        tap(second.cells[3]);
        tap(third.cells[17]);
        // Load Ticket reopens each kind from its own files, so a strike on one card must not show
        // on the other.
        bingo75 reopenedSecond = open(bingo75.class, choose(main, main.ticketLoadButton, main.radioTwo));
        bingo75 reopenedThird = open(bingo75.class, choose(main, main.ticketLoadButton, main.radioThree));
        // The whole arrays are compared, the zero of the free space included.
        assertArrayEquals(second.values, reopenedSecond.values);
        assertArrayEquals(third.values, reopenedThird.values);
        assertEquals("[3]", reopenedSecond.markedCells.toString());
        assertEquals("[17]", reopenedThird.markedCells.toString());
        assertEquals(R.drawable.zero, shadowOf(reopenedThird.cells[17].getForeground()).getCreatedFromResId());
    }

    static void strike(bingo75 card, int position, List<String> wins) {
        // Dismissing first means isShowing afterwards is true only if this tap announced
        // something.
        card.bingoDialog.dismiss();
        tap(card.cells[position]);
        if (card.bingoDialog.isShowing()) wins.add(card.messageView.getText().toString());
    }
}
