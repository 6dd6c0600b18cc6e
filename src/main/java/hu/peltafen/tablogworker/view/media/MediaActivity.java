/*
 * Shows camera and gallery fragments side by side in a double-width swipe view and returns the
 * chosen media to the calling activity. onCreate builds the binding, view model and fragments; the
 * view model's mode changes come back through onAction, which recolors the two labels and slides
 * the swipe view to show one half. onDataReady tints the status bar and fragment views with the
 * first stored color, and onActivityResult with request 1001 either forwards a result or keeps a
 * selected file for returnSelectedFile.
 */
package hu.peltafen.tablogworker.view.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import app.base.SocketEventActivity;
import app.db.DbHandler;
import app.databinding.CameraBinding;
import app.databinding.ListScreenBaseBinding;
import app.databinding.SwipeRowBaseBinding;
import app.media.MediaScanListener;
import app.media.MediaViewModel;
import app.media.ShowCameraTask;
import app.media.SwipeListener;
import app.media.camera.CameraFragment;
import app.media.gallery.GalleryFragment;
import app.media.gallery.MediaAdapter;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.MediaFile;
import hu.peltafen.tablogworker.model.error.Error;
import hu.peltafen.tablogworker.util.AppUtilsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

public final class MediaActivity extends SocketEventActivity implements MediaViewModel.MediaListener, MediaAdapter.MediaListener {
    /**
     * Holds the MediaViewModel made in onCreate, or the one taken from an existing binding.
     */
    public MediaViewModel mediaAdapter;

    public SwipeRowBaseBinding binding;

    /**
     * Used both as the index of the first stored color and as the start of the permission loop.
     */
    public static final int INITIAL_INDEX = 0;

    /**
     * Created in the constructor, placed into their containers in onCreate and tinted in
     * onDataReady.
     */
    public final CameraFragment cameraFragment;

    public final GalleryFragment galleryFragment;

    @Override
    public void onDataReady() {
        // Each fragment view is null-checked because its binding may not exist yet; a missing
        // binding simply leaves that view untinted. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        final int color = Color.parseColor(DbHandler.Companion.getInstance().getColors()[INITIAL_INDEX]);
        getWindow().setStatusBarColor(color);
        CameraBinding cameraBinding = this.cameraFragment.binding;
        if (cameraBinding != null) {
            ImageView shutterButton = cameraBinding.shutterButton;
            if (shutterButton != null) {
                shutterButton.setColorFilter(Color.parseColor(DbHandler.Companion.getInstance().getColors()[INITIAL_INDEX]));
            }
        }

        cameraBinding = this.cameraFragment.binding;
        if (cameraBinding != null) {
            ImageView switchButton = cameraBinding.switchButton;
            if (switchButton != null) {
                switchButton.setColorFilter(Color.parseColor(DbHandler.Companion.getInstance().getColors()[INITIAL_INDEX]));
            }
        }

        cameraBinding = this.cameraFragment.binding;
        if (cameraBinding != null) {
            ImageView cameraIcon = cameraBinding.cameraIcon;
            if (cameraIcon != null) {
                cameraIcon.setBackgroundColor(Color.parseColor(DbHandler.Companion.getInstance().getColors()[INITIAL_INDEX]));
            }
        }

        ListScreenBaseBinding galleryBinding = this.galleryFragment.binding;
        if (galleryBinding != null) {
            ImageView accentView = galleryBinding.topImage;
            if (accentView != null) {
                accentView.setBackgroundColor(Color.parseColor(DbHandler.Companion.getInstance().getColors()[INITIAL_INDEX]));
            }
        }

        galleryBinding = this.galleryFragment.binding;
        if (galleryBinding != null) {
            ImageView secondaryAccentView = galleryBinding.bottomImage;
            if (secondaryAccentView != null) {
                secondaryAccentView.setBackgroundColor(Color.parseColor(DbHandler.Companion.getInstance().getColors()[INITIAL_INDEX]));
            }
        }

    }

