/*
 * Checks the colour cycling on MainActivity's two address TextViews. ColorCycler hands out a
 * five-colour palette in order and wraps. startBlinking returns a TimerTask whose timer runs on a
 * real thread, and its colour changes reach the view only when Robolectric's paused main looper is
 * idled. waitFor therefore idles and polls in turn. Cancellation is checked by letting more than
 * two periods pass and seeing no further colour change and no live timer thread.
 */
package com.sollerel.macaddress;

import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ColorCyclerTest {
    /**
     * Order must match ColorCycler's. With i = 5, i % 5 gives 0, so the sixth nextColor call
     * proves the wrap back to the first colour.
     */
    private static final int[] PALETTE = {
            Color.parseColor("#DB3340"), Color.parseColor("#E8B71A"), Color.parseColor("#F7EAC8"),
            Color.parseColor("#1FDA9A"), Color.parseColor("#28ABE3")};

    @Test
    public void labelAndValueTakeTheFirstColourOnResumeAndKeepItOnPause() throws InterruptedException {
        ActivityController<MainActivity> controller = Launcher.launch();
        TextView label = controller.get().findViewById(ResourceIds.Id.macAddressLabel);
        TextView value = controller.get().findViewById(ResourceIds.Id.macAddressValue);

        waitFor(() -> label.getCurrentTextColor() == PALETTE[0] && value.getCurrentTextColor() == PALETTE[0]);
        controller.pause();

        // One task per TextView, so two entries after launch.
        List<TimerTask> timers = ReflectionHelpers.getField(controller.get(), "timers");
        assertEquals(2, timers.size());
        for (TimerTask task : timers) {
            // TimerTask.cancel returns false when the task was already cancelled, so false here
            // shows onPause did it.
            assertFalse("onPause cancels each task", task.cancel());
        }
        assertEquals(PALETTE[0], label.getCurrentTextColor());
    }

    @Test
    public void paletteWrapsAfterFiveAndAdvancesEachPeriodUntilCancelled() throws InterruptedException {
        ColorCycler cycler = new ColorCycler();
        for (int i = 0; i < 6; i++) {
            assertEquals(PALETTE[i % 5], cycler.nextColor());
        }

        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // Diffing the thread sets taken before and after startBlinking isolates the timer thread
        // it starts.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        TimerTask task = new ColorCycler().startBlinking(300, view);
        Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
        started.removeAll(before);
        waitFor(() -> view.getCurrentTextColor() == PALETTE[0]);
        waitFor(() -> view.getCurrentTextColor() == PALETTE[1]);
        task.cancel();
        // 700 ms is more than two 300 ms periods, so a still-running task would have advanced the
        // colour at least once.
        Thread.sleep(700);
        // Flushes any change already posted before cancel, so the assertion sees the final state.
        ShadowLooper.idleMainLooper();
        assertEquals(PALETTE[1], view.getCurrentTextColor());
        for (Thread thread : started) {
            assertFalse("cancelling ends the timer's thread", thread.isAlive());
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 tries of about 10 ms each give the roughly 5 s limit named in the failure message.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached in 5 s");
    }
}
