/*
 * Keeps final references to the name, role, icon and root layout views of a colleague list item,
 * which a subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemColleagueBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView colleagueName;
    public final androidx.appcompat.widget.AppCompatImageView colleagueIcon;
    public final androidx.appcompat.widget.AppCompatTextView colleagueRole;
    public final androidx.constraintlayout.widget.ConstraintLayout colleagueLayout;
    /**
     * Views come by position in the order name, icon, role, layout, and each goes to the field of
     * the same name.
     */
    public ItemColleagueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView colleagueName
        , androidx.appcompat.widget.AppCompatImageView colleagueIcon
        , androidx.appcompat.widget.AppCompatTextView colleagueRole
        , androidx.constraintlayout.widget.ConstraintLayout colleagueLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colleagueName = colleagueName;
        this.colleagueIcon = colleagueIcon;
        this.colleagueRole = colleagueRole;
        this.colleagueLayout = colleagueLayout;
    }

}
