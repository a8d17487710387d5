/*
 * Drives the players screen that the launcher opens, through its views, and checks its rows, its
 * scrolling and the names it hands on. Each test starts from Launcher.launch, so it runs on the
 * activity the manifest marks as the launcher. pressStart is shared with PackActivityTest, which
 * uses the intent it returns to open the pack screen.
 */
package com.obralia.booze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void startFromTheLauncher() throws Exception {
        main = (MainActivity) Launcher.launch();
    }

    /** Types the names into the players screen's fields, in order, and presses start. */
    static Intent pressStart(MainActivity main, String... names) {
        // Only five fixed fields exist, so more than five names throws
        // ArrayIndexOutOfBoundsException; with fewer names, the remaining fields keep whatever
        // text they had.
        int[] fields = {R.id.editTextPlayer1, R.id.editTextPlayer2, R.id.editTextPlayer3,
                R.id.editTextPlayer4, R.id.editTextPlayer5};
        for (int i = 0; i < names.length; i++) {
            ((EditText) main.findViewById(fields[i])).setText(names[i]);
        }
        main.findViewById(R.id.btnStart).performClick();
        // Returns the intent the click started, or null if none; Robolectric hands out each
        // started intent only once.
        return shadowOf(main).getNextStartedActivity();
    }

    private String hintOfRow(int index) {
        TableLayout table = main.findViewById(R.id.tableLayoutPlayers);
        // Reads the hint of the first view in the given table row, which these rows hold as an
        // EditText.
        return String.valueOf(((EditText) ((TableRow) table.getChildAt(index)).getChildAt(0)).getHint());
    }

    @Test
    public void launcherOpensThePlayersScreenWithItsRotatingBackground() {
        for (int i = 0; i < 5; i++) {
            assertEquals("Player " + (i + 1), hintOfRow(i));
        }
        assertTrue(main.findViewById(R.id.imageBackground).getAnimation() instanceof RotateAnimation);
    }

    @Test
    public void addButtonInsertsNumberedRowsBelowTheFixedOnesAndScrollsToThem() {
        for (int i = 0; i < 4; i++) {
            main.findViewById(R.id.imageButtonAddPlayer).performClick();
        }
        // Idling the main looper for a second lets posted work, such as the scroll to the new
        // rows, run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        for (int i = 5; i < 9; i++) {
            assertEquals("Player " + (i + 1), hintOfRow(i));
        }
        TableLayout table = main.findViewById(R.id.tableLayoutPlayers);
        assertEquals(R.id.imageButtonAddPlayer, ((TableRow) table.getChildAt(9)).getChildAt(0).getId());
        ScrollView scroll = main.findViewById(R.id.ScrollLayoutPlayers);
        assertTrue(scroll.getScrollY() > 0);
        // Scrolled fully down: the scroll offset equals the table's bottom minus the visible
        // height.
        assertEquals(table.getBottom() - scroll.getHeight(), scroll.getScrollY());
    }

    @Test
    public void startButtonHandsOnTheNonBlankNamesInFieldOrderAndOpensThePackScreen() {
        main.findViewById(R.id.imageButtonAddPlayer).performClick();
        main.findViewById(R.id.imageButtonAddPlayer).performClick();
        main.listOfViewGroups.get(0).<EditText>findViewById(R.id.editTextPlayer).setText(" Cy ");
        main.listOfViewGroups.get(1).<EditText>findViewById(R.id.editTextPlayer).setText("  ");

        Intent next = pressStart(main, "  Ann ", "", "   ", "Bob");

        assertEquals(PackActivity.class.getName(), next.getComponent().getClassName());
        // The fixed fields give Ann and Bob trimmed, with blank fields dropped; the added rows
        // follow, keeping " Cy " with its spaces and dropping the blank one.
        assertEquals(Arrays.asList("Ann", "Bob", " Cy "),
                ((GlobalVariable) main.getApplication()).getGlobalPlayerArray());
    }

    @Test
    public void startButtonWithNoNamesLeftOpensThePackScreenWithAnEmptyList() {
        // The first press stores [Ann]; the second, with the first field emptied, must replace
        // that list rather than add to it.
        pressStart(main, "Ann");
        Intent next = pressStart(main, "");

        assertEquals(PackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Collections.emptyList(), ((GlobalVariable) main.getApplication()).getGlobalPlayerArray());
    }
}
