/*
 * Sizes a TextureView to the largest box with a requested width-to-height ratio that fits inside
 * the space its parent offers. setAspectRatio stores the ratio and asks for a new layout, and
 * onMeasure then shrinks one side to keep that ratio; with no ratio set, it takes the offered size
 * as is.
 */
package hu.peltafen.tablogworker.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A [TextureView] that can be adjusted to a specified aspect ratio.
 */
public class AutoFitTextureView extends TextureView {

    /**
     * Only the proportion between ratioWidth and ratioHeight matters; if either is 0, no ratio is
     * applied.
     */
    public int ratioWidth = 0;
    public int ratioHeight = 0;

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Rejects negative sizes; passing 0 for either side turns the ratio off, and requestLayout
     * makes onMeasure run again with the new values.
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (0 == ratioWidth || 0 == ratioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // Integer math truncates: with ratio 4:3 and 1080x1920 offered, 1920*4/3=2560 exceeds
            // 1080, so the width is kept and the height becomes 1080*3/4=810.
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            } else {
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            }
        }
    }
}
