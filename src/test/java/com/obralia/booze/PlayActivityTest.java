/*
 * Plays whole rounds by tapping the screen and checks the cards drawn from the chosen packs'
 * string arrays. round chains the helpers of the players and pack screens, so each round starts
 * from a real launch, then fixes PlayActivity's random draws with a seed. The tests look up the
 * resource arrays by name to know which text each card may show.
 */
package com.obralia.booze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /** Starts a round from the players and pack screens, its draws seeded. */
    private static PlayActivity round(long seed, String[] names, int... tappedPacks) throws Exception {
        ActivityController<PlayActivity> controller =
                Robolectric.buildActivity(PlayActivity.class, PackActivityTest.choosePacks(names, tappedPacks));
        // Set before setup runs onCreate, so any draws made while the screen is created are
        // already seeded.
        controller.get().rand = new Random(seed);
        return controller.setup().get();
    }

    /** A finger's tap on the middle of the round's screen, through its window. */
    private static void tap(PlayActivity play) {
        View screen = play.findViewById(R.id.playViewLayout);
        int[] at = new int[2];
        screen.getLocationInWindow(at);
        // The centre of the layout in window coordinates, which is what dispatchTouchEvent
        // expects.
        float x = at[0] + screen.getWidth() / 2f, y = at[1] + screen.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same place and time, so the screen receives a complete tap.
        play.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        play.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(PlayActivity play, int id) {
        return ((TextView) play.findViewById(id)).getText().toString();
    }

    private static List<String> entries(Resources res, String kind, String... packs) {
        List<String> entries = new ArrayList<>();
        for (String pack : packs) {
            // Array names join the pack and the kind, such as Tipsy and Fact giving TipsyFact; the
            // lists are concatenated in pack order.
            entries.addAll(Arrays.asList(res.getStringArray(
                    res.getIdentifier(pack + kind, "array", "com.obralia.booze"))));
        }
        return entries;
    }

    @Test
    public void aRoundDrawsEachCardOnceWithNamesInTurnUntilItEnds() throws Exception {
        String[] players = {"Ann", "Bob"};
        // Twenty seeds cover twenty seeded draw orders of the same two packs.
        for (long seed = 0; seed < 20; seed++) {
            PlayActivity play = round(seed, players, 2);   // Tipsy and Buzzed
            Resources res = play.getResources();
            List<String> facts = entries(res, "Fact", "Tipsy", "Buzzed");
            List<String> falses = entries(res, "False", "Tipsy", "Buzzed");
            List<String> pairs = entries(res, "WouldYouRather", "Tipsy", "Buzzed");
            String rule = res.getString(R.string.MakeARule);
            Set<String> shown = new HashSet<>();
            List<String> named = new ArrayList<>();
            String stamp = null;
            int rules = 0;

            // Each pass checks the screen shown, then taps once; the cap of 200 taps stops a round
            // that never reaches the completed text.
            for (int taps = 0; !text(play, R.id.textViewQuestion).equals(res.getString(R.string.CompletedPack)); taps++) {
                assertTrue("the round never ends", taps < 200);
                String question = text(play, R.id.textViewQuestion);
                // A visible stamp must be the answer to the card just before it; the stamp is then
                // cleared, so any other screen with a pending stamp fails.
                if (play.findViewById(R.id.textViewFactOrFalse).getVisibility() == View.VISIBLE) {
                    assertEquals(stamp, text(play, R.id.textViewFactOrFalse));
                    stamp = null;
                } else {
                    assertNull("seed " + seed + ": no stamp after a Fact or False card", stamp);
                    // Rule cards may repeat and are counted instead; any other question shown
                    // twice fails.
                    if (question.endsWith(rule)) {
                        rules++;
                    } else {
                        assertTrue("shown twice: " + question, shown.add(question));
                    }
                    // With players present, a question must not start with a comma, which would
                    // mean a name is missing in front of a ", " entry.
                    assertFalse("a name is missing: " + question, question.startsWith(","));
                    if (question.startsWith("Ann, ") || question.startsWith("Bob, ")) {
                        named.add(question.substring(0, 3));
                    }
                    String title = text(play, R.id.textViewQuestionTitle);
                    if (title.startsWith(res.getString(R.string.WouldYouRather))) {
                        // Would-you-rather options sit in pairs in the array: for pairs [a, b, c,
                        // d], the question "c or d" has its first option at index 2, which must be
                        // even and be followed by its partner.
                        int first = pairs.indexOf(question.substring(0, question.indexOf(" or ")));
                        assertTrue(first % 2 == 0);
                        assertEquals(pairs.get(first) + " or " + pairs.get(first + 1), question);
                    } else if (title.equals(res.getString(R.string.FactOrFalse))) {
                        // The card's text decides the stamp expected next: [Fact] for a Fact
                        // entry, [False] for a False one.
                        stamp = facts.contains(question) ? "[Fact]" : falses.contains(question) ? "[False]" : null;
                        assertFalse("not a Fact or False entry: " + question, stamp == null);
                    }
                }
                tap(play);
            }
            assertNull("seed " + seed + ": no stamp after the last Fact or False card", stamp);
            assertTrue(rules <= 4);
            for (int i = 0; i < named.size(); i++) {
                // Named cards must alternate Ann, Bob, Ann and so on, starting from the first
                // named card.
                assertEquals(players[i % 2], named.get(i));
            }
            assertFalse(play.isFinishing());
            // Only the tap after the completed screen finishes the activity.
            tap(play);
            assertTrue(play.isFinishing());
        }
    }

    @Test
    public void withNoPlayersTheCardsShowThePlainText() throws Exception {
        PlayActivity play = round(1, new String[0]);   // Tipsy
        Resources res = play.getResources();
        Set<String> plain = new HashSet<>(Arrays.asList(res.getString(R.string.MakeARule), res.getString(R.string.CompletedPack)));
        for (String kind : new String[]{"NeverHaveIEver", "TheCardSpeaks", "Truth", "Dare", "Fact", "False", "WhoMostLikely"}) {
            for (String entry : entries(res, kind, "Tipsy")) {
                // With no players, entries that start with ", " must appear without that prefix.
                plain.add(entry.startsWith(", ") ? entry.substring(2) : entry);
            }
        }
        List<String> pairs = entries(res, "WouldYouRather", "Tipsy");
        for (int i = 0; i < pairs.size(); i += 2) {
            plain.add(pairs.get(i) + " or " + pairs.get(i + 1));
        }
        // Taps until the round finishes, so the completed screen is checked too.
        for (int taps = 0; !play.isFinishing(); taps++) {
            assertTrue("the round never ends", taps < 200);
            String question = text(play, R.id.textViewQuestion);
            if (!plain.contains(question)) {
                fail("not plain: " + question);
            }
            tap(play);
        }
    }

    @Test
    public void exitButtonLeavesTheRound() throws Exception {
        PlayActivity play = round(0, new String[]{"Ann"});
        play.findViewById(R.id.btnExitRound).performClick();
        assertTrue(play.isFinishing());
        // Exit only finishes the round; no other screen is started.
        assertNull(shadowOf(play).getNextStartedActivity());
    }
}
