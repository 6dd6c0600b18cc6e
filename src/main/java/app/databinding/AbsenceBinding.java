/*
 * Abstract data binding for the absence-mode screen. The constructor keeps the views callers need,
 * and a subclass such as AbsenceBindingImpl implements setAbsenceState to store the
 * AbsenceViewModel and refresh the start and end labels from it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import absence.ui.AbsenceViewModel;

public abstract class AbsenceBinding extends ViewDataBinding {
    public final AppCompatTextView endLabel;
    public final AppCompatTextView startLabel;
    public final SwitchCompat absenceSwitch;
    /**
     * Left non-final so setAbsenceState can replace it; executeBindings reads it on each pass.
     */
    public AbsenceViewModel absenceState;
    public final ImageView backAction;
    public final RelativeLayout rootLayout;
    public final RelativeLayout toolbar;
    public final ImageView toolbarBg;

    public abstract void setAbsenceState(AbsenceViewModel absenceViewModel);


    /**
     * Argument order must match the casts in AbsenceBindingImpl. The description, title, start and
     * end mode labels, barrier1 and toolbarTitle are accepted but not stored.
     */
    public AbsenceBinding(Object binderObj, View rootView, int localFieldCount, AppCompatTextView absenceModeDescriptionLabel, AppCompatTextView absenceModeEndLabel, AppCompatTextView endLabel, AppCompatTextView absenceModeStartLabel, AppCompatTextView startLabel, AppCompatTextView absenceModeTitleLabel, SwitchCompat absenceSwitch, ImageView backAction, Barrier barrier1, RelativeLayout rootLayout, RelativeLayout toolbar, ImageView toolbarBg, AppCompatTextView toolbarTitle) {
        super(binderObj, rootView, localFieldCount);
        this.endLabel = endLabel;
        this.startLabel = startLabel;
        this.absenceSwitch = absenceSwitch;
        this.backAction = backAction;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.toolbarBg = toolbarBg;
    }
}
