/*
 * An image view the user can drag with a finger, kept within the screen and below the status bar,
 * while a touch that barely moves still passes through as a normal click. Screen size and status
 * bar height are read once at construction. onTouchEvent works in raw screen coordinates and moves
 * the view by each step's delta through layout. startX/startY keep the press point for the click
 * test, and beginX/beginY keep the previous event point for the delta.
 */
package cn.fensarel.zjapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

public class FloatingImg extends AppCompatImageView {

    int height;
    int width;
    int statusBarHeight;
    int startX = 0;
    int startY = 0;
    int beginX = 0;
    int beginY = 0;

    public FloatingImg(Context context) {
        this(context, null);
    }

    public FloatingImg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    private void initData(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Metrics are read only here, so later rotation or resizing does not change the bounds
        // used when dragging.
        manager.getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;
        // The height comes from the platform's "status_bar_height" dimen; if it is not found,
        // statusBarHeight stays 0 and the view can reach the top edge.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
            Log.e("test", "initData: " + getResources().getDimensionPixelSize(statusBarId));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawx = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();

                beginX = startX;
                beginY = startY;

                Log.e("test", getX() + "  " + getY());
                Log.e("test", "raw:" + rawx + "  " + rawY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Delta since the previous event: moving from raw x 300 to 320 shifts the view 20
                // px right.
                int x = (int) (event.getRawX() - beginX);
                int y = (int) (event.getRawY() - beginY);

                Log.e("test", "raw:" + rawx + "  " + rawY);
                Log.e("test", getX() + "  " + getY());

                // keep the view inside the screen, below the status bar
                int l = (int) getX() + x;
                if (l <= 0) {
                    l = 0;
                }

                // With a 1080 px screen and a 200 px wide view, the left edge is capped at 880 so
                // the view never runs off the right side.
                if (l > (width - getWidth())) {
                    l = width - getWidth();
                }

                int t = (int) getY() + y;
                if (t <= statusBarHeight) {
                    t = statusBarHeight;
                }
                if (t > (height - getHeight())) {
                    t = height - getHeight();
                }
                // Moves the view by setting its bounds directly, keeping its current width and
                // height.
                this.layout(l, t, l + getWidth(), t + getHeight());
                // Resets the reference point to this event, so the next move adds only the new
                // delta and not the whole distance from the press.
                beginX = (int) event.getRawX();
                beginY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                Log.e("test", rawx + "  " + rawY);

                // a short movement counts as a click, a longer one was a drag
                float disX = Math.abs(startX - event.getRawX());
                float disY = Math.abs(startY - event.getRawY());
                // Under 5 px in both axes from the press point, the superclass handles the up
                // event so click listeners fire; otherwise the event is consumed and no click
                // happens.
                if (disX < 5 && disY < 5) {
                    return super.onTouchEvent(event);
                }
                return true;
        }
        // Down and move events also go to the superclass, which tracks the press that a later
        // click needs.
        return super.onTouchEvent(event);
    }
}
