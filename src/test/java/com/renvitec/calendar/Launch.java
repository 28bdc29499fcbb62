/*
 * Prints the home screen rather than asserting on it: the adapter's month-tile count, the number
 * and name of each tile the RecyclerView has laid out, and the class of each view in the banner
 * container.
 */
package com.renvitec.calendar;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric: launches MainActivity, the launcher activity, and prints
 * its home screen. Run: mvn -B -ntp test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void homeScreen() {
        MainActivity activity = MainActivityTest.launch();
        RecyclerView tiles = activity.findViewById(R.id.rvMonth);
        System.out.println("Home screen of " + activity.getPackageName() + ", " + tiles.getAdapter().getItemCount() + " month tiles; on screen:");
        // getChildCount covers only the tiles laid out on screen, so this can print fewer tiles
        // than the adapter's count.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView number = tiles.getChildAt(i).findViewById(R.id.txt_num);
            TextView name = tiles.getChildAt(i).findViewById(R.id.txt_name);
            System.out.println("  tile " + number.getText() + ": " + name.getText());
        }
        ViewGroup banner = activity.findViewById(R.id.main_banner);
        for (int i = 0; i < banner.getChildCount(); i++) {
            System.out.println("  banner slot: " + banner.getChildAt(i).getClass().getSimpleName());
        }
    }
}
