/*
 * Renders a circle frame and a triangle frame into bitmaps with native graphics and reads pixels
 * to see what is stroked. Touches are hit-tested through checkPosition with each frame's edge
 * getters. A last test adds both frames to a laid-out FrameLayout and draws it.
 */
package com.obvotor.photomirrorfinaleditor.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeFramesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * View.draw paints in the frame's own coordinates, so the pixel checks stay local even after
     * setXY.
     */
    private static Bitmap draw(View frame) {
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void circleStrokesItsRimAndHitTestsATouch() {
        ShapeCircle circle = new ShapeCircle(context, 200, 300);
        circle.setXY(50, 60);
        Bitmap drawn = draw(circle);
        // Centre (100, 150), radius 80: the rim is stroked, the inside and the corners are not.
        assertEquals(Color.parseColor("#1da4f7"), drawn.getPixel(178, 150));
        assertEquals(Color.parseColor("#1da4f7"), drawn.getPixel(100, 71));
        assertEquals(0, drawn.getPixel(100, 150));
        assertEquals(0, drawn.getPixel(25, 75));
        // (150, 210) minus the (50, 60) position is the centre (100, 150), a hit. (75, 135) is
        // local (25, 75), a corner.
        assertTrue(circle.checkPosition(150, 210, circle.getXEdge(), circle.getYEdge()));
        assertFalse(circle.checkPosition(75, 135, circle.getXEdge(), circle.getYEdge()));
    }

    @Test
    public void polygonStrokesItsPointsInOrderAndHitTestsATouch() {
        PointF[] triangle = {new PointF(10, 10), new PointF(190, 10), new PointF(100, 190)};
        ShapePolygon polygon = new ShapePolygon(context, triangle, 200, 300);
        polygon.setXY(50, 60);
        Bitmap drawn = draw(polygon);
        // The edges from point to point are stroked, the closing edge back to the first is not.
        assertEquals(Color.parseColor("#1da4f7"), drawn.getPixel(100, 11));
        // The edge from (190, 10) to (100, 190) passes x 144.5 on row 101. (56, 101) sits in the
        // same place on the closing edge.
        assertEquals(Color.parseColor("#1da4f7"), drawn.getPixel(143, 101));
        assertEquals(0, drawn.getPixel(56, 101));
        assertEquals(0, drawn.getPixel(100, 60));
        // Local (100, 40) lies inside the triangle. (65, 215) is local (15, 155), where the
        // triangle spans only x 82.5 to 117.5.
        assertTrue(polygon.checkPosition(150, 100, polygon.getXE(), polygon.getYE()));
        assertFalse(polygon.checkPosition(65, 215, polygon.getXEdge(), polygon.getYEdge()));
    }

    @Test
    public void framesInALayoutAreDrawnWithIt() {
        FrameLayout layout = new FrameLayout(context);
        ShapeCircle circle = new ShapeCircle(context, 200, 300);
        ShapePolygon polygon = new ShapePolygon(context,
                new PointF[] {new PointF(10, 10), new PointF(190, 10), new PointF(100, 190)}, 200, 300);
        layout.addView(circle, new FrameLayout.LayoutParams(200, 300));
        layout.addView(polygon, new FrameLayout.LayoutParams(200, 300));
        // Exact 200 by 300 specs give both children that size before the layout draws them.
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 200, 300);
        draw(layout);
        assertTrue(circle.checkPosition(100, 150, circle.getXEdge(), circle.getYEdge()));
        assertTrue(polygon.checkPosition(100, 100, polygon.getXEdge(), polygon.getYEdge()));
    }
}
