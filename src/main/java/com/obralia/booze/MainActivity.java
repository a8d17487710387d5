package com.obralia.booze;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;

/**
 * MainActivity handles the MainActivity that is launched when the user starts
 * the app. This activity mainly consists of a LayoutInflater class that allows
 * the user to dynamically add important objects.
 *
 * * Functions:
 * - onCreate creates the MainActivity, and sets up the objects with their corresponding objects.
 * - AddPlayerFunction dynamically inflating a layout item as TableRow and adding it to the layout.
 * - openActivityPacks validates and saves the players to an array, and sets the array in the GlobalVariable-class.
 *
 * @see PackActivity
 * @see GlobalVariable
 */

public class MainActivity extends AppCompatActivity {

    ScrollView ScrollLayoutPlayers;                                                                     // ScrollView for the table
    private Button btnStart;                                                                            // Button used for opening the activity PackActivity
    EditText editTextPlayer, editTextPlayer1, editTextPlayer2, editTextPlayer3, editTextPlayer4,        // EditTexts and views that will be inflated by the user
            editTextPlayer5;

    SharedPreferences prefs;                                                                            // SharedPreference class
    SharedPreferences.Editor prefsEditor;                                                               // Editor class used for the above

    private TableLayout table;                                                                          // TableLayout object for the table at MainActivity
    TableRow rowView;

    ArrayList<ViewGroup> listOfViewGroups = new ArrayList<>();                                          // Creates an Array that will store the inflated ViewGroups

    /**
     * Child index in the table where the next added row is inserted. It starts at 5, so the table
     * must already hold at least five children or addView throws. Each insert shifts later
     * children down by one.
     */
    private Integer availableFields = 5;                                                                // Integer for storing the positions of the next available table field for the view when it's going to be added
    /**
     * Number shown in the next added row's hint. It starts one past the five fixed fields, so the
     * first added row reads the Player string followed by 6, the next by 7.
     */
    private Integer currentPlayerField = 6;                                                             // Integer for setting the hint of the players field

    private ImageButton imageButtonAddPlayer;                                                           // ImageButton for the add button
    private ImageView imageBackground;                                                                  // ImageView for the backgroundimage that will rotate

    ArrayList<String> playerArray = new ArrayList<>();                                                  // Creating an ArrayList for storing the player names

    private Integer userEntered = 0;                                                                    // Integer for storing the amount of players that were entered by the user.
    private Integer activeUsers = 0;                                                                    // Integer for counting the amount of players that were entered.
    Context context = this;                                                                             // Creating context for later when the player can add more players.


    @Override                                                                                           // Overrides the onCreate method in Activity
    protected void onCreate(Bundle savedInstanceState) {                                                // Creating MainActivitys onCreate method
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);                                                         // Setting the content view of the activity that is going to get launched to activity_main


        // Only the last requested orientation takes effect, so the activity ends up locked to
        // plain portrait and the sensor variant set just before is replaced.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);                       // Setting the orientation of the screen locked to portrait mood

        table = findViewById(R.id.tableLayoutPlayers);                                                  // Linking the TableLayout between view and class
        ScrollLayoutPlayers = findViewById(R.id.ScrollLayoutPlayers);                                   // Linking the ScrollView between view and class
        editTextPlayer1 = findViewById(R.id.editTextPlayer1);
        editTextPlayer2 = findViewById(R.id.editTextPlayer2);
        editTextPlayer3 = findViewById(R.id.editTextPlayer3);                                           // Linking the EditTexts between view and class
        editTextPlayer4 = findViewById(R.id.editTextPlayer4);
        editTextPlayer5 = findViewById(R.id.editTextPlayer5);
        imageButtonAddPlayer = findViewById(R.id.imageButtonAddPlayer);                                 // Linking the ImageButton between view and class


        imageButtonAddPlayer.setOnClickListener(new View.OnClickListener() {                            // Launching buttonAddPlayer with onClickListener.
            public void onClick(View v) {
                AddPlayerFunction();                                                                    // Calling the AddPlayerFunction that will handle the LayoutInflater class
            }
        });


