/*
 * Runs the login flow as an extension of LoginViewModel: it sends the credentials with a blocking
 * call, turns the reply or any thrown exception into either a UserResponse or a mapped Error, and
 * then runs the post-login steps in a fixed order. For a successful login the order is: reject
 * inactive users, fetch and store company sites, require company branding, download the profile
 * picture and company logo when their names changed, save the login data, start loading
 * colleagues, messages and meetings, and request the FCM token. It finishes on the main thread by
 * connecting the socket and recording the login time. Every outcome reaches callback on
 * Dispatchers.Main, and each failing step reports ERROR and returns, so later steps never run.
 * Network and database calls run on whatever dispatcher the caller uses.
 */
package app.login

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.ViewModelProvider
import app.colleagues.ColleagueListViewModel
import app.pelsaza.SessionPrefs
import app.db.DbHandler
import app.errors.ErrorMapper
import app.meetings.MeetingViewModel
import app.messages.MessageViewModel
import app.network.dao.DaoResolver
import app.network.dao.ErrorResponseType
import app.network.dao.UserResponseType
import app.socket.SocketHelper
import app.tls.ApiServiceFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import app.util.getStringByName
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.data.response.CompanySiteResponse
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.util.writeResponseBodyToDisk
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginViewModel.loginCoroutine() {
    val map = HashMap<String, String>()
    // Both fields must be non-null; a null here throws before any request is made.
    map["email"] = email.get()!!
    map["password"] = password.get()!!

    val call = ApiServiceFactory.createApiService().login(map)
    // Publishes the call through DaoResolver.currentCall; if that call is cancelled, execute
    // throws and the generic catch below yields CallOutcome.CANCEL instead of an error.
    DaoResolver.currentCall = call

    // Request size logging is best effort
    try {
        // A missing body counts as 0 bytes; a 2048-byte body logs as "2.00 kB".
        val requestSize = call.request().body?.contentLength() ?: 0L
        val size = String.format("%.2f kB", requestSize / 1024.0f)
        log("DaoResolver", "Request -> ${call.request().method} ${call.request().url} -> $size")
    } catch (e: Exception) {
    }

    // The result can be a parsed response, an Error or CallOutcome.CANCEL; only UserResponse and
    // Error are acted on below, so a cancel ends the function without any callback.
    val result: Any = try {
        val response = call.execute()
        if (response.raw().isSuccessful) {
            var parsed: Any? = null
            val body = response.body()
            if (body != null) {
                // Response size logging is best effort
                try {
                    val size = String.format("%.2f kB", body.contentLength() / 1024.0f)
                    log("DaoResolver", "Response  -> ${call.request().method} ${call.request().url} -> $size")
                } catch (e: Exception) {
                }

                // Exceptions thrown while parsing here are not caught by the inner try, so they
                // reach the outer catch and become UNKNOWN_ERROR or CANCEL.
                val baseResponse = GsonBuilder().disableHtmlEscaping().create()
                    .fromJson<BaseResponse>(response.body()!!.string(), UserResponseType().type)!!

                try {
                    // A nonzero code is a failure reported inside an HTTP success, so it is mapped
                    // to SERVER_ERROR from the whole response.
                    parsed = if (baseResponse.code != 0L) {
                        ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, baseResponse)
                    } else {
                        baseResponse
                    }
                } catch (e: Exception) {
                    log("DaoResolver", e)
                }
            }
            // Falls back to UNKNOWN_ERROR when the body was null or the mapping threw.
            parsed ?: ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
        } else {
            try {
                // For a non-success status, the server's error code is read from the error body; a
                // missing or unparsable error body falls back to HTTP_ERROR built from the raw
                // response.
                val errorJson = response.errorBody()!!.string()
                val error = GsonBuilder().disableHtmlEscaping().create()
                    .fromJson<Error>(errorJson, ErrorResponseType().type)!!
                ErrorMapper.instance.mapToError(ErrorEnum.SERVER_ERROR, error.code)
            } catch (e: Exception) {
                log("DaoResolver", e)
                ErrorMapper.instance.mapToError(ErrorEnum.HTTP_ERROR, response)
            }
        }
    } catch (e: ConnectException) {
        // Each network exception type maps to NETWORK_ERROR with its own code, so the three cases
        // stay distinguishable downstream.
        log("DaoResolver", e)
        ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50003L)
    } catch (e: UnknownHostException) {
        log("DaoResolver", e)
        ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50004L)
    } catch (e: SocketTimeoutException) {
        log("DaoResolver", e)
        ErrorMapper.instance.mapToError(ErrorEnum.NETWORK_ERROR, -50002L)
    } catch (e: Exception) {
        log("DaoResolver", e)
        if (call.isCanceled) {
            DaoResolver.CallOutcome.CANCEL
        } else {
            ErrorMapper.instance.mapToError(ErrorEnum.UNKNOWN_ERROR, null)
        }
    }

    if (result is UserResponse) {
        // Inactive accounts are rejected before anything is stored or downloaded.
        if (!result.user.active) {
            withContext(Dispatchers.Main) {
                callback.onAction(
                    LoginViewModel.LoginEvent.ERROR,
                    ErrorMapper.instance.mapToError(ErrorEnum.LOCAL_ERROR, -10010L)
                )
            }
            return
        }

        // Uses the fresh access token; the outcome is either stored, passed on as an Error, or,
        // for any other result, mapped to LOCAL_ERROR.
        val sitesResult = DaoResolver.fetchCompanySites(result.accessToken, result.user.companyId)

        if (sitesResult is CompanySiteResponse) {
            val saveSitesError = DbHandler.getInstance().saveCompanySites(sitesResult.addresses)
            if (saveSitesError is Error) {
                withContext(Dispatchers.Main) {
                    callback.onAction(LoginViewModel.LoginEvent.ERROR, saveSitesError)
                }
                return
            }
        } else if (sitesResult is Error) {
            withContext(Dispatchers.Main) {
                callback.onAction(LoginViewModel.LoginEvent.ERROR, sitesResult)
            }
            return
        } else {
            withContext(Dispatchers.Main) {
                callback.onAction(LoginViewModel.LoginEvent.ERROR,
                    ErrorMapper.instance.mapToError(ErrorEnum.LOCAL_ERROR, -10012L))
            }
            return
        }

        // The company must exist with a logo and both colors; sites are already saved by this
        // point, so failing here leaves them stored.
        if (result.user.company == null
            || result.user.company?.logo.isNullOrEmpty()
            || result.user.company?.primaryColor.isNullOrEmpty()
            || result.user.company?.secondaryColor.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                callback.onAction(LoginViewModel.LoginEvent.ERROR,
                    ErrorMapper.instance.mapToError(ErrorEnum.LOCAL_ERROR, -60001L))
            }
            return
        }

        // The profile picture is fetched only when its name differs from the saved user's;
        // download failures are logged and do not stop the login.
        if (result.user.filename != null) {
            val savedUser = DbHandler.getInstance().getUser()
            val filename = if (savedUser is User) savedUser.filename else null

            if (result.user.filename != filename) {
                // The access token travels as a query parameter.
                val url =
                    "https://backend.example/api/2.0.0/users/profile/" + result.user.filename + "?token=" + result.accessToken

                try {
                    val callFile = ApiServiceFactory.createApiService().download(url)
                    val responseFile = callFile.execute()
                    if (responseFile.raw().isSuccessful) {
                        val body = responseFile.body()
                        if (body != null) {
                            writeResponseBodyToDisk(body, result.user.filename)
                        }
                    }
                } catch (e: Exception) {
                    log("LoginViewModel", e)
                }
            }
        }

        // The company is known to be non-null because of the branding check above.
        val logo = result.user.company!!.logo

        if (logo != null) {
            val dbHandler = DbHandler.getInstance()
            val readableDatabase: SQLiteDatabase = dbHandler.readableDatabase
            var cursor: Cursor? = null
            // Takes the logo column of the first company row; an empty table or a query error
            // yields null, which differs from the new logo and so forces a download.
            val companyLogo: String? = try {
                cursor = readableDatabase.query(dbHandler.companyTable, null, null, null, null, null, null)
                if (cursor.moveToFirst()) {
                    cursor.getStringByName(dbHandler.companyLogoColumn)
                } else {
                    null
                }
            } catch (e: Exception) {
                log("DbHandler", "getCompanyLogo")
                log("DbHandler", e)
                null
            }
            // Closed after the try, so the cursor is released whether or not the read threw.
            cursor?.close()

            if (logo != companyLogo) {
                val logoName = result.user.company!!.logo
                val urlLogo = "https://backend.example/api/2.0.0/company/logo/" + logoName

                try {
                    val callLogo = ApiServiceFactory.createApiService().download(urlLogo)
                    val responseLogo = callLogo.execute()
                    if (responseLogo.raw().isSuccessful) {
                        val body = responseLogo.body()
                        if (body != null) {
                            writeResponseBodyToDisk(body, logoName)
                        }
                    }
                } catch (e: Exception) {
                    log("LoginViewModel", e)
                }
            }
        }

        // Login data is saved only after the downloads; a non-null return is an error and is
        // passed on as it is.
        val errorSaveLoginData = DbHandler.getInstance().saveLoginData(result, true)

        if (errorSaveLoginData != null) {
            withContext(Dispatchers.Main) {
                callback.onAction(LoginViewModel.LoginEvent.ERROR, errorSaveLoginData)
            }
            return
        }

        // These view models are looked up on owner, so the loads start on the instances scoped to
        // it.
        ViewModelProvider(owner).get(ColleagueListViewModel::class.java).loadColleagues()
        ViewModelProvider(owner).get(MessageViewModel::class.java).load(1)
        ViewModelProvider(owner).get(MeetingViewModel::class.java).load()

        try {
            // The token arrives asynchronously to LoginFcmTokenListener; only exceptions thrown
            // while requesting it are caught, and they are logged without failing the login.
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(LoginFcmTokenListener.INSTANCE)
        } catch (e: Exception) {
            log("LoginViewModel", "Fetching FCM registration token failed")
            log("LoginViewModel", e)
        }

        withContext(Dispatchers.Main) {
            if (result.user.completeProfile) {
                // The socket is connected only for complete profiles, on the main thread.
                SocketHelper.INSTANCE.connect(result.accessToken)
            }

            val currentTime = System.currentTimeMillis()
            // The login time is stored before LOGIN_SUCCESS is sent, and completeProfile goes
            // along as the event payload.
            SessionPrefs.editPref.putLong("login_time", currentTime).apply()
            callback.onAction(LoginViewModel.LoginEvent.LOGIN_SUCCESS, result.user.completeProfile)
        }
    } else if (result is Error) {
        withContext(Dispatchers.Main) {
            // Errors from the login call are already mapped and are passed on as they are.
            callback.onAction(LoginViewModel.LoginEvent.ERROR, result)
        }
    }
}
