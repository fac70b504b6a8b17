// Stand-in for SmartCropper's cropper (native library): a perspective crop of four points in Java.
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

public class SmartCropper {

    /** Warps the quad (left-top, right-top, right-bottom, left-bottom) onto an upright rectangle. */
    public static Bitmap crop(Bitmap srcBmp, Point[] cropPoints) {
        if (srcBmp == null || cropPoints == null || cropPoints.length != 4) {
            throw new IllegalArgumentException("srcBmp and four cropPoints are needed");
        }
        Point lt = cropPoints[0], rt = cropPoints[1], rb = cropPoints[2], lb = cropPoints[3];
        int width = (int) ((dist(lt, rt) + dist(lb, rb)) / 2);
        int height = (int) ((dist(lt, lb) + dist(rt, rb)) / 2);
        // Sizes are raised to at least 1, so a collapsed quad gives a 1-pixel bitmap here instead
        // of the exception Bitmap.createBitmap throws for a zero size.
        Bitmap out = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(
                new float[]{lt.x, lt.y, rt.x, rt.y, rb.x, rb.y, lb.x, lb.y}, 0,
                new float[]{0, 0, width, 0, width, height, 0, height}, 0, 4);
        new Canvas(out).drawBitmap(srcBmp, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private static double dist(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
