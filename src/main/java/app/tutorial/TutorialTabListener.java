/*
 * Sets the same dot drawable as the icon of every tab while TabLayoutMediator builds the tabs; the
 * position is ignored, so tabs start out identical.
 */
package app.tutorial;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.tutorial.TutorialActivity;

/**
 * Gives each tutorial page's tab a dot icon, which TutorialTabColorizer tints with the company colour.
 */
public final class TutorialTabListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final TutorialActivity activity;

    public TutorialTabListener(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // ContextCompat.getDrawable loads through the activity, so the drawable follows the
        // activity's theme.
        tab.setIcon(ContextCompat.getDrawable(this.activity, R.drawable.tutorial_tab_dot));
    }
}
