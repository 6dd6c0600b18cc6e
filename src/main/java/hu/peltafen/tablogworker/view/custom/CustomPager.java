/*
 * A ViewPager whose height follows a header view. When header is set, the header is measured at
 * the pager's width with no height limit, and the pager is then measured at exactly that height;
 * without a header it measures like a plain ViewPager.
 */
package hu.peltafen.tablogworker.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

public final class CustomPager extends androidx.viewpager.widget.ViewPager {

    /**
     * Must be assigned before layout to take effect; this class only measures it and does not
     * attach it to the pager.
     */
    public View header;

    public CustomPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap<>();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (header == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View view = header;

        // UNSPECIFIED lets the header report its natural height rather than one capped by the
        // pager's own height spec.
        view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        View view2 = header;

        // the pager takes the measured height of the header view
        int height = view2.getMeasuredHeight();
        // Clamps a negative measured height to 0 before building an EXACTLY spec.
        if (height <= 0) {
            height = 0;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
