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

/**
 * Abstract holder of the main screen's views. The constructor receives every view of the layout
 * but keeps only a subset as fields. The rest, such as the barriers, guideline, scroll view and
 * main container, are accepted and then dropped.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    public final ImageView logoIcon;
    public final RelativeLayout logoContainer;
    public final ImageView menuIcon;
    public final RelativeLayout menuContainer;
    public final ImageView notificationIcon;
    public final RelativeLayout notificationContainer;
    public final FrameLayout overlayFrame;
    public final RelativeLayout profileContainer;
    public final RecyclerView drawerList;
    public final ImageView avatarIcon;
    public final AppCompatTextView titleLabel;
    public final ImageView settingsIcon;
    public final RelativeLayout settingsContainer;
    public final AppCompatTextView subtitleLabel;
    public final RelativeLayout footerContainer;
    public final AppCompatTextView footerLabel;
    public final RecyclerView sitesList;
    public final RelativeLayout sitesContainer;
    public final AppCompatTextView sitesLabel;
    public final LottieAnimationView loadingAnimation;
    public final AppCompatTextView statusLabel;
    public final AppCompatTextView detailLabel;
    public final RelativeLayout bannerContainer;
    public final RelativeLayout cardContainer;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView hintLabel;
    public final ImageView hintIcon;
    public final RelativeLayout panelContainer;
    public final ImageView panelIcon;
    public final SurfaceView cameraPreview;
    public final ImageView cameraIcon;
    public final CardView infoCard;
    public final AppCompatTextView primaryLabel;
    public final AppCompatTextView secondaryLabel;
    public final RelativeLayout actionContainer;
    public final ImageView actionIcon;
    public final ProgressBar busyIndicator;
    public final AppCompatImageView checkIcon;
    public final AppCompatImageView breakIcon;
    public final AppCompatImageView overtimeIcon;
    public final ConstraintLayout bottomLayout;
    public final AppCompatTextView bottomLabel;
    public final AppCompatTextView bottomSubLabel;
    public final AppCompatImageView reservationIcon;
    public final ProgressBar syncIndicator;
    public final AppCompatImageView meetingIcon;
    public final AppCompatImageView colleagueIcon;
    /**
     * Not assigned in this class, so it is null until something sets it.
     */
    public MainViewModel mainViewModel;

    /**
     * Arguments are matched by position, not by name. Adding, removing or reordering a parameter
     * shifts which view each field receives.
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
        // Several fields take an argument with a different name. For example, notificationIcon
        // gets cameraIcon, avatarIcon gets menuSubIcon and cameraIcon gets panelSubIcon. The
        // assignments below define each field, not the names.
        super(component, root, flag);
        this.logoIcon = logoIcon;
        this.logoContainer = logoContainer;
        this.menuIcon = menuIcon;
        this.menuContainer = menuContainer;
        this.notificationIcon = cameraIcon;
        this.notificationContainer = notificationContainer;
        this.overlayFrame = overlayFrame;
        this.profileContainer = profileContainer;
        this.drawerList = drawerList;
        this.avatarIcon = menuSubIcon;
        // titleLabel, subtitleLabel and footerLabel come from footerLabel, footerExtraLabel and
        // footerMoreLabel in turn. titleSubLabel, footerSubLabel and footerProgress are not
        // stored.
        this.titleLabel = footerLabel;
        this.settingsIcon = settingsIcon;
        this.settingsContainer = settingsContainer;
        this.subtitleLabel = footerExtraLabel;
        this.footerContainer = footerContainer;
        this.footerLabel = footerMoreLabel;
        this.sitesList = sitesList;
        this.sitesContainer = sitesContainer;
        this.sitesLabel = sitesMoreLabel;
        this.loadingAnimation = loadingAnimation;
        this.statusLabel = statusLabel;
        this.detailLabel = statusDetailLabel;
        this.bannerContainer = bannerContainer;
        this.cardContainer = cardContainer;
        this.rootLayout = rootLayout;
        // hintLabel and hintIcon come from contentHintLabel and contentIcon. The parameters named
        // hintLabel and hintIcon, and hintHeaderLabel, are not stored.
        this.hintLabel = contentHintLabel;
        this.hintIcon = contentIcon;
        this.panelContainer = panelContainer;
        this.panelIcon = panelTitleIcon;
        this.cameraPreview = cameraPreview;
        this.cameraIcon = panelSubIcon;
        this.infoCard = infoCard;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.actionContainer = actionContainer;
        // actionIcon is taken from actionTitleIcon, an ImageView. The AppCompatImageView parameter
        // named actionIcon is not stored.
        this.actionIcon = actionTitleIcon;
        this.busyIndicator = busyIndicator;
        this.checkIcon = checkIcon;
        this.breakIcon = breakIcon;
        this.overtimeIcon = overtimeIcon;
        this.bottomLayout = bottomLayout;
        this.bottomLabel = bottomLabel;
        this.bottomSubLabel = bottomSubLabel;
        this.reservationIcon = reservationIcon;
        this.syncIndicator = syncIndicator;
        this.meetingIcon = meetingIcon;
        this.colleagueIcon = colleagueIcon;
    }

    public abstract void setMainViewModel(MainViewModel model);
}
