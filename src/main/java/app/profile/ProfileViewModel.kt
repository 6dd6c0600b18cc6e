/*
 * Backs a profile edit screen. loadExistingData copies the stored user and vehicles into bindable
 * form fields. submit validates the names and any password change, then saveProfile sends the form
 * as a multipart upload and handles the reply. Outcomes and UI cues go to the ProfileCallback as
 * ProfileEvent values, either through onAction or through postEvent. The user, selectedImageFile,
 * savedImageFile and deletePicture fields are state shared between the screen and saveProfile; if
 * loadExistingData has not filled user, the upload carries id 0 and an empty email.
 */
package app.profile

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.db.DbHandler
import app.emergency.tasks.events.ActionListener
import app.errors.ErrorMapper
import app.navigation.postEvent
import app.network.dao.DaoResolver
import app.network.dao.ErrorResponseType
import app.network.dao.UserResponseType
import app.nfc.PasswordPolicy
import app.tls.ApiServiceFactory
import com.google.gson.GsonBuilder
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.util.writeResponseBodyToDisk
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Every result and cue this view model produces is delivered to callback, which is fixed for the
 * lifetime of the instance.
 */
class ProfileViewModel(@JvmField val callback: ProfileCallback) : BaseViewModel() {

    interface ProfileCallback : ActionListener

    /**
     * The DYE_ values name the single input field that submit flags when its check fails; ERROR is
     * sent through onAction together with an Error payload.
     */
    enum class ProfileEvent {
        ERROR,
        DYE_FIRST_NAME,
        DYE_LAST_NAME,
        DYE_PHONE_NUMBER,
        DYE_OLD_PASS,
        DYE_NEW_PASS,
        DYE_NEW_PASS_AGAIN,
        SAVE_START,
        SAVE_SUCCESS,
        UPDATE_PROFILE_IMAGE,
        DELETED_PROFILE_IMAGE,
        SET_PROFILE_IMAGE,
        DELETE_PROFILE_IMAGE,
        CHANGE_MODE,
        BACK,
        OPEN_NOTIFICATIONS,
        LOGOUT,
        EMERGENCY_ACCESSIBILITY,
        PASS_VISIBILITY,
        CONNECT_CALENDAR,
        SELECT_CALENDAR,
        ABSENCE,
    }

    /**
     * Set by loadExistingData; saveProfile reads the id and email from it, falling back to 0 and
     * an empty string when it is null.
     */
    var user: User? = null
    /**
     * saveProfile compares the path and name of this file with savedImageFile to decide whether to
     * attach it and whether to download the new picture afterwards.
     */
    var selectedImageFile: File? = null
    var savedImageFile: File? = null
    /**
     * Sent as the deletePicture form value, as the text "true" or "false".
     */
    var deletePicture = false

    /**
     * These are two-way bound text values. saveProfile applies !! to the name, position and phone
     * values, so none of these may ever be set to null.
     */
    @JvmField val firstName = ObservableField("")
    @JvmField val lastName = ObservableField("")
    @JvmField val phoneNumber = ObservableField("")
    @JvmField val position = ObservableField("")
    @JvmField val oldPassword = ObservableField("")
    @JvmField val newPassword = ObservableField("")
    @JvmField val newPasswordAgain = ObservableField("")
    @JvmField val firstVehicle = ObservableField("")
    @JvmField val secondVehicle = ObservableField("")

    /**
     * Layout visibility values, held as View constants, all starting hidden.
     */
    @JvmField val viewModeVisibility = ObservableInt(View.GONE)
    @JvmField val editActionVisibility = ObservableInt(View.GONE)
    @JvmField val absenceVisibility = ObservableInt(View.GONE)
    @JvmField val editModeVisibility = ObservableInt(View.GONE)
    @JvmField val deleteImageVisibility = ObservableInt(View.GONE)
    @JvmField val passwordContainerVisibility = ObservableInt(View.GONE)

    /**
     * saveProfile resets this to false after a successful save, before posting CHANGE_MODE.
     */
    var editing = false

