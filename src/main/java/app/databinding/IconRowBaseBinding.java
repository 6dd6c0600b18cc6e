/*
 * Abstract base for an icon row binding. The constructor passes the component, root and local
 * field count to ViewDataBinding. It then stores the four given views, an icon, a label and two
 * more image views, in final public fields for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBaseBinding extends ViewDataBinding {

	public IconRowBaseBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatImageView icon, final AppCompatTextView label, final AppCompatImageView actionIcon, final AppCompatImageView removeIcon) {
		super(bindingComponent, root, localFieldCount);

		this.icon = icon;

		this.label = label;

		this.actionIcon = actionIcon;

		this.removeIcon = removeIcon;

	}

	public final AppCompatImageView icon;
	public final AppCompatTextView label;
	public final AppCompatImageView actionIcon;
	public final AppCompatImageView removeIcon;

}
