/*
 * Builds a multipart profile-update request from the view model's fields, runs it synchronously
 * and sorts the outcome into a UserResponse, an error value or a cancel marker. Network
 * exceptions, non-2xx replies and non-zero response codes each go through ErrorMapper with their
 * own ErrorEnum. Only a UserResponse or an Error reaches the view model's callback, always on the
 * main dispatcher. SaveProfileAction wraps saveProfile as a launch block for a coroutine scope.
 */
package app.profilesetup.listeners

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import app.db.DbHandler
import app.errors.ErrorMapper
import app.network.dao.DaoResolver
import app.socket.SocketHelper
import app.tls.ApiServiceFactory
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

private suspend fun ProfileSetupViewModel.saveProfile() {
    // Both plates are always sent; an unset plate is sent as an empty string
    val vehiclePlates = mutableListOf<String>()
    // get() returning null or empty gives "", so "AB-123" is sent as is and null becomes an empty
    // field.
    vehiclePlates.add(if (firstVehiclePlate.get().isNullOrEmpty()) "" else firstVehiclePlate.get().toString())
    vehiclePlates.add(if (secondVehiclePlate.get().isNullOrEmpty()) "" else secondVehiclePlate.get().toString())

    // Without a loaded user, the id part is "0" and the email part is empty.
    val userId = user?.id ?: 0L
    val email = user?.email ?: ""
    // These non-null assertions throw before any request is built if a field is unset.
    val pass = password.get()!!
    val fname = firstName.get()!!
    val lname = lastName.get()!!
    val pos = position.get()!!
    val phone = phoneNumber.get()!!
    val file = imageFile

    val requestBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
    requestBodyBuilder.addFormDataPart("id", userId.toString())
    requestBodyBuilder.addFormDataPart("email", email.trim())
    requestBodyBuilder.addFormDataPart("password", pass.trim())
    requestBodyBuilder.addFormDataPart("firstname", fname.trim())
    requestBodyBuilder.addFormDataPart("lastname", lname.trim())
    requestBodyBuilder.addFormDataPart("position", pos.trim())
    requestBodyBuilder.addFormDataPart("phoneNumber", phone.trim())
    // The list always holds two entries, so both vehicle parts are always added.
    vehiclePlates.getOrNull(0)?.let { requestBodyBuilder.addFormDataPart("firstVehicle", it) }
    vehiclePlates.getOrNull(1)?.let { requestBodyBuilder.addFormDataPart("secondVehicle", it) }

    if (file != null) {
        // The file is labelled image/jpeg whatever its content, and its absolute path is sent as
        // the part's filename.
        val imageBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        requestBodyBuilder.addPart(
            MultipartBody.Part.createFormData("file", file.absolutePath, imageBody)
        )
    }

    val requestBody = requestBodyBuilder.build()

    val call = ApiServiceFactory.createApiService().modifyUserProfile(
        "Bearer ${DbHandler().getToken()}",
        requestBody
    )
    // The call is published on DaoResolver before it runs; if it is cancelled, the generic
    // exception branch below returns CANCEL instead of an error.
    DaoResolver.messageCall = call

    try {
        // Size is logged in kB: a 2048-byte body prints as "2.00 kB".
        val len = call.request().body?.contentLength() ?: 0L
        log("DaoResolver", "Request -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", len.toFloat() / 1024f)}")
    } catch (e: Exception) {
        // logolásban csendben
    }

    val result: Any? = try {
        // execute() blocks the current thread until the reply arrives; only the callbacks below
        // switch to the main dispatcher.
        val response = call.execute()
        if (response.isSuccessful) {
            val r = response.body()
            if (r == null) {
                ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
            } else {
                try {
                    val len = r.contentLength()
                    log("DaoResolver", "Response  -> ${call.request().method} ${call.request().url} -> ${String.format("%.2f kB", len.toFloat() / 1024f)}")
                } catch (e: Exception) {
                    // logolásban csendben
                }
                // The body string is consumed here, so it can be read only once; it is parsed as
                // UserResponse but held as BaseResponse for the code check.
                val r2: BaseResponse = GsonBuilder().disableHtmlEscaping().create()
                    .fromJson<UserResponse>(r.string(), object : TypeToken<UserResponse>() {}.type)!!
                try {
                    // Code 0 passes the parsed object through as success; any other code is mapped
                    // to SERVER_ERROR together with the whole response.
                    if (r2.code != 0L) {
                        ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, r2)
                    } else {
                        r2
                    }
                } catch (e: Exception) {
                    log("DaoResolver", e)
                    ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
                }
            }
        } else {
            try {
                // For non-2xx replies the error body is parsed as Error; a missing or unparsable
                // body falls through to HTTP_ERROR with the raw response.
                val err = GsonBuilder().disableHtmlEscaping().create()
                    .fromJson<Error>(response.errorBody()!!.string(), object : TypeToken<Error>() {}.type)!!
                ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, err.code)
            } catch (e: Exception) {
                log("DaoResolver", e)
                ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, response)
            }
        }
    } catch (ex: ConnectException) {
        log("DaoResolver", ex)
        ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L)
    } catch (ex: UnknownHostException) {
        log("DaoResolver", ex)
        ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L)
    } catch (ex: SocketTimeoutException) {
        log("DaoResolver", ex)
        ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L)
    } catch (ex: Exception) {
        log("DaoResolver", ex)
        // A CANCEL outcome matches neither branch below, so no callback fires for a cancelled
        // call.
        if (call.isCanceled) DaoResolver.CallOutcome.CANCEL
        else ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
    }

    if (result is UserResponse) {
        // The saved login data's error, if any, is reported instead of success.
        val error = DbHandler.getInstance().saveLoginData(result, false)
        if (error != null) {
            withContext(Dispatchers.Main) {
                callback.onAction(ProfileSetupViewModel.Event.ERROR, error)
            }
        } else {
            withContext(Dispatchers.Main) {
                // The socket connects with the token read back after saving; connect failures are
                // swallowed so SAVE_SUCCESS still fires.
                try { SocketHelper.INSTANCE.connect(DbHandler.getInstance().getToken() as String) } catch (_: Exception) {}
                callback.onAction(ProfileSetupViewModel.Event.SAVE_SUCCESS)
            }
        }
    } else if (result is Error) {
        withContext(Dispatchers.Main) {
            callback.onAction(
                ProfileSetupViewModel.Event.ERROR,
                result
            )
        }
    }
}

/** The profile save coroutine's body: saveProfile for the view model, as a launch block. */
class SaveProfileAction(private val viewModel: ProfileSetupViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts saveProfile with the given continuation and no dispatcher interception, returning the
     * suspension marker if it suspends, otherwise its result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { viewModel.saveProfile() }).startCoroutineUninterceptedOrReturn(completion)
}
