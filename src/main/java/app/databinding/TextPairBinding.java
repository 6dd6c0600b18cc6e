/*
 * Abstract binding base for a layout with two text views. It passes the binding component, root
 * view and observed-field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    public TextPairBinding(Object bindingComponent, View root
            , int localFieldCount
            , AppCompatTextView title
            , AppCompatTextView subtitle) {
        super(bindingComponent, root, localFieldCount);
    }
}
