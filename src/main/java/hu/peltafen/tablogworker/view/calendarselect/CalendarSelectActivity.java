/*
 * Shows either a calendar-access prompt or the device's calendar list, depending on whether
 * READ_CALENDAR is granted. onCreate seeds calendarId from the stored selection, binds the view
 * model and list, attaches listener objects that get this activity, and calls loadCalendars. A tap
 * on the prompt comes back through onAction, which asks for read and write access. The permission
 * result calls loadCalendars again. Query results reach the list by posting to the view model's
 * LiveData, which the observer registered in onCreate watches.
 */
package hu.peltafen.tablogworker.view.calendarselect;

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
import app.databinding.GalleryBaseBinding;
import app.emergency.tasks.events.ActionListener;
import app.pelsaza.SessionPrefs;

import calendarselect.ui.CalendarActionCallback;
import calendarselect.ui.CalendarListAdapter;
import calendarselect.ui.CalendarListObserver;
import calendarselect.ui.CalendarPermissionClickListener;
import calendarselect.ui.CalendarSaveClickListener;
import calendarselect.ui.CalendarSelectAction;
import calendarselect.ui.CalendarSelectViewModel;
import calendarselect.ui.CalendarSkipClickListener;

import hu.peltafen.tablogworker.R;

import kotlin.Unit;

/**
 * Calendar select: lists the device's calendars and lets the user pick the one meetings are
 * written into. A tap stores the choice at once; skip marks the step as done without one.
 */
public final class CalendarSelectActivity extends AppCompatActivity implements ActionListener {
    /**
     * Request code that ties onRequestPermissionsResult to the request made in onAction; results
     * with any other code are passed to super only.
     */
    private static final int CALENDAR_PERMISSION_REQUEST = 3002;

    public GalleryBaseBinding binding;
    public final CalendarSelectViewModel viewModel = new CalendarSelectViewModel();
    /** The calendar Save stores: the one stored on entry, then the one last tapped. */
    public long calendarId;
    private CalendarListAdapter adapter;

    public final CalendarListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view is built, so calendarId already holds the stored choice when the
        // first list arrives.
        calendarId = SessionPrefs.instance.getSelectedCalendar();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calendar_select);
        binding.setViewModel(viewModel);
        adapter = new CalendarListAdapter(this, new CalendarActionCallback(this));
        binding.galleryList.setLayoutManager(new LinearLayoutManager(this));
        binding.galleryList.setAdapter(adapter);
        // Observed with this activity as owner, so the list gets updates only while the activity
        // is at least started, and the observer is dropped on destroy.
        viewModel.calendars.observe(this, new CalendarListObserver(this));
        binding.backgroundImage.setOnClickListener(new CalendarPermissionClickListener(this));
        binding.firstLabel.setOnClickListener(new CalendarSkipClickListener(this));
        binding.overlayLayout.setOnClickListener(new CalendarSaveClickListener(this));
        // First load; without access it only shows the prompt, and the permission result repeats
        // this call.
        loadCalendars();
    }

    @Override
    public void onAction(Object action, Object data) {
        // Identity comparison: only REQUEST_CALENDARS acts, and data is ignored; any other action
        // does nothing.
        if (action == CalendarSelectAction.REQUEST_CALENDARS) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, CALENDAR_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reloads whether or not access was granted, because loadCalendars rechecks READ_CALENDAR
        // itself; on denial the prompt simply stays visible.
        if (requestCode == CALENDAR_PERMISSION_REQUEST) {
            loadCalendars();
        }
    }

    /**
     * Without calendar access it shows the permission prompt; with it, it reads the device's
     * calendars into the list.
     */
    public final void loadCalendars() {
        // Only READ_CALENDAR is checked here; whether WRITE_CALENDAR was granted is not looked at.
        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
        // calendarsState takes the prompt's visibility and is always the opposite of
        // selectionState and saveState, so exactly one of the two groups shows.
        viewModel.calendarsState.set(granted ? View.GONE : View.VISIBLE);
        viewModel.selectionState.set(granted ? View.VISIBLE : View.GONE);
        viewModel.saveState.set(granted ? View.VISIBLE : View.GONE);
        if (!granted) {
            return;
        }
        // postValue hands the list to the main thread, so it works whichever thread queryCalendars
        // calls back on; the second lambda does nothing.
        CalendarHandler.instance.queryCalendars(getContentResolver(), calendars -> {
            viewModel.calendars.postValue(calendars);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
    }
}
