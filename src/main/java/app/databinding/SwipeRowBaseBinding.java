/*
 * Abstract base for a swipeable row binding. The constructor takes the row's views plus the local
 * field count. It keeps the container, two side labels, the VerticalSwipeView and an icon as final
 * fields. Binding a MediaViewModel is left to subclasses through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.media.MediaViewModel;
import hu.peltafen.tablogworker.view.custom.VerticalSwipeView;

public abstract class SwipeRowBaseBinding extends ViewDataBinding {

	public SwipeRowBaseBinding(final Object bindingComponent, final View root, final int localFieldCount, final RelativeLayout container, final FrameLayout rightRemoveBackground, final FrameLayout leftEditBackground, final FrameLayout rightBackground, final AppCompatTextView leftLabel, final AppCompatTextView rightLabel, final LinearLayout frontContainer, final VerticalSwipeView swipeView, final RelativeLayout foreground, final ImageView icon) {
		super(bindingComponent, root, localFieldCount);

		this.container = container;

		this.leftLabel = leftLabel;
		this.rightLabel = rightLabel;

		this.swipeView = swipeView;

		this.icon = icon;

	}

	public final RelativeLayout container;
	public final AppCompatTextView leftLabel;
	public final AppCompatTextView rightLabel;
	public final VerticalSwipeView swipeView;
	public final ImageView icon;

	/**
	 * Public holder for the bound model. Nothing in this class assigns it, so it stays null until
	 * a subclass or caller sets it.
	 */
	public MediaViewModel viewModel;

	public abstract void setViewModel(MediaViewModel viewModel);

}