    @Override
    public void onAction(Object action, Object extra) {
        if (action == MediaViewModel.MediaAction.UPDATE_MEDIA_STATUS) {
            // Returns without changes until onCreate has set both the binding and the view model.
            if (this.binding == null) {
                return;
            }

            if (mediaAdapter == null) {
                return;
            }

            final int activeColor = Color.parseColor(DbHandler.Companion.getInstance().getColors()[0]);
                        final int inActiveColor = ContextCompat.getColor(this, R.color.colorText4);
            ViewPropertyAnimator animator;
            MediaViewModel viewModel = this.mediaAdapter;
            SwipeRowBaseBinding labelBinding;
            SwipeRowBaseBinding swipeBinding;

            // Ordinal 0 highlights the left label and slides back to translation 0; ordinal 1
            // highlights the right label and slides by minus the screen width, e.g. -1080 on a
            // 1080px screen. A null extra recolors the labels without sliding.
            switch (viewModel.mode.ordinal()) {
                case 0:
                    labelBinding = this.binding;
                    labelBinding.leftLabel.setTextColor(activeColor);
                    labelBinding = this.binding;
                    labelBinding.rightLabel.setTextColor(inActiveColor);
                    if (extra == null) {
                        return;
                    }

                    swipeBinding = this.binding;
                    animator = swipeBinding.swipeView.animate().translationX(0F);
                    break;
                case 1:
                    labelBinding = this.binding;
                    labelBinding.leftLabel.setTextColor(inActiveColor);
                    labelBinding = this.binding;
                    labelBinding.rightLabel.setTextColor(activeColor);
                    if (extra == null) {
                        return;
                    }

                    Point screen = AppUtilsKt.getScreen(this);
                    swipeBinding = this.binding;
                    animator = swipeBinding.swipeView.animate().translationX(((float) screen.x * -1));
                    break;
                default:
                    return;
            }

            // Both slides run over 200 ms.
            animator.setDuration(200L).start();
        } else if (action == MediaViewModel.MediaAction.BACK) {
            // Back, from the view model or from onBackPressed, cancels the result and closes the
            // activity.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }

    }

    /**
     * Set from the "uris" extra of a cancelled result and read by returnSelectedFile.
     */
    public MediaFile selectedFile;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK forwards the returned Intent unchanged and finishes. RESULT_CANCELED clears
        // selectedFile and, when a "uris" extra exists, parses it with Gson as a list of MediaFile
        // and keeps the first entry, null for an empty list. Other result codes leave selectedFile
        // as it was.
        if (requestCode == 1001) {
            if (resultCode != Activity.RESULT_OK) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    boolean hasUris = data != null && data.hasExtra("uris");
                    this.selectedFile = null;
                    if (hasUris) {
                        Type type = (new MediaFileListType()).getType();
                        Object array = new Gson().fromJson(data.getStringExtra("uris"), type);
                        this.selectedFile = (MediaFile) CollectionsKt.firstOrNull((ArrayList) array);
                    }
                }
            } else {
                this.setResult(Activity.RESULT_OK, data);
                this.finish();
            }

            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.parseColor(DbHandler.Companion.getInstance().getColors()[0]));

        // A non-null binding means setup already ran, so only the view model is picked up again;
        // otherwise the full setup below runs.
        if (this.binding != null) {
            SwipeRowBaseBinding currentBinding = this.binding;
            mediaAdapter = currentBinding.viewModel;
        } else {
            this.binding = (SwipeRowBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_media);
            this.mediaAdapter = new MediaViewModel(this);
            SwipeRowBaseBinding newBinding = this.binding;
            newBinding.setViewModel(this.mediaAdapter);
            Point screen = AppUtilsKt.getScreen(this);
            newBinding = this.binding;
            // the swipe view holds both pages side by side
            newBinding.swipeView.getLayoutParams().width = (int) ((float) screen.x * 2.0F);
            newBinding = this.binding;
            newBinding.swipeView.requestLayout();
            newBinding = this.binding;
            // Posting runs ShowCameraTask after the queued layout pass instead of during onCreate.
            newBinding.swipeView.post(new ShowCameraTask(this));
            newBinding = this.binding;
            // Gives the swipe view the bound for how far left it may be dragged.
            newBinding.swipeView.setScreen(screen);
            newBinding = this.binding;
            newBinding.swipeView.setOnPageChangeListener(new SwipeListener(this));
            newBinding = this.binding;
            // With clipping off, content outside the container's padding and outline stays drawn
            // while the view slides.
            newBinding.container.setClipToPadding(false);
            newBinding = this.binding;
            newBinding.container.setClipToOutline(false);
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Both fragments go in through one transaction, committed once.
            transaction.replace(R.id.camera_container, this.cameraFragment);
            transaction.replace(R.id.gallery_container, this.galleryFragment);
            transaction.commit();
        }
    }

    @Override
    public void onError(Error error) {
    }

    /**
     * Returns false at the first permission not equal to PERMISSION_GRANTED (0); an empty array
     * yields true.
     */
    public final boolean hasPermissions(String[] permissions) {
        String[] permissionList = permissions;
        int count = permissions.length;

        for (int index = INITIAL_INDEX; index < count; ++index) {
            String permission = permissionList[index];
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Asks the media scanner to index one path; the null MIME type leaves the type for the scanner
     * to infer, and completion is reported to MediaScanListener.INSTANCE.
     */
    public final void scanFile(String p) {
        MediaScannerConnection.scanFile(this, new String[]{p}, null, MediaScanListener.INSTANCE);
    }

    /**
     * Returns the selected file's URI as the data of a RESULT_OK Intent; does nothing when no file
     * is selected.
     */
    public final void returnSelectedFile() {
        if (selectedFile == null) {
            return;
        }

        Intent returnIntent = new Intent();
        MediaFile file = selectedFile;
        returnIntent.setData(file == null ? null : file.getUri());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Routing through onAction makes the back key take the same cancel path as the view model's
     * BACK action.
     */
    public void onBackPressed() {
        this.onAction(MediaViewModel.MediaAction.BACK, null);
    }

    /**
     * Builds the fragments here so they exist before onCreate and onDataReady use them.
     */
    public MediaActivity() {
        new LinkedHashMap<>();
        this.cameraFragment = new CameraFragment();
        this.galleryFragment = new GalleryFragment();
    }
}
