/*
 * Holds an EmergencyState item view model for a subclass; none of the four views given to the
 * constructor is kept.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.view.emergency.EmergencyState;

public abstract class PlaceholderBinding extends ViewDataBinding {

    public PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout itemLayout
        , android.widget.ImageView placeholderIcon
        , androidx.appcompat.widget.AppCompatTextView placeholderMessage
        , androidx.appcompat.widget.AppCompatTextView placeholderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Has no initializer, so it is null until assigned; getItemViewModel returns whatever value it
     * holds.
     */
    protected EmergencyState mItemViewModel;

    public abstract void setItemViewModel(EmergencyState itemViewModel);

    public EmergencyState getItemViewModel() {
        return mItemViewModel;
    }

}
