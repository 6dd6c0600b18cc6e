/*
 * Base for the sites screen binding. It holds the SitesViewModel and six of the screen's views,
 * and leaves setSitesState to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sites.SitesViewModel;

public abstract class SitesBinding extends ViewDataBinding {
    /**
     * Set through setSitesState and read on each pass of the subclass's executeBindings to pick
     * which observables to watch.
     */
    public SitesViewModel sitesState;
    public final ImageView backAction;
    public final ConstraintLayout container;
    public final AppCompatTextView titleLabel;
    public final AppCompatTextView emptyLabel;
    public final RecyclerView sitesList;
    public final ImageView toolbarBackground;

    /**
     * sitesProgress, toolbar and toolbarTitle are accepted but not stored, so they cannot be
     * reached through this class.
     */
    public SitesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backAction, ConstraintLayout container, AppCompatTextView titleLabel,
            AppCompatTextView emptyLabel, ProgressBar sitesProgress, RecyclerView sitesList,
            RelativeLayout toolbar, ImageView toolbarBackground, AppCompatTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backAction = backAction;
        this.container = container;
        this.titleLabel = titleLabel;
        this.emptyLabel = emptyLabel;
        this.sitesList = sitesList;
        this.toolbarBackground = toolbarBackground;
    }

    public abstract void setSitesState(SitesViewModel sitesState);
}
