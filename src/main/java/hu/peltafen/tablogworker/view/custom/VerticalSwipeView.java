/*
 * A LinearLayout that the user drags sideways with a finger. onInterceptTouchEvent records the
 * down point and takes over a gesture from its children once it is mostly horizontal and
 * swipeEnabled is set. onTouchEvent then moves the view's x with the finger, bounded between 0 and
 * minus screen.x, and calls the OnSwipeListener when the finger lifts. dragOffset is shared by
 * both handlers, and screen must hold the drag width before any drag.
 */
package hu.peltafen.tablogworker.view.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;

@SuppressLint("ClickableViewAccessibility")
public final class VerticalSwipeView extends LinearLayout {
    /**
     * View-local coordinates of the last ACTION_DOWN seen by onInterceptTouchEvent; move
     * thresholds are measured from here.
     */
    public float downX;

    public float downY;

    /**
     * True by default; it is only consulted when a horizontal move is detected, so false leaves
     * every gesture to the children.
     */
    public boolean swipeEnabled;

    public VerticalSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        new LinkedHashMap<>();
        this.swipeEnabled = true;
        // screen starts at (0,0), so until setScreen is called every drag is clamped to x=0.
        this.screen = new Point();
    }

    public final Point getScreen() {
        return this.screen;
    }

    /**
     * View x minus the finger's raw x at touch-down; adding a later raw x gives the x that keeps
     * the finger on the same spot of the view.
     */
    public float dragOffset;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Integer valueOf = event == null ? null : Integer.valueOf(event.getActionMasked());
        if (valueOf != null && valueOf == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            // Also set here because after an intercepted move the view's onTouchEvent never sees
            // the ACTION_DOWN, which went to a child.
            dragOffset = getX() - event.getRawX();

            Log.d("VerticalSwipeView", "onInterceptTouchEvent_ACTION_DOWN");
        } else if (valueOf != null && valueOf == MotionEvent.ACTION_MOVE) {
            float dX = event.getX();
            float dY = event.getY();
            // With a 50px threshold and 200px tolerance: moving 80px sideways and 30px down
            // returns swipeEnabled; moving 60px down and 10px sideways returns false and leaves
            // the gesture to the child.
            if (Math.abs(dX - downX) > 50 && Math.abs(dY - downY) < 200) {
                return swipeEnabled;
            } else if (Math.abs(dY - downY) > 50 && Math.abs(dX - downX) < 200) {
                return false;
            }
            Log.d("VerticalSwipeView", "onInterceptTouchEvent_ACTION_MOVE");
        } else {
            return false;
        }
        return false;
    }

    public Point screen;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Integer valueOf = event == null ? null : event.getAction();
        if (valueOf != null && valueOf == MotionEvent.ACTION_DOWN) {
            Log.d(
                "VerticalSwipeView",
                "onTouchEvent_ACTION_DOWN   x= " + getX() + ", dX=" + dragOffset + ", rawX=" + event.getRawX()
            );
            dragOffset = getX() - event.getRawX();
        } else if (valueOf != null && valueOf == MotionEvent.ACTION_MOVE) {
            Log.d(
                "VerticalSwipeView",
                "onTouchEvent_ACTION_MOVE   dX=" + dragOffset + ", rawX=" + event.getRawX()
            );
            // keep the view between 0 and -screen.x
            float targetX = 0F;
            // Example with screen.x 1080: dragOffset -200 and rawX 100 give -100, kept; rawX 500
            // gives 300, clamped to 0; a sum of -1930 is clamped to -1080.
            if (!(event.getRawX() + dragOffset > 0)) {
                if (event.getRawX() + dragOffset < screen.x * -1.0F) {
                    targetX = screen.x * -1.0F;
                } else {
                    targetX = event.getRawX() + dragOffset;
                }
            }
            // Zero duration makes the view jump to each new position instead of easing.
            animate().x(targetX)
                .setDuration(0L)
                .start();
        } else if (valueOf != null && valueOf == MotionEvent.ACTION_UP) {
            // Fires on every ACTION_UP whatever the distance dragged; choosing the page is left to
            // the listener.
            OnSwipeListener onSwipeListener = pageChangeListener;
            if (onSwipeListener != null) {
                onSwipeListener.onSwipe();
            }
        }
        // Consuming every event keeps the later MOVE and UP events of the gesture coming to this
        // view.
        return true;
    }

    public final void setEnabledSwipe(final boolean flag) {
        swipeEnabled = flag;
    }

    public OnSwipeListener pageChangeListener;

    public final void setOnPageChangeListener(OnSwipeListener l) {
        pageChangeListener = l;
    }

    public final void setScreen(Point screen) {
        this.screen = screen;
    }

    public interface OnSwipeListener {
        void onSwipe();
    }
}
