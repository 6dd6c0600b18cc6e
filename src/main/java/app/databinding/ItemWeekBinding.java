/*
 * Binds a row of paired icons and labels: each icon's visibility tracks one ObservableInt of a
 * WorkLogViewModel2, and every label is styled from one WeekDay. State sits in the dirtyFlags bit
 * mask. Observable callbacks, the two setters and invalidateAll set bits under the instance lock
 * and request a rebind; executeBindings then takes and clears the mask and touches only the views
 * whose bits are set. Bits 0–6 are the observables, bit 7 the item model, bit 8 the data model and
 * bit 9 a full rebind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.view.worklog.WorkLogViewModel2;
import app.brivezo.WeekDay;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import app.view.worklog.SelectedDayBindingAdapterKt;
import hu.peltafen.tablogworker.R;

/**
 * icon1–icon7, label1–label7, itemModel and dataModel are inherited from ItemListBinding, which
 * receives the cast views.
 */
public class ItemWeekBinding extends ItemListBinding {

    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1 (every bit set) until the constructor resets it to 0x200; after that every read
     * and write happens under synchronized(this).
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks root and returns a 15-slot array of views; slot 0 is the root layout.
     */
    public ItemWeekBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }

    private ItemWeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to ItemListBinding in image/text pairs from slots 10/9, 2/1, 12/11, 14/13, 8/7,
        // 4/3 and 6/5; this order must match ItemListBinding's parameter order.
        super(bindingComponent, root, 7, (AppCompatImageView) bindings[10],
                                                    (AppCompatTextView) bindings[9],
                                                    (AppCompatImageView) bindings[2],
                                                    (AppCompatTextView) bindings[1],
                                                    (AppCompatImageView) bindings[12],
                                                    (AppCompatTextView) bindings[11],
                                                    (AppCompatImageView) bindings[14],
                                                    (AppCompatTextView) bindings[13],
                                                    (AppCompatImageView) bindings[8],
                                                    (AppCompatTextView) bindings[7],
                                                    (AppCompatImageView) bindings[4],
                                                    (AppCompatTextView) bindings[3],
                                                    (AppCompatImageView) bindings[6],
                                                    (AppCompatTextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared once the views are found, and the root is then tagged with this binding
        // under R.id.dataBinding so the binding can be recovered from the view.
        this.rootLayout.setTag(null);
        this.icon1.setTag(null);
        this.label1.setTag(null);
        this.icon2.setTag(null);
        this.label2.setTag(null);
        this.icon3.setTag(null);
        this.label3.setTag(null);
        this.icon4.setTag(null);
        this.label4.setTag(null);
        this.icon5.setTag(null);
        this.label5.setTag(null);
        this.icon6.setTag(null);
        this.label6.setTag(null);
        this.icon7.setTag(null);
        this.label7.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x200 is contained in every mask that executeBindings tests, so the first pass reads all
        // observables, registers listeners and sets every view.
        synchronized(this) {
            dirtyFlags = 0x200;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means bits set during this pass stay for
        // the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each visibility stays 0, which is View.VISIBLE, when the item model or its observable is
        // null, so those icons are shown.
        int allVisibilityInt1 = 0;int editorSubtitleVisibilityInt1 = 0;int editorTitleVisibilityInt1 = 0;int statusVisibilityInt1 = 0;int weekBlocksVisibilityInt1 = 0;int progressVisibilityInt1 = 0;int offlineVisibilityInt1 = 0; 
        WorkLogViewModel2 itemModel = this.itemModel;
        ObservableInt editorSubtitleVisibility = null;
        ObservableInt editorTitleVisibility = null;
        ObservableInt statusVisibility = null;
        ObservableInt weekBlocksVisibility = null;
        ObservableInt progressVisibility = null;
        ObservableInt offlineVisibility = null;
        ObservableInt editorVisibility = null;
        WeekDay dataModel = this.dataModel;

        // 0x2ff is bits 0–7 plus bit 9; a change only to dataModel (0x100) skips reading the item
        // model.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // Example: 0x281 is 0x1 | 0x80 | 0x200, so editorVisibility is re-read when it
            // changes, when the item model is replaced or on a full rebind. updateRegistration
            // moves the listener to the current observable, or drops it when null, so later
            // changes reach onFieldChange with id 0.
            if ((dirtyFlags & 0x281L) != 0) {
                    if (itemModel != null) {
                        // read WorkLogViewModel2.editorVisibility
                        editorVisibility = itemModel.editorVisibility;
                    }
                    updateRegistration(0, editorVisibility);


                    if (editorVisibility != null) {
                        allVisibilityInt1 = editorVisibility.get();
                    }
            }
            // The other six blocks repeat this: each mask is its own bit plus 0x80 and 0x200, and
            // the registration id equals that bit's position, which onFieldChange depends on.
            if ((dirtyFlags & 0x282L) != 0) {

                    if (itemModel != null) {
                        // read WorkLogViewModel2.editorTitle
                        editorTitleVisibility = itemModel.editorTitle;
                    }
                    updateRegistration(1, editorTitleVisibility);


                    if (editorTitleVisibility != null) {
                        editorTitleVisibilityInt1 = editorTitleVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (itemModel != null) {
                        // read WorkLogViewModel2.editorSubtitle
                        editorSubtitleVisibility = itemModel.editorSubtitle;
                    }
                    updateRegistration(2, editorSubtitleVisibility);


                    if (editorSubtitleVisibility != null) {
                        editorSubtitleVisibilityInt1 = editorSubtitleVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (itemModel != null) {
                        // read WorkLogViewModel2.statusText
                        statusVisibility = itemModel.statusText;
                    }
                    // statusText is an ObservableInt here, and its value is used as a visibility,
                    // for icon7.
                    updateRegistration(3, statusVisibility);


                    if (statusVisibility != null) {
                        statusVisibilityInt1 = statusVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (itemModel != null) {
                        // read WorkLogViewModel2.weekBlocks
                        weekBlocksVisibility = itemModel.weekBlocks;
                    }
                    updateRegistration(4, weekBlocksVisibility);


                    if (weekBlocksVisibility != null) {
                        weekBlocksVisibilityInt1 = weekBlocksVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (itemModel != null) {
                        // read WorkLogViewModel2.progressVisibility
                        progressVisibility = itemModel.progressVisibility;
                    }
                    updateRegistration(5, progressVisibility);


                    if (progressVisibility != null) {
                        progressVisibilityInt1 = progressVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (itemModel != null) {
                        // read WorkLogViewModel2.offlineVisibility
                        offlineVisibility = itemModel.offlineVisibility;
                    }
                    updateRegistration(6, offlineVisibility);


                    if (offlineVisibility != null) {
                        offlineVisibilityInt1 = offlineVisibility.get();
                    }
            }
        }
        // Views are written only after every value is read, each under the same mask that read it.
        if ((dirtyFlags & 0x281L) != 0) {
            this.icon1.setVisibility(allVisibilityInt1);
        }
        // 0x300 is bit 8 plus bit 9, so only a new dataModel or a full rebind restyles the labels;
        // all labels get the same WeekDay, which may be null.
        if ((dirtyFlags & 0x300L) != 0) {
            SelectedDayBindingAdapterKt.setSelectedDay(this.label1, dataModel);
            SelectedDayBindingAdapterKt.setSelectedDay(this.label2, dataModel);
            SelectedDayBindingAdapterKt.setSelectedDay(this.label3, dataModel);
            SelectedDayBindingAdapterKt.setSelectedDay(this.label4, dataModel);
            SelectedDayBindingAdapterKt.setSelectedDay(this.label5, dataModel);
            SelectedDayBindingAdapterKt.setSelectedDay(this.label6, dataModel);
            SelectedDayBindingAdapterKt.setSelectedDay(this.label7, dataModel);
        }
        // Icons do not follow slot order: icon2 takes slot 5, icon3 and icon4 take slots 1 and 2,
        // icon5 takes slot 4, icon6 slot 6 and icon7 slot 3.
        if ((dirtyFlags & 0x2a0L) != 0) {
            this.icon2.setVisibility(progressVisibilityInt1);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            this.icon3.setVisibility(editorTitleVisibilityInt1);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            this.icon4.setVisibility(editorSubtitleVisibilityInt1);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            this.icon5.setVisibility(weekBlocksVisibilityInt1);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            this.icon6.setVisibility(offlineVisibilityInt1);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            this.icon7.setVisibility(statusVisibilityInt1);
        }
    }

    /**
     * True while any bit is set, including the 0x200 left by the constructor or invalidateAll
     * until a pass clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * localFieldId is the index given to updateRegistration. fieldId 0 means the whole value
     * changed, so the handler sets the matching bit and returns true, which asks for a rebind;
     * other fieldIds and unknown ids return false and leave the mask as it is.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItemModelEditorVisibilityAll((ObservableInt) obj, fieldId);
        case 1 :
            return onChangeItemModelEditorTitleAll((ObservableInt) obj, fieldId);
        case 2 :
            return onChangeItemModelEditorSubtitleAll((ObservableInt) obj, fieldId);
        case 3 :
            return onChangeItemModelStatusTextAll((ObservableInt) obj, fieldId);
        case 4 :
            return onChangeItemModelWeekBlocksAll((ObservableInt) obj, fieldId);
        case 5 :
            return onChangeItemModelProgressVisibilityAll((ObservableInt) obj, fieldId);
        case 6 :
            return onChangeItemModelOfflineVisibilityAll((ObservableInt) obj, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which only the 0x281 checks include, so the next pass re-reads editorVisibility
     * and resets icon1.
     */
    private boolean onChangeItemModelEditorVisibilityAll(ObservableInt ItemModelEditorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelEditorTitleAll(ObservableInt ItemModelEditorTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelEditorSubtitleAll(ObservableInt ItemModelEditorSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelStatusTextAll(ObservableInt ItemModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelWeekBlocksAll(ObservableInt ItemModelWeekBlocks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelProgressVisibilityAll(ObservableInt ItemModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelOfflineVisibilityAll(ObservableInt ItemModelOfflineVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets only 0x100, so the next pass restyles the labels without re-reading the item model;
     * property id 1 is announced to listeners before the rebind is requested.
     */
    @Override
    public void setDataModel(WeekDay DataModel) {
        this.dataModel = DataModel;
        synchronized(this) {
            dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    /**
     * 0x80 is in all seven observable masks, so a new model, or null, re-reads every observable
     * and moves every listener off the old model's fields; labels are untouched.
     */
    @Override
    public void setItemModel(WorkLogViewModel2 ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): itemModel.editorVisibility
        flag 1 (0x2L): itemModel.editorTitle
        flag 2 (0x4L): itemModel.editorSubtitle
        flag 3 (0x8L): itemModel.statusText
        flag 4 (0x10L): itemModel.weekBlocks
        flag 5 (0x20L): itemModel.progressVisibility
        flag 6 (0x40L): itemModel.offlineVisibility
        flag 7 (0x80L): itemModel
        flag 8 (0x100L): dataModel
        flag 9 (0x200L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        // Overwrites the mask with 0x200 instead of OR-ing; since that bit is in every mask, the
        // pending bits are not needed.
        synchronized (this) {
            dirtyFlags = 0x200;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so the variables can only be set through setDataModel and
     * setItemModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
