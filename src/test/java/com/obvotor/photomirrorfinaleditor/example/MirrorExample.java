/*
 * Walks through an editor screen's use of the library under Robolectric. Two image panes share one
 * bitmap and are linked as drag partners, and a synthetic one-finger drag is sent to one of them.
 * A circle frame and a triangle frame are then placed, drawn and hit-tested, and each step prints
 * what it saw. Each pane gets its image, position, tag and listener before any touch arrives.
 */
package com.obvotor.photomirrorfinaleditor.example;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.obvotor.photomirrorfinaleditor.other.ComponentFactory;
import com.obvotor.photomirrorfinaleditor.other.PhotoView;
import com.obvotor.photomirrorfinaleditor.other.ShapeCircle;
import com.obvotor.photomirrorfinaleditor.other.ShapePolygon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What an editor screen does with the library, through its public calls. It prints and asserts
 * nothing: run it with mvn -q test -Dtest=MirrorExample
 */
@RunWith(RobolectricTestRunner.class)
public class MirrorExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();

        // Two mirrored panes, each moving the other the opposite way when dragged along x.
        PhotoView left = ComponentFactory.create(ComponentFactory.COMPONENT_IMAGE, context);
        PhotoView right = ComponentFactory.create(ComponentFactory.COMPONENT_IMAGE, context);
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        left.setImage(photo);
        right.setImage(photo);
        left.setXY(0, 0);
        right.setXY(300, 0);
        left.setTag("1");
        right.setTag("1");
        // Orientation 1 drags along x, and 150 is the bound value. The two trailing nulls are
        // partner slots that the listener skips.
        left.setListener(context, 1, 150, right, null, null);
        right.setListener(context, 1, 150, left, null, null);

        // setXY goes through setX, so the right pane's translationX starts at 300.
        System.out.println("before the drag: left translationX = " + left.getTranslationX()
                + ", right translationX = " + right.getTranslationX());
        // Down at x 100 and move to x 60 make one -40 step in the pane's own frame. getView
        // returns the pane itself, so the events reach it directly.
        long time = SystemClock.uptimeMillis();
        left.getView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 50, 0));
        left.getView().dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 60, 50, 0));
        left.getView().dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 60, 50, 0));
        System.out.println("after dragging the left pane 40 px left: left translationX = " + left.getTranslationX()
                + ", right translationX = " + right.getTranslationX());

        // A circle frame and a triangle frame, placed, drawn, then hit-tested.
        ShapeCircle circle = new ShapeCircle(context, 200, 200);
        circle.setXY(50, 50);
        circle.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        // Touches use layout coordinates. With the frame at (50, 50), (150, 150) is local (100,
        // 100), the centre. (55, 55) is local (5, 5), about 134 from the centre and so outside any
        // circle that fits a 200 by 200 frame.
        System.out.println("circle at (50, 50): touch (150, 150) inside = "
                + circle.checkPosition(150, 150, circle.getXEdge(), circle.getYEdge())
                + ", touch (55, 55) inside = " + circle.checkPosition(55, 55, circle.getXEdge(), circle.getYEdge()));

        PointF[] triangle = {new PointF(10, 10), new PointF(190, 10), new PointF(100, 190)};
        ShapePolygon polygon = new ShapePolygon(context, triangle, 200, 200);
        polygon.setXY(300, 50);
        polygon.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        // (400, 80) is local (100, 30), where the triangle spans x 20 to 180, so it is inside.
        // (310, 230) is local (10, 180), where it spans only x 95 to 105.
        System.out.println("triangle at (300, 50): touch (400, 80) inside = "
                + polygon.checkPosition(400, 80, polygon.getXEdge(), polygon.getYEdge())
                + ", touch (310, 230) inside = " + polygon.checkPosition(310, 230, polygon.getXEdge(), polygon.getYEdge()));
    }
}
