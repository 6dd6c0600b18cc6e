package absence.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import hu.peltafen.tablogworker.view.absence.AbsenceActivity;

/**
 * Back button handler; it writes nothing to the view model before calling onBackPressed().
 */
public final class AbsenceBackClickListener implements View.OnClickListener {
    public final AbsenceActivity activity;

    public AbsenceBackClickListener(AbsenceActivity absenceActivity) {
        this.activity = absenceActivity;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
