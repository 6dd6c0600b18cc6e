/*
 * Abstract binding base that hands the binding component, root view and observed-field count to
 * ViewDataBinding. It exposes the layout's ConstraintLayout as rootLayout, a public final field
 * set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    // views
    public final ConstraintLayout rootLayout;

    public ContainerBinding(Object bindingComponent, View root
            , int localFieldCount
            , ConstraintLayout rootLayout
            , ImageView startIcon
            , ImageView endIcon
            , AppCompatTextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
