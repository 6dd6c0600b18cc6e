package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the work log editor item; it declares no variables, so subclasses have nothing
 * to rebind.
 */
public abstract class CreateWorkLogBinding extends ViewDataBinding {

    /**
     * Argument order must match the casts in ItemCreateWorkLogBinding, where root comes from slot
     * 0 and the other views from slots 1 to 8.
     */
    public CreateWorkLogBinding(Object obj, View view, int index,
                                ConstraintLayout root,
                                AppCompatImageView icon,
                                AppCompatTextView title,
                                AppCompatImageView background,
                                AppCompatTextView endTimeLabel,
                                AppCompatImageView saveBackground,
                                AppCompatImageView saveIcon,
                                AppCompatTextView startTimeLabel,
                                AppCompatTextView timeDividerLabel) {
        super(obj, view, index);

        this.root = root;
        this.endTimeLabel = endTimeLabel;
        this.saveBackground = saveBackground;
        this.saveIcon = saveIcon;
        this.startTimeLabel = startTimeLabel;


    }

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView endTimeLabel;
    @NonNull
    public final AppCompatImageView saveIcon;
    @NonNull
    public final AppCompatImageView saveBackground;
    @NonNull
    public final AppCompatTextView startTimeLabel;


}
