package com.obralia.booze;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

/**
 * PackActivity handles the pack screen that MainActivity opens. The user picks any combination
 * of the six question packs (1 Tipsy, 2 Buzzed, 3 Smashed, 4 Hammered, 5 Ship, 6 Wasted).
 *
 * * Functions:
 * - onCreate creates the PackActivity, and links the pack toggles and the start button.
 * - openActivityPlay opens PlayActivity with the chosen packs as extras, when at least one is chosen.
 *
 * @see PlayActivity
 */

public class PackActivity extends AppCompatActivity {

    private CheckBox[] packToggles = new CheckBox[6];                                                   // The toggles of pack 1 to 6, in the order of the extras
    private Button btnPlay;                                                                             // Button used for opening the activity PlayActivity

    @Override                                                                                           // Overrides the onCreate method in Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack);                                                         // Setting the content view of the activity to activity_pack

        int[] toggleIds = {R.id.checkBoxPack1, R.id.checkBoxPack2, R.id.checkBoxPack3,
                R.id.checkBoxPack4, R.id.checkBoxPack5, R.id.checkBoxPack6};
        for (int i = 0; i < packToggles.length; i++) {
            packToggles[i] = findViewById(toggleIds[i]);                                                // Linking the CheckBoxes between view and class
        }

        btnPlay = findViewById(R.id.btnPlay);                                                           // Linking the button between view and class
        btnPlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openActivityPlay();                                                                     // Launching the openActivityPlay function that will handle everything behind launching the round.
            }
        });
    }

    public void openActivityPlay() {                                                                    // Passes the chosen packs to PlayActivity under the keys it reads.

        Intent intent = new Intent(this, PlayActivity.class);                                           // Creates the intent that will open up PlayActivity
        boolean anyPack = false;
        for (int i = 0; i < packToggles.length; i++) {
            intent.putExtra("com.example.booze.EXTRA_PACK" + (i + 1), packToggles[i].isChecked());
            anyPack = anyPack || packToggles[i].isChecked();
        }

        // With no pack the round would have no question to draw, so the screen stays.
        if (!anyPack) {
            Toast.makeText(this, R.string.ChoosePack, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(intent);                                                                          // Launches PlayActivity
    }
}