    /**
     * Runs on a background dispatcher, reading the stored user and vehicles. The form is filled on
     * the main thread, and the password fields are cleared on every call.
     */
    fun loadExistingData() {
        viewModelScope.launch(Dispatchers.Default) {
            val dataUser = DbHandler.getInstance().getUser()

            // The type check both rejects null and smart-casts the result. When no user is stored,
            // the name fields keep their current values and no image event is posted.
            if (dataUser is User) {
                user = dataUser
                withContext(Dispatchers.Main) {
                    firstName.set(user?.firstName ?: "")
                    lastName.set(user?.lastName ?: "")
                    phoneNumber.set(user?.phoneNumber ?: "")
                    position.set(user?.position ?: "")
                    oldPassword.set("")
                    newPassword.set("")
                    newPasswordAgain.set("")
                    // Pointing the selection at the saved path makes saveProfile see equal paths
                    // and names, so the existing image is not uploaded again unless a new one is
                    // picked.
                    if (savedImageFile != null) { // new File instance pointing at the saved image
                        selectedImageFile = File(savedImageFile!!.absolutePath)
                    }
                    postEvent(callback, ProfileEvent.UPDATE_PROFILE_IMAGE)
                }
            }
            // The plates are cleared first, so a shorter vehicle list does not leave an old plate
            // in the second field.
            firstVehicle.set("")
            secondVehicle.set("")

            // Any failure while reading vehicles is treated like having none, which leaves both
            // plate fields empty.
            val oldCarId = try {
                DaoResolver.readVehicles(DbHandler.getInstance())
            } catch (e: Throwable) {
                null
            }

            if (oldCarId != null) {
                // Only the first two vehicles are shown. For example, a list of three fills
                // firstVehicle from index 0 and secondVehicle from index 1, and the third is
                // ignored.
                oldCarId.getOrNull(0)?.let {
                    firstVehicle.set(it.licencePlateNumber)
                }

                oldCarId.getOrNull(1)?.let {
                    secondVehicle.set(it.licencePlateNumber)
                }
            }
        }
    }

