/*
 * Each simulated second, it follows starts until follow returns the current activity. A chain such
 * as splash, LoadSoActivity, game is therefore taken within one second.
 */
package com.rentania.pao;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app from its launcher and runs it for 95 simulated seconds, printing its log. Run by
 * name: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Prints each log line to standard output as it is written.
        ShadowLog.stream = System.out;
        Host host = new Host();
        Activity current = host.launch();
        for (int second = 0; second < 95; second++) {
            Host.run(1000);
            for (Activity next; (next = host.follow()) != current; ) {
                current = next;
            }
        }
    }
}
