/*
 * Runs one round of a party game. It loads question cards from string-array resources for each
 * pack the launching intent enables, then on touches of the play area shows a card from a randomly
 * chosen game mode and recolours the background and system bars for that mode. QuestionManagement
 * is the only step of the round and keeps all its state in fields: GameModes holds the mode ids
 * still in play, GamesList holds one card list per mode id, and currentPlayer rotates through the
 * shared player names. Each shown card is removed from its list, and a mode leaves the rotation
 * when its list empties or, for the rule mode, after a fixed count. Once no modes remain, the next
 * tap shows a completion message and the tap after that closes the activity.
 */
package com.obralia.booze;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class PlayActivity extends AppCompatActivity {

    private ImageButton btnExitRound;
    /**
     * Set from the intent extras in onCreate; pack 1 defaults to enabled and the rest to disabled.
     * Each enabled pack appends its cards to every mode list, in pack order 1 to 6.
     */
    Boolean pack1Enabled = false;
    Boolean pack2Enabled = false;
    Boolean pack3Enabled = false;
    Boolean pack4Enabled = false;
    Boolean pack5Enabled = false;
    Boolean pack6Enabled = false;
    /**
     * Mode ids still in rotation, picked by position rather than by value. The list starts as 0, 1
     * and 3 to 9. Ids 0 to 8 index GamesList; id 9 is the rule mode, which has no card list.
     */
    ArrayList<Integer> GameModes = new ArrayList<>();
    /**
     * Id of the mode picked last. The values 6 and 7 also mark a Fact or False card whose verdict
     * is still to be revealed on the next call.
     */
    Integer currentNumber = 0;

    SharedPreferences prefs;
    ConstraintLayout layout;
    LinearLayout playViewLayout;
    Animation connectingAnimation;
    /**
     * Verdict stamp for Fact and False cards, hidden again at the start of every step.
     */
    TextView trueOrFalse;

    ArrayList<String> NeverHaveIEverList = new ArrayList<>();
    ArrayList<String> TheCardSpeaksList = new ArrayList<>();
    ArrayList<String> NameTheAmountList = new ArrayList<>();
    ArrayList<String> WouldYouRatherList = new ArrayList<>();
    ArrayList<String> TruthList = new ArrayList<>();
    ArrayList<String> DareList = new ArrayList<>();
    ArrayList<String> FactList = new ArrayList<>();
    ArrayList<String> FalseList = new ArrayList<>();
    ArrayList<String> WhoMostLikelyList = new ArrayList<>();

    TextView textViewQuestion;
    TextView textViewQuestionTitle;
    /**
     * Player names read in onCreate; when the list is empty, cards are shown without a name in
     * front.
     */
    ArrayList<String> playerArray = new ArrayList<>();
    Integer activeUsers = 0;
    /**
     * Number of rule cards still to hand out; when it reaches 0, the rule mode is taken out of
     * GameModes.
     */
    Integer rules = 4;
    /**
     * True until the rule mode has been taken out, so the removal blocks in QuestionManagement
     * each run at most once.
     */
    Boolean rulesLeft = true;
    /**
     * Index into playerArray of the next player to be named; it wraps to 0 after the last player.
     */
    Integer currentPlayer = 0;
    String name;
    String question;
    String currentGame;
    /**
     * Card lists indexed by mode id, in the order onCreate adds them. It is a raw type, so get
     * returns Object and results are wrapped with String.valueOf.
     */
    ArrayList<ArrayList> GamesList = new ArrayList<>();
    /**
     * Declared int so that remove(keyLocation) resolves to the remove(int index) overload and
     * deletes by position. As an Integer it would call remove(Object) and delete by value.
     */
    int keyLocation;
    Random rand = new Random();
    /**
     * Position in GameModes of the last picked mode, kept so that the same entry can be removed
     * when its list runs out or its rule count ends.
     */
    Integer randNumber = 0;
    /**
     * Position of the last drawn card in its list; it is reused as the removal index after the
     * card is displayed.
     */
    Integer randQuestion = 0;
    /**
     * Set once the completion message is shown; the following call then finishes the activity.
     */
    Boolean lastQuestion = false;
    Context context = this;
    /**
     * Kept one higher than GameModes.size(). It starts at 10 for 9 ids, and every removal from
     * GameModes also decrements it. It serves as the random bound in QuestionManagement.
     */
    Integer GameModesSize = 10;
    Random r = new Random();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // Only the later setRequestedOrientation call takes effect, which leaves the screen fixed
        // in landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Changing statusbar color:
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window bar colours can only be set from API 21, which is why the version check is
            // needed. The round starts in the Never Have I Ever colour.
            Window window = this.getWindow();
            window.setNavigationBarColor(ContextCompat.getColor(this,R.color.booze_blue));
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.booze_blue));
        }

        // Loaded once here and restarted on the title and question views each time the card
        // changes.
        connectingAnimation = AnimationUtils.loadAnimation(context, R.anim.scaleanimation);

        //Background layout:
        layout = findViewById(R.id.layoutBackground);

        //Handler for exitRound button
        btnExitRound = findViewById(R.id.btnExitRound);
        btnExitRound.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Ends the round at once, whatever card is showing.
                leaveRoundFunction();
            }
        });

        trueOrFalse = findViewById(R.id.textViewFactOrFalse);
        // Stamp font for the Fact or False verdict text.
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/old_stamper.ttf");
        trueOrFalse.setTypeface(myCustomFont);

        //Gets the enabled packs from the intent
        GameModes.addAll(Arrays.asList(0, 1, 3, 4, 5, 6, 7, 8, 9));
        // Extras missing from the intent fall back to the defaults given here, so a plain launch
        // plays with pack 1 only.
        Intent intent = getIntent();
        pack1Enabled = intent.getBooleanExtra("com.example.booze.EXTRA_PACK1", true);
        pack2Enabled = intent.getBooleanExtra("com.example.booze.EXTRA_PACK2", false);
        pack3Enabled = intent.getBooleanExtra("com.example.booze.EXTRA_PACK3", false);
        pack4Enabled = intent.getBooleanExtra("com.example.booze.EXTRA_PACK4", false);
        pack5Enabled = intent.getBooleanExtra("com.example.booze.EXTRA_PACK5", false);
        pack6Enabled = intent.getBooleanExtra("com.example.booze.EXTRA_PACK6", false);

        //Gets the values from the GlobalVariable (playerArray)
        playerArray = ((GlobalVariable) this.getApplicationContext()).getGlobalPlayerArray();
        // The cast requires the Application object to be a GlobalVariable. activeUsers then
        // decides whether Card Speaks, Truth, Dare and rule cards address a named player.
        System.out.println(playerArray + " current playerArray");
        activeUsers = playerArray.size();

        // Packs append in turn: with packs 1 and 3 on, each list holds the pack 1 cards followed
        // by the pack 3 cards. Would You Rather arrays are appended whole, so their pairs stay
        // aligned as long as each array has an even length.
        if (pack1Enabled) {
            NeverHaveIEverList.addAll(Arrays.asList(getResources().getStringArray(R.array.TipsyNeverHaveIEver)));
            TheCardSpeaksList.addAll(Arrays.asList(getResources().getStringArray(R.array.TipsyTheCardSpeaks)));
            WouldYouRatherList.addAll(Arrays.asList(getResources().getStringArray(R.array.TipsyWouldYouRather)));
            TruthList.addAll(Arrays.asList(getResources().getStringArray(R.array.TipsyTruth)));
            DareList.addAll(Arrays.asList(getResources().getStringArray(R.array.TipsyDare)));
            FactList.addAll(Arrays.asList(getResources().getStringArray(R.array.TipsyFact)));
            FalseList.addAll(Arrays.asList(getResources().getStringArray(R.array.TipsyFalse)));
            WhoMostLikelyList.addAll(Arrays.asList(getResources().getStringArray(R.array.TipsyWhoMostLikely)));
        }

        if (pack2Enabled) {
            NeverHaveIEverList.addAll(Arrays.asList(getResources().getStringArray(R.array.BuzzedNeverHaveIEver)));
            TheCardSpeaksList.addAll(Arrays.asList(getResources().getStringArray(R.array.BuzzedTheCardSpeaks)));
            WouldYouRatherList.addAll(Arrays.asList(getResources().getStringArray(R.array.BuzzedWouldYouRather)));
            TruthList.addAll(Arrays.asList(getResources().getStringArray(R.array.BuzzedTruth)));
            DareList.addAll(Arrays.asList(getResources().getStringArray(R.array.BuzzedDare)));
            FactList.addAll(Arrays.asList(getResources().getStringArray(R.array.BuzzedFact)));
            FalseList.addAll(Arrays.asList(getResources().getStringArray(R.array.BuzzedFalse)));
            WhoMostLikelyList.addAll(Arrays.asList(getResources().getStringArray(R.array.BuzzedWhoMostLikely)));
        }

        if (pack3Enabled) {
            NeverHaveIEverList.addAll(Arrays.asList(getResources().getStringArray(R.array.SmashedNeverHaveIEver)));
            TheCardSpeaksList.addAll(Arrays.asList(getResources().getStringArray(R.array.SmashedTheCardSpeaks)));
            WouldYouRatherList.addAll(Arrays.asList(getResources().getStringArray(R.array.SmashedWouldYouRather)));
            TruthList.addAll(Arrays.asList(getResources().getStringArray(R.array.SmashedTruth)));
            DareList.addAll(Arrays.asList(getResources().getStringArray(R.array.SmashedDare)));
            FactList.addAll(Arrays.asList(getResources().getStringArray(R.array.SmashedFact)));
            FalseList.addAll(Arrays.asList(getResources().getStringArray(R.array.SmashedFalse)));
            WhoMostLikelyList.addAll(Arrays.asList(getResources().getStringArray(R.array.SmashedWhoMostLikely)));
        }

        if (pack4Enabled) {
            NeverHaveIEverList.addAll(Arrays.asList(getResources().getStringArray(R.array.HammeredNeverHaveIEver)));
            TheCardSpeaksList.addAll(Arrays.asList(getResources().getStringArray(R.array.HammeredTheCardSpeaks)));
            WouldYouRatherList.addAll(Arrays.asList(getResources().getStringArray(R.array.HammeredWouldYouRather)));
            TruthList.addAll(Arrays.asList(getResources().getStringArray(R.array.HammeredTruth)));
            DareList.addAll(Arrays.asList(getResources().getStringArray(R.array.HammeredDare)));
            FactList.addAll(Arrays.asList(getResources().getStringArray(R.array.HammeredFact)));
            FalseList.addAll(Arrays.asList(getResources().getStringArray(R.array.HammeredFalse)));
            WhoMostLikelyList.addAll(Arrays.asList(getResources().getStringArray(R.array.HammeredWhoMostLikely)));
        }

        if (pack5Enabled) {
            NeverHaveIEverList.addAll(Arrays.asList(getResources().getStringArray(R.array.ShipNeverHaveIEver)));
            TheCardSpeaksList.addAll(Arrays.asList(getResources().getStringArray(R.array.ShipTheCardSpeaks)));
            WouldYouRatherList.addAll(Arrays.asList(getResources().getStringArray(R.array.ShipWouldYouRather)));
            TruthList.addAll(Arrays.asList(getResources().getStringArray(R.array.ShipTruth)));
            DareList.addAll(Arrays.asList(getResources().getStringArray(R.array.ShipDare)));
            FactList.addAll(Arrays.asList(getResources().getStringArray(R.array.ShipFact)));
            FalseList.addAll(Arrays.asList(getResources().getStringArray(R.array.ShipFalse)));
            WhoMostLikelyList.addAll(Arrays.asList(getResources().getStringArray(R.array.ShipWhoMostLikely)));
        }

        if (pack6Enabled) {
            NeverHaveIEverList.addAll(Arrays.asList(getResources().getStringArray(R.array.WastedNeverHaveIEver)));
            TheCardSpeaksList.addAll(Arrays.asList(getResources().getStringArray(R.array.WastedTheCardSpeaks)));
            WouldYouRatherList.addAll(Arrays.asList(getResources().getStringArray(R.array.WastedWouldYouRather)));
            TruthList.addAll(Arrays.asList(getResources().getStringArray(R.array.WastedTruth)));
            DareList.addAll(Arrays.asList(getResources().getStringArray(R.array.WastedDare)));
            FactList.addAll(Arrays.asList(getResources().getStringArray(R.array.WastedFact)));
            FalseList.addAll(Arrays.asList(getResources().getStringArray(R.array.WastedFalse)));
            WhoMostLikelyList.addAll(Arrays.asList(getResources().getStringArray(R.array.WastedWhoMostLikely)));
        }

        NameTheAmountList.addAll(Arrays.asList(getResources().getStringArray(R.array.TipsyNeverHaveIEver)));

        // Insertion order defines the mode ids: index 0 is Never Have I Ever, and so on up to 8
        // for Who Most Likely. These match the ids stored in GameModes.
        GamesList.add(NeverHaveIEverList);
        GamesList.add(TheCardSpeaksList);
        GamesList.add(NameTheAmountList);
        GamesList.add(WouldYouRatherList);
        GamesList.add(TruthList);
        GamesList.add(DareList);
        GamesList.add(FactList);
        GamesList.add(FalseList);
        GamesList.add(WhoMostLikelyList);

        textViewQuestion = findViewById(R.id.textViewQuestion);
        textViewQuestionTitle = findViewById(R.id.textViewQuestionTitle);


        playViewLayout = findViewById(R.id.playViewLayout);
        // Each touch event the listener receives advances the round by one step. Returning false
        // leaves the event unconsumed.
        playViewLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                System.out.println("Touched Play");
                QuestionManagement();
                return false;
            }
        });

        // Shows the first card straight away, so the round does not open on an empty screen.
        QuestionManagement();
    }

    /**
     * Closes the activity, returning to the previous activity on the back stack.
     */
    public void leaveRoundFunction() {
        finish();
    }

    /**
     * Advances the round by one step. A step does one of four things: reveals the verdict of a
     * pending Fact or False card, draws and shows a new card, shows the completion message, or
     * finishes the activity. Which one it does depends on the currentNumber, GameModesSize and
     * lastQuestion values left by the previous call.
     */
    public void QuestionManagement() {

        // Hides the previous verdict; only the Fact and False verdict branches below make it
        // visible again.
        trueOrFalse.setVisibility(View.INVISIBLE);

        // When at most one id is left in GameModes (count 2 or less) and the rule mode has not
        // been retired, this removes the GameModes entry at the last picked position and clears
        // rulesLeft. A pending 6 or 7 is kept, so its verdict still shows on this call.
        if(GameModesSize <= 2 && rulesLeft) {
            rulesLeft = false;
            keyLocation = randNumber;
            GameModes.remove(keyLocation);
            GameModesSize = GameModesSize - 1;
            if (currentNumber != 6 && currentNumber != 7) {    //A pending Fact/False stamp stays
                currentNumber = 0;         //NeverHaveIEver value is 0
            }
        }

        // Second call for a Fact card: the statement is already on screen, so only the green
        // verdict is shown and no new card is drawn. Resetting currentNumber to 0 makes the next
        // call draw again.
        if(currentNumber == 6) {    //Fact
            trueOrFalse.setVisibility(View.VISIBLE);
            trueOrFalse.setTextColor(getResources().getColor(R.color.fact_green));
            trueOrFalse.setText("[" + context.getString(R.string.Fact) + "]");
            currentNumber = 0;
        }

        else if(currentNumber == 7) {   //False
            // Same as the Fact branch, for a False card, shown in red.
            trueOrFalse.setVisibility(View.VISIBLE);
            trueOrFalse.setTextColor(getResources().getColor(R.color.false_red));
            trueOrFalse.setText("[" + context.getString(R.string.False) + "]");
            currentNumber = 0;
        }

        else {  //legit game mode
            if (currentNumber == 2) {  //NameTheAmount
                System.out.println("CurrentNumber is 2");
            }

            System.out.println(GameModesSize + " AMOUNT OF GAMEMODES LEFT");
            System.out.println(GamesList);
            System.out.println(GameModes);

            // A count of 2 or more means at least one id is left in GameModes, because the count
            // runs one ahead of the list size.
            if(GameModesSize >= 2) {

                System.out.println(GamesList.size() + " Number of game modes");

                // nextInt gives 0 to GameModesSize-1. Mapping 0 and 1 to 0 and lowering the rest
                // by one yields positions 0 to GameModesSize-2, which fit GameModes while the
                // count runs one ahead. With 10, a draw of 5 gives position 4, which is id 5
                // (Dare) in the starting list. With 2, both draws give 0, the only remaining id.
                randNumber = rand.nextInt(GameModesSize);
                System.out.println(randNumber);
                if (randNumber == 0) {
                    randNumber = 0;
                }
                else if (randNumber == 1) {
                    randNumber = 0;
                }
                else {
                    randNumber = randNumber - 1;
                }
                currentNumber = GameModes.get(randNumber);

                // The rule mode draws no card; its text comes from a string resource further down.
                if (currentNumber == 9) {   //MakeARules
                    System.out.println("currentNumber is not 9");
                } else {    //Picks a random question from the game mode
                    // Uses the same mapping as the mode pick: a list of 5 cards gives positions 0
                    // to 3, and a list of 1 gives 0. nextInt needs a positive bound, so the chosen
                    // list must be non-empty. A mode is removed below once its list empties.
                    randQuestion = rand.nextInt(GamesList.get(currentNumber).size());
                    if (randQuestion == 0) {
                        randQuestion = 0;
                    }
                    else if (randQuestion == 1) {
                        randQuestion = 0;
                    }
                    else {
                        randQuestion = randQuestion - 1;
                    }
                    System.out.println(GamesList.get(currentNumber).get(randQuestion));
                    // Fact, False and Who Most Likely display this raw card text unchanged; the
                    // other modes rebuild question in their branches.
                    question = String.valueOf(GamesList.get(currentNumber).get(randQuestion));
                }

                if (currentNumber == 0) {   //NeverHaveIEver
                    textViewQuestionTitle.startAnimation(connectingAnimation);
                    textViewQuestionTitle.setText(context.getString(R.string.NeverHaveIEver) + "..");

                    //Changing background color:
                    layout.setBackgroundColor(getResources().getColor(R.color.booze_blue));

                    //Changing statusbar color:
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Background and system bars share one colour per mode, and the bar
                        // colours again need API 21.
                        Window window = this.getWindow();
                        window.setNavigationBarColor(ContextCompat.getColor(this,R.color.booze_blue));
                        window.setStatusBarColor(ContextCompat.getColor(this,R.color.booze_blue));
                    }
                }

                else if(currentNumber == 1) {   //CardSpeaks
                    // The Card Speaks shows no title. Its cards that start with a comma are meant
                    // to follow a player's name.
                    textViewQuestionTitle.setText("");

                    //Changing background color:
                    layout.setBackgroundColor(getResources().getColor(R.color.green));

                    //Changing statusbar color:
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = this.getWindow();
                        window.setNavigationBarColor(ContextCompat.getColor(this,R.color.green));
                        window.setStatusBarColor(ContextCompat.getColor(this,R.color.green));
                    }

                    question = String.valueOf(GamesList.get(currentNumber).get(randQuestion));

                    if (activeUsers >= 1) {
                        // With players, a card that starts with a comma gets the current player's
                        // name in front, and the turn moves on. With three players, the index runs
                        // 0, 1, 2, 0.
                        if (String.valueOf(question.charAt(0)).equals(",")) {
                            System.out.println(playerArray.get(currentPlayer) + " is the current player");
                            name = playerArray.get(currentPlayer);
                            question = name + GamesList.get(currentNumber).get(randQuestion);
                            if (currentPlayer < playerArray.size() - 1) {
                                currentPlayer = currentPlayer + 1;
                            }
                            else {
                                currentPlayer = 0;
                            }
                        }

                        else {
                            //This is when the question dont have any name in it, or quote. so we just ignore it
                            question = String.valueOf(GamesList.get(currentNumber).get(randQuestion));
                        }
                    }

                    else {  //Removes "," and "<space>"
                        // Without players, only the later substring(2) assignment survives, so the
                        // card is shown without its first two characters.
                        if (String.valueOf(question.charAt(0)).equals(",")) {
                            question = String.valueOf(GamesList.get(currentNumber).get(randQuestion)).substring(1);
                            question = String.valueOf(GamesList.get(currentNumber).get(randQuestion)).substring(2);
                        }
                        else {
                            question = String.valueOf(GamesList.get(currentNumber).get(randQuestion));
                        }
                    }
                }

                else if (currentNumber == 2) {    //NameTheAmount
                    System.out.println("currentNumber is 2");
                }

                else if (currentNumber == 3) {  //WouldYouRather
                    textViewQuestionTitle.startAnimation(connectingAnimation);
                    textViewQuestionTitle.setText(context.getString(R.string.WouldYouRather) + ":");

                    //Changing background color:
                    layout.setBackgroundColor(getResources().getColor(R.color.purple));

                    //Changing statusbar color:
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = this.getWindow();
                        window.setNavigationBarColor(ContextCompat.getColor(this,R.color.purple));
                        window.setStatusBarColor(ContextCompat.getColor(this,R.color.purple));
                    }

                    // Would You Rather cards are stored as pairs at even and odd positions, and
                    // rounding randQuestion down to even selects the start of a pair. For example,
                    // position 5 becomes 4, and cards 4 and 5 are joined with the localised "or".
                    // This relies on the list holding whole pairs, so that randQuestion + 1
                    // exists.
                    if (randQuestion % 2 == 0) {
                        System.out.println("Keeping randQuestion");
                    }
                    else {
                        randQuestion = randQuestion - 1;
                    }

                    question = String.valueOf(GamesList.get(currentNumber).get(randQuestion)) + " " + context.getString(R.string.or) + " " + GamesList.get(currentNumber).get(randQuestion + 1);
                }

                else if(currentNumber == 4) {   //Truth
                    textViewQuestionTitle.startAnimation(connectingAnimation);
                    textViewQuestionTitle.setText(context.getString(R.string.Truth) + ":");

                    //Changing background color:
                    layout.setBackgroundColor(getResources().getColor(R.color.booze_pink));

                    //Changing statusbar color:
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = this.getWindow();
                        window.setNavigationBarColor(ContextCompat.getColor(this,R.color.booze_pink));
                        window.setStatusBarColor(ContextCompat.getColor(this,R.color.booze_pink));
                    }

                    // With players, the card gets the current player's name and a comma in front,
                    // and the turn index advances with wraparound. Without players, the bare card
                    // is shown.
                    if(activeUsers >= 1) {
                        System.out.println(playerArray.get(currentPlayer) + " is the current player");
                        name = playerArray.get(currentPlayer);
                        question = name + ", " + GamesList.get(currentNumber).get(randQuestion);
                        if (currentPlayer < playerArray.size() - 1) {
                            currentPlayer = currentPlayer + 1;
                        }
                        else {
                            currentPlayer = 0;
                        }
                    }
                    else {
                        question = String.valueOf(GamesList.get(currentNumber).get(randQuestion));
                    }
                }

                else if(currentNumber == 5) {   //Dare
                    textViewQuestionTitle.startAnimation(connectingAnimation);
                    textViewQuestionTitle.setText(context.getString(R.string.Dare) + ":");

                    //Changing background color:
                    layout.setBackgroundColor(getResources().getColor(R.color.booze_pink));

                    //Changing statusbar color:
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = this.getWindow();
                        window.setNavigationBarColor(ContextCompat.getColor(this,R.color.booze_pink));
                        window.setStatusBarColor(ContextCompat.getColor(this,R.color.booze_pink));
                    }

                    // Uses the same player addressing and turn rotation as Truth.
                    if(activeUsers >= 1) {
                        System.out.println(playerArray.get(currentPlayer) + " is the current player");
                        name = playerArray.get(currentPlayer);
                        question = name + ", " + GamesList.get(currentNumber).get(randQuestion);
                        if (currentPlayer < playerArray.size() - 1) {
                            currentPlayer = currentPlayer + 1;
                        }
                        else {
                            currentPlayer = 0;
                        }
                    }
                    else {
                        question = String.valueOf(GamesList.get(currentNumber).get(randQuestion));
                    }
                }

                else if(currentNumber == 6) {   //Fact
                    // The statement drawn above is shown under the Fact or False title without its
                    // verdict. currentNumber stays 6, so the next call takes the verdict branch at
                    // the top instead of drawing.
                    textViewQuestionTitle.startAnimation(connectingAnimation);
                    textViewQuestionTitle.setText(context.getString(R.string.FactOrFalse));

                    //Changing background color:
                    layout.setBackgroundColor(getResources().getColor(R.color.dark_blue));

                    //Changing statusbar color:
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = this.getWindow();
                        window.setNavigationBarColor(ContextCompat.getColor(this,R.color.dark_blue));
                        window.setStatusBarColor(ContextCompat.getColor(this,R.color.dark_blue));
                    }
                }

                else if(currentNumber == 7) {   //False
                    // Looks the same on screen as a Fact card. currentNumber stays 7, so the next
                    // call shows the red False verdict.
                    textViewQuestionTitle.startAnimation(connectingAnimation);
                    textViewQuestionTitle.setText(context.getString(R.string.FactOrFalse));

                    //Changing background color:
                    layout.setBackgroundColor(getResources().getColor(R.color.dark_blue));

                    //Changing statusbar color:
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = this.getWindow();
                        window.setNavigationBarColor(ContextCompat.getColor(this,R.color.dark_blue));
                        window.setStatusBarColor(ContextCompat.getColor(this,R.color.dark_blue));
                    }
                }

                else if(currentNumber == 8) {   //MostLikley
                    // Who Most Likely shows the drawn card as is, with no player name.
                    textViewQuestionTitle.startAnimation(connectingAnimation);
                    textViewQuestionTitle.setText(context.getString(R.string.MostLikely));

                    //Changing background color:
                    layout.setBackgroundColor(getResources().getColor(R.color.orange));

                    //Changing statusbar color:
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = this.getWindow();
                        window.setNavigationBarColor(ContextCompat.getColor(this,R.color.orange));
                        window.setStatusBarColor(ContextCompat.getColor(this,R.color.orange));
                    }
                }

                else if(currentNumber == 9) {   //MakeARule
                    // Uses the same turn rotation as Truth. Each rule card lowers rules, so with
                    // the starting count of 4 the mode ends after four rule cards.
                    textViewQuestionTitle.setText("");

                    //Changing background color:
                    layout.setBackgroundColor(getResources().getColor(R.color.gray));

                    //Changing statusbar color:
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = this.getWindow();
                        window.setNavigationBarColor(ContextCompat.getColor(this,R.color.gray));
                        window.setStatusBarColor(ContextCompat.getColor(this,R.color.gray));
                    }

                    if(activeUsers >= 1) {
                        System.out.println(playerArray.get(currentPlayer) + " is the current player");
                        name = playerArray.get(currentPlayer);
                        question = name + ", " + context.getString(R.string.MakeARule);
                        if (currentPlayer < playerArray.size() - 1) {
                            currentPlayer = currentPlayer + 1;
                        }
                        else {
                            currentPlayer = 0;
                        }
                    }
                    else {
                        question = context.getString(R.string.MakeARule);
                    }
                    rules = rules - 1;
                }

                // Displays question details:
                textViewQuestion.startAnimation(connectingAnimation);
                textViewQuestion.setText(question);

                // Removes used question:
                if (currentNumber == 3) {
                    // The higher index is removed first. Removing randQuestion first would shift
                    // its partner down to randQuestion, and the second call would delete the wrong
                    // card.
                    keyLocation = randQuestion;
                    GamesList.get(currentNumber).remove(keyLocation + 1);
                    GamesList.get(currentNumber).remove(keyLocation);
                    if (GamesList.get(currentNumber).size() == 0) {
                        // Once the list is empty, the mode is removed from GameModes at the
                        // position it was picked from, and the count drops with it so that it
                        // stays one ahead.
                        keyLocation = randNumber;
                        GameModes.remove(keyLocation);
                        GameModesSize = GameModesSize - 1;
                    }
                }
                else if (currentNumber == 9) {
                    // The rule mode has no list to shrink; the rules counter retires it instead.
                    System.out.println("Current number is 9");
                }
                else {
                    // Removes the shown card so it cannot come up again in this round.
                    keyLocation = randQuestion;
                    GamesList.get(currentNumber).remove(keyLocation);
                    if (GamesList.get(currentNumber).size() == 0) {
                        keyLocation = randNumber;
                        GameModes.remove(keyLocation);
                        GameModesSize = GameModesSize - 1;
                    }
                }

                // Ends the MakeARule GameMode
                if(rules == 0 && rulesLeft) {
                    // Removes the rule mode at the position it was just picked from, which
                    // randNumber still holds. Clearing rulesLeft stops both rule-retiring blocks
                    // from running again.
                    rulesLeft = false;
                    keyLocation = randNumber;
                    GameModes.remove(keyLocation);
                    GameModesSize = GameModesSize - 1;
                    currentNumber = 0;         //NeverHaveIEver value is 0
                }
            }



            // Completed all Game Modes
            else if(!lastQuestion){
                // Reached when GameModes is empty. The first such call shows the completion
                // message instead of a card, and sets lastQuestion so that the next call finishes.
                pack1Enabled = false;
                pack2Enabled = false;
                pack3Enabled = false;
                pack4Enabled = false;
                pack5Enabled = false;
                pack6Enabled = false;
                textViewQuestionTitle.setText("");
                textViewQuestion.startAnimation(connectingAnimation);
                textViewQuestion.setText(context.getString(R.string.CompletedPack));
                lastQuestion = true;
            }

            else{
                // Any step after the completion message closes the activity.
                finish();
            }
        }
    }
}
