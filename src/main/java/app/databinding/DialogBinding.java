/*
 * Typed handle for the door-opened dialog layout that keeps the root constraint layout and the
 * title label; the background and icon views reach the constructor but are not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DialogBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dialogRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;
    public static final int VIEW_TYPE_DEFAULT = 0;

    protected DialogBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final androidx.constraintlayout.widget.ConstraintLayout dialogRoot
        , final android.widget.ImageView dialogBg
        , final android.widget.ImageView dialogIcon
        , final androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dialogRoot = dialogRoot;
        this.titleLabel = title;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() into a
     * dialog or container itself.
     */
    public static DialogBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, hu.peltafen.tablogworker.R.layout.dialog_door_opened, null, false);
    }
}
