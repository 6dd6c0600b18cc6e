/*
 * Tints tab icons with the first company colour. The selected tab gets the full colour and an
 * unselected tab the same colour at alpha 70 of 255. Both are drawn behind the icon's own pixels
 * with DST_OVER, and reselecting a tab changes nothing.
 */
package app.tutorial;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import app.db.DbHandler;

import com.google.android.material.tabs.TabLayout;

public final class TutorialTabColorizer implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            Drawable icon = tab.getIcon();
            if (icon != null) {
                int parseColor = Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]);
                // Company color drawn behind the icon at low alpha
                icon.setColorFilter(Color.argb(70, (parseColor >> 16) & 255, (parseColor >> 8) & 255, parseColor & 255), PorterDuff.Mode.DST_OVER);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            Drawable icon = tab.getIcon();
            if (icon != null) {
                icon.setColorFilter(Color.parseColor(DbHandler.Companion.getInstance().getCompanyColors()[0]), PorterDuff.Mode.DST_OVER);
            }
        }
    }
}
