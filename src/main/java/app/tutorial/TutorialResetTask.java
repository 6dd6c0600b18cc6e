/*
 * Returns the tutorial pager to its first page when run. ViewPager2.setCurrentItem(int) scrolls
 * there smoothly, and if the page changes, registered page callbacks receive onPageSelected(0).
 */
package app.tutorial;

import hu.peltafen.tablogworker.view.tutorial.TutorialActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialResetTask implements Runnable {
    public final TutorialActivity activity;

    public TutorialResetTask(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }

    @Override
    public final void run() {
        TutorialActivity tutorialActivity = this.activity;
        int i2 = TutorialActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(tutorialActivity, "this$0");
        tutorialActivity.getBinding().viewPager.setCurrentItem(0);
    }
}
