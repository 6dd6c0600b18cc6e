/*
 * Notification settings screen that colours itself from the company colour stored in DbHandler:
 * the status bar, a faint background tint, the toolbar and the track of each checked switch. The
 * layout binding gets a NotificationsViewModel, which is created lazily through ViewModelProvider
 * the first time onCreate reads it. onCreate must run first, because getBinding throws until
 * binding is set, and both onDataReady and the switch listeners work through that binding.
 * onAction reacts only to the view model's ERROR event, showing a dialog for most error codes and
 * always hiding the progress overlay.
 */
package hu.peltafen.tablogworker.view.notifications;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.SocketEventActivity;
import app.emergency.tasks.events.ActionListener;
import app.db.DbHandler;
import app.databinding.NotificationSettingsBinding;
import notifications.ui.BackPressClickListener;
import notifications.ui.ColorSwitchTintListenerE;
import notifications.ui.ColorSwitchTintListenerF;
import notifications.ui.ColorSwitchTintListenerH;
import notifications.ui.ColorSwitchTintListenerI;
import notifications.ui.ColorSwitchTintListenerK;
import notifications.ui.NotificationsViewModel;
import notifications.ui.TimePickerClickListener;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.error.Error;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationsActivity extends SocketEventActivity implements ActionListener {
    public static final int NO_FLAGS;
    public NotificationSettingsBinding binding;
    /**
     * Scoped to this activity through ViewModelProvider, so the provider returns the same view
     * model instance to this activity for as long as it exists.
     */
    public final Lazy viewModel$delegate;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Tints the switch tracks with the company color while they are checked.
     */
    @Override
    public void onDataReady() {
        DbHandler.Companion companion = DbHandler.Companion;
        // Color.parseColor throws IllegalArgumentException for an unparsable string, and an empty
        // colour array fails on index 0.
        int color = Color.parseColor(companion.getInstance().getCompanyColors()[0]);
        getWindow().setStatusBarColor(color);
        if (getBinding().guestNotificationSwitch.isChecked()) {
            getBinding().guestNotificationSwitch.getTrackDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        } else {
            // Clearing the filter restores the default track, so a switch that was tinted earlier
            // does not keep the colour after it is unchecked.
            getBinding().guestNotificationSwitch.getTrackDrawable().clearColorFilter();
        }
        if (getBinding().messageNotificationSwitch.isChecked()) {
            getBinding().messageNotificationSwitch.getTrackDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        } else {
            getBinding().messageNotificationSwitch.getTrackDrawable().clearColorFilter();
        }
        if (getBinding().workEndNotificationSwitch.isChecked()) {
            getBinding().workEndNotificationSwitch.getTrackDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        } else {
            getBinding().workEndNotificationSwitch.getTrackDrawable().clearColorFilter();
        }
        if (getBinding().workStartNotificationSwitch.isChecked()) {
            getBinding().workStartNotificationSwitch.getTrackDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        } else {
            getBinding().workStartNotificationSwitch.getTrackDrawable().clearColorFilter();
        }
        if (getBinding().workSummaryNotificationSwitch.isChecked()) {
            getBinding().workSummaryNotificationSwitch.getTrackDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        } else {
            getBinding().workSummaryNotificationSwitch.getTrackDrawable().clearColorFilter();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The status bar colour is set before the layout is inflated, using the same first company
        // colour that onDataReady applies again later.
        super.onCreate(bundle);
        getWindow().addFlags(Integer.MIN_VALUE);
        getWindow().clearFlags(67108864);
        DbHandler.Companion companion = DbHandler.Companion;
        getWindow().setStatusBarColor(Color.parseColor(companion.getInstance().getCompanyColors()[0]));
        ViewDataBinding b = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
        Intrinsics.checkNotNullExpressionValue(b, "setContentView(this, R.l…t.activity_notifications)");
        NotificationSettingsBinding newBinding = (NotificationSettingsBinding) b;
        Intrinsics.checkNotNullParameter(newBinding, "<set-?>");
        binding = newBinding;
        // Reading the delegate here is what creates the view model, and handing it to the binding
        // lets the layout read its settings.
        getBinding().setSettings((NotificationsViewModel) this.viewModel$delegate.getValue());
        getBinding().backAction.setOnClickListener(new BackPressClickListener(this));
        DbHandler instance = companion.getInstance();
        int color = Color.parseColor(instance.getCompanyColors()[0]);
        int parseColor = Color.parseColor(companion.getInstance().getCompanyColors()[0]);
        // Keeps the company colour's red, green and blue but sets alpha to 10 of 255. For example,
        // 0xFF336699 becomes argb(10, 51, 102, 153), a faint wash behind the content.
        int argb = Color.argb(10, (parseColor >> 16) & 255, (parseColor >> 8) & 255, parseColor & 255);
        getBinding().rootLayout.setBackgroundColor(argb);
        // The toolbar gets the full-strength colour, unlike the translucent root background.
        getBinding().toolbarBackground.setColorFilter(color);
        // Each switch gets its own listener built with this activity and the parsed colour.
        getBinding().guestNotificationSwitch.setOnCheckedChangeListener(new ColorSwitchTintListenerE(this, color));
        getBinding().messageNotificationSwitch.setOnCheckedChangeListener(new ColorSwitchTintListenerF(this, color));
        getBinding().workEndNotificationSwitch.setOnCheckedChangeListener(new ColorSwitchTintListenerI(this, color));
        getBinding().workStartNotificationSwitch.setOnCheckedChangeListener(new ColorSwitchTintListenerH(this, color));
        getBinding().workSummaryNotificationSwitch.setOnCheckedChangeListener(new ColorSwitchTintListenerK(this, color));
        // Tapping the work-start label hands control to a listener that holds this activity.
        getBinding().workStartLabel.setOnClickListener(new TimePickerClickListener(this));
    }

    public NotificationsActivity() {
        new LinkedHashMap<>();
        final class ViewModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (NotificationsViewModel) new ViewModelProvider(NotificationsActivity.this).get(NotificationsViewModel.class);
            }

            public ViewModelInitializer() {
                super(0);
            }
        }
        viewModel$delegate = kotlin.LazyKt.lazy(new ViewModelInitializer());
    }

    @Override
    public void onError(Error error) {
        // Only the null check runs. Errors are surfaced through onAction's ERROR event instead.
        Intrinsics.checkNotNullParameter(error, "error");
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has assigned binding.
     */
    public final NotificationSettingsBinding getBinding() {
        NotificationSettingsBinding notificationSettingsBinding = this.binding;
        if (notificationSettingsBinding != null) {
            return notificationSettingsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onAction(Object obj, Object obj2) {
        // A null action throws here, before any comparison.
        Intrinsics.checkNotNullParameter(obj, "action");
        if (Intrinsics.areEqual(obj, NotificationsViewModel.ViewModelEvent.ERROR)) {
            // The dialog appears only when the payload is an Error whose code is not 20. A
            // non-Error payload or code 20 skips it, but the overlay below is still hidden for
            // every ERROR event.
            if (obj2 instanceof Error && ((Error) obj2).getCode() != 20L) {
                showErrorDialog(((Error) obj2).getMessage(), null);
            }
            hideProgressOverlay();
        }
    }
}
