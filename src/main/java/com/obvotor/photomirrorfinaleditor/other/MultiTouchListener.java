/*
 * Drags a view along one axis by touch and mirrors each accepted step onto up to three linked
 * PhotoViews. The constructor fixes the axis and the allowed translation range from type and
 * limit. onTouch tracks one active pointer and turns the finger's offset from its down position
 * into a delta. adjustTranslation maps that delta through the view's matrix, checks it against the
 * range, applies it to the view, then adds it to or subtracts it from each linked view according
 * to the dragged view's tag. While translation is enabled, every event is also fed to a
 * GestureDetector built from the supplied listener.
 */
package com.obvotor.photomirrorfinaleditor.other;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener implements View.OnTouchListener {

    private final int INVALID_POINTER_ID = -1;
    /**
     * Down position in view-local coordinates, not updated on move: moving the view shifts the
     * local frame under the finger, so the same reference keeps yielding fresh deltas.
     */
    private float mPrevX;
    private float mPrevY;
    private int type;
    /**
     * Exclusive translation bounds; with limit 100 the view may sit strictly between -200 and 0
     * pixels, and both stay 0 for any type other than 1 or 2.
     */
    private float above = 0;
    private float below = 0;
    private float limit;
    /**
     * False only for type 3, and then onTouch consumes every event without moving anything or
     * feeding the gesture detector.
     */
    private boolean isTranslateEnabled = true;
    private int mActivePointerId = INVALID_POINTER_ID;
    /**
     * Views moved in step with the dragged one; any of them may be null and is then skipped.
     */
    private PhotoView photoview1, photoview2, photoview3;
    private Context context;
    private GestureDetector mGestureDetector;

    /**
     * Types 1 and 2 set the same range and differ only in the axis that onTouch and
     * adjustTranslation use.
     */
    public MultiTouchListener(GestureDetector.SimpleOnGestureListener listener, Context context, int type,
                              float limit, PhotoView photoview1, PhotoView photoview2, PhotoView photoview3) { // Types - 1 : Horizontal Stroke, 2 : Vertical Stroke, 3 : translation disabled. Types 1 and 2 move within -2 * limit and 0.
        this.type = type;
        this.limit = limit;
        this.photoview1 = photoview1;
        this.photoview2 = photoview2;
        this.photoview3 = photoview3;
        this.context = context;
        if (this.type == 1) {
            this.below = -2 * this.limit;
            this.above = 0;

        } else if (this.type == 2) {
            this.below = -2 * this.limit;
            this.above = 0;

        }
        // The detector is created for every type, but it only receives events while translation is
        // enabled.
        mGestureDetector = new GestureDetector(this.context, listener);
        if (this.type == 3) {
            isTranslateEnabled = false;
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (isTranslateEnabled) {
            // Handle touch events here...
            final int action = event.getAction();
            // Masking strips the pointer index bits so multi-touch actions such as
            // ACTION_POINTER_UP match their base constant.
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // The first finger becomes the tracked pointer, and its position is the
                    // reference for later moves.
                    mPrevX = event.getX();
                    mPrevY = event.getY();

                    // Save the ID of this pointer
                    mActivePointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Find the index of the active pointer and fetch its position
                    final int pointerIndexMove = event.findPointerIndex(mActivePointerId);

                    // An index of -1 means the tracked pointer is not in this event, for example
                    // after UP or CANCEL reset the id, so the move is skipped.
                    if (pointerIndexMove != -1) {
                        // Example for type 1 with no scale or rotation: the finger goes down at
                        // local x 50 and the next move reads 60, giving a delta of 10; once the
                        // view shifts by 10, the same finger reads 50 again.
                        final float currX = event.getX(pointerIndexMove);
                        final float currY = event.getY(pointerIndexMove);
                        if (type == 1) {
                            adjustTranslation(view, currX - mPrevX, 0.0f);
                        } else if (type == 2) {
                            adjustTranslation(view, 0.0f, currY - mPrevY);
                        } else {
                            // Any other type takes the horizontal delta, but adjustTranslation
                            // moves views only for types 1 and 2.
                            adjustTranslation(view, currX - mPrevX, 0.0f);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mActivePointerId = INVALID_POINTER_ID;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Decodes which pointer left from the index bits packed into the action.
                    final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                            >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = event.getPointerId(pointerIndex);

                    // Tracking passes to the other of the first two pointers, so the drag
                    // continues with the remaining finger.
                    if (pointerId == mActivePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer and adjust accordingly.
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;

                        // Only the coordinate on the drag axis is re-based; the new finger's
                        // position becomes the reference so the view does not jump.
                        if (type == 1) {
                            mPrevX = event.getX(newPointerIndex);
                        } else if (type == 2) {
                            mPrevY = event.getY(newPointerIndex);
                        }
                        mActivePointerId = event.getPointerId(newPointerIndex);

                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mActivePointerId = INVALID_POINTER_ID;
                    break;
            }
            if (mGestureDetector != null) {
                mGestureDetector.onTouchEvent(event);
            }
        }
        // The event is always claimed, so the view keeps receiving the rest of the gesture even
        // when translation is disabled.
        return true;
    }

    private void adjustTranslation(View view, float deltaX, float deltaY) {
        float[] deltaVector = {deltaX, deltaY};
        // mapVectors applies the view's scale and rotation but not its translation, turning the
        // local delta into the parent's frame where translationX and translationY are measured.
        view.getMatrix().mapVectors(deltaVector);
        if (type == 1) {
            // A step that would reach or pass either bound is dropped whole, not clamped: at
            // translation -195 with limit 100, a delta of -10 gives -205, so nothing moves, the
            // linked views included.
            if (view.getTranslationX() + deltaVector[0] > below && view.getTranslationX() + deltaVector[0] < above) {
                view.setTranslationX(view.getTranslationX() + deltaVector[0]);
                // The tag, read as a string, picks a sign pattern for the linked views (first,
                // second, third): 1 gives minus, plus, minus; 2 gives minus, minus, plus; 3 gives
                // plus, minus, minus; 4 is the same as 1; 5 is plus on all three. The linked views
                // get no range check.
                if (view.getTag().toString().equals("1")) {
                    if (photoview1 != null) {
                        photoview1.setTranslationX(photoview1.getTranslationX() - deltaVector[0]);
                    }
                    if (photoview2 != null) {
                        photoview2.setTranslationX(photoview2.getTranslationX() + deltaVector[0]);
                    }
                    if (photoview3 != null) {
                        photoview3.setTranslationX(photoview3.getTranslationX() - deltaVector[0]);
                    }

                }
                if (view.getTag().toString().equals("2")) {
                    if (photoview1 != null) {
                        photoview1.setTranslationX(photoview1.getTranslationX() - deltaVector[0]);
                    }
                    if (photoview2 != null) {
                        photoview2.setTranslationX(photoview2.getTranslationX() - deltaVector[0]);
                    }
                    if (photoview3 != null) {
                        photoview3.setTranslationX(photoview3.getTranslationX() + deltaVector[0]);
                    }
                }
                if (view.getTag().toString().equals("3")) {
                    if (photoview1 != null) {
                        photoview1.setTranslationX(photoview1.getTranslationX() + deltaVector[0]);
                    }
                    if (photoview2 != null) {
                        photoview2.setTranslationX(photoview2.getTranslationX() - deltaVector[0]);
                    }
                    if (photoview3 != null) {
                        photoview3.setTranslationX(photoview3.getTranslationX() - deltaVector[0]);
                    }
                }
                if (view.getTag().toString().equals("4")) {
                    if (photoview1 != null) {
                        photoview1.setTranslationX(photoview1.getTranslationX() - deltaVector[0]);
                    }
                    if (photoview2 != null) {
                        photoview2.setTranslationX(photoview2.getTranslationX() + deltaVector[0]);
                    }
                    if (photoview3 != null) {
                        photoview3.setTranslationX(photoview3.getTranslationX() - deltaVector[0]);
                    }
                }
                if (view.getTag().toString().equals("5")) {
                    if (photoview1 != null) {
                        photoview1.setTranslationX(photoview1.getTranslationX() + deltaVector[0]);
                    }
                    if (photoview2 != null) {
                        photoview2.setTranslationX(photoview2.getTranslationX() + deltaVector[0]);
                    }
                    if (photoview3 != null) {
                        photoview3.setTranslationX(photoview3.getTranslationX() + deltaVector[0]);
                    }
                }
            }

        } else if (type == 2) {
            // Same rules as the horizontal branch, applied to the Y axis with the same range and
            // the same tag sign patterns.
            if (view.getTranslationY() + deltaVector[1] > below && view.getTranslationY() + deltaVector[1] < above) {
                view.setTranslationY(view.getTranslationY() + deltaVector[1]);

                // For tag 1, a downward step of 8 moves the first and third linked views up 8 and
                // the second down 8.
                if (view.getTag().toString().equals("1")) {
                    if (photoview1 != null) {
                        photoview1.setTranslationY(photoview1.getTranslationY() - deltaVector[1]);
                    }
                    if (photoview2 != null) {
                        photoview2.setTranslationY(photoview2.getTranslationY() + deltaVector[1]);
                    }
                    if (photoview3 != null) {
                        photoview3.setTranslationY(photoview3.getTranslationY() - deltaVector[1]);
                    }

                }
                if (view.getTag().toString().equals("2")) {
                    if (photoview1 != null) {
                        photoview1.setTranslationY(photoview1.getTranslationY() - deltaVector[1]);
                    }
                    if (photoview2 != null) {
                        photoview2.setTranslationY(photoview2.getTranslationY() - deltaVector[1]);
                    }
                    if (photoview3 != null) {
                        photoview3.setTranslationY(photoview3.getTranslationY() + deltaVector[1]);
                    }
                }
                if (view.getTag().toString().equals("3")) {
                    if (photoview1 != null) {
                        photoview1.setTranslationY(photoview1.getTranslationY() + deltaVector[1]);
                    }
                    if (photoview2 != null) {
                        photoview2.setTranslationY(photoview2.getTranslationY() - deltaVector[1]);
                    }
                    if (photoview3 != null) {
                        photoview3.setTranslationY(photoview3.getTranslationY() - deltaVector[1]);
                    }
                }
                if (view.getTag().toString().equals("4")) {
                    if (photoview1 != null) {
                        photoview1.setTranslationY(photoview1.getTranslationY() - deltaVector[1]);
                    }
                    if (photoview2 != null) {
                        photoview2.setTranslationY(photoview2.getTranslationY() + deltaVector[1]);
                    }
                    if (photoview3 != null) {
                        photoview3.setTranslationY(photoview3.getTranslationY() - deltaVector[1]);
                    }
                }
                // Tag 5 moves all three linked views with the dragged view, so they keep their
                // offsets to it.
                if (view.getTag().toString().equals("5")) {
                    if (photoview1 != null) {
                        photoview1.setTranslationY(photoview1.getTranslationY() + deltaVector[1]);
                    }
                    if (photoview2 != null) {
                        photoview2.setTranslationY(photoview2.getTranslationY() + deltaVector[1]);
                    }
                    if (photoview3 != null) {
                        photoview3.setTranslationY(photoview3.getTranslationY() + deltaVector[1]);
                    }
                }

            }

        }

    }
}
