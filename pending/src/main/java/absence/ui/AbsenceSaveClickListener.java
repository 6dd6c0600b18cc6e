package absence.ui;

import android.view.View;

import hu.peltafen.tablogworker.view.absence.AbsenceActivity;

/**
 * Starts saving the absence; which job runs depends on the switch state.
 */
public final class AbsenceSaveClickListener implements View.OnClickListener {
    public final AbsenceActivity activity;

    public AbsenceSaveClickListener(AbsenceActivity absenceActivity) {
        this.activity = absenceActivity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        AbsenceActivity activity = this.activity;
        boolean checked = activity.getBinding().absenceSwitch.isChecked();
        // The loading indicator is shown before either job is created.
        activity.showLoading();
        if (checked) {
            AbsenceViewModel viewModel = activity.getViewModel();
            // With the switch on, the dated job also gets the view model.
            g.c.f.q.a.g_2.l0(viewModel, new SaveDatedAbsenceJob(viewModel, activity, null));
        } else {
            AbsenceViewModel viewModel = activity.getViewModel();
            g.c.f.q.a.g_2.l0(viewModel, new SaveAbsenceJob(activity, null));
        }
    }
}
