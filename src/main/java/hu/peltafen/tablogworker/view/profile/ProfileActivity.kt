/*
 * Shows and edits the signed-in user's profile. Events from ProfileViewModel arrive in onAction as
 * ProfileEvent values, and this activity answers by switching between view and edit mode
 * (applyMode), marking invalid fields red, showing or hiding the save overlay, and opening other
 * screens. The picture depends on three pieces of view-model state read together: savedImageFile
 * is the stored picture, selectedImageFile is a newly picked one written by onActivityResult, and
 * deletePicture is a pending removal. shownImage combines them and showImage draws the result. The
 * password inputs are emptied whenever the screen leaves edit mode.
 */
package hu.peltafen.tablogworker.view.profile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.base.SocketEventActivity
import app.databinding.ProfileBinding
import app.db.DbHandler
import app.dialogs.CommonDialogFactory
import app.emergency.tasks.events.ActionListener
import app.errors.ErrorMapper
import app.profile.PhoneNumberFormatWatcher
import app.profile.ProfileContextMenuListener
import app.profile.ProfileCornerRadiusRunnable
import app.profile.ProfileErrorVisibilityWatcher
import app.profile.OldPassStyleWatcher
import app.profile.NewPassAgainStyleWatcher
import app.profile.PhoneStyleWatcher
import app.profile.FirstNameStyleWatcher
import app.profile.LastNameStyleWatcher
import app.profile.ProfileViewModel
import app.profile.ProfileViewModel.ProfileEvent
import com.google.i18n.phonenumbers.PhoneNumberUtil
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.view.absence.AbsenceActivity
import hu.peltafen.tablogworker.view.notifications.NotificationsActivity
import java.io.File
import java.io.FileOutputStream
import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectActivity
import hu.peltafen.tablogworker.view.draterex.DrateRexActivity
import hu.peltafen.tablogworker.view.media.MediaActivity

/**
 * The user's own profile: shown read-only, edited after the edit action, saved through
 * ProfileViewModel.submit; also the way to logout, absence, notifications, emergency and calendar
 * settings.
 */
class ProfileActivity : SocketEventActivity(), ProfileViewModel.ProfileCallback {

    companion object {
        /**
         * Request code for MediaActivity; onActivityResult only acts on results carrying this
         * code.
         */
        const val PICK_IMAGE = 2001
        const val CONNECT_CALENDAR = 2002
        const val SELECT_CALENDAR = 2003
        /**
         * The text class plus the password variation. The visibility toggle compares
         * newPassInput's inputType against exactly this value, so any other flag on that input
         * would make every toggle choose this type.
         */
        private const val PASSWORD_TYPE = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    /**
     * Created on first read, which happens when the binding is given the view model in onCreate.
     */
    val viewModel by lazy { ProfileViewModel(this) }

    lateinit var binding: ProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The first company colour is parsed as a colour string; Color.parseColor throws
        // IllegalArgumentException if the stored value is not a valid colour.
        window.statusBarColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        binding.setViewModel(viewModel)
        binding.toolbarBg.setColorFilter(Color.parseColor(DbHandler.getInstance().getCompanyColors()[0]))
        // The card is made round once it has its width.
        binding.profileImageCard.post(ProfileCornerRadiusRunnable(this))

        // The phone number is formatted as typed; copy, paste and selection are off on it.
        binding.phoneInput.addTextChangedListener(PhoneNumberFormatWatcher(this, PhoneNumberUtil.getInstance()))
        // Together with the next two lines, this leaves no menu or selection through which text
        // could be pasted past the formatting watcher.
        binding.phoneInput.setOnCreateContextMenuListener(ProfileContextMenuListener.SHARED_INSTANCE)
        binding.phoneInput.isLongClickable = false
        binding.phoneInput.setTextIsSelectable(false)

        // Typing in a field marked red gives it back its normal frame and colours.
        val textColor = ContextCompat.getColor(this, R.color.colorText4)
        val hintColor = ContextCompat.getColor(this, R.color.colorText7)
        binding.firstNameInput.addTextChangedListener(FirstNameStyleWatcher(this, textColor, hintColor))
        binding.lastNameInput.addTextChangedListener(LastNameStyleWatcher(this, textColor, hintColor))
        binding.phoneInput.addTextChangedListener(PhoneStyleWatcher(this, textColor, hintColor))
        binding.oldPassInput.addTextChangedListener(OldPassStyleWatcher(this, textColor, hintColor))
        binding.newPassInput.addTextChangedListener(ProfileErrorVisibilityWatcher(this, textColor, hintColor))
        binding.newPassAgainInput.addTextChangedListener(NewPassAgainStyleWatcher(this, textColor, hintColor))

        // The picture stored at login (or after the last save) is the saved one.
        val user = DbHandler.getInstance().getUser()
        // A picture is taken as saved only when the user has a non-empty file name and that file
        // exists in the app's private files directory.
        if (user is User && !user.filename.isNullOrEmpty()) {
            val file = File(filesDir, user.filename!!)
            if (file.exists()) viewModel.savedImageFile = file
        }
        // Visibility and enabled state are set from the current editing flag before the existing
        // data is loaded into the fields.
        applyMode()
        viewModel.loadExistingData()
    }

