/*
 * Drives the drag listener that PhotoView.setListener installs with synthetic MotionEvents, then
 * reads back translations. Each test builds fresh panes, tags the dragged one and wires up to
 * three partners. The tests cover which axis moves, when a bound drops a step, how the tag sets
 * each partner's direction, unknown tags and null partners, finger handover, and orientation 3.
 */
package com.obvotor.photomirrorfinaleditor.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drags panes through PhotoView.setListener; a touch's x and y are in the pane's own frame. */
@RunWith(RobolectricTestRunner.class)
public class MultiTouchListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private PhotoView pane(String tag) {
        PhotoView pane = ComponentFactory.create(ComponentFactory.COMPONENT_IMAGE, context);
        pane.setTag(tag);
        return pane;
    }

    /** One finger goes down at (100, 100) and moves by (dx, dy). */
    private static boolean drag(PhotoView pane, float dx, float dy) {
        // Every event sits at (100, 100) plus the offset, so the drag is a single (dx, dy) step.
        // &= makes the result true only if all three events were consumed.
        boolean consumed = pane.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        consumed &= pane.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        consumed &= pane.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        return consumed;
    }

    /** An event of fingers with ids firstId, firstId + 1, ... at the x positions given. */
    private static MotionEvent fingers(int action, int firstId, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = firstId + i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
        }
        // The arguments after the coordinates are meta state, button state, x and y precision,
        // device id, edge flags, source and flags, all left neutral.
        return MotionEvent.obtain(0, 10, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void orientationOneDragsAlongXAndTwoAlongY() {
        PhotoView horizontal = pane("0");
        // Orientation 1 ignores the drag's y part, and orientation 2 ignores its x part.
        horizontal.setListener(context, 1, 100, null, null, null);
        drag(horizontal, -10, -20);
        assertEquals(-10f, horizontal.getTranslationX(), 0f);
        assertEquals(0f, horizontal.getTranslationY(), 0f);

        PhotoView vertical = pane("0");
        vertical.setListener(context, 2, 100, null, null, null);
        drag(vertical, -10, -20);
        assertEquals(0f, vertical.getTranslationX(), 0f);
        assertEquals(-20f, vertical.getTranslationY(), 0f);
    }

    @Test
    public void stepThatReachesEitherBoundIsDroppedWhole() {
        PhotoView partner = pane("0");
        PhotoView dragged = pane("5");
        dragged.setListener(context, 1, 50, partner, null, null);
        // With 50 passed, the +5 step and the -100 step are both dropped, so both panes stay at 0.
        // The -99 step is kept and the partner follows it with sign 1. The +99 step back to 0 is
        // dropped again.
        drag(dragged, 5, 0);
        drag(dragged, -100, 0);
        assertEquals(0f, dragged.getTranslationX(), 0f);
        assertEquals(0f, partner.getTranslationX(), 0f);
        drag(dragged, -99, 0);
        drag(dragged, 99, 0);
        assertEquals(-99f, dragged.getTranslationX(), 0f);
        assertEquals(-99f, partner.getTranslationX(), 0f);
    }

    @Test
    public void tagSetsThePartnersSigns() {
        // The row is tag - 1 and the column is the partner index. Each entry is the sign of a
        // partner's move relative to the dragged pane's step, the same for x and y.
        float[][] signs = {{-1, 1, -1}, {-1, -1, 1}, {1, -1, -1}, {-1, 1, -1}, {1, 1, 1}};
        for (int orientation = 1; orientation <= 2; orientation++) {
            for (int tag = 1; tag <= 5; tag++) {
                PhotoView[] partners = {pane("0"), pane("0"), pane("0")};
                PhotoView dragged = pane(String.valueOf(tag));
                dragged.setListener(context, orientation, 100, partners[0], partners[1], partners[2]);
                drag(dragged, -10, -10);
                for (int i = 0; i < 3; i++) {
                    float moved = orientation == 1 ? partners[i].getTranslationX() : partners[i].getTranslationY();
                    assertEquals("orientation " + orientation + ", tag " + tag + ", partner " + (i + 1),
                            -10 * signs[tag - 1][i], moved, 0f);
                }
            }
        }
    }

    @Test
    public void otherTagMovesThePaneAloneAndNullPartnersAreSkipped() {
        PhotoView partner = pane("0");
        // Tag "6" has no row in the sign table, so the pane moves alone even with every partner
        // slot filled.
        PhotoView untagged = pane("6");
        untagged.setListener(context, 1, 100, partner, partner, partner);
        drag(untagged, -10, 0);
        assertEquals(-10f, untagged.getTranslationX(), 0f);
        assertEquals(0f, partner.getTranslationX(), 0f);

        PhotoView dragged = pane("5");
        dragged.setListener(context, 1, 100, null, partner, null);
        drag(dragged, -10, 0);
        assertEquals(-10f, dragged.getTranslationX(), 0f);
        assertEquals(-10f, partner.getTranslationX(), 0f);
    }

    @Test
    public void remainingFingerTakesOverWithoutAJump() {
        PhotoView dragged = pane("0");
        dragged.setListener(context, 1, 100, null, null, null);
        dragged.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 0, 0));
        // The second finger, id 1 at index 1, goes down at x 50 while finger 0 stays at 100.
        dragged.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 100, 50));
        dragged.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 0, 90, 50));
        // POINTER_UP with no index bits lifts index 0, which is finger 0, after it has moved 10
        // left.
        dragged.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP, 0, 90, 50));
        // Finger 1 moves from 50 to 45, adding -5 for a total of -15. Measuring from finger 0's
        // last x of 90 would have given -55.
        dragged.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 1, 45));
        assertEquals(-15f, dragged.getTranslationX(), 0f);
    }

    @Test
    public void orientationThreeConsumesTouchesAndMovesNothing() {
        PhotoView fixed = pane("5");
        PhotoView partner = pane("0");
        fixed.setListener(context, 3, 100, partner, null, null);
        assertTrue(drag(fixed, -10, -10));
        assertEquals(0f, fixed.getTranslationX(), 0f);
        assertEquals(0f, fixed.getTranslationY(), 0f);
        assertEquals(0f, partner.getTranslationX(), 0f);
    }
}
