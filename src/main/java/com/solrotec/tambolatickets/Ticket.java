/*
 * Runs one screen of a number-strike game on a 3x9 ticket: onCreate either restores a ticket from
 * three private files or generates one column by column, and then attaches a click listener to
 * every cell. Each cell's state is spread over parallel fields: its Button, the number it shows,
 * and a flag that is 1 only while it holds an unstruck number. A click on an unstruck cell strikes
 * it, appends it to the struck list, rewrites that list's file, and runs its row check and then
 * checkWins, which can show a dialog and speak the message. A click on a struck cell opens a
 * Yes/No dialog, and its handlers act on pendingCell and clickedViewId, which that click set.
 * Announcement latches stop a completed pattern from being announced twice, and the Yes handler
 * clears them when an unstrike breaks the pattern.
 */
package com.solrotec.tambolatickets;

import android.app.Dialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

/**
 * Shows one 3x9 zendenex ticket and lets the player strike and unstrike its numbers. A cell is
 * named by its position, row times ten plus column, so 27 is row two, column seven. Every list of
 * positions in this class uses that scheme. A ticket holds fifteen numbers, five per row. It is
 * either restored from three private files or generated and saved.
 */
public class Ticket extends AppCompatActivity {
    /**
     * Announcement latches. Each is set to 1 when its bingo is shown, which keeps the same check
     * quiet on later strikes. The Yes handler of the undo dialog puts it back to 0 once the
     * pattern is broken. They are never written to a file, so after a restore they all start at 0.
     */
    public int cornersDone=0;
    public int upperLineDone=0;
    public int middleLineDone=0;
    public int lowerLineDone=0;
    /**
     * Corner states. checkWins and the Yes handler recompute them from the marked flags before
     * they are read; true means that corner cell is struck.
     */
    public boolean cornerTopLeftMarked=false;
    public boolean cornerTopRightMarked=false;
    public boolean cornerBottomLeftMarked=false;
    public boolean cornerBottomRightMarked=false;
    /**
     * This single generator draws every cell number. The Collections.shuffle calls below take no
     * Random argument, so they use the library's own internal source instead.
     */
    public Random random = new Random();
    /**
     * Number shown in each cell, named like the positions; 0 means the cell holds no number.
     * fillSecondRowCell and fillThirdRowCell test these for 0 to learn whether a cell above is
     * filled, so every empty cell must still read 0 when generation starts.
     */
    public int value11=0;
    public int value12=0;
    public int value13=0;
    public int value14=0;
    public int value15=0;
    public int value16=0;
    public int value17=0;
    public int value18=0;
    public int value19=0;

    public int value21=0;
    public int value22=0;
    public int value23=0;
    public int value24=0;
    public int value25=0;
    public int value26=0;
    public int value27=0;
    public int value28=0;
    public int value29=0;

    public int value31=0;
    public int value32=0;
    public int value33=0;
    public int value34=0;
    public int value35=0;
    public int value36=0;
    public int value37=0;
    public int value38=0;
    public int value39=0;

    /**
     * Column positions chosen for each row. Rows one and three are kept sorted, so [0] and [4] are
     * their corners. The restore branch fills only those corners.
     */
    public int[] firstRowValues= new int[5];
    /**
     * Row two keeps the order in which its columns were drawn and is never sorted, because no
     * corner is taken from it.
     */
    public int[] secondRowValues= new int[5];
    public int[] thirdRowValues= new int[5];

    /**
     * One Button per cell, named by position, followed by the two buttons of the undo dialog.
     */
    public Button cell11,cell12,cell13,cell14,cell15,cell16,cell17,cell18,cell19,cell21,
            cell22,cell23,cell24,cell25,cell26,cell27,cell28,cell29,cell31,cell32,cell33,
            cell34,cell35,cell36,cell37,cell38,cell39,yesButton,noButton;
    /**
     * Heading that shows the ticket number on the styled background.
     */
    public TextView ticketNumberView;
    /**
     * clickedViewId and pendingCell carry the cell being unstruck from its click to the Yes and No
     * handlers. mode and ticketStyle come from the intent extras. markedCount starts at the size
     * of the restored struck list and is increased by one on each strike.
     */
    public int clickedViewId,pendingCell,markedCount,mode,ticketStyle;
    /**
     * bingoDialog shows each announcement through messageView, and undoDialog asks whether a
     * struck cell should be unstruck.
     */
    public Dialog  bingoDialog,undoDialog;
    public TextView messageView;
    /**
     * Text of the latest announcement. speakMessage reads this field, so every check sets it
     * before it calls speakMessage.
     */
    public String message;
    /**
     * Created in onCreate and shut down in onDestroy.
     */
    public TextToSpeech speech;

    /**
     * Column digits 1 to 9. They are shuffled and then reordered so that the first five entries
     * become the columns of the row being built.
     */
    public ArrayList<Integer> pool= new ArrayList<>();
    /**
     * Positions of the fifteen numbered cells: row one sorted, then row two in draw order, then
     * row three sorted. Written to numberposition.txt and read back in the same order.
     */
    public ArrayList<Integer> ticketCells= new ArrayList<>();
    /**
     * Numbers in the same order as ticketCells, so entry i belongs to position ticketCells[i]. The
     * restore loop pairs the two lists by index, so both must always be built and saved in the
     * same order.
     */
    public ArrayList<Integer> cellValues= new ArrayList<>();
    /**
     * Struck positions in the order they were struck. An entry is added on each strike and removed
     * on Yes, and the whole list is rewritten to numberselected.txt after each change.
     */
    public ArrayList<Integer> markedCells= new ArrayList<>();
    /**
     * Columns, 1 to 9, already taken by rows one and two. Generation uses them to find the columns
     * the ticket still lacks.
     */
    public ArrayList<Integer> usedDigitsRowOne= new ArrayList<>();
    public ArrayList<Integer> usedDigitsRowTwo= new ArrayList<>();
    /**
     * Columns that no row above has used yet. They are moved to the front of pool so that the next
     * row must take them.
     */
    public ArrayList<Integer> unusedDigits= new ArrayList<>();
    /**
     * After onCreate fills them, lowDigits holds 1, 2, 3 and highDigits holds 9, 8, 7. They are
     * shuffled to pick a replacement column when a corner row does not reach the left or right
     * third of the ticket.
     */
    public ArrayList<Integer> lowDigits= new ArrayList<>();
    public ArrayList<Integer> highDigits= new ArrayList<>();

    // 1 = the cell holds a number that is not struck yet, 0 = struck or empty
    public int marked11=0;
    public int marked12=0;
    public int marked13=0;
    public int marked14=0;
    public int marked15=0;
    public int marked16=0;
    public int marked17=0;
    public int marked18=0;
    public int marked19=0;
    public int marked21=0;
    public int marked22=0;
    public int marked23=0;
    public int marked24=0;
    public int marked25=0;
    public int marked26=0;
    public int marked27=0;
    public int marked28=0;
    public int marked29=0;
    public int marked31=0;
    public int marked32=0;
    public int marked33=0;
    public int marked34=0;
    public int marked35=0;
    public int marked36=0;
    public int marked37=0;
    public int marked38=0;
    public int marked39=0;


