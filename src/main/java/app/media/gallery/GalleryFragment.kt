/*
 * Shows device images in a four-column grid and hands the one the user picks to the hosting
 * MediaActivity. onCreateView builds the binding, GalleryViewModel and adapter once and reuses
 * them whenever the view is created again. onResume reloads the grid from MediaStore each time the
 * fragment resumes, but only while the storage permission is held, and it switches the view
 * model's permission overlay on or off. The view model and adapter call back through onAction. A
 * permission check runs a Dexter request with dialogs. A photo selection or forward action stores
 * the selection on the activity and asks the activity to return the file.
 */
package app.media.gallery

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContentResolverCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ListScreenBaseBinding
import app.db.DbHandler
import app.dialogs.CommonDialogFactory
import app.emergency.tasks.events.ActionListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.data.MediaFile
import hu.peltafen.tablogworker.view.media.MediaActivity
import java.util.Collections

class GalleryFragment : Fragment(), MediaAdapter.MediaListener, GalleryViewModel.GalleryListener {
    /**
     * Kept across onDestroyView, so a recreated view reuses the same inflated layout instead of
     * inflating it again; onCreateView treats null as the first creation.
     */
    @JvmField var binding: ListScreenBaseBinding? = null
    private var presenter: GalleryViewModel? = null
    /**
     * The cast runs once, on first use, and is then cached; if the host is not a MediaActivity,
     * that first access throws ClassCastException.
     */
    private val activityLazy by lazy {
        activity as MediaActivity
    }
    /**
     * onResume checks this to decide whether the gallery may be queried; the CHECK_PERMISSIONS
     * action requests the same permission through Dexter.
     */
    private val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Created on first access in onCreateView, which needs the activity, so it must not be touched
     * before the fragment is attached. Stable ids have to be set before the adapter is attached to
     * the RecyclerView, because setHasStableIds throws once the adapter has observers.
     */
    private val adapter by lazy {
        MediaAdapter(getMediaActivity(), this).apply {
            setHasStableIds(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, container, false)
            presenter = GalleryViewModel(this)
            binding!!.setViewModel(presenter)
            // The first stored colour is parsed as a colour string; Color.parseColor throws
            // IllegalArgumentException for a value it cannot read, and an empty list fails on the
            // index.
            binding!!.topImage?.setBackgroundColor(Color.parseColor(DbHandler.getInstance().getCompanyColors()[0]))
            binding!!.bottomImage?.setBackgroundColor(Color.parseColor(DbHandler.getInstance().getCompanyColors()[0]))
            // With clipping off, items can draw into the list's padding while scrolling.
            binding!!.recyclerView.setClipToPadding(false)
            binding!!.recyclerView.setClipToOutline(false)
            binding!!.recyclerView.setLayoutManager(GridLayoutManager(getMediaActivity(), 4))
            binding!!.recyclerView.setAdapter(adapter)
        } else {
            // Reuse the binding and view model kept from the previous view
            presenter = binding!!.viewModel
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAction(code: Any?, message: Any?) {
        // Actions are matched by identity against the constants; any other code falls through to
        // the selection branch below.
        if (code === GalleryViewModel.GalleryAction.CHECK_PERMISSIONS) {
            Dexter.withActivity(getMediaActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    // The overlay is GONE once access is granted and VISIBLE whenever it is missing.
                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        if (presenter != null && presenter!!.permissionOverlayVisibility != null) {
                            presenter!!.permissionOverlayVisibility.set(View.GONE)
                        }
                    }

                    // A denial that can still be asked again only shows the overlay. A permanent
                    // denial also changes the status label and offers a dialog that leads to
                    // settings, because the system no longer shows its own prompt.
                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        if (presenter != null && presenter!!.permissionOverlayVisibility != null) {
                            presenter!!.permissionOverlayVisibility.set(View.VISIBLE)
                        }
                        if (response != null && response.isPermanentlyDenied) {
                            if (binding != null && binding!!.storageStatusLabel != null) {
                                binding!!.storageStatusLabel.text =
                                    getMediaActivity().resources.getString(R.string.media_storage_disabled_permission_label)
                            }
                            val dialog = CommonDialogFactory.INSTANCE.createOptionsDialog(
                                getMediaActivity(),
                                getMediaActivity().resources.getString(R.string.permissions_label),
                                getMediaActivity().resources.getString(R.string.media_storage_disabled_permission_label),
                                getMediaActivity().resources.getString(R.string.settings_label),
                                getMediaActivity().resources.getString(R.string.cancel_label),
                                object : ActionListener {
                                    override fun onAction(code: Any?, message: Any?) {
                                        // Open the app's system settings page so the permission can be granted there
                                        if (code === CommonDialogFactory.ButtonType.POSITIVE) {
                                            // The package: URI selects this app's details page in
                                            // system settings, and NEW_TASK starts that page as a
                                            // separate task.
                                            val intent = Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:${getMediaActivity()!!.packageName}")
                                            )
                                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            startActivity(intent)
                                        }
                                    }
                                })
                            dialog.show()
                        }
                    }

                    // Dexter waits for the token: continuing lets it show the system prompt again,
                    // and cancelling ends the request. If the dialog closes without either button,
                    // neither call is made.
                    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, permissionToken: PermissionToken?) {
                        if (presenter != null && presenter!!.permissionOverlayVisibility != null) {
                            presenter!!.permissionOverlayVisibility.set(View.VISIBLE)
                        }

                        val dialog = CommonDialogFactory.INSTANCE.createOptionsDialog(
                            getMediaActivity()!!,
                            getMediaActivity().resources.getString(R.string.permissions_label),
                            getMediaActivity().resources.getString(R.string.media_gallery_permission_label),
                            getMediaActivity().resources.getString(R.string.permission_enable_label),
                            getMediaActivity().resources.getString(R.string.cancel_label),
                            object : ActionListener {
                                override fun onAction(code: Any?, message: Any?) {
                                    if (code === CommonDialogFactory.ButtonType.POSITIVE) {
                                        permissionToken?.continuePermissionRequest()
                                    } else if (code === CommonDialogFactory.ButtonType.NEGATIVE) {
                                        permissionToken?.cancelPermissionRequest()
                                    }
                                }
                            })
                        dialog.show()
                    }
                }).check()
        } else if (
            code === MediaAdapter.MediaAction.PHOTO_SELECT && message is MediaFile ||
            code === GalleryViewModel.GalleryAction.FORWARD &&  getMediaActivity()!!.selectedFile != null
        ) {
            // This branch is reached in two ways. A tapped photo replaces the activity's selection
            // before returning. FORWARD only gets here when a selection already exists, and it
            // returns that selection unchanged.
            if (code === MediaAdapter.MediaAction.PHOTO_SELECT && message is MediaFile) {
                getMediaActivity()!!.selectedFile = message
            }
            getMediaActivity()!!.returnSelectedFile()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from the settings page after granting access
        // reloads the grid and hides the overlay.
        if (getMediaActivity()!!.hasPermissions(storagePermissions)) {
            val photos = mutableListOf<MediaFile>()
            // Only the id, date added and dimensions are read; the image itself is addressed later
            // through a content URI built from the id.
            val projection = arrayOf(
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DATE_ADDED,
                MediaStore.Images.ImageColumns.WIDTH,
                MediaStore.Images.ImageColumns.HEIGHT
            )
            var cursor: Cursor? = null
            // The query asks for rows newest first by DATE_ADDED; a null cursor skips the loop and
            // leaves the list empty.
            cursor =
                ContentResolverCompat.query(getMediaActivity()!!.contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED.toString() + " DESC", null)

            if (cursor != null) {
                var i = 0
                val count = cursor!!.count
                // Each row becomes one MediaFile. For example, a row with _ID 42, width 1080 and
                // height 1920 gives EXTERNAL_CONTENT_URI with /42 appended and Point(1080, 1920).
                while (i < count) {
                    cursor!!.moveToPosition(i)
                    val columnIndexID = cursor!!.getColumnIndex(MediaStore.MediaColumns._ID)
                    val columnIndexDateAdded = cursor!!.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED)
                    val columnIndexWidth = cursor!!.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH)
                    val columnIndexHeight = cursor!!.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT)
                    val imageId = cursor!!.getLong(columnIndexID)
                    val imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId)
                    photos.add(
                        MediaFile(
                            cursor!!.getLong(columnIndexID), imageUri,
                            cursor!!.getLong(columnIndexDateAdded), Point(cursor!!.getInt(columnIndexWidth), cursor!!.getInt(columnIndexHeight))
                        )
                    )
                    i++
                }
                cursor!!.close()
                // Lists of zero or one photo keep the query order; longer lists are reordered by
                // DateComparator, whose order replaces the one from the query.
                if (photos.size > 1) {
                    val comp = DateComparator<MediaFile>()
                    if (photos.size > 1) {
                        Collections.sort(photos, comp)
                    }
                }
            }

            // The adapter's list is replaced in place and fully redrawn, so an empty query result
            // clears the grid.
            adapter.items.clear()
            adapter.items.addAll(photos)
            adapter.notifyDataSetChanged()

            if (presenter != null && presenter!!.permissionOverlayVisibility != null) {
                presenter!!.permissionOverlayVisibility.set(View.GONE)
            }
        } else {
            // Without the permission the grid is left as it is, so photos loaded on an earlier
            // resume stay behind the overlay.
            if (presenter != null && presenter!!.permissionOverlayVisibility != null) {
                presenter!!.permissionOverlayVisibility.set(View.VISIBLE)
            }
        }
    }

    fun getMediaActivity(): MediaActivity {
        return activityLazy
    }
}
