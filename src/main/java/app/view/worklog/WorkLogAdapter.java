/*
 * Feeds a RecyclerView that mixes two kinds of rows: a WorkLog row showing check-in, check-out and
 * duration, and a new-entry row keyed by a year-month-day Triple where times are picked. Both
 * kinds live in the items list, and getItemViewType returns a layout id that onCreateViewHolder
 * inflates directly, so the two must agree. For WorkLog rows, onBindViewHolder fills the texts,
 * then compares the row with pendingPosition and selectedPosition to fade the top overlay or the
 * main group in or out, and the AlphaShow and AlphaHide listeners pin the final state.
 * clearSelectedItem and clearPendingItem reset those positions and rebind the old row;
 * updateItemsWithDiff drops a leading new-entry row.
 */
package app.view.worklog;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CreateWorkLogBinding;
import app.databinding.WorkLogItemBaseBinding;
import app.db.DbHandler;
import app.emergency.tasks.events.ActionListener;
import kotlin.Triple;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.WorkLog;
import hu.peltafen.tablogworker.model.enums.WorkState;
import hu.peltafen.tablogworker.util.TimeUtils;
import hu.peltafen.tablogworker.view.worklog.WorkLogActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class WorkLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the LayoutInflater for new rows and the resources for the post-created label.
     */
    public final WorkLogActivity activity;
    /**
     * Receives row actions such as DELETE_WORK_LOG from the click listeners bound to each row.
     */
    public final ActionListener callback;

    /**
     * One formatter for every row; HH:mm gives 24-hour times, so 16:30 rather than 4:30.
     */
    public final SimpleDateFormat timeFormat;

    /**
     * Each entry is a WorkLog or a Triple; any other type makes getItemViewType throw.
     */
    public final ArrayList<Object> items;

    /**
     * Position of the row whose main action group is shown; null means no row is selected.
     */
    public Integer selectedPosition;
    /**
     * Position of the row whose top overlay is shown; it is checked before selectedPosition, so a
     * row matching both gets only the overlay.
     */
    public Integer pendingPosition;

    public WorkLogAdapter(WorkLogActivity activity, ActionListener callback) {
        this.activity = activity;
        this.callback = callback;
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        items = new ArrayList<>();
    }

    /**
     * Holder for the new-entry row; startMillis and endMillis stay 0 until a time is picked, and 0
     * is read as not picked.
     */
    public final class CreateWorkLogViewHolder extends RecyclerView.ViewHolder {

        public final CreateWorkLogBinding binding;

        public int viewType = 2;

        public long startMillis;
        public long endMillis;

        public CreateWorkLogViewHolder(CreateWorkLogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Both times picked gives alpha 1.0; with either still 0, e.g. only check-in set, the save
         * button and progress bar dim to 0.4.
         */
        public final void updateAlpha() {
            float alpha;
            if (startMillis != 0L && endMillis != 0L) {
                alpha = 1.0F;
            } else {
                alpha = 0.4F;
            }
            binding.savePostCreatedWorklog.setAlpha(alpha);
            binding.progressBar.setAlpha(alpha);
        }

    }

    /**
     * Holder for a WorkLog row; its binding carries the alpha and visibility variables that the
     * fade animators drive.
     */
    public final class WorkLogViewHolder extends RecyclerView.ViewHolder {

        public final WorkLogItemBaseBinding binding;

        public WorkLog workLog;

        public WorkLogViewHolder(WorkLogItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);

        // Layout ids double as view types, so onCreateViewHolder can pass the type straight to
        // inflate.
        if (item instanceof WorkLog) {
            return R.layout.item_work_log;
        } else if (item instanceof Triple) {
            return R.layout.item_create_work_log;
        } else {
            throw new RuntimeException("Invalid type");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is the layout resource id from getItemViewType; false leaves attaching the row
        // to RecyclerView.
        if (viewType == R.layout.item_create_work_log) {
            CreateWorkLogBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    viewType,
                    parent,
                    false
            );

            return new CreateWorkLogViewHolder(binding);
        } else if (viewType == R.layout.item_work_log) {
            WorkLogItemBaseBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    viewType,
                    parent,
                    false
            );
            return new WorkLogViewHolder(binding);
        } else {
            // Any view type not produced by getItemViewType ends here.
            throw new RuntimeException("Invalid type");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CreateWorkLogViewHolder) {
            CreateWorkLogViewHolder createHolder = (CreateWorkLogViewHolder) holder;
            // The Triple is the row's day; both time listeners capture it to build timestamps.
            Triple<?, ?, ?> day = (Triple<?, ?, ?>) items.get(position);

            // The stored times and the displayed text are both reset to 00:00 here, so updateAlpha
            // starts from unpicked times.
            createHolder.startMillis = 0L;
            createHolder.endMillis = 0L;
            createHolder.updateAlpha();

            createHolder.binding.checkOutValue.setText("00:00");
            createHolder.binding.checkInValue.setText("00:00");

            createHolder.binding.checkOutValue.setOnClickListener(new DayTimeAltClickListener(createHolder, day));
            createHolder.binding.checkInValue.setOnClickListener(new DayTimeClickListener(createHolder, day));

            createHolder.binding.savePostCreatedWorklog.setOnClickListener(
                    new SaveCreatedClickListener(
                            createHolder,
                            this
                    )
            );

        } else if (holder instanceof WorkLogViewHolder) {
            WorkLogViewHolder workLogHolder = (WorkLogViewHolder) holder;

            WorkLog workLog = (WorkLog) items.get(position);

            // set binding
            workLogHolder.binding.setAlpha(0.0F);
            workLogHolder.binding.setAlphaHide(View.GONE);
            workLogHolder.binding.setTopAlpha(0.0F);
            workLogHolder.binding.setAlphaTopHide(View.GONE);
            workLogHolder.binding.invalidateAll();

            // Turning off outline and padding clipping lets children draw past the container's
            // bounds.
            workLogHolder.binding.container.setClipToOutline(false);
            workLogHolder.binding.container.setClipToPadding(false);
            // set color
            String currentColor = DbHandler.Companion.getInstance().getCompanyColors()[0];
            workLogHolder.binding.label.setColorFilter(Color.parseColor(currentColor));

            String post;
            // Post-created logs get a label prefix on the time range; others get an empty prefix.
            if (workLog.isPostCreatedWorklog()) {
                post = activity.getResources().getString(R.string.work_log_post_created_label);
            } else {
                post = "";
            }

            int statusId = workLog.getStatusId();
            // Both check-in states show a timer and a break shows pause; any other status leaves
            // the icon's current image.
            if (statusId == WorkState.CHECKED_IN.getCode() || statusId == WorkState.CHECKED_IN_MANUALLY.getCode()) {
                workLogHolder.binding.icon.setImageResource(R.drawable.ic_timer);
            } else if (statusId == WorkState.ON_BREAK.getCode()) {
                workLogHolder.binding.icon.setImageResource(R.drawable.ic_pause);
            }

            Long currentCheckOut = workLog.getCheckOut();
            // A null or 0 check-out marks a log still open, which hides the edit button and both
            // labels.
            if (currentCheckOut == null || currentCheckOut == 0L) {
                workLogHolder.binding.editButton.setVisibility(View.GONE);
                workLogHolder.binding.label.setVisibility(View.GONE);
                workLogHolder.binding.labelBottom.setVisibility(View.GONE);
            } else {
                workLogHolder.binding.editButton.setVisibility(View.VISIBLE);
                workLogHolder.binding.label.setVisibility(View.VISIBLE);
                workLogHolder.binding.labelBottom.setVisibility(View.VISIBLE);
            }

            String timeRange;
            try {
                Long checkOutValue = workLog.getCheckOut();
                // Open log: check-in 08:05 gives "08:05 - "; closed at 16:30 it gives "08:05 -
                // 16:30", both after the prefix. Any exception blanks the text.
                if (checkOutValue == null || checkOutValue == 0L) {
                    timeRange = post + timeFormat.format(new Date(workLog.getCheckIn())) + " - ";
                } else {
                    String checkIn = timeFormat.format(new Date(workLog.getCheckIn()));
                    String checkOut = timeFormat.format(new Date(workLog.getCheckOut()));
                    timeRange = post + checkIn + " - " + checkOut;
                }
            } catch (Throwable e) {
                timeRange = "";
            }

            workLogHolder.binding.labelText.setText(timeRange);

            String workLogType;
            try {
                // Check-in as HH:mm, or XX:XX if formatting throws.
                String checkIn = timeFormat.format(new Date(workLog.getCheckIn()));
                workLogType = checkIn;
            } catch (Throwable e) {
                workLogType = "XX:XX";
            }

            workLogHolder.binding.firstSecondaryLabel.setText(workLogType);

            String checkOutType;
            try {
                Long checkOutValue = workLog.getCheckOut();
                // Open logs show XX:XX for check-out, as do formatting errors.
                if (checkOutValue == null || checkOutValue == 0L) {
                    checkOutType = "XX:XX";
                } else {
                    String checkOut = timeFormat.format(new Date(workLog.getCheckOut()));
                    checkOutType = checkOut;
                }
            } catch (Throwable e) {
                checkOutType = "XX:XX";
            }

            workLogHolder.binding.secondSecondaryLabel.setText(checkOutType);

            String timeDiffType;
            try {
                Triple<?, ?, ?> diff;
                Long checkOutValue = workLog.getCheckOut();
                // An open log measures from check-in to now, so the duration grows with each
                // rebind; a closed log uses check-out minus check-in, and Math.abs keeps the gap
                // non-negative.
                if (checkOutValue == null || checkOutValue == 0L) {
                    diff = TimeUtils.INSTANCE.toReadableTime(
                            Math.abs(System.currentTimeMillis() - workLog.getCheckIn())
                    );
                } else {
                    diff = TimeUtils.INSTANCE.toReadableTime(
                            Math.abs(workLog.getCheckOut() - workLog.getCheckIn())
                    );
                }
                // The first two components of toReadableTime's Triple print as two-digit fields; a
                // conversion error from %02d is caught and leaves the text empty.
                timeDiffType = String.format("%02d:%02d", diff.getFirst(), diff.getSecond());
            } catch (Throwable e) {
                timeDiffType = "";
            }

            workLogHolder.binding.durationValue.setText(timeDiffType);

            // the pending item fades in the top overlay, the selected item the main one, all others fade out both
            int layoutPosition = workLogHolder.getLayoutPosition();
            // Compared with getLayoutPosition, so the check follows where the row currently sits
            // in the layout.
            if (pendingPosition != null && layoutPosition == pendingPosition) {
                Integer alphaTopHide = workLogHolder.binding.getSecondaryVisibility();
                // Only a hidden overlay fades in; one already visible is left alone, so a rebind
                // does not restart the fade.
                if (alphaTopHide != null && alphaTopHide == View.GONE) {
                    ValueAnimator expandAnimator =
                            ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(200L);

                    // Made VISIBLE at alpha 0 before starting, so the 200 ms fade from 0 to 1 is
                    // seen instead of the overlay popping in.
                    workLogHolder.binding.setTopAlpha(0.0F);
                    workLogHolder.binding.setAlphaTopHide(View.VISIBLE);
                    workLogHolder.binding.invalidateAll();

                    // Each frame copies the animated value into the binding and invalidates it so
                    // the views redraw.
                    expandAnimator.addUpdateListener(animation -> {
                        workLogHolder.binding.setTopAlpha((Float) animation.getAnimatedValue());
                        workLogHolder.binding.invalidateAll();
                    });
                    expandAnimator.addListener(new AlphaShowEndTopListener(workLogHolder));
                    expandAnimator.start();
                }
            } else if (selectedPosition != null && layoutPosition == selectedPosition) {
                Integer alphaHide = workLogHolder.binding.getGroupVisibility();
                // The same fade-in, applied to the main group of the selected row.
                if (alphaHide != null && alphaHide == View.GONE) {
                    ValueAnimator expandAnimator =
                            ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(200L);

                    workLogHolder.binding.setAlpha(0.0F);
                    workLogHolder.binding.setAlphaHide(View.VISIBLE);
                    workLogHolder.binding.invalidateAll();

                    expandAnimator.addUpdateListener(animation -> {
                        workLogHolder.binding.setAlpha((Float) animation.getAnimatedValue());
                        workLogHolder.binding.invalidateAll();
                    });
                    expandAnimator.addListener(new AlphaShowEndListener(workLogHolder));
                    expandAnimator.start();
                }
            } else {
                Integer alphaHide = workLogHolder.binding.getGroupVisibility();
                // The fade-out runs only while the group is visible; AlphaHideEndListener then
                // sets GONE so it stops taking space.
                if (alphaHide != null && alphaHide == View.VISIBLE) {
                    ValueAnimator collapseAnimator =
                            ValueAnimator.ofFloat(1.0F, 0.0F).setDuration(200L);

                    // Starts from alpha 1 so the 1-to-0 fade begins fully shown.
                    workLogHolder.binding.setAlpha(1.0F);
                    workLogHolder.binding.setAlphaHide(View.VISIBLE);
                    workLogHolder.binding.invalidateAll();

                    collapseAnimator.addUpdateListener(animation -> {
                        workLogHolder.binding.setAlpha((Float) animation.getAnimatedValue());
                        workLogHolder.binding.invalidateAll();
                    });
                    collapseAnimator.addListener(new AlphaHideEndListener(workLogHolder));
                    collapseAnimator.start();
                }
                Integer alphaTopHide = workLogHolder.binding.getSecondaryVisibility();
                // The top overlay collapses the same way, independently of the main group.
                if (alphaTopHide != null && alphaTopHide == View.VISIBLE) {
                    ValueAnimator collapseAnimator =
                            ValueAnimator.ofFloat(1.0F, 0.0F).setDuration(200L);

                    workLogHolder.binding.setTopAlpha(1.0F);
                    workLogHolder.binding.setAlphaTopHide(View.VISIBLE);
                    workLogHolder.binding.invalidateAll();

                    collapseAnimator.addUpdateListener(animation -> {
                        workLogHolder.binding.setTopAlpha((Float) animation.getAnimatedValue());
                        workLogHolder.binding.invalidateAll();
                    });
                    collapseAnimator.addListener(new AlphaHideEndTopListener(workLogHolder));
                    collapseAnimator.start();
                }
            }

            // Fresh listeners on each bind capture this holder and WorkLog, so a recycled view
            // acts on the row it now shows.
            workLogHolder.binding.label.setOnClickListener(new ExpandClickListener(this, workLogHolder));
            // Delete sends the WorkLog bound now, not one looked up by position at click time.
            workLogHolder.binding.firstGroupIcon.setOnClickListener(new DeleteWorkLogClickListener(this, workLog));
            workLogHolder.binding.secondGroupIcon.setOnClickListener(new CollapseClickListener(this, workLogHolder));
            workLogHolder.binding.editButton.setOnClickListener(
                    new EditOnClickListener(this, workLogHolder, workLog)
            );
            workLogHolder.binding.firstSecondaryIcon.setOnClickListener(
                    new EditorCloseClickListener(workLogHolder, this)
            );
            workLogHolder.binding.secondSecondaryIcon.setOnClickListener(
                    new SaveClickListener(this, workLogHolder)
            );
            workLogHolder.binding.firstSecondaryLabel.setOnClickListener(
                    new TimePickerClickListener(workLogHolder, this)
            );
            workLogHolder.binding.secondSecondaryLabel.setOnClickListener(
                    new CheckOutTimeClickListener(workLogHolder, this)
            );
        }
    }

    public final void clearSelectedItem() {
        // The old position is read before clearing, so notifyItemChanged rebinds that row with
        // selectedPosition null and it takes the fade-out branch; e.g. selected 3 makes row 3
        // rebind and collapse.
        Integer cachedPosition = selectedPosition;
        selectedPosition = null;
        if (cachedPosition != null) {
            this.notifyItemChanged(cachedPosition);
        }
    }

    public final void clearPendingItem() {
        // Same pattern for the top overlay; nothing is notified when no row was pending.
        Integer cachedPosition = pendingPosition;
        pendingPosition = null;
        if (cachedPosition != null) {
            this.notifyItemChanged(cachedPosition);
        }
    }

    /**
     * Runs only on a non-empty list where the first item is a Triple. It then removes the first
     * entry with a DiffUtil animation.
     */
    public final void updateItemsWithDiff() {
        // Returns without change on an empty list or when the head is a WorkLog.
        if (items.isEmpty() || !(kotlin.collections.CollectionsKt.first(items) instanceof Triple)) return;

        // drop the first entry
        List<Object> updated = new ArrayList<>(items);
        if (updated.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        updated.remove(0);

        // The callback reads the live items list as the old side, so the diff is calculated before
        // items is cleared; e.g. [day, A, B] against [A, B] yields one removal at 0.
        WorkLogDiffCallback diffCallback = new WorkLogDiffCallback(items, new ArrayList<>(updated));
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        // items is replaced before dispatching, so getItemCount already matches the new list when
        // RecyclerView applies the removal.
        items.clear();
        items.addAll(updated);

        diffResult.dispatchUpdatesTo(this);
    }

}
