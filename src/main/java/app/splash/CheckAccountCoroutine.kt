/*
 * Decides at app start which splash state to report, refreshing local and server data on the way.
 * checkAccount first empties the work-log table, then checks the stored user and token. Without
 * both it reports LOGIN, and with an incomplete profile it reports SETUP. Otherwise it fetches the
 * user from the server, saves the company sites, downloads a changed avatar or company logo, saves
 * the login data, starts loading colleagues, messages and meetings, connects the socket and
 * reports MAIN or EMERGENCY. Each failure along this path reports once through
 * splashViewModel.callback and returns.
 */
package app.splash

import android.database.Cursor
import androidx.lifecycle.ViewModelProvider
import app.colleagues.ColleagueListViewModel
import app.db.DbHandler
import app.errors.ErrorMapper
import app.login.LoginViewModel
import app.meetings.MeetingViewModel
import app.messages.MessageViewModel
import app.network.dao.DaoResolver
import app.socket.SocketHelper
import app.tls.ApiServiceFactory
import app.util.readString
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.data.response.CompanySiteResponse
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import hu.peltafen.tablogworker.util.writeResponseBodyToDisk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Must be called from a coroutine; the blocking execute() downloads below run on whatever
 * dispatcher the caller uses, and only the callbacks are moved to Dispatchers.Main.
 */
