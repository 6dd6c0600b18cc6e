/*
 * Concrete binding for the notification settings layout. It resolves 28 views by id, plus the
 * root, in one mapBindings pass over a 29-slot array, casts them into the base constructor's order
 * and tags the root with itself. It observes no fields and copies no values, so its rebind cycle
 * only sets and clears the 0x2 refresh bit. setSettings, setVariable and onFieldChange change
 * nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.tablogworker.R;

public class NotificationSettingsBindingImpl extends NotificationSettingsBinding {

    /**
     * Slot numbers follow the order the views are listed here, from the toolbar background at 1 to
     * the work summary barrier at 28, while slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_bg, 1);
        sViewsWithIds.put(R.id.back_action, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.notifications_scrollview, 4);
        sViewsWithIds.put(R.id.notifications_scrollview_container, 5);
        sViewsWithIds.put(R.id.guest_notification_title_label, 6);
        sViewsWithIds.put(R.id.guest_notification_description_label, 7);
        sViewsWithIds.put(R.id.guest_notification_switch, 8);
        sViewsWithIds.put(R.id.guest_notification_barrier, 9);
        sViewsWithIds.put(R.id.message_notification_title_label, 10);
        sViewsWithIds.put(R.id.message_notification_description_label, 11);
        sViewsWithIds.put(R.id.message_notification_switch, 12);
        sViewsWithIds.put(R.id.message_notification_barrier, 13);
        sViewsWithIds.put(R.id.work_start_notification_title_label, 14);
        sViewsWithIds.put(R.id.work_start_notification_description_label, 15);
        sViewsWithIds.put(R.id.work_start_2_notification_barrier, 16);
        sViewsWithIds.put(R.id.work_start_label, 17);
        sViewsWithIds.put(R.id.work_start_value, 18);
        sViewsWithIds.put(R.id.work_start_notification_switch, 19);
        sViewsWithIds.put(R.id.work_start_notification_barrier, 20);
        sViewsWithIds.put(R.id.work_end_notification_title_label, 21);
        sViewsWithIds.put(R.id.work_end_notification_description_label, 22);
        sViewsWithIds.put(R.id.work_end_notification_switch, 23);
        sViewsWithIds.put(R.id.work_end_notification_barrier, 24);
        sViewsWithIds.put(R.id.work_summary_notification_title_label, 25);
        sViewsWithIds.put(R.id.work_summary_notification_description_label, 26);
        sViewsWithIds.put(R.id.work_summary_notification_switch, 27);
        sViewsWithIds.put(R.id.work_summary_notification_barrier, 28);
    }
    /**
     * Only bit 0x2 is ever set, by the constructor and by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public NotificationSettingsBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 29 is the slot count: the root plus the 28 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private NotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order, not the slot order. The first argument is
        // slot 2, back_action, cast to ImageView for backAction, and the second is slot 0, the
        // root, cast to ConstraintLayout for rootLayout. work_start_value at slot 18 is passed
        // 25th, matching the base parameter workStartValue.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        );
        this.rootLayout.setTag(null);
        // Lets the data binding library map the root view back to this binding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable slots are registered (local field count 0), so false means there is nothing to
     * rebind.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setSettings(@Nullable final notifications.ui.NotificationsViewModel Settings) {
        // no bound expression uses this variable
    }

    @Override
    public void executeBindings() {
        // There is nothing to push into views, and clearing the word is what makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
