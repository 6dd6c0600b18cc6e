/*
 * Concrete binding for a colleague card layout, with no variables and no watched fields. The
 * constructor maps twelve views and hands them to ColleagueItemBinding3, which keeps only the root
 * card, then clears that card's binding tag. dirtyFlags uses one bit: the constructor and
 * invalidateAll set it, and executeBindings clears it without applying anything.
 * hasPendingBindings reports whether that bit is set.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class ItemColleague2Binding extends ColleagueItemBinding3 {
    /**
     * Maps ids to slots 1 to 11. Slot 0 is the tagged card, which becomes colleagueCard.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.over, 1);
        viewIds.put(R.id.user_image, 2);
        viewIds.put(R.id.profile_image_container, 3);
        viewIds.put(R.id.profile_image, 4);
        viewIds.put(R.id.colleague_state, 5);
        viewIds.put(R.id.colleague_name, 6);
        viewIds.put(R.id.colleague_position, 7);
        viewIds.put(R.id.drag_action, 8);
        viewIds.put(R.id.email_action, 9);
        viewIds.put(R.id.message_action, 10);
        viewIds.put(R.id.phone_action, 11);
    }
    public long dirtyFlags = -1L;

    public ItemColleague2Binding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 12, null, viewIds));
    }

    // bindings holds the layout's views, mapped once, at the indexes given in viewIds
    private ItemColleague2Binding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order. For example, slot 8
        // (drag_action) goes to dragAction, and slot 2 (user_image) is the last argument,
        // userImage.
        super(_bindingComponent, _root, 0,
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (ImageView) bindings[5],
                (ConstraintLayout) bindings[0],
                (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[10],
                (ConstraintLayout) bindings[1],
                (RelativeLayout) bindings[11],
                (ImageView) bindings[4],
                (RelativeLayout) bindings[3],
                (CardView) bindings[2]);
        this.colleagueCard.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so no change is ever accepted.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }
}
