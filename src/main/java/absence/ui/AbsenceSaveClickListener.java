/*
 * Handles the absence form's save button. It shows the progress overlay first, then starts
 * background work on the IO dispatcher in the view model's scope. When the switch is checked that
 * work is SetAbsenceCoroutine; otherwise it is SaveAbsenceJob.
 */
package absence.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import hu.peltafen.tablogworker.view.absence.AbsenceActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AbsenceSaveClickListener implements View.OnClickListener {
    public final AbsenceActivity activity;

    public AbsenceSaveClickListener(AbsenceActivity absenceActivity) {
        this.activity = absenceActivity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        AbsenceActivity activity = this.activity;
        // The switch is read once, so the branch taken follows its state at the moment of the
        // click.
        boolean checked = activity.getBinding().absenceSwitch.isChecked();
        activity.showProgressOverlay();
        if (checked) {
            AbsenceViewModel viewModel = activity.getViewModel();
            // Because the job is launched in viewModelScope, it is cancelled when the view model
            // is cleared instead of outliving the screen.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SetAbsenceCoroutine(viewModel, activity, null));
        } else {
            AbsenceViewModel viewModel = activity.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveAbsenceJob(activity, null));
        }
    }
}
