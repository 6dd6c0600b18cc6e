/*
 * Binds the dashboard layout to a MainViewModel. The constructor captures the views, and each bind
 * pushes the view model's observable values onto them. Each of the 28 watched observables owns one
 * listener slot and one bit in dirtyFlags. onFieldChange sets that bit, and executeBindings takes
 * and clears the bits under a lock, then reads and applies only the observables whose own bit or
 * one of the shared bits 0x10000000 and 0x20000000 is set. Clicks on seventeen views go to one
 * ClickHandler, which either forwards a fixed action to the view model's callback or changes view
 * model state and emits a socket event or launches a coroutine.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.emergency.tasks.events.ActionListener;
import app.socket.SocketHelper;
import app.view.main.MainViewModel;
import app.view.main.StartCheckOutManuallyKt;
import app.view.main.TurnOffAwayCoroutine;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.enums.WorkState;
import hu.peltafen.tablogworker.model.network.ConnectivityUtil;
import hu.peltafen.tablogworker.util.AppLoggingKt;

import io.socket.client.Socket;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Concrete binding for the dashboard. Every view reference comes from the single bindings array
 * that mapBindings builds. The mutable state is dirtyFlags, which is read and written only inside
 * synchronized(this) blocks, plus the view model and the lazily made clickHandler.
 */
public class DashboardBindingImpl extends ActivityMainBinding {

    /**
     * Maps layout ids of views that carry no binding expression to their slot in the bindings
     * array. Slots 36 to 79 are used here, while slots 0 to 35 hold the views located by their
     * binding tags. Every slot must stay below the 80 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads. Keys are layout ids and values are array slots, and
        // mapBindings consults the map to place views by id. A view whose id is absent here and
        // that has no binding tag does not end up in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 36);
        sViewsWithIds.put(R.id.scrollview_ll, 37);
        sViewsWithIds.put(R.id.frame, 38);
        sViewsWithIds.put(R.id.surface, 39);
        sViewsWithIds.put(R.id.camera_cross, 40);
        sViewsWithIds.put(R.id.cool_down_icon, 41);
        sViewsWithIds.put(R.id.cool_down_label, 42);
        sViewsWithIds.put(R.id.camera_disabled_icon, 43);
        sViewsWithIds.put(R.id.camera_disabled_label, 44);
        sViewsWithIds.put(R.id.camera_hint_bg, 45);
        sViewsWithIds.put(R.id.camera_hint_label, 46);
        sViewsWithIds.put(R.id.work_log_bg, 47);
        sViewsWithIds.put(R.id.work_log_action_icon, 48);
        sViewsWithIds.put(R.id.work_log_action_label, 49);
        sViewsWithIds.put(R.id.colleagues_action_icon, 50);
        sViewsWithIds.put(R.id.colleagues_action_label, 51);
        sViewsWithIds.put(R.id.guest_action_icon, 52);
        sViewsWithIds.put(R.id.guest_action_label, 53);
        sViewsWithIds.put(R.id.work_log_background, 54);
        sViewsWithIds.put(R.id.work_log_clock_icon, 55);
        sViewsWithIds.put(R.id.work_log_description_label, 56);
        sViewsWithIds.put(R.id.work_log_time_label, 57);
        sViewsWithIds.put(R.id.work_log_work_barrier, 58);
        sViewsWithIds.put(R.id.parking_guide, 59);
        sViewsWithIds.put(R.id.parking_action_barrier, 60);
        sViewsWithIds.put(R.id.parking_current_parking_label, 61);
        sViewsWithIds.put(R.id.parking_current_parking_state_label, 62);
        sViewsWithIds.put(R.id.parking_action_icon, 63);
        sViewsWithIds.put(R.id.parking_action_label, 64);
        sViewsWithIds.put(R.id.parking_cancel_action_icon, 65);
        sViewsWithIds.put(R.id.parking_cancel_action_label, 66);
        sViewsWithIds.put(R.id.messages_pager_action_label, 67);
        sViewsWithIds.put(R.id.messages_progress, 68);
        sViewsWithIds.put(R.id.messages_pager, 69);
        sViewsWithIds.put(R.id.meetings_action_label, 70);
        sViewsWithIds.put(R.id.send_invite_bg, 71);
        sViewsWithIds.put(R.id.meetings_progress, 72);
        sViewsWithIds.put(R.id.guests_pager, 73);
        sViewsWithIds.put(R.id.toolbar_bg, 74);
        sViewsWithIds.put(R.id.profile_image_container, 75);
        sViewsWithIds.put(R.id.profile_image, 76);
        sViewsWithIds.put(R.id.company_logo, 77);
        sViewsWithIds.put(R.id.nfc, 78);
        sViewsWithIds.put(R.id.round_preview, 79);
    }

    /**
     * A single listener shared by all seventeen clickable views. It is created on the first bind
     * that has a non-null view model and kept afterwards. Each such bind points its value at the
     * current view model, so switching view models reuses this object instead of creating a new
     * handler.
     */
    public ClickHandler clickHandler;

    /**
     * Bit map of pending work. Bits 0 to 27 (0x1 to 0x8000000) each mark one changed observable,
     * with bit n matching listener slot n. Bit 28 (0x10000000) marks a new view model and bit 29
     * (0x20000000) a full refresh. The constructor replaces the -1 start value with 0x20000000
     * before the first bind is scheduled.
     */
    public long dirtyFlags = -1L;

    /**
     * These five views are held by this class, not the parent binding. They come from tagged slots
     * 27, 3, 32, 7 and 8 in the order declared, and each is bound to a visibility in
     * executeBindings.
     */
    public final RelativeLayout messagesContainer;
    public final ProgressBar loadingProgress;
    public final RelativeLayout workAwayContainer;
    public final RelativeLayout parkingContainer;
    public final RelativeLayout meetingsContainer;

