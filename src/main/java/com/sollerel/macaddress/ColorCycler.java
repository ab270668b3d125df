/*
 * Hands out colors from a fixed five-entry palette in turn and repaints text views with them on a
 * timer. Each tick of the Timer thread posts work to a Handler, which gives every view the next
 * color from one shared index, so the views passed in one call get different colors.
 */
package com.sollerel.macaddress;

import android.graphics.Color;
import android.os.Handler;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class ColorCycler {
    private final String[] palette = new String[]{"#DB3340", "#E8B71A", "#F7EAC8", "#1FDA9A", "#28ABE3"};
    private int paletteIndex;

    public final int nextColor() {
        // The modulo wraps the counter: index 7 picks entry 7 % 5 = 2.
        String color = palette[paletteIndex % palette.length];
        paletteIndex++;
        return Color.parseColor(color);
    }

    // Gives the views the next palette color right away and then once every period
    public final TimerTask startBlinking(long period, final TextView... views) {
        // The Handler binds to the calling thread's Looper, so startBlinking must run on a Looper
        // thread, and the views are recolored on that thread.
        Handler handler = new Handler();
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        for (TextView view : views) {
                            view.setTextColor(ColorCycler.this.nextColor());
                        }
                    }
                });
            }

            // Cancelling the task also ends the timer's thread.
            @Override
            public boolean cancel() {
                timer.cancel();
                return super.cancel();
            }
        };
        timer.schedule(task, 0L, period);
        return task;
    }
}
