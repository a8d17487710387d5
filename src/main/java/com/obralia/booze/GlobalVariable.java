package com.obralia.booze;

import android.app.Application;

import java.util.ArrayList;

/**
 * GlobalVariable uses a member variable, and setter and getter methods:
 *
 *  * Member Variable
 *   playerArray = Array of Strings that is used to store and handle
 *   the names of the players between the activities.
 *
 *  * Setter
 *   setGlobalPlayerArray
 *   Used for setting the member variable playerArray.
 *
 *  * Getter
 *   getGlobalPlayerArray
 *   Used for getting the member variable playerArray.
 */

public class GlobalVariable extends Application {
    private ArrayList<String> playerArray = new ArrayList<>();

    public ArrayList<String> getGlobalPlayerArray() {
        return playerArray;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show through
     * getGlobalPlayerArray and through anyone holding the old list.
     */
    public void setGlobalPlayerArray(ArrayList<String> playerArray) {
        this.playerArray = playerArray;
    }
}