    /**
     * Wires up the views and both dialogs, builds the ticket by restoring or generating it, and
     * only then attaches the cell, Yes, No and cancel listeners. Every listener therefore sees a
     * fully filled ticket and the final corner positions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        // Three extras are read: w selects restore when it is 1 and generation otherwise, tcnum
        // appears in the heading, and p chooses the heading background.
        Bundle extras= getIntent().getExtras();
        mode=extras.getInt("w");
        int ticketNumber=extras.getInt("tcnum");
        ticketStyle=extras.getInt("p");
        // Every cell Button is looked up before either branch below runs, because both branches
        // write text and enabled state straight into them.
        ticketNumberView=findViewById(R.id.tcnum);
        cell11 = findViewById(R.id.b11);
        cell12 = findViewById(R.id.b12);
        cell13 = findViewById(R.id.b13);
        cell14 = findViewById(R.id.b14);
        cell15 = findViewById(R.id.b15);
        cell16 = findViewById(R.id.b16);
        cell17 = findViewById(R.id.b17);
        cell18 = findViewById(R.id.b18);
        cell19 = findViewById(R.id.b19);
        cell21 = findViewById(R.id.b21);
        cell22 = findViewById(R.id.b22);
        cell23 = findViewById(R.id.b23);
        cell24 = findViewById(R.id.b24);
        cell25 = findViewById(R.id.b25);
        cell26 = findViewById(R.id.b26);
        cell27 = findViewById(R.id.b27);
        cell28 = findViewById(R.id.b28);
        cell29 = findViewById(R.id.b29);
        cell31 = findViewById(R.id.b31);
        cell32 = findViewById(R.id.b32);
        cell33 = findViewById(R.id.b33);
        cell34 = findViewById(R.id.b34);
        cell35 = findViewById(R.id.b35);
        cell36 = findViewById(R.id.b36);
        cell37 = findViewById(R.id.b37);
        cell38 = findViewById(R.id.b38);
        cell39 = findViewById(R.id.b39);
        // Styles 1 to 7 each pick one drawable for the heading. Any other value matches no case,
        // and the background from the layout stays.
        switch (ticketStyle)
        {
            case 1:
                ticketNumberView.setBackground(
                        getResources().getDrawable(R.drawable.text));break;
            case 2:
                ticketNumberView.setBackground(
                        getResources().getDrawable(R.drawable.text1));break;
            case 3:
                ticketNumberView.setBackground(
                        getResources().getDrawable(R.drawable.text2));break;
            case 4:
                ticketNumberView.setBackground(
                        getResources().getDrawable(R.drawable.text3));break;
            case 5:
                ticketNumberView.setBackground(
                        getResources().getDrawable(R.drawable.text4));break;
            case 6:
                ticketNumberView.setBackground(
                        getResources().getDrawable(R.drawable.text5));break;
            case 7:
                ticketNumberView.setBackground(
                        getResources().getDrawable(R.drawable.text6));break;
        }
        // Both dialogs are built once and reused for the whole screen. messageView, yesButton and
        // noButton are found inside each dialog's own content, not in the activity layout.
        bingoDialog=new Dialog(this);
        bingoDialog.setContentView(R.layout.dialog1);
        messageView=bingoDialog.findViewById(R.id.go);
        // The Yes, No and cancel handlers for this dialog are attached at the end of onCreate.
        undoDialog= new Dialog(this);
        undoDialog.setContentView(R.layout.undo);
        yesButton= undoDialog.findViewById(R.id.yes);
        noButton=undoDialog.findViewById(R.id.no);
        // Three passes: i rises 1, 2, 3 into lowDigits while j falls 9, 8, 7 into highDigits.
        for (int i=1,j=9;i<4;i++,j--){lowDigits.add(i);highDigits.add(j);}
        // The heading shows the ticket number from the extras exactly as passed.
        ticketNumberView.setText("Ticket No. "+ticketNumber);
        // The engine starts asynchronously and calls back with its status. The callback only sets
        // the device's default locale and logs a failure; no other code waits for it.
        speech=new TextToSpeech(Ticket.this, (i) -> {
            if (i==TextToSpeech.SUCCESS)
            {
                // LANG_MISSING_DATA and LANG_NOT_SUPPORTED are the two results that are logged;
                // any other result is accepted silently.
                int result=speech.setLanguage(Locale.getDefault());
                if (result==TextToSpeech.LANG_MISSING_DATA||result==TextToSpeech.LANG_NOT_SUPPORTED)
                {
                    Log.e("TTS", "Language not supported");
                }
            }
            else {
                Log.e("TTS", "Initialization failed");
            }
        });
        // mode 1 restores the saved ticket, otherwise a new ticket is generated
        if (mode== 1)
        {
            // Each of the three files holds one decimal integer per line. A missing or unreadable
            // file prints its stack trace and leaves that list empty or partly filled, and the
            // next file is still read.
            FileInputStream fis= null;
            try {
                // Positions come first, because the number list is matched to them by index.
                fis = openFileInput("numberposition.txt");
                InputStreamReader inputStreamReader= new InputStreamReader(fis);
                BufferedReader bufferedReader= new BufferedReader(inputStreamReader);
                String line;
                // Lines are read until readLine returns null at end of file; each line must parse
                // as an int.
                while ((line=bufferedReader.readLine())!=null)
                {
                    ticketCells.add(Integer.parseInt(line));
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally {
                if (fis!=null)
                {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                // numbers.txt holds the cell numbers in the same order as the positions, written
                // by saveCellValues.
                fis = openFileInput("numbers.txt");
                InputStreamReader inputStreamReader= new InputStreamReader(fis);
                BufferedReader bufferedReader= new BufferedReader(inputStreamReader);
                String line;
                while ((line=bufferedReader.readLine())!=null)
                {
                    cellValues.add(Integer.parseInt(line));
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally {
                if (fis!=null)
                {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                // numberselected.txt holds struck positions in strike order. If no strike has ever
                // been saved, the file is absent and markedCells stays empty.
                fis = openFileInput("numberselected.txt");
                InputStreamReader inputStreamReader= new InputStreamReader(fis);
                BufferedReader bufferedReader= new BufferedReader(inputStreamReader);
                String line;
                while ((line=bufferedReader.readLine())!=null)
                {
                    markedCells.add(Integer.parseInt(line));
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally {
                if (fis!=null)
                {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Strike counting resumes from the number of saved strikes.
            markedCount=markedCells.size();
            // Each saved position gets its number, is enabled and flagged 1 (unstruck). A value
            // that matches none of the 27 positions is skipped by the switch, and its number is
            // not shown anywhere.
            for (int i=0;i<ticketCells.size();i++)
            {
                int position= ticketCells.get(i);
                int value=cellValues.get(i);
                switch (position)
                {
                    case 11:
                        // The assignment inside setText stores the number in value11 and shows it
                        // in one step; every case below does the same for its own cell.
                        cell11.setText(Integer.toString(value11=value));
                        cell11.setEnabled(true);
                        marked11=1;
                        break;
                    case 12:
                        cell12.setText(Integer.toString(value12=value));
                        cell12.setEnabled(true);
                        marked12=1;
                        break;
                    case 13:
                        cell13.setText(Integer.toString(value13=value));
                        cell13.setEnabled(true);
                        marked13=1;
                        break;
                    case 14:
                        cell14.setText(Integer.toString(value14=value));
                        cell14.setEnabled(true);
                        marked14=1;
                        break;
                    case 15:
                        cell15.setText(Integer.toString(value15=value));
                        cell15.setEnabled(true);
                        marked15=1;
                        break;
                    case 16:
                        cell16.setText(Integer.toString(value16=value));
                        cell16.setEnabled(true);
                        marked16=1;
                        break;
                    case 17:
                        cell17.setText(Integer.toString(value17=value));
                        cell17.setEnabled(true);
                        marked17=1;
                        break;
                    case 18:
                        cell18.setText(Integer.toString(value18=value));
                        cell18.setEnabled(true);
                        marked18=1;
                        break;
                    case 19:
                        cell19.setText(Integer.toString(value19=value));
                        cell19.setEnabled(true);
                        marked19=1;
                        break;
                    case 21:
                        cell21.setText(Integer.toString(value21=value));
                        cell21.setEnabled(true);
                        marked21=1;
                        break;
                    case 22:
                        cell22.setText(Integer.toString(value22=value));
                        cell22.setEnabled(true);
                        marked22=1;
                        break;
                    case 23:
                        cell23.setText(Integer.toString(value23=value));
                        cell23.setEnabled(true);
                        marked23=1;
                        break;
                    case 24:
                        cell24.setText(Integer.toString(value24=value));
                        cell24.setEnabled(true);
                        marked24=1;
                        break;
                    case 25:
                        cell25.setText(Integer.toString(value25=value));
                        cell25.setEnabled(true);
                        marked25=1;
                        break;
                    case 26:
                        cell26.setText(Integer.toString(value26=value));
                        cell26.setEnabled(true);
                        marked26=1;
                        break;
                    case 27:
                        cell27.setText(Integer.toString(value27=value));
                        cell27.setEnabled(true);
                        marked27=1;
                        break;
                    case 28:
                        cell28.setText(Integer.toString(value28=value));
                        cell28.setEnabled(true);
                        marked28=1;
                        break;
                    case 29:
                        cell29.setText(Integer.toString(value29=value));
                        cell29.setEnabled(true);
                        marked29=1;
                        break;
                    case 31:
                        cell31.setText(Integer.toString(value31=value));
                        cell31.setEnabled(true);
                        marked31=1;
                        break;
                    case 32:
                        cell32.setText(Integer.toString(value32=value));
                        cell32.setEnabled(true);
                        marked32=1;
                        break;
                    case 33:
                        cell33.setText(Integer.toString(value33=value));
                        cell33.setEnabled(true);
                        marked33=1;
                        break;
                    case 34:
                        cell34.setText(Integer.toString(value34=value));
                        cell34.setEnabled(true);
                        marked34=1;
                        break;
                    case 35:
                        cell35.setText(Integer.toString(value35=value));
                        cell35.setEnabled(true);
                        marked35=1;
                        break;
                    case 36:
                        cell36.setText(Integer.toString(value36=value));
                        cell36.setEnabled(true);
                        marked36=1;
                        break;
                    case 37:
                        cell37.setText(Integer.toString(value37=value));
                        cell37.setEnabled(true);
                        marked37=1;
                        break;
                    case 38:
                        cell38.setText(Integer.toString(value38=value));
                        cell38.setEnabled(true);
                        marked38=1;
                        break;
                    case 39:
                        cell39.setText(Integer.toString(value39=value));
                        cell39.setEnabled(true);
                        marked39=1;
                        break;
                }
            }
            // Rows one and three were saved sorted, so ticketCells 0, 4, 10 and 14 are the corners.
            firstRowValues[0]=ticketCells.get(0);firstRowValues[4]=ticketCells.get(4);
            thirdRowValues[0]=ticketCells.get(10);thirdRowValues[4]=ticketCells.get(14);
            // Strikes are replayed only after every number has been placed, because the loop above
            // sets each flag to 1 and would undo any clearCell that ran before it. Only the
            // drawable and the flag change here; markedCells already holds these positions.
            for (int j=0;j<markedCells.size();j++)
            {
                clearCell(markedCells.get(j));
            }
        }
        else {
            // Generation starts with columns 1 to 9 in random order. The first five become row
            // one, at position column + 10.
            for (int i = 1; i < 10; i++) pool.add(i);
            Collections.shuffle(pool);
            for (int i = 0; i < 5; i++) {
                // Example: if pool starts 5, 4, 6, 9, 8, row one gets positions 15, 14, 16, 19,
                // 18.
                firstRowValues[i] = pool.get(i) + 10;
                usedDigitsRowOne.add(pool.get(i));
            }
            // Sorting puts the left-most column at [0] and the right-most at [4]. If the left-most
            // column is 4 or more, it is replaced by 1, 2 or 3; if the right-most is 6 or less, it
            // is replaced by 7, 8 or 9.
            Arrays.sort(firstRowValues);
            // Example: 14, 15, 16, 18, 19 has 14 > 13, so [0] becomes, say, 12, giving 12, 15, 16,
            // 18, 19 with column 4 dropped. All five columns were 4 or more, so the new low column
            // cannot already be in the row, and the array stays sorted.
            if (firstRowValues[0] > 13) {
                Collections.shuffle(lowDigits);
                firstRowValues[0] = lowDigits.get(0) + 10;
            }
            // At most one of the two replacements can fire, since five distinct columns cannot all
            // lie in 4 to 6. Either way the corners end up in columns 1-3 and 7-9, the only
            // columns isCellStruck handles.
            if (firstRowValues[4] < 17) {
                Collections.shuffle(highDigits);
                firstRowValues[4] = highDigits.get(0) + 10;
            }
            // The five row-one positions go into ticketCells first, sorted, which puts the top
            // corners at indices 0 and 4.
            for (int i = 0; i < 5; i++) ticketCells.add(firstRowValues[i]);
            // Keeps only the row's final digits, so a digit brought in by either replacement counts
            // as used and one it replaced does not.
            usedDigitsRowOne.clear();
            for (int i = 0; i < 5; i++) usedDigitsRowOne.add(firstRowValues[i] - 10);
            // pool is reshuffled so that row two's one extra column, beyond those it must take, is
            // chosen at random.
            Collections.shuffle(pool);
            // Row one has five distinct columns, so exactly four digits land here. In the example
            // 12, 15, 16, 18, 19 these are 1, 3, 4, 7.
            for (int i = 1; i < 10; i++)
                if (!usedDigitsRowOne.contains(i)) unusedDigits.add(i);
            // columns not yet used go to the front so that every column gets a number
            if (!unusedDigits.isEmpty()) {
                // pool.remove is given an Integer, so it removes that digit by value rather than
                // the entry at that index; add(i, ...) then puts it back at slot i. After the loop
                // the missing columns sit at pool[0..3] in ascending order, and pool[4] is a
                // random column from row one.
                for (int i = 0; i < unusedDigits.size(); i++) {
                    pool.remove(unusedDigits.get(i));
                    pool.add(i, unusedDigits.get(i));
                }
            }
            // Row two takes pool[0..4]: every column row one missed plus one shared column, so
            // rows one and two together cover all nine columns. In the example row two is 21, 23,
            // 24, 27 and one of 22, 25, 26, 28, 29.
            for (int i = 0; i < 5; i++) {
                secondRowValues[i] = pool.get(i) + 20;
                ticketCells.add(secondRowValues[i]);
                // usedDigitsRowTwo records the columns, not the positions, so it can be compared
                // directly with usedDigitsRowOne.
                usedDigitsRowTwo.add(pool.get(i));
            }
            Collections.shuffle(pool);
            // After row two every column is used, so this list always comes out empty and the
            // block below never moves anything. Row three therefore takes the first five columns
            // of the fresh shuffle, with none forced.
            unusedDigits.clear();
            for (int i = 1; i < 10; i++)
                if (!usedDigitsRowOne.contains(i) && !usedDigitsRowTwo.contains(i)) unusedDigits.add(i);
            if (!unusedDigits.isEmpty()) {
                for (int i = 0; i < unusedDigits.size(); i++) {
                    pool.remove(unusedDigits.get(i));
                    pool.add(i, unusedDigits.get(i));
                }
            }
            // Row three positions are column + 30. They are sorted next so that its corners sit at
            // [0] and [4].
            for (int i = 0; i < 5; i++) thirdRowValues[i] = pool.get(i) + 30;
            // The same corner rule as row one, applied to 31 to 39: [0] is forced into 31 to 33
            // when it is above 33, and [4] into 37 to 39 when it is below 37. Neither replacement
            // can duplicate a column, for the same reason as in row one.
            Arrays.sort(thirdRowValues);
            if (thirdRowValues[0] > 33) {
                Collections.shuffle(lowDigits);
                thirdRowValues[0] = lowDigits.get(0) + 30;
            }
            if (thirdRowValues[4] < 37) {
                Collections.shuffle(highDigits);
                thirdRowValues[4] = highDigits.get(0) + 30;
            }
            // ticketCells now holds fifteen positions, five per row, with rows one and three
            // sorted. That is why indices 0, 4, 10 and 14 are the corners the restore path reads
            // back.
            for (int i = 0; i < 5; i++) ticketCells.add(thirdRowValues[i]);
            // Row one's numbers are drawn first because fillSecondRowCell reads value1x and
            // fillThirdRowCell reads value1x and value2x, so these three loops must keep this
            // order. Each case appends to cellValues in firstRowValues order, which is also
            // ticketCells order.
            for (int i = 0; i < 5; i++) {
                switch (firstRowValues[i]) {
                    case 11:
                        // Column 1 draws 1 to 4. Column k from 2 upward draws 10(k-1) to
                        // 10(k-1)+4; for example case 15 is nextInt(5) + 40, giving 40 to 44.
                        // Keeping row one low in each column's range leaves room for larger
                        // numbers below.
                        value11 = random.nextInt(4) + 1;
                        cell11.setText(Integer.toString(value11));
                        cell11.setEnabled(true);
                        cellValues.add(value11);
                        marked11 = 1;
                        break;
                    case 12:
                        // Column 2 draws 10 to 14, so the smallest number a cell can show is 1
                        // (column 1) and column 2 starts at 10.
                        value12 = random.nextInt(5) + 10;
                        cell12.setText(Integer.toString(value12));
                        cell12.setEnabled(true);
                        marked12 = 1;
                        cellValues.add(value12);
                        break;
                    case 13:
                        value13 = random.nextInt(5) + 20;
                        cell13.setText(Integer.toString(value13));
                        cell13.setEnabled(true);
                        marked13 = 1;
                        cellValues.add(value13);
                        break;
                    case 14:
                        value14 = random.nextInt(5) + 30;
                        cell14.setText(Integer.toString(value14));
                        cell14.setEnabled(true);
                        marked14 = 1;
                        cellValues.add(value14);
                        break;
                    case 15:
                        value15 = random.nextInt(5) + 40;
                        cell15.setText(Integer.toString(value15));
                        cell15.setEnabled(true);
                        marked15 = 1;
                        cellValues.add(value15);
                        break;
                    case 16:
                        value16 = random.nextInt(5) + 50;
                        cell16.setText(Integer.toString(value16));
                        cell16.setEnabled(true);
                        marked16 = 1;
                        cellValues.add(value16);
                        break;
                    case 17:
                        value17 = random.nextInt(5) + 60;
                        cell17.setText(Integer.toString(value17));
                        cell17.setEnabled(true);
                        marked17 = 1;
                        cellValues.add(value17);
                        break;
                    case 18:
                        value18 = random.nextInt(5) + 70;
                        cell18.setText(Integer.toString(value18));
                        cell18.setEnabled(true);
                        marked18 = 1;
                        cellValues.add(value18);
                        break;
                    case 19:
                        // Column 9 draws 80 to 84, which leaves 85 to 90 for the rows below.
                        value19 = random.nextInt(5) + 80;
                        cell19.setText(Integer.toString(value19));
                        cell19.setEnabled(true);
                        marked19 = 1;
                        cellValues.add(value19);
                        break;
                }
            }
            // Row two is filled in secondRowValues order and row three in sorted order, the same
            // orders in which their positions entered ticketCells, so cellValues stays aligned
            // with ticketCells.
            for (int i = 0; i < 5; i++) fillSecondRowCell(secondRowValues[i]);
            for (int i = 0; i < 5; i++) fillThirdRowCell(thirdRowValues[i]);
            // Only positions and numbers are written here. The struck list goes to its own file
            // through saveMarkedCells on each strike and on each Yes.
            saveCellPositions();
            saveCellValues();
        }

        // A click reads the cell's flag. At 1 it strikes the cell: draws the zero drawable, sets
        // the flag to 0, records and saves the strike, then runs the row check and checkWins. At 0
        // it opens the undo dialog and remembers which cell was clicked. The other 26 listeners
        // repeat this pattern and differ only in position and row check.
        cell11.setOnClickListener(view -> {
            if (marked11 ==0)
            {
                // The id is stored so that the Yes handler can look up the same Button again, and
                // pendingCell so that it can find the list entry.
                clickedViewId=view.getId();
                pendingCell= 11;
                undoDialog.show();
                    // The flag goes back to 1 as soon as the dialog opens, before Yes or No is
                    // chosen. The Yes handler relies on it already being 1 when it decides which
                    // line flags to reset; No or a cancel sets it back to 0 through clearCell.
                    marked11= 1;
            }
            else {
                // Drawable and flag change together, since every check reads only the flags.
                cell11.setForeground(getResources().getDrawable(R.drawable.zero));
                marked11=0;
                // The strike is appended and written out before any check runs, so the saved list
                // already holds it if a bingo dialog then opens.
                markedCells.add(11);
                saveMarkedCells();
                markedCount++;
                // The row check runs before checkWins. When one strike completes both a line and
                // the corners or house, the later message replaces the text in the same dialog
                // and, through QUEUE_FLUSH, cuts off the earlier speech.
                checkUpperLine();
                checkWins();
            }
        });
        cell12.setOnClickListener(view -> {
            if (marked12 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 12;
                undoDialog.show();
                marked12= 1;
            }
            else {
                cell12.setForeground(getResources().getDrawable(R.drawable.zero));
                marked12=0;
                markedCells.add(12);
                saveMarkedCells();
                markedCount++;
                checkUpperLine();
                checkWins();
            }
        });
        cell13.setOnClickListener(view -> {
            if (marked13 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 13;
                undoDialog.show();
                marked13= 1;
            }
            else {
                cell13.setForeground(getResources().getDrawable(R.drawable.zero));
                marked13=0;
                markedCells.add(13);
                saveMarkedCells();
                markedCount++;
                checkUpperLine();
                checkWins();
            }
        });
        cell14.setOnClickListener(view -> {
            if (marked14 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 14;
                undoDialog.show();
                marked14= 1;
            }
            else {
                cell14.setForeground(getResources().getDrawable(R.drawable.zero));
                marked14=0;
                markedCells.add(14);
                saveMarkedCells();
                markedCount++;
                checkUpperLine();
                checkWins();
            }
        });
        cell15.setOnClickListener(view -> {
            if (marked15 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 15;
                undoDialog.show();
                    marked15= 1;
            }
            else {
                cell15.setForeground(getResources().getDrawable(R.drawable.zero));
                marked15=0;
                markedCells.add(15);
                saveMarkedCells();
                markedCount++;
                checkUpperLine();
                checkWins();
            }
        });
        cell16.setOnClickListener(view -> {
            if (marked16 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 16;
                undoDialog.show();
                    marked16= 1;
            }
            else {
                cell16.setForeground(getResources().getDrawable(R.drawable.zero));
                marked16=0;
                markedCells.add(16);
                saveMarkedCells();
                markedCount++;
                checkUpperLine();
                checkWins();
            }
        });
        cell17.setOnClickListener(view -> {
            if (marked17 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 17;
                undoDialog.show();
                    marked17= 1;
            }
            else {
                cell17.setForeground(getResources().getDrawable(R.drawable.zero));
                marked17=0;
                markedCells.add(17);
                saveMarkedCells();
                markedCount++;
                checkUpperLine();
                checkWins();
            }
        });
        cell18.setOnClickListener(view -> {
            if (marked18 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 18;
                undoDialog.show();
                    marked18= 1;
            }
            else {
                cell18.setForeground(getResources().getDrawable(R.drawable.zero));
                marked18=0;
                markedCells.add(18);
                saveMarkedCells();
                markedCount++;
                checkUpperLine();
                checkWins();
            }
        });
        cell19.setOnClickListener(view -> {
            if (marked19 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 19;
                undoDialog.show();
                    marked19= 1;
            }
            else {
                cell19.setForeground(getResources().getDrawable(R.drawable.zero));
                marked19=0;
                markedCells.add(19);
                saveMarkedCells();
                markedCount++;
                checkUpperLine();
                checkWins();
            }
        });
        // Row two cells call checkMiddleLine in place of the upper line check; everything else
        // matches the row one listeners.
        cell21.setOnClickListener(view -> {
            if (marked21 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 21;
                undoDialog.show();
                    marked21= 1;
            }
            else {
                cell21.setForeground(getResources().getDrawable(R.drawable.zero));
                marked21=0;
                markedCells.add(21);
                saveMarkedCells();
                markedCount++;
                // Only the middle row can change with this strike, so only its line check runs.
                checkMiddleLine();
                checkWins();
            }
        });
        cell22.setOnClickListener(view -> {
            if (marked22 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 22;
                undoDialog.show();
                marked22= 1;
            }
            else {
                cell22.setForeground(getResources().getDrawable(R.drawable.zero));
                marked22=0;
                markedCells.add(22);
                saveMarkedCells();
                markedCount++;
                checkMiddleLine();
                checkWins();
            }
        });
        cell23.setOnClickListener(view -> {
            if (marked23 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 23;
                undoDialog.show();
                    marked23= 1;
            }
            else {
                cell23.setForeground(getResources().getDrawable(R.drawable.zero));
                marked23=0;
                markedCells.add(23);
                saveMarkedCells();
                markedCount++;
                checkMiddleLine();
                checkWins();
            }
        });
        cell24.setOnClickListener(view -> {
            if (marked24 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 24;
                undoDialog.show();
                marked24= 1;
            }
            else {
                cell24.setForeground(getResources().getDrawable(R.drawable.zero));
                marked24=0;
                markedCells.add(24);
                saveMarkedCells();
                markedCount++;
                checkMiddleLine();
                checkWins();
            }
        });
        cell25.setOnClickListener(view -> {
            if (marked25 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 25;
                undoDialog.show();
                    marked25= 1;
            }
            else {
                cell25.setForeground(getResources().getDrawable(R.drawable.zero));
                marked25=0;
                markedCells.add(25);
                saveMarkedCells();
                markedCount++;
                checkMiddleLine();
                checkWins();
            }
        });
        cell26.setOnClickListener(view -> {
            if (marked26 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 26;
                undoDialog.show();
                    marked26= 1;
            }
            else {
                cell26.setForeground(getResources().getDrawable(R.drawable.zero));
                marked26=0;
                markedCells.add(26);
                saveMarkedCells();
                markedCount++;
                checkMiddleLine();
                checkWins();
            }
        });
        cell27.setOnClickListener(view -> {
            if (marked27 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 27;
                undoDialog.show();
                    marked27= 1;
            }
            else {
                cell27.setForeground(getResources().getDrawable(R.drawable.zero));
                marked27=0;
                markedCells.add(27);
                saveMarkedCells();
                markedCount++;
                checkMiddleLine();
                checkWins();
            }
        });
        cell28.setOnClickListener(view -> {
            if (marked28 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 28;
                undoDialog.show();
                marked28= 1;
            }
            else {
                cell28.setForeground(getResources().getDrawable(R.drawable.zero));
                marked28=0;
                markedCells.add(28);
                saveMarkedCells();
                markedCount++;
                checkMiddleLine();
                checkWins();
            }
        });
        cell29.setOnClickListener(view -> {
            if (marked29 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 29;
                undoDialog.show();
                marked29= 1;
            }
            else {
                cell29.setForeground(getResources().getDrawable(R.drawable.zero));
                marked29=0;
                markedCells.add(29);
                saveMarkedCells();
                markedCount++;
                checkMiddleLine();
                checkWins();
            }
        });
        // Row three cells call checkLowerLine; everything else matches the row one listeners.
        cell31.setOnClickListener(view -> {
            if (marked31 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 31;
                undoDialog.show();
                  marked31= 1;
            }
            else {
                cell31.setForeground(getResources().getDrawable(R.drawable.zero));
                marked31=0;
                markedCells.add(31);
                saveMarkedCells();
                markedCount++;
                // Only the lower row can change with this strike, so only its line check runs.
                checkLowerLine();
                checkWins();
            }
        });
        cell32.setOnClickListener(view -> {
            if (marked32 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 32;
                undoDialog.show();
                marked32= 1;
            }
            else {
                cell32.setForeground(getResources().getDrawable(R.drawable.zero));
                marked32=0;
                markedCells.add(32);
                saveMarkedCells();
                markedCount++;
                checkLowerLine();
                checkWins();
            }
        });
        cell33.setOnClickListener(view -> {
            if (marked33 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 33;
                undoDialog.show();
                  marked33= 1;
            }
            else {
                cell33.setForeground(getResources().getDrawable(R.drawable.zero));
                marked33=0;
                markedCells.add(33);
                saveMarkedCells();
                markedCount++;
                checkLowerLine();
                checkWins();
            }
        });
        cell34.setOnClickListener(view -> {
            if (marked34 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 34;
                undoDialog.show();
                    marked34= 1;
            }
            else {
                cell34.setForeground(getResources().getDrawable(R.drawable.zero));
                marked34=0;
                markedCells.add(34);
                saveMarkedCells();
                markedCount++;
                checkLowerLine();
                checkWins();
            }
        });
        cell35.setOnClickListener(view -> {
            if (marked35 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 35;
                undoDialog.show();
                  marked35= 1;
            }
            else {
                cell35.setForeground(getResources().getDrawable(R.drawable.zero));
                marked35=0;
                markedCells.add(35);
                saveMarkedCells();
                markedCount++;
                checkLowerLine();
                checkWins();
            }
        });
        cell36.setOnClickListener(view -> {
            if (marked36 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 36;
                undoDialog.show();
                marked36= 1;
            }
            else {
                cell36.setForeground(getResources().getDrawable(R.drawable.zero));
                marked36=0;
                markedCells.add(36);
                saveMarkedCells();
                markedCount++;
                checkLowerLine();
                checkWins();
            }
        });
        cell37.setOnClickListener(view -> {
            if (marked37 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 37;
                undoDialog.show();
                marked37= 1;
            }
            else {
                cell37.setForeground(getResources().getDrawable(R.drawable.zero));
                marked37=0;
                markedCells.add(37);
                saveMarkedCells();
                markedCount++;
                checkLowerLine();
                checkWins();
            }
        });
        cell38.setOnClickListener(view -> {
            if (marked38 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 38;
                undoDialog.show();
                marked38= 1;
            }
            else {
                cell38.setForeground(getResources().getDrawable(R.drawable.zero));
                marked38=0;
                markedCells.add(38);
                saveMarkedCells();
                markedCount++;
                checkLowerLine();
                checkWins();
            }
        });
        cell39.setOnClickListener(view -> {
            if (marked39 ==0)
            {
                clickedViewId=view.getId();
                pendingCell= 39;
                undoDialog.show();
                marked39= 1;
            }
            else {
                cell39.setForeground(getResources().getDrawable(R.drawable.zero));
                marked39=0;
                markedCells.add(39);
                saveMarkedCells();
                markedCount++;
                checkLowerLine();
                checkWins();
            }
        });
        // Yes unstrikes pendingCell: the entry leaves markedCells, the drawable becomes
        // transparent, the list is saved, and any latch the unstrike breaks is cleared. The cell's
        // flag stays 1 from the click, because dismiss, unlike cancel, does not fire the cancel
        // listener.
        yesButton.setOnClickListener(view -> {
                // clickedViewId is the id of the Button that opened the dialog, looked up again in
                // the activity layout.
                Button clickedView = findViewById(clickedViewId);
                // indexOf finds the slot first, because remove with a bare int would treat the
                // position as an index. For example remove(11) would drop the twelfth entry rather
                // than position 11.
                markedCells.remove(markedCells.indexOf(pendingCell));
                // The transparent foreground hides the zero drawable that marked the strike.
                clickedView.setForeground(getResources().getDrawable(R.drawable.transparent));
                saveMarkedCells();
                // The dialog closes before the latches are reset; none of the steps below need it.
                undoDialog.dismiss();
                // The corners are recomputed from the current flags, so a value left over from the
                // last strike cannot leave cornersDone at 1.
                cornerTopLeftMarked= isCellStruck(firstRowValues[0]);
                cornerTopRightMarked= isCellStruck(firstRowValues[4]);
                cornerBottomLeftMarked= isCellStruck(thirdRowValues[0]);
                cornerBottomRightMarked= isCellStruck(thirdRowValues[4]);
                // A row with any unstruck number is no longer complete, so its latch returns to 0
                // and the line can be announced again when it is finished. All three rows are
                // tested, not only the row of pendingCell; a row that is still complete keeps its
                // latch.
                if (marked31!=0||
                    marked32!=0||
                    marked33!=0||
                    marked34!=0||
                    marked35!=0||
                    marked36!=0||
                    marked37!=0||
                    marked38!=0||
                    marked39!=0) lowerLineDone=0;
                // Same test for the middle row.
                if (marked21!=0||
                    marked22!=0||
                    marked23!=0||
                    marked24!=0||
                    marked25!=0||
                    marked26!=0||
                    marked27!=0||
                    marked28!=0||
                    marked29!=0) middleLineDone=0;
            // Same test for the upper row.
            if (marked11!=0||
                    marked12!=0||
                    marked13!=0||
                    marked14!=0||
                    marked15!=0||
                    marked16!=0||
                    marked17!=0||
                    marked18!=0||
                    marked19!=0) upperLineDone=0;
                // The corners latch returns to 0 if any corner is now unstruck. House has no
                // latch, so nothing is reset for it.
                if (!cornerTopLeftMarked||
                    !cornerTopRightMarked||
                    !cornerBottomLeftMarked||
                    !cornerBottomRightMarked) cornersDone=0;
        });
        // Leaves the cell struck as it shows: its flag goes back to 0. No list or file is changed.
        // Cancelling the dialog with back or an outside tap does the same.
        noButton.setOnClickListener(view -> {
            // pendingCell still holds the cell chosen by the click that opened this dialog.
            clearCell(pendingCell);
            undoDialog.dismiss();
        });
        // The dismiss calls in the Yes and No handlers do not reach this listener; only a real
        // cancel does.
        undoDialog.setOnCancelListener(dialog -> clearCell(pendingCell));
    }

    /** Shuts the speech engine down, so its service connection does not keep the activity. */
    @Override
    protected void onDestroy() {
        speech.shutdown();
        super.onDestroy();
    }
    /**
     * Shows a position as struck and sets its flag to 0 without touching markedCells or any file,
     * so callers keep the list and the files in step themselves. A position outside 11-19, 21-29
     * and 31-39 matches no case and changes nothing.
     */
    public void clearCell(int position) {
        switch (position) {
            case 11:
                cell11.setForeground(getResources().getDrawable(R.drawable.zero));
                marked11=0;
                return;
            case 12:
                cell12.setForeground(getResources().getDrawable(R.drawable.zero));
                marked12=0;
                return;
            case 13:
                cell13.setForeground(getResources().getDrawable(R.drawable.zero));
                marked13=0;
                return;
            case 14:
                cell14.setForeground(getResources().getDrawable(R.drawable.zero));
                marked14=0;
                return;
            case 15:
                cell15.setForeground(getResources().getDrawable(R.drawable.zero));
                marked15=0;
                return;
            case 16:
                cell16.setForeground(getResources().getDrawable(R.drawable.zero));
                marked16=0;
                return;
            case 17:
                cell17.setForeground(getResources().getDrawable(R.drawable.zero));
                marked17=0;
                return;
            case 18:
                cell18.setForeground(getResources().getDrawable(R.drawable.zero));
                marked18=0;
                return;
            case 19:
                cell19.setForeground(getResources().getDrawable(R.drawable.zero));
                marked19=0;
                return;
            case 21:
                cell21.setForeground(getResources().getDrawable(R.drawable.zero));
                marked21=0;
                return;
            case 22:
                cell22.setForeground(getResources().getDrawable(R.drawable.zero));
                marked22=0;
                return;
            case 23:
                cell23.setForeground(getResources().getDrawable(R.drawable.zero));
                marked23=0;
                return;
            case 24:
                cell24.setForeground(getResources().getDrawable(R.drawable.zero));
                marked24=0;
                return;
            case 25:
                cell25.setForeground(getResources().getDrawable(R.drawable.zero));
                marked25=0;
                return;
            case 26:
                cell26.setForeground(getResources().getDrawable(R.drawable.zero));
                marked26=0;
                return;
            case 27:
                cell27.setForeground(getResources().getDrawable(R.drawable.zero));
                marked27=0;
                return;
            case 28:
                cell28.setForeground(getResources().getDrawable(R.drawable.zero));
                marked28=0;
                return;
            case 29:
            cell29.setForeground(getResources().getDrawable(R.drawable.zero));
            marked29=0;
            return;
            case 31:
                cell31.setForeground(getResources().getDrawable(R.drawable.zero));
                marked31=0;
                return;
            case 32:
                cell32.setForeground(getResources().getDrawable(R.drawable.zero));
                marked32=0;
                return;
            case 33:
                cell33.setForeground(getResources().getDrawable(R.drawable.zero));
                marked33=0;
                return;
            case 34:
                cell34.setForeground(getResources().getDrawable(R.drawable.zero));
                marked34=0;
                return;
            case 35:
                cell35.setForeground(getResources().getDrawable(R.drawable.zero));
                marked35=0;
                return;
            case 36:
                cell36.setForeground(getResources().getDrawable(R.drawable.zero));
                marked36=0;
                return;
            case 37:
                cell37.setForeground(getResources().getDrawable(R.drawable.zero));
                marked37=0;
                return;
            case 38:
                cell38.setForeground(getResources().getDrawable(R.drawable.zero));
                marked38=0;
                return;
            case 39:
                cell39.setForeground(getResources().getDrawable(R.drawable.zero));
                marked39=0;
        }
    }