    /** View mode shows the shortcuts and read-only fields; edit mode the inputs and save. */
    private fun applyMode() {
        // The view and edit groups are always opposite: for example, editing true gives GONE to
        // the view widgets and VISIBLE to the edit widgets.
        val editing = viewModel.editing
        val viewMode = if (editing) View.GONE else View.VISIBLE
        val editMode = if (editing) View.VISIBLE else View.GONE
        viewModel.viewModeVisibility.set(viewMode)
        viewModel.editActionVisibility.set(viewMode)
        viewModel.absenceVisibility.set(viewMode)
        viewModel.editModeVisibility.set(editMode)
        // The delete button needs both edit mode and a picture to show, using the same choice
        // showImage makes.
        viewModel.deleteImageVisibility.set(if (editing && shownImage() != null) View.VISIBLE else View.GONE)
        // The password container opens in edit mode only while a new password has been typed.
        viewModel.passwordContainerVisibility.set(if (editing && !viewModel.newPassword.get().isNullOrEmpty()) View.VISIBLE else View.GONE)
        for (input in listOf(binding.firstNameInput, binding.lastNameInput, binding.phoneInput, binding.car1Input,
            binding.car2Input, binding.newPassInput, binding.newPassAgainInput, binding.oldPassInput)) {
            input.isEnabled = editing
        }
        // Position can never be edited, in either mode.
        binding.positionInput.isEnabled = false
        // Leaving edit mode empties all three password fields, so an abandoned password is not
        // there at the next edit. The container has already been set to GONE above.
        if (!editing) {
            viewModel.oldPassword.set("")
            viewModel.newPassword.set("")
            viewModel.newPasswordAgain.set("")
        }
    }

    /**
     * A pending deletion hides the saved picture, so only a newly picked file can show. Otherwise
     * the picked file wins and the saved file is the fallback. For example, after confirming
     * deletion, selected is null, so the result is null and the image is cleared.
     */
    private fun shownImage(): File? =
        if (viewModel.deletePicture) viewModel.selectedImageFile else viewModel.selectedImageFile ?: viewModel.savedImageFile

    private fun showImage() {
        val file = shownImage()
        if (file != null && file.exists()) {
            binding.profileImage.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        } else {
            binding.profileImage.setImageDrawable(null)
        }
        // The delete button follows whether a file was chosen, not whether it decoded.
        viewModel.deleteImageVisibility.set(if (viewModel.editing && file != null) View.VISIBLE else View.GONE)
    }

    /**
     * Marks a field as invalid with a red frame and red text and hint; the style watchers added in
     * onCreate undo this once the user types.
     */
    private fun dye(container: View, input: EditText) {
        val color = ContextCompat.getColor(this, R.color.colorText6)
        container.setBackgroundResource(R.drawable.profile_stroke_red)
        input.setTextColor(color)
        input.setHintTextColor(color)
    }

