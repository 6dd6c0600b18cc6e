/*
 * Abstract base that keeps five views of a dialog layout in public final fields. It also offers a
 * static helper that inflates R.layout.dialog_delete_parking_reservation through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ParkingSlotDeleteBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatTextView deleteLabel;
    public final ProgressBar deleteProgress;
    public final AppCompatTextView placeLabel;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView cancelLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Keeps the first, second, third, fourth and seventh view arguments as cancelLabel,
     * rootLayout, deleteLabel, deleteProgress and placeLabel, so callers must pass views in this
     * order.
     */
    public ParkingSlotDeleteBaseBinding(Object component, View root, int localFieldCount, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView2, ProgressBar progressBar, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView6) {
        super(component, root, localFieldCount);
        this.cancelLabel = appCompatTextView;
        this.rootLayout = constraintLayout;
        this.deleteLabel = appCompatTextView2;
        this.deleteProgress = progressBar;
        this.placeLabel = appCompatTextView5;
    }

    public static ParkingSlotDeleteBaseBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        // DataBindingUtil picks the binding class for this layout, and that class must be a
        // subclass of this one for the return to hold.
        return androidx.databinding.DataBindingUtil.inflate(inflater, hu.peltafen.tablogworker.R.layout.dialog_delete_parking_reservation, null, false);
    }
}
