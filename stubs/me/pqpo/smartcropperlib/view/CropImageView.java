// Stand-in for SmartCropper's crop view: the image with four draggable corner points.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    private Point[] cropPoints;
    private Bitmap bitmap;
    private boolean dragLimit = true;
    private int dragging = -1;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        // The line and point colours and the stroke width are fixed here, whereas SmartCropper's
        // view reads them from its civ XML attributes, which this one ignores.
        linePaint.setColor(Color.rgb(0x2E, 0x7D, 0xFF));
        linePaint.setStrokeWidth(4);
        linePaint.setStyle(Paint.Style.STROKE);
        pointPaint.setColor(Color.WHITE);
    }

    public void setDragLimit(boolean dragLimit) {
        this.dragLimit = dragLimit;
    }

    /** Corner detection needs the native library; the stand-in always offers the whole image. */
    public void setAutoScanEnable(boolean autoScanEnable) {
    }

    public void setImageToCrop(Bitmap bmp) {
        bitmap = bmp;
        setImageBitmap(bmp);
        cropPoints = bmp == null ? null : new Point[]{new Point(0, 0), new Point(bmp.getWidth(), 0),
                new Point(bmp.getWidth(), bmp.getHeight()), new Point(0, bmp.getHeight())};
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    /** Four points, ordered left-top, right-top, right-bottom, left-bottom, making a convex quad. */
    public boolean checkPoints(Point[] points) {
        if (points == null || points.length != 4) return false;
        for (int i = 0; i < 4; i++) {
            if (points[i] == null) return false;
        }
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            Point a = points[i], b = points[(i + 1) % 4], c = points[(i + 2) % 4];
            long cross = (long) (b.x - a.x) * (c.y - b.y) - (long) (b.y - a.y) * (c.x - b.x);
            if (cross == 0) return false;
            int s = cross > 0 ? 1 : -1;
            if (sign != 0 && s != sign) return false;
            sign = s;
        }
        return sign > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropPoints == null) return;
        float[] p = toView();
        Path path = new Path();
        path.moveTo(p[0], p[1]);
        for (int i = 1; i < 4; i++) path.lineTo(p[2 * i], p[2 * i + 1]);
        path.close();
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < 4; i++) canvas.drawCircle(p[2 * i], p[2 * i + 1], 16, pointPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropPoints == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            // Only a corner within 60 px of the touch can be grabbed, whereas SmartCropper's view
            // also lets edge midpoints be dragged.
            case MotionEvent.ACTION_DOWN:
                float[] p = toView();
                dragging = -1;
                double best = 60;
                for (int i = 0; i < 4; i++) {
                    double d = Math.hypot(p[2 * i] - event.getX(), p[2 * i + 1] - event.getY());
                    if (d < best) { best = d; dragging = i; }
                }
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging < 0) return false;
                Matrix inverse = new Matrix();
                getImageMatrix().invert(inverse);
                float[] pt = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
                inverse.mapPoints(pt);
                if (dragLimit) {
                    pt[0] = Math.max(0, Math.min(bitmap.getWidth(), pt[0]));
                    pt[1] = Math.max(0, Math.min(bitmap.getHeight(), pt[1]));
                }
                cropPoints[dragging].set(Math.round(pt[0]), Math.round(pt[1]));
                invalidate();
                return true;
            default:
                dragging = -1;
                return true;
        }
    }

    private float[] toView() {
        float[] p = new float[8];
        for (int i = 0; i < 4; i++) {
            p[2 * i] = cropPoints[i].x;
            p[2 * i + 1] = cropPoints[i].y;
        }
        getImageMatrix().mapPoints(p);
        for (int i = 0; i < 4; i++) {
            p[2 * i] += getPaddingLeft();
            p[2 * i + 1] += getPaddingTop();
        }
        return p;
    }
}
