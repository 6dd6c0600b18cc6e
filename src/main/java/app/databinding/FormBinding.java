/*
 * Abstract base that keeps the views of a layout as public final fields for subclasses and
 * callers: an image, several text labels, an edit field with its container, and an action icon. It
 * passes the binding component, root view and observed-field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    // views
    public final ImageView imageView;

    public final AppCompatTextView titleLabel;

    public final AppCompatTextView subtitleLabel;

    public final AppCompatTextView primaryLabel;

    public final AppCompatTextView secondaryLabel;

    public final AppCompatTextView tertiaryLabel;

    public final AppCompatEditText inputField;

    public final ConstraintLayout inputContainer;

    public final AppCompatTextView hintLabel;

    public final AppCompatImageView actionIcon;

    /**
     * Views arrive by position, so a subclass must keep this order exactly. Many neighbouring
     * parameters share the AppCompatTextView type, so swapping two of them still compiles and only
     * shows up as the wrong label being set.
     */
    public FormBinding(Object bindingComponent, View root
            , int localFieldCount
            , ImageView imageView
            , AppCompatTextView titleLabel
            , AppCompatTextView subtitleLabel
            , AppCompatTextView primaryLabel
            , AppCompatTextView secondaryLabel
            , AppCompatTextView tertiaryLabel
            , AppCompatEditText inputField
            , ConstraintLayout inputContainer
            , AppCompatTextView captionLabel
            , AppCompatTextView helperLabel
            , AppCompatTextView hintLabel
            , AppCompatImageView actionIcon
            , AppCompatTextView errorLabel
    ) {
        // The final fields below can only be assigned once this super call has returned.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.inputField = inputField;
        this.inputContainer = inputContainer;
        this.hintLabel = hintLabel;
        this.actionIcon = actionIcon;
    }
}
