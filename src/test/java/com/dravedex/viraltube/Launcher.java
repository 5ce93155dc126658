/*
 * Reuses MainActivityTest's helpers to open the screen and print one line per list row, under
 * Robolectric so the activity runs on a plain JVM.
 */
package com.dravedex.viraltube;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start (mvn -q test -Dtest=Launcher): MainActivity against the stand-in, its rows printed. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        // start returns once the list has rows or its wait has run out, so getCount is the number
        // loaded by then.
        ListView list = MainActivityTest.list(MainActivityTest.start(null));
        for (int i = 0; i < list.getCount(); i++) {
            // Each row may wait about five seconds for its thumbnail.
            System.out.println(MainActivityTest.row(list, i));
        }
    }
}
