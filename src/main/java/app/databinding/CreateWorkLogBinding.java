/*
 * Abstract base that holds the work log editor views for a concrete binding. The constructor
 * receives nine views but keeps five: root, the start and end time labels, the save background and
 * the save icon, each under its own field name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CreateWorkLogBinding extends ViewDataBinding {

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
        // index is the number of observed fields and is passed straight to ViewDataBinding.
        super(obj, view, index);

        // Mapping: endTimeLabel becomes checkOutValue, saveBackground becomes
        // savePostCreatedWorklog, saveIcon becomes progressBar, and startTimeLabel becomes
        // checkInValue.
        this.root = root;
        this.checkOutValue = endTimeLabel;
        this.savePostCreatedWorklog = saveBackground;
        this.progressBar = saveIcon;
        this.checkInValue = startTimeLabel;


    }

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView checkOutValue;
    @NonNull
    public final AppCompatImageView progressBar;
    @NonNull
    public final AppCompatImageView savePostCreatedWorklog;
    @NonNull
    public final AppCompatTextView checkInValue;


}
