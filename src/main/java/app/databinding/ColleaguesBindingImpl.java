/*
 * Binds a ListViewModel to a colleagues list screen. Six observable fields of the view model set
 * the visibility or text of header, progress and empty-state views, and one shared click listener
 * forwards taps to the view model's callback. All state sits in a 64-bit dirtyFlags mask guarded
 * by synchronized(this). setViewModel, onFieldChange and invalidateAll only set bits, and
 * executeBindings later snapshots and clears the mask and refreshes just the views whose bits are
 * set. Bits 0–5 stand for the observables, bit 6 (0x40) for the view model and bit 7 (0x80) for
 * everything.
 */
package app.databinding;

import androidx.databinding.ObservableInt;

import androidx.databinding.ObservableField;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.colleagues.ListViewModel;
import hu.peltafen.tablogworker.R;

public class ColleaguesBindingImpl extends app.databinding.EventListBinding  {

    /**
     * Views with no binding expression of their own, keyed by resource id to their slot in the
     * bindings array; they take slots 8–13, after slots 0–7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.search_container, 9);
        sViewsWithIds.put(R.id.search_icon, 10);
        sViewsWithIds.put(R.id.search_input, 11);
        sViewsWithIds.put(R.id.colleagues_recyclerview, 12);
        sViewsWithIds.put(R.id.gradient, 13);
    }

    /**
     * Held here rather than in EventListBinding, and filled from slot 6 of the bindings array.
     */
    public final ProgressBar progressBar;

    /**
     * Created on the first pass that sees a non-null view model and reused after that; only its
     * viewModel field is swapped on later passes.
     */
    public app.databinding.ColleaguesBindingImpl.ClickHandler mClickHandler;

