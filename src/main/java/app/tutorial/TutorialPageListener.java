/*
 * Keeps the tutorial controls in step with the pager. On each page selection it shows or hides the
 * previous button and switches the next button's label; scroll callbacks are ignored.
 */
package app.tutorial;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.tutorial.TutorialActivity;

public final class TutorialPageListener extends ViewPager2.OnPageChangeCallback {
    public final TutorialActivity activity;

    public TutorialPageListener(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i2) {
    }

    @Override
    public void onPageScrolled(int i2, float f2, int i3) {
    }

    @Override
    public void onPageSelected(int i2) {
        // Previous button is hidden on the first page; the last page shows the home label
        this.activity.getBinding().previousContainer.setVisibility(i2 > 0 ? View.VISIBLE : View.GONE);
        // The threshold 2 matches the adapter's fixed three pages: positions 0 and 1 show the next
        // label and position 2 the home label, so changing the page count means changing this
        // number too.
        this.activity.getBinding().nextButton.setText(i2 < 2 ? this.activity.getResources().getString(R.string.tutorial_next_label) : this.activity.getResources().getString(R.string.tutorial_home_label));
    }
}
