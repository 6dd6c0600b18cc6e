/*
 * Tutorial view model that only holds its callback, which must be non-null at construction;
 * TutorialAction names the BACK, PREVIOUS and NEXT actions.
 */
package app.tutorial;

import app.base.BaseViewModel;
import app.emergency.tasks.events.ActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialViewModel extends BaseViewModel {
    public final TutorialCallback callback;

    public interface TutorialCallback extends ActionListener {
    }

    public enum TutorialAction {
        BACK,
        PREVIOUS,
        NEXT
    }

    public TutorialViewModel(TutorialCallback tutorialCallback) {
        Intrinsics.checkNotNullParameter(tutorialCallback, "callback");
        this.callback = tutorialCallback;
    }
}
