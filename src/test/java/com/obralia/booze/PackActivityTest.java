/*
 * Checks that the pack screen hands the toggled packs to the round as boolean extras and refuses
 * to start with none. choosePacks, reused by PlayActivityTest, builds the pack screen from the
 * intent that the players screen started.
 */
package com.obralia.booze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PackActivityTest {

    private static final int[] TOGGLES = {R.id.checkBoxPack1, R.id.checkBoxPack2, R.id.checkBoxPack3,
            R.id.checkBoxPack4, R.id.checkBoxPack5, R.id.checkBoxPack6};

    /**
     * Opens the pack screen from the players screen with the given names, taps the toggles of the
     * given packs (1 to 6; Tipsy starts on) and presses start. Returns the intent it started, if any.
     */
    static Intent choosePacks(String[] names, int... tappedPacks) throws Exception {
        Intent fromPlayers = MainActivityTest.pressStart((MainActivity) Launcher.launch(), names);
        PackActivity packs = Robolectric.buildActivity(PackActivity.class, fromPlayers).setup().get();
        for (int pack : tappedPacks) {
            // Each tap flips a toggle, so tapping pack 1 turns the preset Tipsy off.
            packs.findViewById(TOGGLES[pack - 1]).performClick();
        }
        packs.findViewById(R.id.btnPlay).performClick();
        return shadowOf(packs).getNextStartedActivity();
    }

    @Test
    public void startOpensTheRoundWithTheChosenPacks() throws Exception {
        Intent round = choosePacks(new String[0], 1, 2, 4);

        assertEquals(PlayActivity.class.getName(), round.getComponent().getClassName());
        boolean[] chosen = {false, true, false, true, false, false};
        for (int i = 0; i < 6; i++) {
            // Tapping 1, 2 and 4 turns Tipsy off and Buzzed and Hammered on; the default
            // !chosen[i] makes a missing extra fail.
            assertEquals(chosen[i], round.getBooleanExtra("com.example.booze.EXTRA_PACK" + (i + 1), !chosen[i]));
        }
    }

    @Test
    public void startWithNoPackStaysAndAsksForOne() throws Exception {
        // Tapping pack 1 leaves no pack chosen, so no activity starts and a toast asks for one.
        assertNull(choosePacks(new String[0], 1));
        assertEquals("Choose at least one pack", ShadowToast.getTextOfLatestToast());
    }
}