    public ColleaguesBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root view and fills a 14-slot array, putting the views listed in
    // sViewsWithIds at their mapped slots; each cast below relies on its slot holding that view
    // type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ColleaguesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local observable fields, matching the registration ids 0–5 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (RecyclerView) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (RelativeLayout) bindings[9]
            , (ImageView) bindings[10]
            , (AppCompatEditText) bindings[11]
            , (CardView) bindings[8]
            , (AppCompatTextView) bindings[2]
            );
        this.closeIcon.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.emptyLayout.setTag(null);
        this.emptyText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        // Tags the root with this binding so a later lookup from the root view returns this
        // instance.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 0x80 is part of every mask in executeBindings, so the first pass reads every
            // observable and sets every bound view.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so bits another thread sets during the
        // pass are kept for the next pass, not lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass works from one view model even if setViewModel runs
        // meanwhile.
        ListViewModel viewModel = mViewModel;
        // These defaults apply when the view model or an observable is null: visibility 0
        // (View.VISIBLE), null text and no click listener.
        int errorVisibilityGetN = 0;
        java.lang.String titleGetValue = null;
        java.lang.String subtitleGetValue = null;
        int paginateVisibilityGetN = 0;
        int progressVisibilityGetN = 0;
        int contentVisibilityGetN = 0;
        app.databinding.ColleaguesBindingImpl.ClickHandler viewModelOnClick = null;


        if (((dirtyFlags & 0xffL) != 0)) {


            // 0xc1 = 0x80 | 0x40 | 0x1, so this block runs on a full rebind, a new view model, or
            // a change to errorVisibility alone.
            if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableInt errorVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.errorVisibility
                        errorVisibility = viewModel.errorVisibility;
                    }
                    // Registering as local field 0 makes a later change to errorVisibility call
                    // onFieldChange(0, ...); passing null drops any earlier registration, as when
                    // the view model is cleared.
                    updateRegistration(0, errorVisibility);


                    if (errorVisibility != null) {
                        // read viewModel.errorVisibility.get()
                        errorVisibilityGetN = errorVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField titleGet = null;

                    if (viewModel != null) {
                        // read viewModel.title
                        titleGet = viewModel.title;
                    }
                    updateRegistration(1, titleGet);


                    if (titleGet != null) {
                        // read viewModel.title.get()
                        titleGetValue = (java.lang.String) titleGet.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    ObservableField subtitleGet = null;

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        subtitleGet = viewModel.subtitle;
                    }
                    updateRegistration(2, subtitleGet);


                    if (subtitleGet != null) {
                        // read viewModel.subtitle.get()
                        subtitleGetValue = (java.lang.String) subtitleGet.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableInt paginateVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.paginateVisibility
                        paginateVisibility = viewModel.paginateVisibility;
                    }
                    updateRegistration(3, paginateVisibility);


                    if (paginateVisibility != null) {
                        // read viewModel.paginateVisibility.get()
                        paginateVisibilityGetN = paginateVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableInt progressVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.progressVisibility
                        progressVisibility = viewModel.progressVisibility;
                    }
                    updateRegistration(4, progressVisibility);


                    if (progressVisibility != null) {
                        // read viewModel.progressVisibility.get()
                        progressVisibilityGetN = progressVisibility.get();
                    }
            }
            // The click handler depends only on the view model, so its mask holds no observable
            // bit.
            if ((dirtyFlags & 0xc0L) != 0) {

                if ((viewModel) != null) {
                    // One handler serves the binding's whole life; only its viewModel reference
                    // changes.
                    if (mClickHandler == null) {
                        mClickHandler = new app.databinding.ColleaguesBindingImpl.ClickHandler();
                    }
                    mClickHandler.viewModel = viewModel;
                    viewModelOnClick = mClickHandler;
                }
            }
            // 0xe0 = 0x80 | 0x40 | 0x20, the bit for contentVisibility.
            if ((dirtyFlags & 0xe0L) != 0) {
                    ObservableInt contentVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.contentVisibility
                        contentVisibility = viewModel.contentVisibility;
                    }
                    updateRegistration(5, contentVisibility);


                    if (contentVisibility != null) {
                        // read viewModel.contentVisibility.get()
                        contentVisibilityGetN = contentVisibility.get();
                    }
            }
        }
        // With a null view model viewModelOnClick stays null, which removes both listeners, so
        // onClick never runs without a view model.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.closeIcon.setOnClickListener(viewModelOnClick);
            this.titleText.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // titleText's visibility follows paginateVisibility.
            this.titleText.setVisibility(paginateVisibilityGetN);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The progress bar's visibility comes from contentVisibility.
            this.progressBar.setVisibility(contentVisibilityGetN);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // emptyLayout's visibility comes from progressVisibility.
            this.emptyLayout.setVisibility(progressVisibilityGetN);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The view model's title string is shown in emptyText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, titleGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // subtitleText's visibility comes from errorVisibility.
            this.subtitleText.setVisibility(errorVisibilityGetN);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The subtitle string is shown in footerText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, subtitleGetValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long flag;
        // Maps a local field id to its dirty bit. For example, id 3 (paginateVisibility) gives
        // 0x8, so the next pass reruns only the blocks whose mask includes 0x8. Unknown ids are
        // ignored.
        switch (localFieldId) {
            case 0:
                flag = 0x1L;
                break;
            case 1:
                flag = 0x2L;
                break;
            case 2:
                flag = 0x4L;
                break;
            case 3:
                flag = 0x8L;
                break;
            case 4:
                flag = 0x10L;
                break;
            case 5:
                flag = 0x20L;
                break;
            default:
                return false;
        }
        // only a change of the whole observable marks its flag dirty
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // OR keeps earlier pending bits, so several changes made before the next pass are
            // applied together.
            dirtyFlags |= flag;
        }
        // Returning true tells the base class this binding changed, so it schedules a rebind.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the 0x80 set at construction, until a pass clears
            // it.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(ListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Only the view model bit is added, so blocks tied to one observable rerun only
            // through the 0x40 in their masks.
            dirtyFlags |= 0x40L;
        }
        // property id of the view model variable
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Forwards a tap to the current view model's callback, choosing the action by the tapped
     * view's id.
     */
    public static class ClickHandler implements View.OnClickListener {
        public ListViewModel viewModel;

        @Override
        public void onClick(View view) {
            ListViewModel viewModel = this.viewModel;
            int id = view.getId();
            ListViewModel.Callback listener;
            ListViewModel.Action action;
            if (id == R.id.back_action) {
                listener = viewModel.callback;
                action = ListViewModel.Action.BACK;
            } else if (id == R.id.colleague_filter) {
                // filterEnabled is flipped before the callback runs, so the callback sees the new
                // state.
                viewModel.filterEnabled ^= true;
                listener = viewModel.callback;
                action = ListViewModel.Action.FILTER;
            } else if (id == R.id.load_more_action) {
                // 8 is View.GONE and 0 is View.VISIBLE: the load-more control hides and its
                // progress indicator shows before PAGINATE is sent.
                viewModel.loadMoreVisibility.set(8);
                viewModel.loadMoreProgressVisibility.set(0);
                listener = viewModel.callback;
                action = ListViewModel.Action.PAGINATE;
            } else {
                // Any other id sends no action.
                return;
            }
            // Every action here is sent with a null second argument.
            listener.onAction(action, null);
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorVisibility
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel.paginateVisibility
        flag 4 (0x10L): viewModel.progressVisibility
        flag 5 (0x20L): viewModel.contentVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x80 in place of the old mask rather than ORing into it; every block's mask
            // includes 0x80, so the next pass still refreshes all views.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected here, so the view model can be given only through
        // setViewModel.
        return false;
    }
}
