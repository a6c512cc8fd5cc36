/*
 * Drives IntroActivity's slide area and button row, checking that Next walks the slides in a set
 * order, that the last slide's button reads Done and finishes the activity, and that Skip finishes
 * it at once.
 */
package com.soltavo.secondaccount.multipleaccount.doubleaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    private IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
    /**
     * The content view's single child holds the slide area at index 0 and the button row at index
     * 1. JUnit builds a new test instance per test, so every test starts on a fresh activity.
     */
    private ViewGroup root = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
    private ViewGroup buttons = (ViewGroup) root.getChildAt(1);

    private String slide() {
        // Fragment commits run later on the main looper, so it is idled before the shown slide's
        // first TextView is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup shownSlide = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        return ((TextView) shownSlide.getChildAt(0)).getText().toString();
    }

    @Test
    public void nextWalksTheSlidesInOrderAndDoneCloses() {
        Button next = (Button) buttons.getChildAt(1);
        StringBuilder order = new StringBuilder(slide());
        while (next.getText().equals("Next")) {
            next.performClick();
            order.append(slide());
        }
        // One start slide plus five clicks gives six texts, and they must come in exactly this
        // order.
        assertEquals("162345", order.toString());
        assertEquals("Done", next.getText());
        assertFalse(intro.isFinishing());
        next.performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void skipCloses() {
        buttons.getChildAt(0).performClick();
        assertTrue(intro.isFinishing());
    }
}
