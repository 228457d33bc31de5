/*
 * Outlines a circle inside a transparent layout of the given width and height, and keeps the
 * circle as a Region so callers can test whether a point falls inside it. Each draw rebuilds the
 * path and region, so checkPosition reflects the last drawn shape.
 */
package com.obvotor.photomirrorfinaleditor.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.view.View;
import android.widget.RelativeLayout;

@SuppressLint("DrawAllocation")
public class ShapeCircle extends RelativeLayout implements BaseComponent {
    public Path path;
    public Region region;
    public Paint paint = new Paint();
    /**
     * Set by the constructor and used for the shape in place of the layout's measured size.
     */
    public int width, height;

    public ShapeCircle(Context context,  int width, int height) {
        super(context);
        // Layouts skip onDraw by default; this turns it back on so the outline is painted.
        setWillNotDraw(false);
        this.width = width;
        this.height = height;
        paint.setColor(Color.parseColor("#1da4f7"));
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFlags(paint.getFlags() | Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        region = new Region();
        path = new Path();
        // Integer halves: width 300 and height 200 give centre (150, 100) and radius 130, so the
        // region bounded to the 300 by 200 box loses the top and bottom caps.
        path.addCircle(width / 2, height / 2, width / 2 - 20, Path.Direction.CW);
        region.setPath(path, new Region(0, 0, width, height));
        // Clipping to the path before stroking keeps only the inner half of the 5-pixel stroke.
        canvas.clipPath(path);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setXY(int x, int y) {
        setX(x);
        setY(y);
    }

    public int getXEdge() {
        // Truncates the float position toward zero to whole pixels.
        return (int) this.getX();
    }

    public int getYEdge() {
        return (int) this.getY();
    }

    /**
     * The probe point is (X - xEdge, Y - yEdge) in the view's local coordinates. This needs a
     * prior onDraw to have built the region.
     */
    public Boolean checkPosition(int X, int Y, int xEdge, int yEdge) {
        return region.contains((X - xEdge), (Y - yEdge));
    }

}
