/*
 * Abstract base for a status banner binding. It stores the container, an icon and four text views
 * passed in by a subclass, and offers a static inflate shortcut.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class StatusBannerBaseBinding extends ViewDataBinding {

	public StatusBannerBaseBinding(final Object bindingComponent, final View root, final int localFieldCount, final RelativeLayout container, final ImageView icon, final LinearLayout labelsContainer, final AppCompatTextView titleLabel, final AppCompatTextView messageLabel, final AppCompatTextView actionLabel, final AppCompatTextView dismissLabel) {
		super(bindingComponent, root, localFieldCount);

		this.container = container;

		this.icon = icon;

		this.titleLabel = titleLabel;

		this.messageLabel = messageLabel;

		this.actionLabel = actionLabel;

		this.dismissLabel = dismissLabel;

	}

	public final RelativeLayout container;
	public final ImageView icon;
	public final AppCompatTextView titleLabel;
	public final AppCompatTextView messageLabel;
	public final AppCompatTextView actionLabel;
	public final AppCompatTextView dismissLabel;
	/**
	 * Holds 0, which is the numeric value of View.VISIBLE.
	 */
	public static final int defaultVisibility = 0;


	/**
	 * Inflates the dialog_options layout through DataBindingUtil with a null parent and
	 * attachToParent set to false. The root of the returned binding is therefore detached, and the
	 * caller has to add it to a view hierarchy itself.
	 */
	public static StatusBannerBaseBinding inflate(LayoutInflater inflater) {
		return DataBindingUtil.inflate(inflater, R.layout.dialog_options, null, false);
	}
}