    override fun onAction(obj: Any?, obj2: Any?) {
        when (obj) {
            ProfileEvent.ERROR -> {
                // A code-20 error gets no dialog here. Mapping that code through ErrorMapper also
                // sends a local broadcast, as ErrorMapperTest shows. The overlay is hidden for
                // every error.
                if (obj2 is Error && obj2.code != 20L) showErrorDialog(obj2.message, null)
                hideProgressOverlay()
            }
            ProfileEvent.DYE_FIRST_NAME -> dye(binding.firstNameContainer, binding.firstNameInput)
            ProfileEvent.DYE_LAST_NAME -> dye(binding.lastNameContainer, binding.lastNameInput)
            ProfileEvent.DYE_PHONE_NUMBER -> dye(binding.phoneContainer, binding.phoneInput)
            ProfileEvent.DYE_OLD_PASS -> dye(binding.oldPassContainer, binding.oldPassInput)
            ProfileEvent.DYE_NEW_PASS -> dye(binding.newPassContainer, binding.newPassInput)
            ProfileEvent.DYE_NEW_PASS_AGAIN -> dye(binding.newPassAgainContainer, binding.newPassAgainInput)
            ProfileEvent.SAVE_START -> showProgressOverlay()
            ProfileEvent.SAVE_SUCCESS -> {
                hideProgressOverlay()
                // After a successful save the pending deletion is done, so shownImage falls back
                // to the saved file again.
                viewModel.deletePicture = false
            }
            ProfileEvent.UPDATE_PROFILE_IMAGE -> showImage()
            // Posted from the save's background thread.
            ProfileEvent.DELETED_PROFILE_IMAGE -> runOnUiThread {
                // The stored file is removed only now, after the save; confirming deletion in the
                // dialog only sets the flags.
                viewModel.savedImageFile?.delete()
                viewModel.savedImageFile = null
                showImage()
            }
            // Picking a picture is ignored in view mode.
            ProfileEvent.SET_PROFILE_IMAGE -> if (viewModel.editing) {
                startActivityForResult(Intent(this, MediaActivity::class.java), PICK_IMAGE)
            }
            ProfileEvent.DELETE_PROFILE_IMAGE -> CommonDialogFactory.INSTANCE.createOptionsDialog(this,
                getString(R.string.profile_delete_photo_title), getString(R.string.profile_delete_photo_description),
                getString(R.string.profile_delete_photo_yes), getString(R.string.profile_delete_photo_no),
                object : ActionListener {
                    override fun onAction(obj: Any?, obj2: Any?) {
                        // Only the positive button acts. It drops any picked picture and marks the
                        // saved one for deletion, which the save then carries out.
                        if (obj == CommonDialogFactory.ButtonType.POSITIVE) {
                            viewModel.selectedImageFile = null
                            viewModel.deletePicture = true
                            showImage()
                        }
                    }
                }).show()
            ProfileEvent.CHANGE_MODE -> applyMode()
            ProfileEvent.BACK -> finish()
            ProfileEvent.OPEN_NOTIFICATIONS -> startActivity(Intent(this, NotificationsActivity::class.java))
            ProfileEvent.LOGOUT -> logout()
            ProfileEvent.EMERGENCY_ACCESSIBILITY -> startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
            ProfileEvent.PASS_VISIBILITY -> {
                // The current state is read from newPassInput alone, and the other two inputs
                // follow it, so all three always switch together.
                val type = if (binding.newPassInput.inputType == PASSWORD_TYPE) InputType.TYPE_CLASS_TEXT else PASSWORD_TYPE
                for (input in listOf(binding.newPassInput, binding.newPassAgainInput, binding.oldPassInput)) {
                    input.inputType = type
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the text.
                    input.setSelection(input.text?.length ?: 0)
                }
            }
            // The calendar screens are started by name (they are brought in with the profile setup).
            ProfileEvent.CONNECT_CALENDAR -> startActivityForResult(
                Intent(this, DrateRexActivity::class.java), CONNECT_CALENDAR)
            // The results of both calendar screens reach onActivityResult, which ignores them
            // because their request codes are not PICK_IMAGE.
            ProfileEvent.SELECT_CALENDAR -> startActivityForResult(
                Intent(this, CalendarSelectActivity::class.java), SELECT_CALENDAR)
            ProfileEvent.ABSENCE -> startActivity(Intent(this, AbsenceActivity::class.java))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Cancelled picks, other request codes and results without a URI change nothing.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || uri == null) return
        try {
            // Copied to a private file, decoded at half size, turned upright, cut to a centred
            // square and saved as IMG_<ms>.jpg; the save uploads it.
            val temp = File(filesDir, "temp_${System.currentTimeMillis()}")
            // A null stream fails the !! check and, like every failure below, ends in the catch
            // with the local error dialog.
            contentResolver.openInputStream(uri)!!.use { input -> FileOutputStream(temp).use { input.copyTo(it) } }
            // inSampleSize 2 halves each side: a 4000x3000 photo decodes as 2000x1500. A file that
            // cannot be decoded fails at the first use of the bitmap and reaches the catch.
            val bitmap = BitmapFactory.decodeFile(temp.absolutePath, BitmapFactory.Options().apply { inSampleSize = 2 })
            val matrix = Matrix()
            // A missing tag reads as 0, and every orientation not listed here leaves the identity
            // matrix, so the image is kept as decoded.
            when (ExifInterface(temp.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            }
            // Rotating the 2000x1500 example by 90 degrees gives 1500x2000; the next two lines
            // then take side 1500 and crop the centre to 1500x1500.
            val upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            val side = minOf(upright.width, upright.height)
            val square = ThumbnailUtils.extractThumbnail(upright, side, side)
            temp.delete()
            // Every file whose name starts with IMG_ in the private directory is removed before
            // the new one is written.
            filesDir.listFiles()?.filter { it.name.startsWith("IMG_") }?.forEach { it.delete() }
            val file = File(filesDir, "IMG_${System.currentTimeMillis()}.jpg")
            // The square is written as a JPEG at quality 70.
            FileOutputStream(file).use { square.compress(Bitmap.CompressFormat.JPEG, 70, it) }
            viewModel.selectedImageFile = file
            // A new pick cancels any pending deletion, so shownImage returns the picked file.
            viewModel.deletePicture = false
            showImage()
        } catch (e: Exception) {
            log("ProfileActivity", e)
            // Every failure in the pipeline shows the same message, mapped from local code -10008.
            showErrorDialog(ErrorMapper.mapToError(ErrorEnum.LOCAL_ERROR, -10008L).message, null)
        }
    }

    override fun onDataReady() {
        // Repeats onCreate's colouring with the current primary colour once the data is ready.
        val primaryColor = Color.parseColor(DbHandler.getInstance().getCompanyColors()[0])
        window.statusBarColor = primaryColor
        binding.toolbarBg.setColorFilter(primaryColor)
    }

    override fun onError(error: Error) {
    }
}
