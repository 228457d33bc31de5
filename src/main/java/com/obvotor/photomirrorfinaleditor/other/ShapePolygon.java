/*
 * Outlines a polygon, given by points in its own coordinates, inside a transparent layout, and
 * keeps the filled shape as a Region for hit tests. Each draw rebuilds the path and region from
 * _points, so changes to the array show up on the next draw and in later checkPosition calls.
 */
package com.obvotor.photomirrorfinaleditor.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.view.View;
import android.widget.RelativeLayout;

@SuppressLint("DrawAllocation")
public class ShapePolygon extends RelativeLayout implements BaseComponent {
    public Path path;
    public Region region;
    public Paint paint = new Paint();
    /**
     * Vertices in order; the array must hold at least one point, or onDraw fails on the first
     * index.
     */
    public PointF[] _points;
    public int width, height;
    public ShapePolygon(Context context, PointF[] _points, int width, int height) {
        super(context);
        setWillNotDraw(false);
        this._points = _points;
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
        // The path is left open: the fill used by the region and the clip joins the last point to
        // the first, but the stroke draws that edge only if the last point repeats the first.
        path.moveTo(_points[0].x, _points[0].y);
        for (int i = 1; i < _points.length; i++) {
            path.lineTo(_points[i].x, _points[i].y);
        }
        // Bounding the region to the width by height box drops any part of the polygon outside it.
        region.setPath(path, new Region(0, 0, width, height));
        canvas.clipPath(path);
        // Clipping first keeps only the inner half of the 5-pixel stroke along each edge.
        canvas.drawPath(path, paint);
    }

    @Override
    public void setXY(int x, int y) {
        setX(x);
        setY(y);
    }

    /**
     * getXE and getXEdge both return the position truncated to whole pixels.
     */
    public int getXE() {
        return (int) this.getX();
    }

    public int getYE() {
        return (int) this.getY();
    }

    public int getXEdge() {
        return (int) this.getX();
    }

    public int getYEdge() {
        return (int) this.getY();
    }

    /**
     * Tests the offset (X - xEdge, Y - yEdge) against the filled polygon. This needs onDraw to
     * have run at least once so the region exists.
     */
    public Boolean checkPosition(int X, int Y, int xEdge, int yEdge) {
        return region.contains((X - xEdge), (Y - yEdge));
    }

}
