/*
 * Reacts to the absence switch being turned on or off. When on, it tints the switch track with the
 * given colour and dims both date labels to 0.6 alpha. When off, it removes the tint and restores
 * full opacity. In both cases it then asks the activity to refresh the date labels.
 */
package absence.ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.CompoundButton;
import android.widget.TextView;

import hu.peltafen.tablogworker.view.absence.AbsenceActivity;

public final class AbsenceToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AbsenceActivity activity;
    /**
     * Colour int applied to the switch track while the switch is on.
     */
    public final int color;

    public AbsenceToggleCheckedListener(AbsenceActivity absenceActivity, int color) {
        this.activity = absenceActivity;
        this.color = color;
    }

    @Override
    // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AbsenceActivity activity = this.activity;
        TextView view;
        float alpha;
        if (isChecked) {
            // SRC_IN keeps the track drawable's shape and replaces its pixels with the given
            // colour.
            activity.getBinding().absenceSwitch.getTrackDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            view = activity.getBinding().startLabel;
            alpha = 0.6F;
        } else {
            // Clearing the filter brings back the drawable's own colours.
            activity.getBinding().absenceSwitch.getTrackDrawable().clearColorFilter();
            view = activity.getBinding().startLabel;
            alpha = 1.0F;
        }
        // the date views are dimmed while the switch is on
        view.setAlpha(alpha);
        activity.getBinding().endLabel.setAlpha(alpha);
        // The labels are refreshed on every toggle, whichever way the switch moves.
        activity.updateDateLabels();
    }
}
