/*
 * Holds a meeting date row's root layout and its date text view as public final fields assigned in
 * the constructor, with obj, view and i passed on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MeetingDateBinding extends ViewDataBinding {

    public final RelativeLayout dateRoot;
    public final AppCompatTextView dateLabel;

    public MeetingDateBinding(Object obj, View view, int i, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.dateRoot = relativeLayout;
        this.dateLabel = appCompatTextView;
    }
}
