/*
 * Robolectric tests of the Tambola Ticket screen along the same user path. They check the
 * generation rules over many tickets, strike and undo, the order of win announcements, and
 * reopening a saved ticket. The file also holds helpers that Bingo75Test uses: the label table,
 * strike and read. cell finds a button by the resource name b plus its position, and lines formats
 * a list as the files store it.
 */
package com.solrotec.tambolatickets;

import static com.solrotec.tambolatickets.AppFlow.choose;
import static com.solrotec.tambolatickets.AppFlow.open;
import static com.solrotec.tambolatickets.AppFlow.startMain;
import static com.solrotec.tambolatickets.AppFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TicketTest {
    /**
     * Resource ids in style order, so extra p of 1 picks the first.
     */
    static final int[] LABELS = {R.drawable.text, R.drawable.text1, R.drawable.text2, R.drawable.text3,
            R.drawable.text4, R.drawable.text5, R.drawable.text6};

    @Test
    public void newTicketsFollowTheLayoutRules() throws Exception {
        MainActivity main = startMain();
        Intent intent = choose(main, main.ticketButton, main.radioOne);
        // 150 tickets are opened from the same intent, each freshly dealt, to catch rules that
        // would hold only by chance.
        for (int n = 0; n < 150; n++) {
            Ticket ticket = open(Ticket.class, intent);
            // Indexed by position, row times ten plus column, up to 39; cells left at 0 are
            // blanks.
            int[] value = new int[40];
            for (int i = 0; i < 15; i++) {
                int position = ticket.ticketCells.get(i);
                // Entries 0 to 4 lie in row 1, 5 to 9 in row 2 and 10 to 14 in row 3; for i of 7
                // the position is in the twenties.
                assertEquals(i / 5 + 1, position / 10);
                value[position] = ticket.cellValues.get(i);
                assertEquals(Integer.toString(value[position]), cell(ticket, position).getText().toString());
            }
            for (int column = 1; column <= 9; column++) {
                int previous = 0;
                for (int row = 1; row <= 3; row++) {
                    int number = value[row * 10 + column];
                    if (number == 0) continue;
                    // Column c holds tens digit c - 1, and min folds 90 into column 9: 87 and 90
                    // both give 8.
                    assertEquals(column - 1, Math.min(number / 10, 8));
                    // Within a column the numbers rise downward, skipping blanks, and never exceed
                    // 90.
                    assertTrue(number > previous && number <= 90);
                    previous = number;
                }
                // previous stays 0 only if all three rows are blank there, so every column must
                // hold a number.
                assertTrue("column " + column + " used", previous > 0);
            }
            // position % 10 is the column. The upper and lower rows must each start in columns 1
            // to 3 and end in columns 7 to 9.
            for (int corner : new int[]{0, 10}) {
                assertTrue(ticket.ticketCells.get(corner) % 10 <= 3);
                assertTrue(ticket.ticketCells.get(corner + 4) % 10 >= 7);
            }
            assertEquals("Ticket No. " + intent.getIntExtra("tcnum", 0), ticket.ticketNumberView.getText().toString());
            assertEquals(LABELS[intent.getIntExtra("p", 0) - 1], shadowOf(ticket.ticketNumberView.getBackground()).getCreatedFromResId());
            // The files must hold the two lists exactly, in list order, one value a line.
            assertEquals(lines(ticket.ticketCells), read(ticket, "numberposition.txt"));
            assertEquals(lines(ticket.cellValues), read(ticket, "numbers.txt"));
        }
    }

    @Test
    public void strikeAndUndoAskBeforeUnstriking() throws Exception {
        MainActivity main = startMain();
        Ticket ticket = open(Ticket.class, choose(main, main.ticketButton, main.radioOne));
        int position = ticket.ticketCells.get(7);
        tap(cell(ticket, position));
        assertEquals(R.drawable.zero, shadowOf(cell(ticket, position).getForeground()).getCreatedFromResId());
        assertEquals(position + "\n", read(ticket, "numberselected.txt"));
        tap(cell(ticket, position));
        assertTrue(ticket.undoDialog.isShowing());
        tap(ticket.noButton);
        assertFalse(ticket.undoDialog.isShowing());
        // No leaves it struck: the next tap asks again instead of striking it a second time.
        tap(cell(ticket, position));
        assertTrue(ticket.undoDialog.isShowing());
        // The repeated tap wrote nothing, so the file still holds one line.
        assertEquals(position + "\n", read(ticket, "numberselected.txt"));
        // So does cancelling the dialog with back.
        ticket.undoDialog.cancel();
        // Idling lets the cancel settle before the next tap.
        AppFlow.idle();
        tap(cell(ticket, position));
        assertTrue(ticket.undoDialog.isShowing());
        tap(ticket.yesButton);
        assertEquals(R.drawable.transparent, shadowOf(cell(ticket, position).getForeground()).getCreatedFromResId());
        assertEquals("", read(ticket, "numberselected.txt"));
    }

    @Test
    public void eachWinIsAnnouncedOnceAndAgainAfterAnUndoBreaksIt() {
        MainActivity main = startMain();
        Ticket ticket = open(Ticket.class, choose(main, main.ticketButton, main.radioOne));
        List<String> wins = new ArrayList<>();
        // The first five entries are the upper row.
        for (int i = 0; i < 5; i++) strike(ticket, ticket.ticketCells.get(i), wins);
        assertEquals("[Bingo! Upper line Complete]", wins.toString());
        assertEquals("Bingo! Upper line Complete", shadowOf(ticket.speech).getLastSpokenText());
        int first = ticket.ticketCells.get(0);
        // The first cell is undone and struck again, so the upper line is announced a second time.
        tap(cell(ticket, first));
        tap(ticket.yesButton);
        strike(ticket, first, wins);
        // 14 then 10 complete the corners together with 0 and 4. 11 to 13 finish the lower row,
        // and 5 to 9 the middle row.
        for (int i : new int[]{14, 10, 11, 12, 13, 5, 6, 7, 8, 9}) strike(ticket, ticket.ticketCells.get(i), wins);
        // The last strike completes the middle line and the house: the house message is shown last.
        assertEquals("[Bingo! Upper line Complete, Bingo! Upper line Complete, Bingo! Corners Complete, "
                + "Bingo! Lower line Complete, Bingo! House Complete]", wins.toString());
        // The middle line's flag is set even though the house message replaced its own.
        assertEquals(1, ticket.middleLineDone);
    }

    @Test
    public void reopenedTicketKeepsItsNumbersAndStrikesAndAnnouncesCorners() {
        MainActivity main = startMain();
        Intent created = choose(main, main.ticketButton, main.radioOne);
        Ticket ticket = open(Ticket.class, created);
        List<Integer> cells = ticket.ticketCells, values = ticket.cellValues;
        // Entries 0, 4 and 10 are three of the four corners; 14 is left for after reopening.
        for (int i : new int[]{0, 4, 10}) tap(cell(ticket, cells.get(i)));
        Intent reopen = choose(main, main.ticketLoadButton, main.radioOne);
        // Load Ticket sends w equal to 1 and the same ticket number as the one created.
        assertEquals(1, reopen.getIntExtra("w", 0));
        assertEquals(created.getIntExtra("tcnum", 0), reopen.getIntExtra("tcnum", 1));
        Ticket reopened = open(Ticket.class, reopen);
        assertEquals(cells, reopened.ticketCells);
        assertEquals(values, reopened.cellValues);
        assertEquals(R.drawable.zero, shadowOf(cell(reopened, cells.get(10)).getForeground()).getCreatedFromResId());
        // An untouched cell has no foreground at all, not a transparent one.
        assertNull(cell(reopened, cells.get(14)).getForeground());
        List<String> wins = new ArrayList<>();
        strike(reopened, cells.get(14), wins);
        // Restored strikes set no done flags, so the corners are announced as soon as the fourth
        // is struck.
        assertEquals("[Bingo! Corners Complete]", wins.toString());
    }

    /** Taps an unstruck cell and collects what it announces. */
    static void strike(Ticket ticket, int position, List<String> wins) {
        ticket.bingoDialog.dismiss();
        tap(cell(ticket, position));
        if (ticket.bingoDialog.isShowing()) wins.add(ticket.messageView.getText().toString());
    }

    static Button cell(Ticket ticket, int position) {
        // For example, b23 is row 2, column 3.
        return ticket.findViewById(ticket.getResources().getIdentifier("b" + position, "id", ticket.getPackageName()));
    }

    static String lines(List<Integer> list) {
        StringBuilder text = new StringBuilder();
        for (int value : list) text.append(value).append('\n');
        return text.toString();
    }

    static String read(android.content.Context context, String name) throws Exception {
        // Reads the app's private file as text; a missing file throws, so each test first makes
        // the app write it.
        return new String(Files.readAllBytes(context.getFileStreamPath(name).toPath()));
    }
}
