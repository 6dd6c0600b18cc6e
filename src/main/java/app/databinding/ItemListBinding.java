/*
 * Abstract base for a list item that shows seven icon and label pairs and carries two variables: a
 * WeekDay data model and a WorkLogViewModel2 item model. Subclasses must supply both setters. The
 * constructor copies the fourteen views one to one into the fields with the same number.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.view.worklog.WorkLogViewModel2;
import app.brivezo.WeekDay;

public abstract class ItemListBinding extends ViewDataBinding {

    /**
     * Holds the day model for subclass code; it may be null, since the setter accepts null.
     */
    public WeekDay dataModel;

    /**
     * Holds the item model for subclass code; it may be null as well.
     */
    public WorkLogViewModel2 itemModel;

    public abstract void setDataModel(@Nullable WeekDay model);
    public abstract void setItemModel(@Nullable WorkLogViewModel2 model);

    /**
     * Views arrive as icon, label pairs for positions 1 to 7, and each is stored in the field with
     * the same number, so callers must keep that order.
     */
    public ItemListBinding(Object obj, View view, int index,
                              AppCompatImageView icon1,
                              AppCompatTextView label1,
                              AppCompatImageView icon2,
                              AppCompatTextView label2,
                              AppCompatImageView icon3,
                              AppCompatTextView label3,
                              AppCompatImageView icon4,
                              AppCompatTextView label4,
                              AppCompatImageView icon5,
                              AppCompatTextView label5,
                              AppCompatImageView icon6,
                              AppCompatTextView label6,
                              AppCompatImageView icon7,
                              AppCompatTextView label7) {
        // index is the observed-field count passed on to ViewDataBinding.
        super(obj, view, index);

        this.icon1 = icon1;
        this.label1 = label1;
        this.icon2 = icon2;
        this.label2 = label2;
        this.icon3 = icon3;
        this.label3 = label3;
        this.icon4 = icon4;
        this.label4 = label4;
        this.icon5 = icon5;
        this.label5 = label5;
        this.icon6 = icon6;
        this.label6 = label6;
        this.icon7= icon7;
        this.label7 = label7;
    }
    @NonNull
    public final AppCompatImageView icon1;
    @NonNull
    public final AppCompatTextView label1;
    @NonNull
    public final AppCompatImageView icon2;
    @NonNull
    public final AppCompatTextView label2;
    @NonNull
    public final AppCompatImageView icon3;
    @NonNull
    public final AppCompatTextView label3;
    @NonNull
    public final AppCompatImageView icon4;
    @NonNull
    public final AppCompatTextView label4;
    @NonNull
    public final AppCompatImageView icon5;
    @NonNull
    public final AppCompatTextView label5;
    @NonNull
    public final AppCompatImageView icon6;
    @NonNull
    public final AppCompatTextView label6;
    @NonNull
    public final AppCompatImageView icon7;
    @NonNull
    public final AppCompatTextView label7;



}