        imageBackground = findViewById(R.id.imageBackground);                                           // Linking the ImageView between UI and class
        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate);                         // Loading the animation from the anim folder
        // Keeps the background at its final rotated position when the animation ends instead of
        // snapping back to the start.
        rotation.setFillAfter(true);
        imageBackground.startAnimation(rotation);                                                       // Loading the animation into a view and starting it.


        btnStart = findViewById(R.id.btnStart);                                                                         // Linking the button between activity and class
        btnStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openActivityPacks();                                                                                    // Launching the openActivityPacks function that will handle everything behind launching the activity.
            }
        });
    }

    public void AddPlayerFunction() {                                                                                   // AddPlayerFunction handles the LayoutInflater class, as well as adding the inflated group to the ViewGroup ArrayList

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);             // Creating a new LayoutInflator

        // With a null root the template's top-level layout attributes are not applied here; the
        // row gets its layout params when the table adds it below.
        rowView = (TableRow) layoutInflater.inflate(R.layout.playertablerow, null);                                     // Inflating a predetermined template to the rowView ViewGroup object

        editTextPlayer = rowView.findViewById(R.id.editTextPlayer);                                                     // Linking the EditText from the ViewGroup object between view and class

        // Kept so openActivityPacks can read each added row's field later. Rows are never removed,
        // so this list only grows while the activity lives.
        listOfViewGroups.add(rowView);                                                                                  // Adding the ViewGroup containing the EditText and TableRow to the listOfViewGroups ArrayList for handling later on.

        System.out.println(listOfViewGroups.size());                                                                    // For testing purposes.

        // For the first added row this gives the Player string, a space and 6, e.g. "Player 6".
        editTextPlayer.setHint(context.getString(R.string.Player) + " " + Integer.toString(currentPlayerField));        // Taking the context, and retrieving a string from the strings.xml file, as well as adding the currentPlayerField (+1 for each player). This is then displayed as a Hint at the EditText, e.g. "Player X"

        // Inserting at an index that grows by one each time keeps added rows in creation order,
        // each one below the previous one. Any rows already at index 5 or beyond stay below them.
        table.addView(rowView, availableFields);                                                                        // Adds the rowView ViewGroup to the table, with the position of the available field as the row
        currentPlayerField++;                                                                                           // Adds +1 to the current player field for the next player that's going to be added.
        availableFields++;                                                                                              // Adds +1 to the available field integer for the position of the table rows.

        // Posted so the scroll runs after the new row has been laid out. Scrolling right away
        // would stop at the old bottom, above the new row.
        ScrollLayoutPlayers.post(new Runnable() {                                                                       // Creates a new runnable for the ScrollLayout. Post will add the Runnable to the message queue.
            @Override                                                                                                   // Overrides Runnable
            public void run() {                                                                                         // Creates an anonymous creation of run
                ScrollLayoutPlayers.fullScroll(View.FOCUS_DOWN);                                                        // Scrolls down using FullScroll with FOCUS_DOWN as its direction
            }

        });

    }

    public void openActivityPacks() {                                                                                   // Checks all player fields for empty strings, and adds the players in a String array before opening PackActivity.

        // Cleared because each press rebuilds the list from scratch. Globals holds this same list
        // object after any earlier press, so this also empties what PackActivity would read from
        // it.
        playerArray.clear();                                                                                            // Clearing previous array

        // The cast only works if GlobalVariable is the app's Application class; otherwise it
        // throws ClassCastException.
        GlobalVariable globals = (GlobalVariable) getApplicationContext();                                              // Creating the globals variable inside the activity to be able to use the methods inside the globalvariable class.

        // From here on globals holds this activity's list object itself, so every add below is
        // already visible through getGlobalPlayerArray.
        globals.setGlobalPlayerArray(playerArray);                                                                      // Setting the playerarray to empty format as a fallback.

        activeUsers = 0;                                                                                                // Reseting activeusers

        final String player1, player2, player3, player4, player5;                                                       // Creating final variables for the entered players

        // Fixed fields are read in order 1 to 5 and trimmed before storing. Blank or
        // whitespace-only fields are skipped, and duplicate names are kept as separate entries.
        player1 = editTextPlayer1.getText().toString().trim();
        if (!player1.equals("")) {                                                                                      // Checks if player1 is empty or not
            playerArray.add(player1);                                                                                   // Adds player1 if the string isn't empty
            activeUsers++;                                                                                              // Increase activeUsers by 1
        }

        player2 = editTextPlayer2.getText().toString().trim();
        if (!player2.equals("")) {                                                                                      // Checks if player2 is empty or not
            playerArray.add(player2);                                                                                   // Adds player2 if the string isn't empty
            activeUsers++;                                                                                              // Increase activeUsers by 1
        }

        player3 = editTextPlayer3.getText().toString().trim();
        if (!player3.equals("")) {                                                                                      // Checks if player3 is empty or not
            playerArray.add(player3);                                                                                   // Adds player3 if the string isn't empty
            activeUsers++;                                                                                              // Increase activeUsers by 1
        }

        player4 = editTextPlayer4.getText().toString().trim();
        if (!player4.equals("")) {                                                                                      // Checks if player4 is empty or not
            playerArray.add(player4);                                                                                   // Adds player4 if the string isn't empty
            activeUsers++;                                                                                              // Increase activeUsers by 1
        }

        player5 = editTextPlayer5.getText().toString().trim();
        if (!player5.equals("")) {                                                                                      // Checks if player5 is empty or not
            playerArray.add(player5);                                                                                   // Adds player5 if the string isn't empty
            activeUsers++;                                                                                              // Increase activeUsers by 1
        }

        if (!listOfViewGroups.isEmpty()) {                                                                              // Checks if ViewList is empty
            for (int i = 0; i < listOfViewGroups.size(); i++) {                                                               // Creating a for-loop that counts to the same number as the size of the ViewList, so it treats all the ViewGroups and its related EditText inside.

                String userString = ((EditText) listOfViewGroups.get(i).findViewById(R.id.editTextPlayer)).getText().toString();   // Creates a String and adds the username of the referenced player inside the changing count
                System.out.println(userString);

                // Added rows follow the fixed fields, in the order they were added. Unlike the
                // fixed fields, the name is stored untrimmed; trim only decides whether it counts.
                if (!userString.trim().equals("")) {                                                                    // If the string isn't empty, then it adds the username to the PlayerList
                    playerArray.add(userString);                                                                        // Adds the username to the PlayerList
                    activeUsers++;                                                                                      // Increase activeUsers by 1

                } else {
                    System.out.println("Empty Player Field");                                                           // Prints out that there's an empty playerfield
                }
            }
        } else {                                                                                                        // If the ViewList is empty
            System.out.println("No Views added");                                                                       // Prints out that no Views have been added.
        }

        Intent intent = new Intent(this, PackActivity.class);                                                           // Creates the intent that will open up PackActivity

        // Either branch leaves globals pointing at playerArray, which may be empty.
        if (playerArray.size() >= 1) {                                                                                  // Checks if the user has entered atleast 1 player
            globals.setGlobalPlayerArray(playerArray);
        } else {
            System.out.println("Empty Player Array");
        }
        // PackActivity starts even when no names were entered, and then sees an empty list.
        startActivity(intent);                                                                                          // Launches PackActivity


    }


}
