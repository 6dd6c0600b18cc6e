/*
 * Shows either a calendar-access prompt or a checkable list of the device's calendars, depending
 * on whether READ_CALENDAR is granted. onCreate copies the stored selection into calendarIds,
 * binds the view model and list, and attaches listener objects that receive this activity. It then
 * runs the inner CalendarLoader, which reads the permission and the activity's view model. A tap
 * on the prompt returns through onAction to request read and write access, and the permission
 * result runs the loader again. Back is routed through the cancel label, so it takes the same path
 * as cancel.
 */
package hu.peltafen.tablogworker.view.draterex;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.calendar.CalendarHandler;
import app.databinding.CalendarDayPickerBinding;
import app.draterex.ui.CalendarAction;
import app.draterex.ui.CalendarAdapter;
import app.draterex.ui.CalendarCallback;
import app.draterex.ui.CalendarsObserver;
import app.draterex.ui.CancelClickListener;
import app.draterex.ui.DrateRexViewModel;
import app.draterex.ui.RequestCalendarsClickListener;
import app.draterex.ui.SaveClickListener;
import app.emergency.tasks.events.ActionListener;
import app.pelsaza.SessionPrefs;

import hu.peltafen.tablogworker.R;

import java.util.HashSet;

import kotlin.Unit;

/**
 * Calendar setup: lists the device's calendars and lets the user tick the ones the app reads.
 * Save keeps the ticks (RESULT_OK); cancel puts back the set that was stored on entry
 * (RESULT_CANCELED).
 */
public final class DrateRexActivity extends AppCompatActivity implements ActionListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Request code matched in onRequestPermissionsResult; results carrying any other code are
     * handed only to super.
     */
    private static final int CALENDAR_PERMISSION_REQUEST = 3001;

    public CalendarDayPickerBinding binding;
    public final DrateRexViewModel viewModel = new DrateRexViewModel();
    /** The stored selection on entry, put back on cancel. */
    public HashSet<String> calendarIds;
    public final CalendarLoader loader = new CalendarLoader();
    private CalendarAdapter adapter;

    public final CalendarAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new HashSet copies the stored ids, so later changes to this set never touch the
        // collection SessionPrefs returned.
        calendarIds = new HashSet<>(SessionPrefs.instance.getSelectedCalendars());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar_setup);
        binding.setCalendarState(viewModel);
        adapter = new CalendarAdapter(this, new CalendarCallback(this));
        binding.daysList.setLayoutManager(new LinearLayoutManager(this));
        binding.daysList.setAdapter(adapter);
        // Observed with this activity as owner, so list updates arrive only while it is at least
        // started and stop on destroy.
        viewModel.calendars.observe(this, new CalendarsObserver(this));
        binding.actionBackground.setOnClickListener(new RequestCalendarsClickListener(this));
        binding.titleLabel.setOnClickListener(new CancelClickListener(this));
        // The send label and the bottom container each get their own SaveClickListener, so both
        // trigger the same save.
        binding.sendLabel.setOnClickListener(new SaveClickListener(this));
        binding.bottomContainer.setOnClickListener(new SaveClickListener(this));
        loader.load();
    }

    @Override
    public void onAction(Object action, Object data) {
        // Identity comparison: only REQUEST_CALENDARS acts, and its data is ignored; every other
        // action is a no-op.
        if (action == CalendarAction.REQUEST_CALENDARS) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, CALENDAR_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALENDAR_PERMISSION_REQUEST) {
            // Reloads on grant and on denial alike; load rechecks READ_CALENDAR and keeps the
            // prompt visible if access is still missing.
            loader.load();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back closes the screen only if the cancel label's
        // listener finishes it.
        binding.titleLabel.performClick();
    }

    /**
     * Without calendar access it shows the permission prompt; with it, it reads the device's
     * calendars into the list.
     */
    public final class CalendarLoader {
        /**
         * Only READ_CALENDAR is checked; the WRITE_CALENDAR grant is not consulted.
         */
        public void load() {
            boolean granted = ContextCompat.checkSelfPermission(DrateRexActivity.this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
            // These three fields hold View visibility values: selectedIds is the prompt's
            // visibility and the other two are the list's, so exactly one group shows.
            viewModel.selectedIds.set(granted ? View.GONE : View.VISIBLE);
            viewModel.calendarNames.set(granted ? View.VISIBLE : View.GONE);
            viewModel.calendarColors.set(granted ? View.VISIBLE : View.GONE);
            if (!granted) {
                return;
            }
            // postValue moves the list onto the main thread whatever thread queryCalendars calls
            // back on; the second lambda does nothing.
            CalendarHandler.instance.queryCalendars(getContentResolver(), calendars -> {
                viewModel.calendars.postValue(calendars);
                return Unit.INSTANCE;
            }, () -> Unit.INSTANCE);
        }
    }
}
