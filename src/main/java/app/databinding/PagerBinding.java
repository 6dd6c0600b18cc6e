/*
 * Abstract base for the tutorial pager binding. It holds the current TutorialViewModel and final
 * references to the toolbar, pager, tab indicator and navigation views. The constructor receives
 * thirteen views and keeps ten of them: previousLabel, toolbar and toolbarTitle are not stored,
 * and the nextLabel text view is stored as nextButton.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.tutorial.TutorialViewModel;

public abstract class PagerBinding extends ViewDataBinding {

    /**
     * Read by the subclass on each bind to hand to its click handler; assigned through
     * setViewModel.
     */
    public TutorialViewModel viewModel;

    public abstract void setViewModel(@Nullable TutorialViewModel viewModel);

    /**
     * index is the observed-field count; the parameter order must match the casts in
     * ActivityTutorialBinding's constructor.
     */
    public PagerBinding(Object obj, View view, int index,
                           ImageView backIcon,
                           RelativeLayout toolbarContainer,
                           RelativeLayout nextContainer,
                           ImageView nextBackground,
                           AppCompatTextView nextLabel,
                           ViewPager2 pager,
                           RelativeLayout previousContainer,
                           RelativeLayout previousBackground,
                           AppCompatTextView previousLabel,
                           TabLayout tabIndicator,
                           RelativeLayout toolbar,
                           ImageView toolbarBackground,
                           AppCompatTextView toolbarTitle
    ) {
        super(obj, view, index);

        this.backIcon = backIcon;
        this.toolbarContainer = toolbarContainer;
        this.nextContainer = nextContainer;
        this.nextBackground = nextBackground;
        this.nextButton = nextLabel;
        this.viewPager = pager;
        this.previousContainer = previousContainer;
        this.previousBackground = previousBackground;
        this.tabIndicator = tabIndicator;
        this.toolbarBackground = toolbarBackground;


    }

    @NonNull
    public final TabLayout tabIndicator;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView toolbarBackground;
    @NonNull
    public final RelativeLayout toolbarContainer;
    /**
     * Receives the next click listener in the subclass.
     */
    @NonNull
    public final RelativeLayout nextContainer;
    @NonNull
    public final ImageView nextBackground;
    /**
     * The text view passed as nextLabel; the subclass attaches clicks to nextContainer, not to
     * this view.
     */
    @NonNull
    public final AppCompatTextView nextButton;
    @NonNull
    public final RelativeLayout previousBackground;
    /**
     * Receives the previous click listener in the subclass.
     */
    @NonNull
    public final RelativeLayout previousContainer;
    @NonNull
    public final ViewPager2 viewPager;
}