    /**
     * Speaks message at pitch 1.0 and rate 1.0. The 0.1 floors take effect only if those constants
     * are lowered below 0.1. QUEUE_FLUSH drops any utterance still queued or playing, so a newer
     * announcement replaces an older one.
     */
    public final void speakMessage()
    {
        float pitch =1.0f;
        if (pitch< 0.1)
            pitch= 0.1f;
        float speed= 1.0f;
        if (speed< 0.1)
            speed= 0.1f;
        speech.setPitch(pitch);
        speech.setSpeechRate(speed);
        // No utterance id or parameters are passed, so no progress callback is tied to this
        // speech.
        speech.speak(message, TextToSpeech.QUEUE_FLUSH, null);
    }
    /**
     * A row is complete when all nine of its flags are 0. Empty cells are always 0, so this
     * amounts to the row's five numbered cells being struck. The latch lets the announcement fire
     * once until the Yes handler resets it.
     */
    public void checkUpperLine() {
        if (marked11==0&&marked12==0&&marked13==0&&marked14==0&&marked15==0&&marked16==0&&
                marked17==0&&marked18==0&&marked19==0&&upperLineDone==0){
            message="Bingo! Upper line Complete";
            speakMessage();
            messageView.setText(message);
            bingoDialog.show();
            upperLineDone=1;
        }
    }
    /**
     * Same rule as the upper line, applied to positions 21 to 29 with its own latch.
     */
    public void checkMiddleLine() {
        if (marked21==0&&marked22==0&&marked23==0&&marked24==0&&marked25==0&&marked26==0&&
                marked27==0&&marked28==0&&marked29==0&&middleLineDone==0){
            message="Bingo! Middle line Complete";
            speakMessage();
            messageView.setText(message);
            bingoDialog.show();
            middleLineDone=1;
        }
    }
    /**
     * Same rule as the upper line, applied to positions 31 to 39 with its own latch.
     */
    public void checkLowerLine() {
        if (marked31==0&&marked32==0&&marked33==0&&marked34==0&&marked35==0&&marked36==0&&
                marked37==0&&marked38==0&&marked39==0&&lowerLineDone==0){
            message="Bingo! Lower line Complete";
            speakMessage();
            messageView.setText(message);
            bingoDialog.show();
            lowerLineDone=1;
        }
    }
    /**
     * Reads only slots [0] and [4] of the two corner rows. The restore path fills exactly those
     * slots, so this method works the same for restored and generated tickets.
     */
    public void checkWins() {
        cornerTopLeftMarked= isCellStruck(firstRowValues[0]);
        cornerTopRightMarked= isCellStruck(firstRowValues[4]);
        cornerBottomLeftMarked= isCellStruck(thirdRowValues[0]);
        cornerBottomRightMarked= isCellStruck(thirdRowValues[4]);
        // All four corners must be struck and the latch must be 0. For example, with corners 12,
        // 19, 31 and 38, a strike on 38 announces corners only if 12, 19 and 31 are already
        // struck.
        if (cornerTopLeftMarked&&cornerTopRightMarked&&cornerBottomLeftMarked&&cornerBottomRightMarked&&cornersDone==0)
        {
            message="Bingo! Corners Complete";
            speakMessage();
            messageView.setText(message);
            bingoDialog.show();
            cornersDone=1;
        }
            // All 27 flags at 0 means all fifteen numbers are struck. With no latch, house is
            // announced on every call that finds the ticket full, which after the first time can
            // only happen after an unstrike and a new strike.
            if (marked11==0&&marked12==0&&marked13==0&&marked14==0&&marked15==0&&
                    marked16==0&&marked17==0&&marked18==0&&marked19==0&&marked21==0&&
                    marked22==0&&marked23==0&&marked24==0&&marked25==0&&marked26==0&&
                    marked27==0&&marked28==0&&marked29==0&&marked31==0&&marked32==0&&
                    marked33==0&&marked34==0&&marked35==0&&marked36==0&&marked37==0&&
                    marked38==0&&marked39==0){
                message="Bingo! House Complete";
                speakMessage();
                messageView.setText(message);
                bingoDialog.show();
            }
    }
    /**
     * Returns true when the position's flag is 0, meaning struck. Only columns 1-3 and 7-9 of rows
     * one and three have a case, which is where generation always puts the corners.
     */
    public boolean isCellStruck(int position) {
        switch (position) {
            case 11:
                if (marked11==0)
                    return true;
                else return false;
            case 12:
                if (marked12==0)
                    return true;
                else return false;
            case 13:
                if (marked13==0)
                    return true;
                else return false;
            case 17:
                if (marked17==0)
                    return true;
                else return false;
            case 18:
                if (marked18==0)
                    return true;
                else return false;
            case 19:
                if (marked19==0)
                    return true;
                else return false;
            case 31:
                if (marked31==0)
                    return true;
                else return false;
            case 32:
                if (marked32==0)
                    return true;
                else return false;
            case 33:
                if (marked33==0)
                    return true;
                else return false;
            case 37:
                if (marked37==0)
                    return true;
                else return false;
            case 38:
                if (marked38==0)
                    return true;
                else return false;
            case 39:
                if (marked39==0)
                    return true;
                else return false;
            // Any other position returns false, even if it is struck; for example 14 always gives
            // false.
            default: return false;
        }
    }
    // a third row number is larger than the numbers above it in the same column
    public void fillThirdRowCell(int position) {
        // Draws the row three number for one position. It takes values above the nearest filled
        // cell above, up to the end of that column's range, found by nextInt(top-(v+1))+(v+1),
        // which gives v+1 to top-1. Example: case 35 with value25=47 gives nextInt(2)+48, so 48 or
        // 49.
        switch (position) {
            case 31:
                // Row two is checked before row one, because its number is the larger and the
                // third number must exceed both.
                if (value21 != 0)
                    cell31.setText(Integer.toString(value31 = random.nextInt(10-(value21+1)) + (value21+1)));
                else if (value11 != 0)
                    cell31.setText(Integer.toString(value31 = random.nextInt(10-(value11+1)) + (value11+1)));
                else cell31.setText(Integer.toString(value31 = random.nextInt(2) + 8));
                cell31.setEnabled(true);
                marked31=1;
                cellValues.add(value31);
                return;
            case 32:
                if (value22 != 0)
                    cell32.setText(Integer.toString(value32 = random.nextInt(20-(value22+1)) + (value22+1)));
                else if (value12 != 0)
                    cell32.setText(Integer.toString(value32 = random.nextInt(20-(value12+1)) + (value12+1)));
                else cell32.setText(Integer.toString(value32 = random.nextInt(2) + 18));
                cell32.setEnabled(true);
                marked32=1;
                cellValues.add(value32);
                return;
            case 33:
                if (value23 != 0)
                    cell33.setText(Integer.toString(value33 = random.nextInt(30-(value23+1)) + (value23+1)));
                else if (value13 != 0)
                    cell33.setText(Integer.toString(value33 = random.nextInt(30-(value13+1)) + (value13+1)));
                else cell33.setText(Integer.toString(value33 = random.nextInt(2) + 28));
                cell33.setEnabled(true);
                marked33=1;
                cellValues.add(value33);
                return;
            case 34:
                if (value24 != 0)
                    cell34.setText(Integer.toString(value34 = random.nextInt(40-(value24+1)) + (value24+1)));
                else if (value14 != 0)
                    cell34.setText(Integer.toString(value34 = random.nextInt(40-(value14+1)) + (value14+1)));
                else cell34.setText(Integer.toString(value34 = random.nextInt(2) + 38));
                cell34.setEnabled(true);
                marked34=1;
                cellValues.add(value34);
                return;
            case 35:
                if (value25 != 0)
                    cell35.setText(Integer.toString(value35 = random.nextInt(50-(value25+1)) + (value25+1)));
                else if (value15 != 0)
                    cell35.setText(Integer.toString(value35 = random.nextInt(50-(value15+1)) + (value15+1)));
                else cell35.setText(Integer.toString(value35 = random.nextInt(2) + 48));
                cell35.setEnabled(true);
                marked35=1;
                cellValues.add(value35);
                return;
            case 36:
                if (value26 != 0)
                    cell36.setText(Integer.toString(value36 = random.nextInt(60-(value26+1)) + (value26+1)));
                else if (value16 != 0)
                    cell36.setText(Integer.toString(value36 = random.nextInt(60-(value16+1)) + (value16+1)));
                else cell36.setText(Integer.toString(value36 = random.nextInt(2) + 58));
                cell36.setEnabled(true);
                marked36=1;
                cellValues.add(value36);
                return;
            case 37:
                if (value27 != 0)
                    cell37.setText(Integer.toString(value37 = random.nextInt(70-(value27+1)) + (value27+1)));
                else if (value17 != 0)
                    cell37.setText(Integer.toString(value37 = random.nextInt(70-(value17+1)) + (value17+1)));
                else cell37.setText(Integer.toString(value37 = random.nextInt(2) + 68));
                cell37.setEnabled(true);
                marked37=1;
                cellValues.add(value37);
                return;
            case 38:
                if (value28 != 0)
                    cell38.setText(Integer.toString(value38 = random.nextInt(80-(value28+1)) + (value28+1)));
                else if (value18 != 0)
                    cell38.setText(Integer.toString(value38 = random.nextInt(80-(value18+1)) + (value18+1)));
                else cell38.setText(Integer.toString(value38 = random.nextInt(2) + 78));
                cell38.setEnabled(true);
                marked38=1;
                cellValues.add(value38);
                return;
            case 39:
                // Column 9 uses 91 as its top, so 90 can appear. From value29=87 the draw is
                // nextInt(3)+88, giving 88 to 90.
                if (value29 != 0)
                    cell39.setText(Integer.toString(value39 = random.nextInt(91-(value29+1)) + (value29+1)));
                else if (value19 != 0)
                    cell39.setText(Integer.toString(value39 = random.nextInt(91-(value19+1)) + (value19+1)));
                else cell39.setText(Integer.toString(value39 = random.nextInt(3) + 88));
                cell39.setEnabled(true);
                marked39=1;
                cellValues.add(value39);
        }
    }
    // a second row number is larger than the first row number in the same column
    public void fillSecondRowCell(int position) {
        // Draws the row two number for one position, from just above the row one number in its
        // column up to top-1, where top is 8, 18, 28 and so on. This keeps row two at most
        // 10(c-1)+7, so at least two larger numbers remain for row three.
        switch (position) {
            case 21:
                // Row one is at most 10(c-1)+4, so the bound here is at least 3. Example: case 24
                // with value14=32 gives nextInt(5)+33, so 33 to 37.
                if (value11 != 0)
                    cell21.setText(Integer.toString(value21 = random.nextInt(8-(value11+1)) + (value11+1)));
                else {
                    // With no number above, row two draws from the top three values below the
                    // bound, here 5 to 7.
                    value21 = random.nextInt(3) + 5;
                    cell21.setText(Integer.toString(value21));
                }
                cell21.setEnabled(true);
                marked21=1;
                cellValues.add(value21);
                return;
            case 22:
                if (value12 != 0)
                    cell22.setText(Integer.toString(value22 = random.nextInt(18-(value12+1)) + (value12+1)));
                else {
                    value22 = random.nextInt(3) + 15;
                    cell22.setText(Integer.toString(value22));
                }
                cell22.setEnabled(true);
                marked22=1;
                cellValues.add(value22);
                return;
            case 23:
                if (value13 != 0)
                    cell23.setText(Integer.toString(value23 = random.nextInt(28-(value13+1)) + (value13+1)));
                else {
                    value23 = random.nextInt(3) + 25;
                    cell23.setText(Integer.toString(value23));
                }
                cell23.setEnabled(true);
                marked23=1;
                cellValues.add(value23);
                return;
            case 24:
                if (value14 != 0)
                    cell24.setText(Integer.toString(value24 = random.nextInt(38-(value14+1)) + (value14+1)));
                else {
                    value24 = random.nextInt(3) + 35;
                    cell24.setText(Integer.toString(value24));
                }
                cell24.setEnabled(true);
                marked24=1;
                cellValues.add(value24);
                return;
            case 25:
                if (value15 != 0)
                    cell25.setText(Integer.toString(value25 = random.nextInt(48-(value15+1)) + (value15+1)));
                else {
                    value25 = random.nextInt(3) + 45;
                    cell25.setText(Integer.toString(value25));
                }
                cell25.setEnabled(true);
                marked25=1;
                cellValues.add(value25);
                return;
            case 26:
                if (value16 != 0)
                    cell26.setText(Integer.toString(value26 = random.nextInt(58-(value16+1)) + (value16+1)));
                else {
                    value26 = random.nextInt(3) + 55;
                    cell26.setText(Integer.toString(value26));
                }
                cell26.setEnabled(true);
                marked26=1;
                cellValues.add(value26);
                return;
            case 27:
                if (value17 != 0)
                    cell27.setText(Integer.toString(value27 = random.nextInt(68-(value17+1)) + (value17+1)));
                else {
                    value27 = random.nextInt(3) + 65;
                    cell27.setText(Integer.toString(value27));
                }
                cell27.setEnabled(true);
                marked27=1;
                cellValues.add(value27);
                return;
            case 28:
                if (value18 != 0)
                    cell28.setText(Integer.toString(value28 = random.nextInt(78-(value18+1)) + (value18+1)));
                else {
                    value28 = random.nextInt(3) + 75;
                    cell28.setText(Integer.toString(value28));
                }
                cell28.setEnabled(true);
                marked28=1;
                cellValues.add(value28);
                return;
            case 29:
                // Column 9 follows the same pattern: after value19=84 the draw is nextInt(3)+85,
                // giving 85 to 87.
                if (value19 != 0)
                    cell29.setText(Integer.toString(value29 = random.nextInt(88-(value19+1)) + (value19+1)));
                else {
                    value29 = random.nextInt(3) + 85;
                    cell29.setText(Integer.toString(value29));
                }
                cell29.setEnabled(true);
                marked29=1;
                cellValues.add(value29);
        }
    }
    /**
     * Writes ticketCells to numberposition.txt, one decimal per line, in list order. Exceptions
     * are printed, not rethrown, and the stream is closed in finally whenever it was opened.
     */
    public void saveCellPositions() {
        FileOutputStream fios = null;
        try {
            // MODE_PRIVATE replaces any file left by an earlier ticket instead of appending to it.
            fios = openFileOutput("numberposition.txt", MODE_PRIVATE);
            for (int i = 0; i < ticketCells.size(); i++)
                fios.write(Integer.toString(ticketCells.get(i)).concat("\n").getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally {
            if (fios!=null)
            {
                try {
                    fios.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Writes cellValues to numbers.txt in the same format and order, which keeps the restore
     * pairing by index intact.
     */
    public void saveCellValues() {
        FileOutputStream fio = null;
        try {
            fio = openFileOutput("numbers.txt", MODE_PRIVATE);
            for (int i = 0; i < cellValues.size(); i++)
                fio.write(Integer.toString(cellValues.get(i)).concat("\n").getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally {
            if (fio!=null)
            {
                try {
                    fio.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Rewrites the whole struck list on every call, so after each strike or Yes the file matches
     * markedCells, including an empty file once every strike has been undone.
     */
    public void saveMarkedCells() {
        FileOutputStream fi = null;
        try {
            fi = openFileOutput("numberselected.txt", MODE_PRIVATE);
            // The file is fully rewritten on each call, in the current order of markedCells.
            for (int i = 0; i < markedCells.size(); i++)            fi.write(Integer.toString(markedCells.get(i)).concat("\n").getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally {
            if (fi!=null)
            {
                try {
                    fi.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
