/*
 * Layout listener that infers whether the soft keyboard is open by comparing the root view's
 * height with the watched view's height. It calls the given action only when that state flips.
 */
package hu.peltafen.tablogworker.util;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Keep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Keep
public class KeyboardToggleListener implements ViewTreeObserver.OnGlobalLayoutListener {

    @SuppressWarnings("unchecked")
    public KeyboardToggleListener(View root, Function1<? super Boolean, Unit> onKeyboardToggleAction) {
        Intrinsics.checkNotNullParameter(onKeyboardToggleAction, "onKeyboardToggleAction");
        this.root = root;
        this.onKeyboardToggleAction = (Function1<Boolean, Unit>) onKeyboardToggleAction;
    }

    @Override
    public void onGlobalLayout() {
        View view = this.root;
        if (view != null) {
            // Open means the gap exceeds 200 dp. Example: at density 2, a root of 1800 px over a
            // view of 1300 px leaves 500 px, which is above 400 px, so the result is true.
            boolean isShown = view.getRootView().getHeight() - view.getHeight() > KeyboardToggleListenerKt.dpToPx(view, 200f);
            if (shown != isShown) {
                onKeyboardToggleAction.invoke(isShown);
                shown = isShown;
            }
        }
    }

    private final View root;
    private final Function1<Boolean, Unit> onKeyboardToggleAction;
    private boolean shown;
}