    /**
     * Entry point when the layout is inflated. mapBindings walks root, fills an array with tagged
     * views in slots 0 to 35 and id-mapped views from sViewsWithIds, and the private constructor
     * then unpacks that array.
     */
    public DashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 80 is the size of the bindings array. It must equal the highest slot used (79) plus one,
        // or mapBindings cannot place the last view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 80, null, sViewsWithIds));
    }

    /**
     * Unpacks the bindings array by slot. The order of the casts must match the parent
     * constructor's parameter order, and a slot holding a view of another class fails with
     * ClassCastException. The 28 passed on is the number of listener slots, one for each
     * observable registered in executeBindings under ids 0 to 27.
     */
    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 28, (ImageView) bindings[40], (ImageView) bindings[43],
                (AppCompatTextView) bindings[44], (RelativeLayout) bindings[9], (ImageView) bindings[45],
                (AppCompatTextView) bindings[46], (RelativeLayout) bindings[11], (ImageView) bindings[50],
                (AppCompatTextView) bindings[51], (ImageView) bindings[77], (RelativeLayout) bindings[0],
                (ImageView) bindings[41], (AppCompatTextView) bindings[42], (FrameLayout) bindings[38],
                (RelativeLayout) bindings[12], (ImageView) bindings[52], (AppCompatTextView) bindings[53],
                (RecyclerView) bindings[73], (ImageView) bindings[4], (AppCompatTextView) bindings[6],
                (ImageView) bindings[5], (RelativeLayout) bindings[28], (AppCompatTextView) bindings[70],
                (AppCompatTextView) bindings[31], (ProgressBar) bindings[72], (RelativeLayout) bindings[24],
                (AppCompatTextView) bindings[26], (RecyclerView) bindings[69], (AppCompatTextView) bindings[67],
                (ProgressBar) bindings[68], (RelativeLayout) bindings[1], (AppCompatTextView) bindings[2],
                (LottieAnimationView) bindings[78], (AppCompatTextView) bindings[30],
                (AppCompatTextView) bindings[25], (RelativeLayout) bindings[22], (Barrier) bindings[60],
                (ImageView) bindings[63], (AppCompatTextView) bindings[64], (RelativeLayout) bindings[23],
                (ImageView) bindings[65], (AppCompatTextView) bindings[66], (ConstraintLayout) bindings[21],
                (AppCompatTextView) bindings[61], (AppCompatTextView) bindings[62], (Guideline) bindings[59],
                (ImageView) bindings[76], (RelativeLayout) bindings[75], (NestedScrollView) bindings[36],
                (LinearLayout) bindings[37], (RelativeLayout) bindings[29], (ImageView) bindings[71],
                (SurfaceView) bindings[39], (ImageView) bindings[74], (CardView) bindings[33],
                (AppCompatTextView) bindings[35], (AppCompatTextView) bindings[34], (RelativeLayout) bindings[10],
                (ImageView) bindings[48], (AppCompatTextView) bindings[49], (AppCompatImageView) bindings[54],
                (ImageView) bindings[47], (ProgressBar) bindings[16], (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[55],
                (ConstraintLayout) bindings[13], (AppCompatTextView) bindings[56],
                (AppCompatTextView) bindings[57], (AppCompatImageView) bindings[20], (Barrier) bindings[58],
                (ProgressBar) bindings[19], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[18]);

        // Slot 79 is not among the parent constructor's arguments, so roundPreview is assigned
        // here directly.
        roundPreview = (CardView) bindings[79];
        // Views that mapBindings found through their binding tag have that tag cleared once
        // captured, which leaves each view's tag free for other use.
        cameraHintAction.setTag(null);
        colleaguesAction.setTag(null);
        notificationContainer.setTag(null);
        guestAction.setTag(null);
        headerIcon.setTag(null);
        headerLabel.setTag(null);
        headerSecondIcon.setTag(null);

        messagesContainer = (RelativeLayout) bindings[27];
        messagesContainer.setTag(null);

        loadingProgress = (ProgressBar) bindings[3];
        loadingProgress.setTag(null);

        workAwayContainer = (RelativeLayout) bindings[32];
        workAwayContainer.setTag(null);

        parkingContainer = (RelativeLayout) bindings[7];
        parkingContainer.setTag(null);

        meetingsContainer = (RelativeLayout) bindings[8];
        meetingsContainer.setTag(null);

        meetingsAction.setTag(null);
        meetingsErrorLabel.setTag(null);
        messagesAction.setTag(null);
        messagesErrorLabel.setTag(null);
        nameContainer.setTag(null);
        nameLabel.setTag(null);
        noMeetingsLabel.setTag(null);
        noMessagesLabel.setTag(null);
        parkingAction.setTag(null);
        parkingCancelAction.setTag(null);
        parkingLayout.setTag(null);
        sendInviteAction.setTag(null);
        userImage.setTag(null);
        userDetailLabel.setTag(null);
        userNameLabel.setTag(null);
        workLogAction.setTag(null);
        workLogBreakProgress.setTag(null);
        workLogBreakStartBackground.setTag(null);
        workLogBreakStopBackground.setTag(null);
        workLogContainer.setTag(null);
        workLogWorkAwayBackground.setTag(null);
        workLogWorkProgress.setTag(null);
        workLogWorkStartBackground.setTag(null);
        workLogWorkStopBackground.setTag(null);

        // Storing this binding on the root under R.id.dataBinding is how the data binding library
        // finds the existing binding for an already bound root view.
        root.setTag(R.id.dataBinding, this);
        // Bit 29 alone is enough for a complete first bind, because every mask tested in
        // executeBindings includes 0x20000000. requestRebind then schedules that bind instead of
        // running it immediately.
        synchronized (this) {
            dirtyFlags = 0x20000000L;
        }
        requestRebind();
    }

    /**
     * Applies pending changes to views. Each observable is read only when its own bit, bit 28 or
     * bit 29 is set, and its view is updated under the same mask, so one change touches one view.
     * For example, setting messagesErrorVisibility to 8 calls onFieldChange(1, field, 0), which
     * ORs in 0x2. Here 0x2 & 0x30000002 is non-zero, so 8 is read and messagesErrorLabel is
     * hidden, while every other block is skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. A change that arrives while views
        // are being updated therefore sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once into a local, so the whole pass works against one object.
        // When it is null, each observable local keeps its default below.
        MainViewModel viewModel = this.viewModel;
        // Locals start at 0, 0.0F or null. With a null view model, any block that runs applies
        // those defaults: visibility 0 is View.VISIBLE, alpha 0.0 is fully transparent, and text
        // is null.
        int viewModelBreakProgressVisibilityGet = 0;
        int viewModelMessagesErrorVisibilityGet = 0;
        int viewModelBreakStopActionVisibilityGet = 0;
        int viewModelMeetingsErrorVisibilityGet = 0;
        int viewModelBreakStartActionVisibilityGet = 0;
        float viewModelBreakStartActionAlphaGet = 0.0F;
        int viewModelParkingLayoutVisibilityGet = 0;
        int viewModelHeaderIconsVisibilityGet = 0;
        int viewModelWorkAwayActionVisibilityGet = 0;
        int viewModelWorkAwayContainerVisibilityGet = 0;
        int viewModelWorkLogVisibilityGet = 0;
        int viewModelLoadingVisibilityGet = 0;
        String viewModelUserNameTextGet = null;
        int viewModelNoMessagesVisibilityGet = 0;
        int viewModelWorkStartActionVisibilityGet = 0;
        String viewModelUserDetailTextGet = null;
        int viewModelNameContainerVisibilityGet = 0;
        int viewModelParkingActionVisibilityGet = 0;
        int viewModelMessagesContainerVisibilityGet = 0;
        int viewModelParkingCancelActionVisibilityGet = 0;
        String viewModelHeaderTextGet = null;
        int viewModelWorkProgressVisibilityGet = 0;
        int viewModelSendInviteVisibilityGet = 0;
        int viewModelMeetingsContainerVisibilityGet = 0;
        int viewModelParkingContainerVisibilityGet = 0;
        String viewModelNameTextGet = null;
        int viewModelNoMeetingsVisibilityGet = 0;
        ClickHandler viewModelClickHandler = null;
        int viewModelWorkStopActionVisibilityGet = 0;

        // The mask 0x3fffffff covers bits 0 to 29. When none of them is set, no observable is read
        // or re-registered.
        if ((dirtyFlags & 0x3fffffffL) != 0) {

            // Bit 0x1, slot 0: breakProgressVisibility, later applied to workLogBreakProgress.
            if ((dirtyFlags & 0x30000001L) != 0) {
                ObservableInt viewModelBreakProgressVisibility;
                if (viewModel != null) {
                    viewModelBreakProgressVisibility = viewModel.breakProgressVisibility;
                } else {
                    viewModelBreakProgressVisibility = null;
                }
                // Ties listener slot 0 to the observable now on the view model and drops any
                // earlier one, so a replaced view model stops reporting into this binding. A null
                // argument leaves the slot without a listener.
                updateRegistration(0, viewModelBreakProgressVisibility);

                if (viewModelBreakProgressVisibility != null) {
                    viewModelBreakProgressVisibilityGet = viewModelBreakProgressVisibility.get();
                }
            }
            // Bit 0x2, slot 1: messagesErrorVisibility, applied to messagesErrorLabel, which is
            // also one of the clickable views.
            if ((dirtyFlags & 0x30000002L) != 0) {
                ObservableInt viewModelMessagesErrorVisibility;
                if (viewModel != null) {
                    viewModelMessagesErrorVisibility = viewModel.messagesErrorVisibility;
                } else {
                    viewModelMessagesErrorVisibility = null;
                }
                updateRegistration(1, viewModelMessagesErrorVisibility);

                if (viewModelMessagesErrorVisibility != null) {
                    viewModelMessagesErrorVisibilityGet = viewModelMessagesErrorVisibility.get();
                }
            }
            // Bit 0x4, slot 2: breakStopActionVisibility, applied to workLogBreakStopBackground.
            if ((dirtyFlags & 0x30000004L) != 0) {
                ObservableInt viewModelBreakStopActionVisibility;
                if (viewModel != null) {
                    viewModelBreakStopActionVisibility = viewModel.breakStopActionVisibility;
                } else {
                    viewModelBreakStopActionVisibility = null;
                }
                updateRegistration(2, viewModelBreakStopActionVisibility);

                if (viewModelBreakStopActionVisibility != null) {
                    viewModelBreakStopActionVisibilityGet = viewModelBreakStopActionVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30000008L) != 0) {
                ObservableInt viewModelMeetingsErrorVisibility;
                if (viewModel != null) {
                    viewModelMeetingsErrorVisibility = viewModel.meetingsErrorVisibility;
                } else {
                    viewModelMeetingsErrorVisibility = null;
                }
                updateRegistration(3, viewModelMeetingsErrorVisibility);

                if (viewModelMeetingsErrorVisibility != null) {
                    viewModelMeetingsErrorVisibilityGet = viewModelMeetingsErrorVisibility.get();
                }
            }
            // Bit 0x10, slot 4, sets the visibility of workLogBreakStartBackground. Slot 5, just
            // below, sets that same view's alpha.
            if ((dirtyFlags & 0x30000010L) != 0) {
                ObservableInt viewModelBreakStartActionVisibility;
                if (viewModel != null) {
                    viewModelBreakStartActionVisibility = viewModel.breakStartActionVisibility;
                } else {
                    viewModelBreakStartActionVisibility = null;
                }
                updateRegistration(4, viewModelBreakStartActionVisibility);

                if (viewModelBreakStartActionVisibility != null) {
                    viewModelBreakStartActionVisibilityGet = viewModelBreakStartActionVisibility.get();
                }
            }
            // Slot 5, bit 0x20, is the only ObservableFloat watched here. Its value becomes an
            // alpha, where 0.0 is fully transparent and 1.0 fully opaque.
            if ((dirtyFlags & 0x30000020L) != 0) {
                ObservableFloat viewModelBreakStartActionAlpha;
                if (viewModel != null) {
                    viewModelBreakStartActionAlpha = viewModel.breakStartActionAlpha;
                } else {
                    viewModelBreakStartActionAlpha = null;
                }
                updateRegistration(5, viewModelBreakStartActionAlpha);

                if (viewModelBreakStartActionAlpha != null) {
                    viewModelBreakStartActionAlphaGet = viewModelBreakStartActionAlpha.get();
                }
            }
            if ((dirtyFlags & 0x30000040L) != 0) {
                ObservableInt viewModelParkingLayoutVisibility;
                if (viewModel != null) {
                    viewModelParkingLayoutVisibility = viewModel.parkingLayoutVisibility;
                } else {
                    viewModelParkingLayoutVisibility = null;
                }
                updateRegistration(6, viewModelParkingLayoutVisibility);

                if (viewModelParkingLayoutVisibility != null) {
                    viewModelParkingLayoutVisibilityGet = viewModelParkingLayoutVisibility.get();
                }
            }
            // Slot 7, bit 0x80: one value drives both header icons.
            if ((dirtyFlags & 0x30000080L) != 0) {
                ObservableInt viewModelHeaderIconsVisibility;
                if (viewModel != null) {
                    viewModelHeaderIconsVisibility = viewModel.headerIconsVisibility;
                } else {
                    viewModelHeaderIconsVisibility = null;
                }
                updateRegistration(7, viewModelHeaderIconsVisibility);

                if (viewModelHeaderIconsVisibility != null) {
                    viewModelHeaderIconsVisibilityGet = viewModelHeaderIconsVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30000100L) != 0) {
                ObservableInt viewModelWorkAwayActionVisibility;
                if (viewModel != null) {
                    viewModelWorkAwayActionVisibility = viewModel.workAwayActionVisibility;
                } else {
                    viewModelWorkAwayActionVisibility = null;
                }
                updateRegistration(8, viewModelWorkAwayActionVisibility);

                if (viewModelWorkAwayActionVisibility != null) {
                    viewModelWorkAwayActionVisibilityGet = viewModelWorkAwayActionVisibility.get();
                }
            }
            // Slot 9 reads guestVisibility, and that value is applied to workAwayContainer.
            if ((dirtyFlags & 0x30000200L) != 0) {
                ObservableInt viewModelWorkAwayContainerVisibility;
                if (viewModel != null) {
                    viewModelWorkAwayContainerVisibility = viewModel.guestVisibility;
                } else {
                    viewModelWorkAwayContainerVisibility = null;
                }
                updateRegistration(9, viewModelWorkAwayContainerVisibility);

                if (viewModelWorkAwayContainerVisibility != null) {
                    viewModelWorkAwayContainerVisibilityGet = viewModelWorkAwayContainerVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30000400L) != 0) {
                ObservableInt viewModelWorkLogVisibility;
                if (viewModel != null) {
                    viewModelWorkLogVisibility = viewModel.workLogVisibility;
                } else {
                    viewModelWorkLogVisibility = null;
                }
                updateRegistration(10, viewModelWorkLogVisibility);

                if (viewModelWorkLogVisibility != null) {
                    viewModelWorkLogVisibilityGet = viewModelWorkLogVisibility.get();
                }
            }
            // Slot 11 reads busyVisibility for loadingProgress.
            if ((dirtyFlags & 0x30000800L) != 0) {
                ObservableInt viewModelLoadingVisibility;
                if (viewModel != null) {
                    viewModelLoadingVisibility = viewModel.busyVisibility;
                } else {
                    viewModelLoadingVisibility = null;
                }
                updateRegistration(11, viewModelLoadingVisibility);

                if (viewModelLoadingVisibility != null) {
                    viewModelLoadingVisibilityGet = viewModelLoadingVisibility.get();
                }
            }
            // Slot 12 is the first String observable. Its text, or null when there is no view
            // model, is passed as it is to setText on userNameLabel.
            if ((dirtyFlags & 0x30001000L) != 0) {
                ObservableField<String> viewModelUserNameText;
                if (viewModel != null) {
                    viewModelUserNameText = viewModel.userNameText;
                } else {
                    viewModelUserNameText = null;
                }
                updateRegistration(12, viewModelUserNameText);

                if (viewModelUserNameText != null) {
                    viewModelUserNameTextGet = viewModelUserNameText.get();
                }
            }
            if ((dirtyFlags & 0x30002000L) != 0) {
                ObservableInt viewModelNoMessagesVisibility;
                if (viewModel != null) {
                    viewModelNoMessagesVisibility = viewModel.noMessagesVisibility;
                } else {
                    viewModelNoMessagesVisibility = null;
                }
                updateRegistration(13, viewModelNoMessagesVisibility);

                if (viewModelNoMessagesVisibility != null) {
                    viewModelNoMessagesVisibilityGet = viewModelNoMessagesVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30004000L) != 0) {
                ObservableInt viewModelWorkStartActionVisibility;
                if (viewModel != null) {
                    viewModelWorkStartActionVisibility = viewModel.workStartActionVisibility;
                } else {
                    viewModelWorkStartActionVisibility = null;
                }
                updateRegistration(14, viewModelWorkStartActionVisibility);

                if (viewModelWorkStartActionVisibility != null) {
                    viewModelWorkStartActionVisibilityGet = viewModelWorkStartActionVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30008000L) != 0) {
                ObservableField<String> viewModelUserDetailText;
                if (viewModel != null) {
                    viewModelUserDetailText = viewModel.userDetailText;
                } else {
                    viewModelUserDetailText = null;
                }
                updateRegistration(15, viewModelUserDetailText);

                if (viewModelUserDetailText != null) {
                    viewModelUserDetailTextGet = viewModelUserDetailText.get();
                }
            }
            // Slot 16 reads absenceVisibility and drives nameContainer.
            if ((dirtyFlags & 0x30010000L) != 0) {
                ObservableInt viewModelNameContainerVisibility;
                if (viewModel != null) {
                    viewModelNameContainerVisibility = viewModel.absenceVisibility;
                } else {
                    viewModelNameContainerVisibility = null;
                }
                updateRegistration(16, viewModelNameContainerVisibility);

                if (viewModelNameContainerVisibility != null) {
                    viewModelNameContainerVisibilityGet = viewModelNameContainerVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30020000L) != 0) {
                ObservableInt viewModelParkingActionVisibility;
                if (viewModel != null) {
                    viewModelParkingActionVisibility = viewModel.parkingActionVisibility;
                } else {
                    viewModelParkingActionVisibility = null;
                }
                updateRegistration(17, viewModelParkingActionVisibility);

                if (viewModelParkingActionVisibility != null) {
                    viewModelParkingActionVisibilityGet = viewModelParkingActionVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30040000L) != 0) {
                ObservableInt viewModelMessagesContainerVisibility;
                if (viewModel != null) {
                    viewModelMessagesContainerVisibility = viewModel.messagesContainerVisibility;
                } else {
                    viewModelMessagesContainerVisibility = null;
                }
                updateRegistration(18, viewModelMessagesContainerVisibility);

                if (viewModelMessagesContainerVisibility != null) {
                    viewModelMessagesContainerVisibilityGet = viewModelMessagesContainerVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30080000L) != 0) {
                ObservableInt viewModelParkingCancelActionVisibility;
                if (viewModel != null) {
                    viewModelParkingCancelActionVisibility = viewModel.parkingCancelActionVisibility;
                } else {
                    viewModelParkingCancelActionVisibility = null;
                }
                updateRegistration(19, viewModelParkingCancelActionVisibility);

                if (viewModelParkingCancelActionVisibility != null) {
                    viewModelParkingCancelActionVisibilityGet = viewModelParkingCancelActionVisibility.get();
                }
            }
            // Slot 20, bit 0x100000: headerText, applied to headerLabel.
            if ((dirtyFlags & 0x30100000L) != 0) {
                ObservableField<String> viewModelHeaderText;
                if (viewModel != null) {
                    viewModelHeaderText = viewModel.headerText;
                } else {
                    viewModelHeaderText = null;
                }
                updateRegistration(20, viewModelHeaderText);

                if (viewModelHeaderText != null) {
                    viewModelHeaderTextGet = viewModelHeaderText.get();
                }
            }
            if ((dirtyFlags & 0x30200000L) != 0) {
                ObservableInt viewModelWorkProgressVisibility;
                if (viewModel != null) {
                    viewModelWorkProgressVisibility = viewModel.workProgressVisibility;
                } else {
                    viewModelWorkProgressVisibility = null;
                }
                updateRegistration(21, viewModelWorkProgressVisibility);

                if (viewModelWorkProgressVisibility != null) {
                    viewModelWorkProgressVisibilityGet = viewModelWorkProgressVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30400000L) != 0) {
                ObservableInt viewModelSendInviteVisibility;
                if (viewModel != null) {
                    viewModelSendInviteVisibility = viewModel.sendInviteVisibility;
                } else {
                    viewModelSendInviteVisibility = null;
                }
                updateRegistration(22, viewModelSendInviteVisibility);

                if (viewModelSendInviteVisibility != null) {
                    viewModelSendInviteVisibilityGet = viewModelSendInviteVisibility.get();
                }
            }
            if ((dirtyFlags & 0x30800000L) != 0) {
                ObservableInt viewModelMeetingsContainerVisibility;
                if (viewModel != null) {
                    viewModelMeetingsContainerVisibility = viewModel.meetingsContainerVisibility;
                } else {
                    viewModelMeetingsContainerVisibility = null;
                }
                updateRegistration(23, viewModelMeetingsContainerVisibility);

                if (viewModelMeetingsContainerVisibility != null) {
                    viewModelMeetingsContainerVisibilityGet = viewModelMeetingsContainerVisibility.get();
                }
            }
            // Slot 24, bit 0x1000000: from here the masks gain a digit in the sixth hex place, so
            // 0x31000000 means bit 24 plus the two shared bits.
            if ((dirtyFlags & 0x31000000L) != 0) {
                ObservableInt viewModelParkingContainerVisibility;
                if (viewModel != null) {
                    viewModelParkingContainerVisibility = viewModel.parkingContainerVisibility;
                } else {
                    viewModelParkingContainerVisibility = null;
                }
                updateRegistration(24, viewModelParkingContainerVisibility);

                if (viewModelParkingContainerVisibility != null) {
                    viewModelParkingContainerVisibilityGet = viewModelParkingContainerVisibility.get();
                }
            }
            // Slot 25 reads fourthText, and its string is applied to nameLabel.
            if ((dirtyFlags & 0x32000000L) != 0) {
                ObservableField<String> viewModelNameText;
                if (viewModel != null) {
                    viewModelNameText = viewModel.fourthText;
                } else {
                    viewModelNameText = null;
                }
                updateRegistration(25, viewModelNameText);

                if (viewModelNameText != null) {
                    viewModelNameTextGet = viewModelNameText.get();
                }
            }
            if ((dirtyFlags & 0x34000000L) != 0) {
                ObservableInt viewModelNoMeetingsVisibility;
                if (viewModel != null) {
                    viewModelNoMeetingsVisibility = viewModel.noMeetingsVisibility;
                } else {
                    viewModelNoMeetingsVisibility = null;
                }
                updateRegistration(26, viewModelNoMeetingsVisibility);

                if (viewModelNoMeetingsVisibility != null) {
                    viewModelNoMeetingsVisibilityGet = viewModelNoMeetingsVisibility.get();
                }
            }
            // Listeners depend only on the view model, so they are refreshed just for bits 28 and
            // 29. With a null view model this block is skipped and viewModelClickHandler stays
            // null, so the step below removes the listener from all seventeen views.
            if ((dirtyFlags & 0x30000000L) != 0 && viewModel != null) {
                viewModelClickHandler = clickHandler;
                if (viewModelClickHandler == null) {
                    viewModelClickHandler = new ClickHandler();
                    clickHandler = viewModelClickHandler;
                }
                viewModelClickHandler.value = viewModel;
            }
            // Slot 27, bit 0x8000000, is the last listener slot, which is why the parent
            // constructor received 28.
            if ((dirtyFlags & 0x38000000L) != 0) {
                ObservableInt viewModelWorkStopActionVisibility;
                if (viewModel != null) {
                    viewModelWorkStopActionVisibility = viewModel.workStopActionVisibility;
                } else {
                    viewModelWorkStopActionVisibility = null;
                }
                updateRegistration(27, viewModelWorkStopActionVisibility);

                if (viewModelWorkStopActionVisibility != null) {
                    viewModelWorkStopActionVisibilityGet = viewModelWorkStopActionVisibility.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30000000L) != 0) {
            // api target 1
            cameraHintAction.setOnClickListener(viewModelClickHandler);
            // Every clickable view receives the same handler, which tells them apart by view id in
            // onClick.
            colleaguesAction.setOnClickListener(viewModelClickHandler);
            guestAction.setOnClickListener(viewModelClickHandler);
            meetingsAction.setOnClickListener(viewModelClickHandler);
            meetingsErrorLabel.setOnClickListener(viewModelClickHandler);
            messagesAction.setOnClickListener(viewModelClickHandler);
            messagesErrorLabel.setOnClickListener(viewModelClickHandler);
            parkingAction.setOnClickListener(viewModelClickHandler);
            parkingCancelAction.setOnClickListener(viewModelClickHandler);
            sendInviteAction.setOnClickListener(viewModelClickHandler);
            userImage.setOnClickListener(viewModelClickHandler);
            workLogAction.setOnClickListener(viewModelClickHandler);
            workLogBreakStartBackground.setOnClickListener(viewModelClickHandler);
            workLogBreakStopBackground.setOnClickListener(viewModelClickHandler);
            workLogWorkAwayBackground.setOnClickListener(viewModelClickHandler);
            workLogWorkStartBackground.setOnClickListener(viewModelClickHandler);
            workLogWorkStopBackground.setOnClickListener(viewModelClickHandler);
        }
        // Both header icons take the value read from slot 7.
        if ((dirtyFlags & 0x30000080L) != 0) {
            // api target 1

            headerIcon.setVisibility(viewModelHeaderIconsVisibilityGet);
            headerSecondIcon.setVisibility(viewModelHeaderIconsVisibilityGet);
        }
        if ((dirtyFlags & 0x30100000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(headerLabel, viewModelHeaderTextGet);
        }
        if ((dirtyFlags & 0x30040000L) != 0) {
            // api target 1

            messagesContainer.setVisibility(viewModelMessagesContainerVisibilityGet);
        }
        if ((dirtyFlags & 0x30000800L) != 0) {
            // api target 1

            loadingProgress.setVisibility(viewModelLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0x30000200L) != 0) {
            // api target 1

            workAwayContainer.setVisibility(viewModelWorkAwayContainerVisibilityGet);
        }
        if ((dirtyFlags & 0x31000000L) != 0) {
            // api target 1

            parkingContainer.setVisibility(viewModelParkingContainerVisibilityGet);
        }
        if ((dirtyFlags & 0x30800000L) != 0) {
            // api target 1

            meetingsContainer.setVisibility(viewModelMeetingsContainerVisibilityGet);
        }
        if ((dirtyFlags & 0x30000008L) != 0) {
            // api target 1

            meetingsErrorLabel.setVisibility(viewModelMeetingsErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x30000002L) != 0) {
            // api target 1

            messagesErrorLabel.setVisibility(viewModelMessagesErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x30010000L) != 0) {
            // api target 1

            nameContainer.setVisibility(viewModelNameContainerVisibilityGet);
        }
        if ((dirtyFlags & 0x32000000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameLabel, viewModelNameTextGet);
        }
        if ((dirtyFlags & 0x34000000L) != 0) {
            // api target 1

            noMeetingsLabel.setVisibility(viewModelNoMeetingsVisibilityGet);
        }
        if ((dirtyFlags & 0x30002000L) != 0) {
            // api target 1

            noMessagesLabel.setVisibility(viewModelNoMessagesVisibilityGet);
        }
        if ((dirtyFlags & 0x30020000L) != 0) {
            // api target 1

            parkingAction.setVisibility(viewModelParkingActionVisibilityGet);
        }
        if ((dirtyFlags & 0x30080000L) != 0) {
            // api target 1

            parkingCancelAction.setVisibility(viewModelParkingCancelActionVisibilityGet);
        }
        if ((dirtyFlags & 0x30000040L) != 0) {
            // api target 1

            parkingLayout.setVisibility(viewModelParkingLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0x30400000L) != 0) {
            // api target 1

            sendInviteAction.setVisibility(viewModelSendInviteVisibilityGet);
        }
        if ((dirtyFlags & 0x30008000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(userDetailLabel, viewModelUserDetailTextGet);
        }
        if ((dirtyFlags & 0x30001000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(userNameLabel, viewModelUserNameTextGet);
        }
        // workLogVisibility (slot 10) governs both workLogAction and workLogContainer, so they
        // always appear or disappear together.
        if ((dirtyFlags & 0x30000400L) != 0) {
            // api target 1

            workLogAction.setVisibility(viewModelWorkLogVisibilityGet);
            workLogContainer.setVisibility(viewModelWorkLogVisibilityGet);
        }
        if ((dirtyFlags & 0x30000001L) != 0) {
            // api target 1

            workLogBreakProgress.setVisibility(viewModelBreakProgressVisibilityGet);
        }
        // View.setAlpha exists only from API 11, so on older builds the value is read but not
        // applied. The next block sets the same view's visibility separately.
        if ((dirtyFlags & 0x30000020L) != 0 && getBuildSdkInt() >= 11) {
            // api target 11

            workLogBreakStartBackground.setAlpha(viewModelBreakStartActionAlphaGet);
        }
        if ((dirtyFlags & 0x30000010L) != 0) {
            // api target 1

            workLogBreakStartBackground.setVisibility(viewModelBreakStartActionVisibilityGet);
        }
        if ((dirtyFlags & 0x30000004L) != 0) {
            // api target 1

            workLogBreakStopBackground.setVisibility(viewModelBreakStopActionVisibilityGet);
        }
        if ((dirtyFlags & 0x30000100L) != 0) {
            // api target 1

            workLogWorkAwayBackground.setVisibility(viewModelWorkAwayActionVisibilityGet);
        }
        if ((dirtyFlags & 0x30200000L) != 0) {
            // api target 1

            workLogWorkProgress.setVisibility(viewModelWorkProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x30004000L) != 0) {
            // api target 1

            workLogWorkStartBackground.setVisibility(viewModelWorkStartActionVisibilityGet);
        }
        if ((dirtyFlags & 0x38000000L) != 0) {
            // api target 1

            workLogWorkStopBackground.setVisibility(viewModelWorkStopActionVisibilityGet);
        }
    }

    /**
     * True while any bit is set, for example between setViewModel or an observable change and the
     * next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called with the listener slot of an observable that fired. Slot n matches the id given to
     * updateRegistration and sets bit 1 << n. Ids outside 0 to 27 return false, so no rebind
     * follows. The casts rely on slot 5 holding an ObservableFloat, slots 12, 15, 20 and 25 an
     * ObservableField<String>, and all other slots an ObservableInt.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelBreakProgressVisibility((ObservableInt) object, fieldId);
            }
            case 1: {
                return onChangeViewModelMessagesErrorVisibility((ObservableInt) object, fieldId);
            }
            case 2: {
                return onChangeViewModelBreakStopActionVisibility((ObservableInt) object, fieldId);
            }
            case 3: {
                return onChangeViewModelMeetingsErrorVisibility((ObservableInt) object, fieldId);
            }
            case 4: {
                return onChangeViewModelBreakStartActionVisibility((ObservableInt) object, fieldId);
            }
            case 5: {
                return onChangeViewModelBreakStartActionAlpha((ObservableFloat) object, fieldId);
            }
            case 6: {
                return onChangeViewModelParkingLayoutVisibility((ObservableInt) object, fieldId);
            }
            case 7: {
                return onChangeViewModelHeaderIconsVisibility((ObservableInt) object, fieldId);
            }
            case 8: {
                return onChangeViewModelWorkAwayActionVisibility((ObservableInt) object, fieldId);
            }
            case 9: {
                return onChangeViewModelWorkAwayContainerVisibility((ObservableInt) object, fieldId);
            }
            case 10: {
                return onChangeViewModelWorkLogVisibility((ObservableInt) object, fieldId);
            }
            case 11: {
                return onChangeViewModelLoadingVisibility((ObservableInt) object, fieldId);
            }
            case 12: {
                return onChangeViewModelUserNameText((ObservableField<String>) object, fieldId);
            }
            case 13: {
                return onChangeViewModelNoMessagesVisibility((ObservableInt) object, fieldId);
            }
            case 14: {
                return onChangeViewModelWorkStartActionVisibility((ObservableInt) object, fieldId);
            }
            case 15: {
                return onChangeViewModelUserDetailText((ObservableField<String>) object, fieldId);
            }
            case 16: {
                return onChangeViewModelNameContainerVisibility((ObservableInt) object, fieldId);
            }
            case 17: {
                return onChangeViewModelParkingActionVisibility((ObservableInt) object, fieldId);
            }
            case 18: {
                return onChangeViewModelMessagesContainerVisibility((ObservableInt) object, fieldId);
            }
            case 19: {
                return onChangeViewModelParkingCancelActionVisibility((ObservableInt) object, fieldId);
            }
            case 20: {
                return onChangeViewModelHeaderText((ObservableField<String>) object, fieldId);
            }
            case 21: {
                return onChangeViewModelWorkProgressVisibility((ObservableInt) object, fieldId);
            }
            case 22: {
                return onChangeViewModelSendInviteVisibility((ObservableInt) object, fieldId);
            }
            case 23: {
                return onChangeViewModelMeetingsContainerVisibility((ObservableInt) object, fieldId);
            }
            case 24: {
                return onChangeViewModelParkingContainerVisibility((ObservableInt) object, fieldId);
            }
            case 25: {
                return onChangeViewModelNameText((ObservableField<String>) object, fieldId);
            }
            case 26: {
                return onChangeViewModelNoMeetingsVisibility((ObservableInt) object, fieldId);
            }
            case 27: {
                return onChangeViewModelWorkStopActionVisibility((ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 is the id that a change of the whole observable reports, as set() on these fields
     * does, and any other id is ignored. Returning true makes the library schedule a rebind, which
     * then finds bit 0x1 set. Every handler below follows this pattern with its own bit.
     */
    private boolean onChangeViewModelBreakProgressVisibility(ObservableInt viewModelBreakProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessagesErrorVisibility(ObservableInt viewModelMessagesErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBreakStopActionVisibility(ObservableInt viewModelBreakStopActionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMeetingsErrorVisibility(ObservableInt viewModelMeetingsErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBreakStartActionVisibility(ObservableInt viewModelBreakStartActionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The float alpha field is handled on the same terms as the int fields: only fieldId 0 marks
     * bit 0x20.
     */
    private boolean onChangeViewModelBreakStartActionAlpha(ObservableFloat viewModelBreakStartActionAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelParkingLayoutVisibility(ObservableInt viewModelParkingLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHeaderIconsVisibility(ObservableInt viewModelHeaderIconsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWorkAwayActionVisibility(ObservableInt viewModelWorkAwayActionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWorkAwayContainerVisibility(ObservableInt viewModelWorkAwayContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWorkLogVisibility(ObservableInt viewModelWorkLogVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingVisibility(ObservableInt viewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserNameText(ObservableField<String> viewModelUserNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNoMessagesVisibility(ObservableInt viewModelNoMessagesVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWorkStartActionVisibility(ObservableInt viewModelWorkStartActionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserDetailText(ObservableField<String> viewModelUserDetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameContainerVisibility(ObservableInt viewModelNameContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelParkingActionVisibility(ObservableInt viewModelParkingActionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessagesContainerVisibility(ObservableInt viewModelMessagesContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelParkingCancelActionVisibility(ObservableInt viewModelParkingCancelActionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHeaderText(ObservableField<String> viewModelHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWorkProgressVisibility(ObservableInt viewModelWorkProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSendInviteVisibility(ObservableInt viewModelSendInviteVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMeetingsContainerVisibility(ObservableInt viewModelMeetingsContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelParkingContainerVisibility(ObservableInt viewModelParkingContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameText(ObservableField<String> viewModelNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNoMeetingsVisibility(ObservableInt viewModelNoMeetingsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWorkStopActionVisibility(ObservableInt viewModelWorkStopActionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 28 makes the next bind re-read and re-register every observable against the new view
     * model and point the click handler at it. The field is assigned before the bit is set, so a
     * bind triggered by the bit reads the new object. Passing null is accepted: the next bind
     * empties every slot, applies visibility 0 and null text, and removes all click listeners.
     */
    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10000000L;
        }
        // BR id of the bound view model variable
        notifyPropertyChanged(6);
        requestRebind();
    }

    /**
     * Routes clicks by view id. Twelve ids forward a fixed Action to the view model's callback at
     * the end of onClick. The break-start id forwards only in a checked-in state. Four work-log
     * ids change the view model directly and return without using the callback. Any other id is
     * ignored.
     */
    public static class ClickHandler implements View.OnClickListener {
        /**
         * Set on each bind that has a non-null view model. onClick reads it without a null check,
         * so clicks assume such a bind has run.
         */
        public MainViewModel value;

        @Override
        public void onClick(View view) {
            MainViewModel viewModel = this.value;
            ActionListener listener;
            MainViewModel.Action action;
            switch (view.getId()) {
                case R.id.camera_hint_action:
                    listener = viewModel.callback;
                    action = MainViewModel.Action.CAMERA_HINT;
                    break;
                case R.id.colleagues_action:
                    listener = viewModel.callback;
                    action = MainViewModel.Action.COLLEAGUES;
                    break;
                case R.id.guest_action:
                    listener = viewModel.callback;
                    action = MainViewModel.Action.GUESTS;
                    break;
                case R.id.meetings_action:
                    listener = viewModel.callback;
                    action = MainViewModel.Action.MEETINGS;
                    break;
                // Tapping an error label asks for a reload instead of opening the section.
                case R.id.meetings_error_label:
                    listener = viewModel.callback;
                    action = MainViewModel.Action.RELOAD_MEETINGS;
                    break;
                case R.id.messages_action:
                    listener = viewModel.callback;
                    action = MainViewModel.Action.MESSAGES;
                    break;
                case R.id.messages_error_label:
                    listener = viewModel.callback;
                    action = MainViewModel.Action.RELOAD_MESSAGES;
                    break;
                case R.id.parking_action:
                    listener = viewModel.callback;
                    action = MainViewModel.Action.PARKING_CREATE_ACTION;
                    break;
                case R.id.parking_cancel_action:
                    listener = viewModel.callback;
                    action = MainViewModel.Action.PARKING_DELETE_ACTION;
                    break;
                case R.id.send_invite_action:
                    listener = viewModel.callback;
                    action = MainViewModel.Action.SEND_INVITES;
                    break;
                // The user image maps to the SETTINGS action.
                case R.id.user_image:
                    listener = viewModel.callback;
                    action = MainViewModel.Action.SETTINGS;
                    break;
                case R.id.work_log_action:
                    listener = viewModel.callback;
                    action = MainViewModel.Action.WORK_LOG;
                    break;
                case R.id.work_log_break_start_background: {
                    // a break can only be started while checked in
                    WorkState state = viewModel.workState;
                    // Any other state, null included, returns here without calling the listener.
                    if (state != WorkState.CHECKED_IN && state != WorkState.CHECKED_IN_MANUALLY) {
                        return;
                    }
                    listener = viewModel.callback;
                    action = MainViewModel.Action.START_BREAK;
                    break;
                }
                case R.id.work_log_break_stop_background: {
                    // While the view model reports busy, the tap is dropped before any view state
                    // changes.
                    if (viewModel.isBusy) {
                        return;
                    }
                    // Visibility values here are View.VISIBLE (0) and View.GONE (8). The break
                    // progress is shown and all five action backgrounds are hidden before the
                    // event is sent, and views that are gone receive no further taps.
                    viewModel.breakProgressVisibility.set(0);
                    viewModel.breakStartActionVisibility.set(8);
                    viewModel.breakStopActionVisibility.set(8);
                    viewModel.workAwayActionVisibility.set(8);
                    viewModel.workStartActionVisibility.set(8);
                    viewModel.workStopActionVisibility.set(8);
                    // When offline, the method returns after the views were switched, so the
                    // progress stays shown and no event is emitted. A null socket below ends the
                    // same way.
                    if (!ConnectivityUtil.INSTANCE.isConnected(SocketHelper.context)) {
                        return;
                    }
                    AppLoggingKt.log("SocketHelper", "endBreakWorkerv3");
                    Socket socket = SocketHelper.socket;
                    if (socket == null) {
                        return;
                    }
                    // The event carries no payload and no acknowledgement callback, so nothing in
                    // this method reacts to the server's answer.
                    socket.emit("endBreakWorkerv3");
                    return;
                }
                case R.id.work_log_work_away_background: {
                    if (viewModel.isBusy) {
                        return;
                    }
                    // Unlike break stop, this hides the break progress and shows the work
                    // progress, and it hides all five action backgrounds.
                    viewModel.breakProgressVisibility.set(8);
                    viewModel.breakStartActionVisibility.set(8);
                    viewModel.breakStopActionVisibility.set(8);
                    viewModel.workProgressVisibility.set(0);
                    viewModel.workStartActionVisibility.set(8);
                    viewModel.workStopActionVisibility.set(8);
                    viewModel.workAwayActionVisibility.set(8);
                    // Launches TurnOffAwayCoroutine in the view model's scope with no extra
                    // context, so it runs on that scope's dispatcher and ends when the scope is
                    // cancelled. This case has no connectivity check.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TurnOffAwayCoroutine(viewModel).invoke(continuation));
                    return;
                }
                case R.id.work_log_work_start_background: {
                    if (viewModel.isBusy) {
                        return;
                    }
                    // Mirrors break stop but shows the work progress and emits the manual check-in
                    // event. The same offline and null-socket early returns apply after the views
                    // are switched.
                    viewModel.workProgressVisibility.set(0);
                    viewModel.workStartActionVisibility.set(8);
                    viewModel.workStopActionVisibility.set(8);
                    viewModel.workAwayActionVisibility.set(8);
                    viewModel.breakStartActionVisibility.set(8);
                    viewModel.breakStopActionVisibility.set(8);
                    if (!ConnectivityUtil.INSTANCE.isConnected(SocketHelper.context)) {
                        return;
                    }
                    AppLoggingKt.log("SocketHelper", "checkInWorkerManualv3");
                    Socket socket = SocketHelper.socket;
                    if (socket == null) {
                        return;
                    }
                    socket.emit("checkInWorkerManualv3");
                    return;
                }
                case R.id.work_log_work_stop_background: {
                    // Check-out runs startCheckOutManually on the IO dispatcher inside the view
                    // model scope. This case has no isBusy check and changes no visibility before
                    // launching.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> StartCheckOutManuallyKt.startCheckOutManually(viewModel, continuation));
                    return;
                }
                default:
                    return;
            }
            // Reached only by the cases that break out of the switch, and the second argument is
            // always null here.
            listener.onAction(action, null);
        }
    }
    /**
     * The flags are replaced with bit 29 rather than ORed. That loses nothing, because bit 29
     * alone makes every block in executeBindings run, which covers any observable bits that were
     * pending. The constructor starts from the same value.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20000000L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so no variable can be set through this generic path. The view
     * model is set only through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
