/*
 * ImageView that hands every touch to a ScaleGestureDetector, keeping the cumulative zoom in scale
 * and the drawing transform in matrix. Zooming switches the view to the MATRIX scale type;
 * returning to 1x restores the scale type it had before.
 */
package cn.fensarel.zjapp.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view zoomed with two fingers, between 1x and 4x around the fingers' focus point.
 */
public class ZoomImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector detector;
    private ScaleType fitType;
    /**
     * Cumulative zoom, kept within 1 to 4 by onScale.
     */
    private float scale = 1f;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector scaleDetector) {
                // The first zoom starts from the matrix the layout's scale type drew with.
                if (getScaleType() != ScaleType.MATRIX) {
                    fitType = getScaleType();
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // Clamps the requested total, then applies only the ratio to the matrix; e.g. at
                // 2x a factor of 3 targets 6, clamps to 4, and posts a 2x scale.
                float target = Math.max(1f, Math.min(4f, scale * scaleDetector.getScaleFactor()));
                matrix.postScale(target / scale, target / scale, scaleDetector.getFocusX(), scaleDetector.getFocusY());
                scale = target;
                // At exactly 1x the saved scale type redraws the fitted image, dropping any shift
                // the matrix held.
                if (scale == 1f) {
                    setScaleType(fitType);
                } else {
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