suspend fun checkAccount(splashViewModel: SplashViewModel) {
    val dbHandler = DbHandler.getInstance()
    // The user and token are read before the work logs are cleared, and both are loosely typed, so
    // the is checks below decide whether they are usable.
    val userResult = dbHandler.getUser()
    val tokenResult = dbHandler.getToken()

    // clear work logs from local storage
    val database = dbHandler.writableDatabase
    // Work logs are wiped on every launch, logged in or not; a failure here is only logged and the
    // account check carries on.
    try {
        database.beginTransaction()
        database.delete(dbHandler.workLogTable, null, null)
        log("DbHandler", "work logs deleted")
        database.setTransactionSuccessful()
    } catch (e: Exception) {
        log("DbHandler", "deleteWorkLogs")
        log("DbHandler", e)
        ErrorMapper.instance.mapToError(ErrorEnum.DB_ERROR, -20001L)
    }
    // Ends the transaction begun above; if setTransactionSuccessful was not reached, the delete is
    // rolled back.
    database.endTransaction()

    /**
     * Checks if user is in database and has token saved both
     */
    if (userResult is User && tokenResult is String && tokenResult.isNotEmpty()) {
        /**
         * User is not completed his/her profile. CANNOT USE rest of features
         */
        if (!userResult.completeProfile) {

            // The callback is invoked on the main dispatcher, as on the other exits in the
            // logged-in path.
            withContext(Dispatchers.Main) {
                splashViewModel.callback.onAction(SplashViewModel.SplashState.SETUP)
            }

            // Returning here skips the server fetch entirely, so an incomplete profile never
            // reaches the network.
            return
        }

        /**
         * User has completed his/her profile
         */

        when (val result = DaoResolver.fetchUser()) {
            is UserResponse -> {

                // A user the server marks inactive is stopped before any company data is fetched
                // or saved.
                if (!result.user.active) {
                    withContext(Dispatchers.Main) {
                        splashViewModel.callback.onAction(
                            SplashViewModel.SplashState.ERROR,
                            ErrorMapper.instance.mapToError(
                                ErrorEnum.LOCAL_ERROR,
                                -10010L
                            )
                        )
                    }

                    return
                }

                // Company sites are requested with the fresh access token and company id from the
                // user response, not with the stored token.
                when (val result2 = DaoResolver.fetchCompanySites(
                    result.accessToken,
                    result.user.companyId
                )) {
                    is CompanySiteResponse -> {
                        val dbHandler = DbHandler.getInstance()
                        // saveCompanySites signals failure by returning an Error; any other result
                        // counts as success.
                        val worksiteResult = dbHandler.saveCompanySites(result2.addresses)
                        if (worksiteResult is Error) {
                            withContext(Dispatchers.Main) {
                                // This exit and the company-site failures further down report
                                // LoginViewModel.LoginEvent.ERROR rather than a SplashState value.
                                splashViewModel.callback.onAction(
                                    LoginViewModel.LoginEvent.ERROR,
                                    worksiteResult
                                )
                            }

                            return
                        }

                        val company = result.user.company
                        // Company data is usable only if the company exists and its logo,
                        // primaryColor and secondaryColor are all non-empty; for example, a logo
                        // of "a.png" with an empty primaryColor yields the error and the check
                        // stops.
                        val emergencyError: Error? =
                            if (company != null
                                && !company.logo.isNullOrEmpty()
                                && !company.primaryColor.isNullOrEmpty()
                                && !company.secondaryColor.isNullOrEmpty()
                            ) {
                                null
                            } else {
                                ErrorMapper.instance.mapToError(
                                    ErrorEnum.LOCAL_ERROR,
                                    -60001L
                                )
                            }

                        if (emergencyError != null) {
                            withContext(Dispatchers.Main) {
                                splashViewModel.callback.onAction(
                                    SplashViewModel.SplashState.ERROR,
                                    emergencyError
                                )
                            }

                            return
                        }

                        // The avatar is downloaded only when the server gives a filename that
                        // differs from the stored user's. If the stored user can't be read as a
                        // User, the safe cast yields null, so any server filename counts as
                        // changed. For example, stored "x.jpg" against server "y.jpg" triggers a
                        // download.
                        if (result.user.filename != null
                            && result.user.filename != (DbHandler.getInstance().getUser() as? User)?.filename
                        ) {
                            // The avatar URL carries the access token as a query parameter.
                            val avatarURL =
                                StringBuilder("https://prod-api.example/api/2.0.0/users/profile/")
                                    .append(result.user.filename).append("?token=")
                                    .append(result.accessToken)

                            // Get image
                            try {
                                // execute() is synchronous and blocks the current thread until the
                                // response arrives.
                                val response = ApiServiceFactory.createApiService()
                                    .download(avatarURL.toString())
                                    .execute()

                                if (response.isSuccessful) {
                                    val body = response.body()
                                    if (body != null) {
                                        // The file is written under the server filename; an
                                        // unsuccessful response or an empty body is skipped
                                        // without any report.
                                        writeResponseBodyToDisk(body, result.user.filename)
                                    }
                                }
                            } catch (e: Exception) {
                                // A download failure is only logged, and login continues without a
                                // new avatar.
                                log("SplashViewModel", e)
                            }
                        }

                        // user has company logo
                        val logo = company!!.logo

                        // The emergency check above already required a non-empty logo, so this
                        // branch is taken whenever execution gets here.
                        if (logo != null) {
                            //
                            // get company logo FILE NAME from database
                            //

                            // get logo file name from db
                            val logoDB = DbHandler.getInstance()
                            val db = logoDB.readableDatabase
                            var cursor: Cursor? = null
                            var logoFileName: String? = null

                            try {
                                // The whole company table is queried with no filter, and only the
                                // logo column of the first row is read.
                                cursor = db.query(
                                    logoDB.companyTable,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                )

                                // An empty table leaves logoFileName null, so the logo counts as
                                // changed and is downloaded.
                                if (
                                    cursor.moveToFirst()
                                ) {
                                    logoFileName = cursor.readString(logoDB.companyLogoColumn)
                                }
                            } catch (e: Exception) {
                                log("DbHandler", "getCompanyLogo")
                                log("DbHandler", e)
                            }

                            // Closed after the try so the cursor is released even when reading
                            // failed; it stays null if the query itself threw.
                            cursor?.close()

                            //
                            // Check if file name from response is different from file name in db
                            //

                            if (logo != logoFileName) {
                                // Unlike the avatar URL, the logo URL carries no token.
                                val logoURL =
                                    StringBuilder("https://prod-api.example/api/2.0.0/company/logo/")
                                        .append(logo)
                                        .toString()

                                // Get image
                                try {
                                    val response = ApiServiceFactory.createApiService()
                                        .download(logoURL)
                                        .execute()

                                    if (response.isSuccessful) {
                                        val body = response.body()
                                        if (body != null) {
                                            // The logo is stored under its own server name, which
                                            // is the value compared against the database on the
                                            // next launch.
                                            writeResponseBodyToDisk(body, logo)
                                        }
                                    }
                                } catch (e: Exception) {
                                    // A logo download failure is only logged and does not stop
                                    // login.
                                    log("SplashViewModel", e)
                                }
                            }
                        }

                        // saveLoginData returns null on success and an Error otherwise.
                        val dbError = DbHandler.getInstance().saveLoginData(result, true)

                        if (dbError != null) {
                            withContext(Dispatchers.Main) {
                                splashViewModel.callback.onAction(
                                    SplashViewModel.SplashState.ERROR,
                                    dbError
                                )
                            }

                            return
                        }

                        // Load colleagues
                        ViewModelProvider(splashViewModel.storeOwner)
                            .get(ColleagueListViewModel::class.java)
                            .loadColleagues()

                        // Load messages
                        ViewModelProvider(splashViewModel.storeOwner)
                            .get(MessageViewModel::class.java)
                            .load(page = 1)

                        // Load meetings
                        ViewModelProvider(splashViewModel.storeOwner)
                            .get(MeetingViewModel::class.java)
                            .load()

                        // Colleagues, messages and meetings have already started loading through
                        // ViewModels scoped to splashViewModel.storeOwner. The socket is then
                        // connected with the fresh token on the main dispatcher, before the state
                        // is reported.
                        withContext(Dispatchers.Main) {
                            SocketHelper.INSTANCE.connect(result.accessToken)

                            // The company's emergency flag chooses between EMERGENCY and MAIN.
                            if (company.emergency) {
                                splashViewModel.callback.onAction(SplashViewModel.SplashState.EMERGENCY)
                            } else {
                                splashViewModel.callback.onAction(SplashViewModel.SplashState.MAIN)
                            }

                        }
                    }

                    is Error -> {
                        // The company-site error from the server is passed on unchanged.
                        withContext(Dispatchers.Main) {
                            splashViewModel.callback.onAction(
                                LoginViewModel.LoginEvent.ERROR,
                                result2
                            )
                        }

                        return
                    }

                    else -> {
                        // A fetchCompanySites result that is neither a CompanySiteResponse nor an
                        // Error is reported as a local error.
                        withContext(Dispatchers.Main) {
                            splashViewModel.callback.onAction(
                                LoginViewModel.LoginEvent.ERROR,
                                ErrorMapper.instance.mapToError(
                                    ErrorEnum.LOCAL_ERROR,
                                    -10012L
                                )
                            )
                        }

                        return
                    }
                }
            }

            is Error -> {
                // The error code decides the route. For -50002, -50003 and -50004, the app
                // continues with the stored token: it connects the socket and reports MAIN without
                // refreshing company sites, images or stored login data.
                when (result.code) {
                    -50002L,
                    -50003L,
                    -50004L -> {
                        // Continue with the stored token
                        withContext(Dispatchers.Main) {
                            SocketHelper.INSTANCE.connect(tokenResult)
                            splashViewModel.callback.onAction(SplashViewModel.SplashState.MAIN)
                        }
                    }

                    // Code 1103 is routed to the INACTIVATED_USER state instead of a generic
                    // error.
                    1103L -> {
                        withContext(Dispatchers.Main) {
                            splashViewModel.callback.onAction(SplashViewModel.SplashState.INACTIVATED_USER)
                        }
                    }

                    else -> {
                        // Any other code is wrapped as a SERVER_ERROR that keeps the server's
                        // code.
                        withContext(Dispatchers.Main) {
                            splashViewModel.callback.onAction(
                                SplashViewModel.SplashState.ERROR,
                                ErrorMapper.instance.mapToError(
                                    ErrorEnum.SERVER_ERROR,
                                    result.code
                                )
                            )
                        }
                    }
                }
            }
        }
    }
    /**
     * Else user is not in database go to login screen
     */
    else {
        // This state is reached when no stored User exists, or the token is missing or empty.
        splashViewModel.callback.onAction(SplashViewModel.SplashState.LOGIN)
    }
}
