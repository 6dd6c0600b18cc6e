/*
 * Holds the four views of a calendar row, an account title, a calendar title, a check box and the
 * root layout, as public final fields. They are set once in the constructor from views that a
 * subclass locates and passes in by position.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CalendarAccountBinding extends ViewDataBinding {

    public final AppCompatTextView accountTitle;
    public final CheckBox calendarCheck;
    public final AppCompatTextView calendarTitle;
    public final ConstraintLayout rootLayout;

    public CalendarAccountBinding(Object obj, View view, int i, AppCompatTextView accountTitleText, CheckBox checkBox, AppCompatTextView calendarTitleText, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        accountTitle = accountTitleText;
        calendarCheck = checkBox;
        calendarTitle = calendarTitleText;
        rootLayout = constraintLayout;
    }
}