    /**
     * Snapshots the form, executes the upload synchronously on a background thread and maps the
     * outcome to a result object. It then either reports an error, or stores the returned user,
     * refreshes the picture and leaves edit mode.
     */
    fun saveProfile() {
        postEvent(callback, ProfileEvent.SAVE_START)
        viewModelScope.launch(Dispatchers.Default) {
            // Every value is read once up front, so edits made while the request is being built or
            // sent do not change it.
            val userId = user?.id ?: 0L
            val userEmail = user?.email ?: ""
            val firstName = firstName.get()!!
            val lastName = lastName.get()!!
            val position = position.get()!!
            val phoneNumber = phoneNumber.get()!!
            val deletePicture = deletePicture
            val newPassword = newPassword.get()
            val oldPassword = oldPassword.get()
            // This is true only when a picked image has a different path from the saved one. After
            // loadExistingData copies the saved path, the paths are equal and it is false.
            val isPictureChanged =
                selectedImageFile != null && selectedImageFile?.absolutePath != savedImageFile?.absolutePath
            // The file is attached only when its name differs from the saved one. When both are
            // null, the names match and no file part is sent.
            val file = if (savedImageFile?.name != selectedImageFile?.name) selectedImageFile else null
            // A null or empty plate becomes an empty string, so both vehicle parts are always
            // present.
            val vehicleLicenseArray = mutableListOf<String>()
            vehicleLicenseArray.add(if (firstVehicle.get().isNullOrEmpty()) "" else firstVehicle.get()!!)
            vehicleLicenseArray.add(if (secondVehicle.get().isNullOrEmpty()) "" else secondVehicle.get()!!)

            val multiPartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                addFormDataPart("id", userId.toString())
                addFormDataPart("email", userEmail.trim())
                addFormDataPart("firstname", firstName.trim())
                addFormDataPart("lastname", lastName.trim())
                addFormDataPart("position", position.trim())
                addFormDataPart("phoneNumber", phoneNumber.trim())
                addFormDataPart("deletePicture", deletePicture.toString())
                addFormDataPart("firstVehicle", vehicleLicenseArray[0])
                addFormDataPart("secondVehicle", vehicleLicenseArray[1])

                // The part uses the absolute path as its filename and is labelled image/jpeg
                // whatever the file's actual format.
                file?.let {
                    val fileBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    addPart(MultipartBody.Part.createFormData("file", file.absolutePath, fileBody))
                }

                // Both fields start as empty strings, so unless one was set to null the password
                // parts are sent even without a password change, as empty strings.
                if (newPassword != null && oldPassword != null) {
                    addFormDataPart("password", newPassword.trim())
                    addFormDataPart("oldPassword", oldPassword.trim())
                }
            }

            // The token is read through a new DbHandler instance and sent as a bearer header. The
            // call is also stored in DaoResolver.loginCall, and the catch-all branch below checks
            // whether it was cancelled.
            val call = ApiServiceFactory.createApiService().updateUserProfile(
                "Bearer ${DbHandler().getToken()}", multiPartBodyBuilder.build())
            DaoResolver.loginCall = call
            // This block only logs the request. Any failure here is swallowed so it cannot stop
            // the upload. For example, a 2048-byte body logs as "2.00 kB".
            try {
                val request = call.request()
                val contentLength = request.body?.contentLength() ?: 0L
                val logMessage = StringBuilder()
                    .append("Request -> ")
                    .append(request.method)
                    .append(" ")
                    .append(request.url)
                    .append(" -> ")
                    .append(String.format("%.2f kB", contentLength / 1024f))
                    .toString()
                log("DaoResolver", logMessage)
            } catch (e: Exception) {
            }

            // The result is an Error from ErrorMapper, the parsed BaseResponse, or
            // DaoResolver.CallOutcome.CANCEL. The when below acts only on Error and UserResponse.
            val result = try {
                val response = call.execute()
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        try {
                            val rawResponse = responseBody.contentLength()
                            val logMessage = StringBuilder()
                                .append("Response  -> ")
                                .append(call.request().method)
                                .append(" ")
                                .append(call.request().url.toString())
                                .append(" -> ")
                                .append(String.format("%.2f kB", rawResponse / 1024f))
                                .toString()
                            log("DaoResolver", logMessage)
                        } catch (e: Exception) {
                        }
                        // string() consumes the body, which is why the length is logged before it.
                        val rawResponse = responseBody.string()
                        val gson = GsonBuilder()
                            .disableHtmlEscaping()
                            .create()
                        // The reply is parsed with UserResponseType. A code of 0 passes the
                        // response through; any other code becomes a server error built from the
                        // whole response.
                        val successResponse = gson.fromJson<Any>(rawResponse, UserResponseType().type)!!
                        val baseResponse = successResponse as BaseResponse
                        try {
                            if (baseResponse.code != 0L) {
                                ErrorMapper.mapToError(ErrorEnum.SERVER_ERROR, baseResponse)
                            } else {
                                baseResponse
                            }
                        } catch (e: Exception) {
                            log("DaoResolver", e)
                            ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
                        }
                    } else {
                        ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
                    }
                } else {
                    // For a non-2xx status, the error body is parsed as an Error and its code is
                    // mapped. If the error body is null or cannot be parsed, the raw response is
                    // mapped as an HTTP error instead.
                    try {
                        val errorGson = GsonBuilder()
                            .disableHtmlEscaping()
                            .create()
                        val error = errorGson.fromJson<Any>(response.errorBody()!!.string(), ErrorResponseType().type)!! as Error
                        ErrorMapper.mapToError(ErrorEnum.SERVER_ERROR, error.code)
                    } catch (e: Exception) {
                        log("DaoResolver", e)
                        ErrorMapper.mapToError(ErrorEnum.HTTP_ERROR, response)
                    }
                }
            } catch (e: ConnectException) {
                log("DaoResolver", e)
                ErrorMapper.mapToError(ErrorEnum.NETWORK_ERROR, -50003L)
            } catch (e: UnknownHostException) {
                log("DaoResolver", e)
                ErrorMapper.mapToError(ErrorEnum.NETWORK_ERROR, -50004L)
            } catch (e: SocketTimeoutException) {
                log("DaoResolver", e)
                ErrorMapper.mapToError(ErrorEnum.NETWORK_ERROR, -50002L)
            } catch (e: Exception) {
                log("DaoResolver", e)
                if (call.isCanceled) DaoResolver.CallOutcome.CANCEL
                else ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
            }

            when (result) {
                is Error -> {
                    // Errors reach the callback on the main thread.
                    withContext(Dispatchers.Main) {
                        callback.onAction(
                            ProfileEvent.ERROR,
                            result
                        )
                    }
                }

                is UserResponse -> {
                    // A non-null return from saveLoginData is an error. It is reported instead of
                    // success, and the picture is not refreshed.
                    val error = DbHandler.getInstance().saveLoginData(result, false)
                    if (error != null) {
                        withContext(Dispatchers.Main) {
                            callback.onAction(ProfileEvent.ERROR, error)
                        }
                    } else {
                        val token = DbHandler.getInstance().getToken()
                        val imageFileName = result.user.filename

                        // The new picture is downloaded only when the server returned a filename
                        // and a different image was attached. On success the saved file is
                        // replaced and the selection cleared, so the next save sends no file. A
                        // failed download is only logged, and the save is still reported as
                        // successful.
                        if (!imageFileName.isNullOrEmpty() && isPictureChanged) {
                            val imageURL = "https://api.worker-app.example/api/2.0.0/users/profile/" + result.user.filename + "?token=" + token

                            try {
                                val apiService = ApiServiceFactory.createApiService().download(imageURL)
                                val response = apiService.execute()
                                if (response.isSuccessful) {
                                    val body = response.body()
                                    if (body != null) {
                                        savedImageFile = body.writeResponseBodyToDisk(result.user.filename)
                                        selectedImageFile = null
                                    }
                                }
                            } catch (e: Exception) {
                                log("DaoResolver", e)
                            }
                        }

                        // An empty filename in the reply means the user no longer has a picture.
                        if (result.user.filename.isNullOrEmpty()) {
                            postEvent(callback, ProfileEvent.DELETED_PROFILE_IMAGE)
                        }

                        // Because editing is reset between SAVE_SUCCESS and CHANGE_MODE, the mode
                        // change happens with editing already false.
                        withContext(Dispatchers.Main) {
                            postEvent(callback, ProfileEvent.SAVE_SUCCESS)
                            editing = false
                            postEvent(callback, ProfileEvent.CHANGE_MODE)
                            postEvent(callback, ProfileEvent.UPDATE_PROFILE_IMAGE)
                        }
                    }
                }
            }
        }
    }

    /**
     * Validates the form on the calling thread and stops at the first failing check. That check
     * reports an error through onAction and flags its field with a DYE_ event; only when every
     * check passes does it call saveProfile.
     */
    fun submit() {
        postEvent(callback, ProfileEvent.SAVE_START)

        val hasFirstName = !firstName.get().isNullOrEmpty()
        if (!hasFirstName) {
            callback.onAction(ProfileEvent.ERROR, ErrorMapper.mapToError(ErrorEnum.LOCAL_ERROR, -10004L))
            postEvent(callback, ProfileEvent.DYE_FIRST_NAME)
            return
        }

        val hasLastName = !lastName.get().isNullOrEmpty()
        if (!hasLastName) {
            callback.onAction(ProfileEvent.ERROR, ErrorMapper.mapToError(ErrorEnum.LOCAL_ERROR, -10005L))
            postEvent(callback, ProfileEvent.DYE_LAST_NAME)
            return
        }

        // An empty new password means no password change, so the other password checks are
        // skipped.
        if (newPassword.get().isNullOrEmpty()) {
            saveProfile()
        } else {

            // The password checks run in a fixed order: strength, repeat present, match, old
            // password. For example, a strong new password with an empty repeat field stops at the
            // second check and flags only DYE_NEW_PASS_AGAIN.
            val passwordIsCorrect = PasswordPolicy.isStrongPassword(newPassword.get()!!)
            if (!passwordIsCorrect) {
                callback.onAction(
                    ProfileEvent.ERROR,
                    ErrorMapper.mapToError(ErrorEnum.LOCAL_ERROR, -10021L)
                )
                postEvent(callback, ProfileEvent.DYE_NEW_PASS)
                return
            }

            if (newPasswordAgain.get().isNullOrEmpty()) {
                callback.onAction(
                    ProfileEvent.ERROR,
                    ErrorMapper.mapToError(ErrorEnum.LOCAL_ERROR, -10003L)
                )
                postEvent(callback, ProfileEvent.DYE_NEW_PASS_AGAIN)
                return
            }

            // A mismatch flags both new-password fields, because either one may hold the typo.
            if (newPassword.get()!! != newPasswordAgain.get()!!) {
                callback.onAction(
                    ProfileEvent.ERROR,
                    ErrorMapper.mapToError(ErrorEnum.LOCAL_ERROR, -10007L)
                )
                postEvent(callback, ProfileEvent.DYE_NEW_PASS)
                postEvent(callback, ProfileEvent.DYE_NEW_PASS_AGAIN)
                return
            }

            // The old password is checked last, so its error appears only once the new password
            // and its repeat are valid.
            if (oldPassword.get().isNullOrEmpty()) {
                callback.onAction(
                    ProfileEvent.ERROR,
                    ErrorMapper.mapToError(ErrorEnum.LOCAL_ERROR, -10009L)
                )
                postEvent(callback, ProfileEvent.DYE_OLD_PASS)
                return
            }

            postEvent(callback, ProfileEvent.SAVE_START)
            saveProfile()
        }
    }
}
