/*
 * Keeps direct references to the views of a main screen, plus a MainViewModel field, so code can
 * reach each view without lookups. The constructor hands component, root and flag to
 * ViewDataBinding, then copies selected view arguments into final fields. Arguments are stored by
 * position under different names, so a field holds whatever view was passed in its slot, whatever
 * that argument is called. The model arrives through the abstract setViewModel, and roundPreview
 * is the one view field that is not final.
 */
package app.databinding;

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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.view.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Each final field below is set once in the constructor; which argument fills it is shown
     * there, and the field name does not always match that argument.
     */
    public final ImageView logoIcon;
    public final RelativeLayout cameraHintAction;
    public final ImageView menuIcon;
    public final RelativeLayout colleaguesAction;
    public final ImageView notificationIcon;
    public final RelativeLayout notificationContainer;
    public final FrameLayout overlayFrame;
    public final RelativeLayout guestAction;
    public final RecyclerView drawerList;
    public final ImageView headerIcon;
    public final AppCompatTextView headerLabel;
    public final ImageView headerSecondIcon;
    public final RelativeLayout meetingsAction;
    public final AppCompatTextView meetingsErrorLabel;
    public final RelativeLayout messagesAction;
    public final AppCompatTextView messagesErrorLabel;
    public final RecyclerView sitesList;
    public final RelativeLayout nameContainer;
    public final AppCompatTextView nameLabel;
    public final LottieAnimationView loadingAnimation;
    public final AppCompatTextView noMeetingsLabel;
    public final AppCompatTextView noMessagesLabel;
    public final RelativeLayout parkingAction;
    public final RelativeLayout parkingCancelAction;
    public final ConstraintLayout parkingLayout;
    public final AppCompatTextView hintLabel;
    public final ImageView hintIcon;
    public final RelativeLayout sendInviteAction;
    public final ImageView panelIcon;
    public final SurfaceView cameraPreview;
    public final ImageView cameraIcon;
    public final CardView userImage;
    public final AppCompatTextView userDetailLabel;
    public final AppCompatTextView userNameLabel;
    public final RelativeLayout workLogAction;
    public final ImageView actionIcon;
    public final ProgressBar workLogBreakProgress;
    public final AppCompatImageView workLogBreakStartBackground;
    public final AppCompatImageView workLogBreakStopBackground;
    public final AppCompatImageView overtimeIcon;
    public final ConstraintLayout workLogContainer;
    public final AppCompatTextView bottomLabel;
    public final AppCompatTextView bottomSubLabel;
    public final AppCompatImageView workLogWorkAwayBackground;
    public final ProgressBar workLogWorkProgress;
    public final AppCompatImageView workLogWorkStartBackground;
    public final AppCompatImageView workLogWorkStopBackground;
    /** The round frame of the camera preview (DashboardBindingImpl sets it). */
    public CardView roundPreview;
    /**
     * Not set by the constructor, so it is null until setViewModel or a direct assignment fills
     * it.
     */
    public MainViewModel viewModel;

    /**
     * Callers must pass views in exactly this order: many arguments share a type, so a swapped
     * pair still compiles but wires the wrong view. Several arguments, among them the ones named
     * notificationIcon, titleLabel, subtitleLabel and hintIcon, plus valueBarrier, bannerIcon,
     * scrollView and mainContainer, are accepted but kept in no field.
     */
    public ActivityMainBinding(
            Object component,
            View root,
            int flag,
            ImageView logoIcon,
            ImageView notificationIcon,
            AppCompatTextView titleLabel,
            RelativeLayout logoContainer,
            ImageView menuIcon,
            AppCompatTextView subtitleLabel,
            RelativeLayout menuContainer,
            ImageView hintIcon,
            AppCompatTextView hintLabel,
            ImageView cameraIcon,
            RelativeLayout notificationContainer,
            ImageView panelIcon,
            AppCompatTextView detailLabel,
            FrameLayout overlayFrame,
            RelativeLayout profileContainer,
            ImageView avatarIcon,
            AppCompatTextView titleSubLabel,
            RecyclerView drawerList,
            ImageView menuSubIcon,
            AppCompatTextView footerLabel,
            ImageView settingsIcon,
            RelativeLayout settingsContainer,
            AppCompatTextView footerSubLabel,
            AppCompatTextView footerExtraLabel,
            ProgressBar footerProgress,
            RelativeLayout footerContainer,
            AppCompatTextView footerMoreLabel,
            RecyclerView sitesList,
            AppCompatTextView sitesTitleLabel,
            ProgressBar sitesProgress,
            RelativeLayout sitesContainer,
            AppCompatTextView sitesMoreLabel,
            LottieAnimationView loadingAnimation,
            AppCompatTextView statusLabel,
            AppCompatTextView statusDetailLabel,
            RelativeLayout bannerContainer,
            Barrier valueBarrier,
            ImageView bannerIcon,
            AppCompatTextView bannerLabel,
            RelativeLayout cardContainer,
            ImageView cardIcon,
            AppCompatTextView cardTitleLabel,
            ConstraintLayout rootLayout,
            AppCompatTextView hintHeaderLabel,
            AppCompatTextView contentHintLabel,
            Guideline contentGuideline,
            ImageView contentIcon,
            RelativeLayout footerRow,
            NestedScrollView scrollView,
            LinearLayout mainContainer,
            RelativeLayout panelContainer,
            ImageView panelTitleIcon,
            SurfaceView cameraPreview,
            ImageView panelSubIcon,
            CardView infoCard,
            AppCompatTextView primaryLabel,
            AppCompatTextView secondaryLabel,
            RelativeLayout actionContainer,
            ImageView actionHeaderIcon,
            AppCompatTextView actionHeaderLabel,
            AppCompatImageView actionIcon,
            ImageView actionTitleIcon,
            ProgressBar busyIndicator,
            AppCompatImageView checkIcon,
            AppCompatImageView breakIcon,
            AppCompatImageView overtimeIcon,
            ConstraintLayout bottomLayout,
            AppCompatTextView bottomLabel,
            AppCompatTextView bottomSubLabel,
            AppCompatImageView reservationIcon,
            Barrier bottomBarrier,
            ProgressBar syncIndicator,
            AppCompatImageView meetingIcon,
            AppCompatImageView colleagueIcon) {
        // Java requires this call first; ViewDataBinding takes component, root and flag before any
        // view field is assigned.
        super(component, root, flag);
        this.logoIcon = logoIcon;
        // cameraHintAction takes the logoContainer argument, and colleaguesAction below takes
        // menuContainer.
        this.cameraHintAction = logoContainer;
        this.menuIcon = menuIcon;
        this.colleaguesAction = menuContainer;
        // notificationIcon is filled from the cameraIcon argument; the argument named
        // notificationIcon is not stored.
        this.notificationIcon = cameraIcon;
        this.notificationContainer = notificationContainer;
        this.overlayFrame = overlayFrame;
        this.guestAction = profileContainer;
        this.drawerList = drawerList;
        // The header fields come from menuSubIcon, footerLabel and settingsIcon; meetingsAction
        // and messagesAction take settingsContainer and footerContainer, and their error labels
        // take footerExtraLabel and footerMoreLabel.
        this.headerIcon = menuSubIcon;
        this.headerLabel = footerLabel;
        this.headerSecondIcon = settingsIcon;
        this.meetingsAction = settingsContainer;
        this.meetingsErrorLabel = footerExtraLabel;
        this.messagesAction = footerContainer;
        this.messagesErrorLabel = footerMoreLabel;
        this.sitesList = sitesList;
        // nameContainer and nameLabel take sitesContainer and sitesMoreLabel.
        this.nameContainer = sitesContainer;
        this.nameLabel = sitesMoreLabel;
        this.loadingAnimation = loadingAnimation;
        // noMeetingsLabel and noMessagesLabel take statusLabel and statusDetailLabel.
        this.noMeetingsLabel = statusLabel;
        this.noMessagesLabel = statusDetailLabel;
        // The parking fields take bannerContainer, cardContainer and rootLayout, in that order.
        this.parkingAction = bannerContainer;
        this.parkingCancelAction = cardContainer;
        this.parkingLayout = rootLayout;
        // hintLabel and hintIcon take contentHintLabel and contentIcon, not the arguments named
        // hintLabel and hintIcon.
        this.hintLabel = contentHintLabel;
        this.hintIcon = contentIcon;
        // sendInviteAction takes panelContainer; panelIcon and cameraIcon take panelTitleIcon and
        // panelSubIcon.
        this.sendInviteAction = panelContainer;
        this.panelIcon = panelTitleIcon;
        this.cameraPreview = cameraPreview;
        this.cameraIcon = panelSubIcon;
        // userImage is the infoCard CardView; userDetailLabel takes primaryLabel and userNameLabel
        // takes secondaryLabel.
        this.userImage = infoCard;
        this.userDetailLabel = primaryLabel;
        this.userNameLabel = secondaryLabel;
        // workLogAction takes actionContainer, and actionIcon takes actionTitleIcon, so the
        // AppCompatImageView argument named actionIcon is dropped.
        this.workLogAction = actionContainer;
        this.actionIcon = actionTitleIcon;
        // The break progress bar and backgrounds take busyIndicator, checkIcon and breakIcon.
        this.workLogBreakProgress = busyIndicator;
        this.workLogBreakStartBackground = checkIcon;
        this.workLogBreakStopBackground = breakIcon;
        this.overtimeIcon = overtimeIcon;
        this.workLogContainer = bottomLayout;
        this.bottomLabel = bottomLabel;
        this.bottomSubLabel = bottomSubLabel;
        // The remaining work fields take reservationIcon, syncIndicator, meetingIcon and
        // colleagueIcon, in order.
        this.workLogWorkAwayBackground = reservationIcon;
        this.workLogWorkProgress = syncIndicator;
        this.workLogWorkStartBackground = meetingIcon;
        this.workLogWorkStopBackground = colleagueIcon;
    }

    /**
     * Abstract: a subclass implements it, and nothing in this class writes viewModel.
     */
    public abstract void setViewModel(MainViewModel model);
}
