/*
 * Shows a bitmap as a layout's background and lets it be dragged, together with linked views,
 * through a MultiTouchListener.
 */
package com.obvotor.photomirrorfinaleditor.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class PhotoView extends RelativeLayout implements BaseComponent {
    /**
     * Protected, so instances come from code in this package such as ComponentFactory.
     */
    protected PhotoView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @SuppressWarnings("deprecation")
    public void setImage(Bitmap bitmap) {
        // setBackground exists only from Jelly Bean on, so older releases use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            this.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
        } else {
            this.setBackground(new BitmapDrawable(getResources(), bitmap));
        }
    }

    public void setListener(Context context, int orientation, float bounds, PhotoView photoview1, PhotoView photoview2, PhotoView photoview3) {
        // Each call replaces the previous touch listener; orientation and bounds become the
        // listener's type and limit.
        this.setOnTouchListener(new MultiTouchListener(new GestureListener(), context, orientation, bounds,photoview1, photoview2, photoview3));
    }

    @Override
    public void setXY(int x, int y) {
        setX(x);
        setY(y);
    }


    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

}
