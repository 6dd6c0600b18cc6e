/*
 * Turns an ErrorEnum category plus a raw code or payload into an Error that carries a localized
 * message and a numeric code. mapToError branches first on the category and then on the exact
 * value of respObject. Unrecognized values in the SERVER, LOCAL and DB branches recurse into
 * UNKNOWN_ERROR, which is the terminal case. All messages come from app resources through
 * resolveString. Mapping also has side effects: two server codes send local broadcasts, and one
 * reads the active work log from the database.
 */
package app.errors

import android.content.Intent
import app.db.DbHandler
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.TabLogWorkerApp
import hu.peltafen.tablogworker.model.data.WorkLog
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.sendLocalBroadcast

object ErrorMapper {
    /**
     * Exposes the object as a plain static field, so Java callers can write ErrorMapper.instance
     * alongside the compiler-generated INSTANCE.
     */
    @JvmField val instance: ErrorMapper = this

    @JvmStatic
    fun mapToError(code: ErrorEnum, respObject: Any?) : Error {
        return when (code) {
            ErrorEnum.NETWORK_ERROR -> {
                when {
                    // Any unlisted value, including null, gets the generic message with the
                    // payload appended, for example "<error_50001 text> - 42", and the code
                    // -50001.
                    respObject == -50002L -> Error(resolveString(R.string.error_50002), -50002L)
                    respObject == -50003L -> Error(resolveString(R.string.error_50003), -50003L)
                    respObject == -50004L -> Error(resolveString(R.string.error_50004), -50004L)
                    else -> Error("${resolveString(R.string.error_50001)} - $respObject", -50001L)
                }
            }

            ErrorEnum.HTTP_ERROR -> {
                // Ignores the value entirely and always returns -50001 with the payload appended;
                // a null payload prints as "null".
                Error("${resolveString(R.string.error_50001)} - $respObject", -50001L)
            }

            ErrorEnum.SERVER_ERROR -> {
                // Unmatched codes recurse into UNKNOWN_ERROR. For example, Long 999 yields
                // "<error_99999 text> - (999)" with code -99999.
                when {
                    respObject == 1002L -> Error(resolveString(R.string.error_1002), 1002L)
                    respObject == 1003L -> Error(resolveString(R.string.error_1003), 1003L)
                    respObject == 1L -> Error(resolveString(R.string.error_1), 1L)
                    respObject == 10L -> Error(resolveString(R.string.error_10), 10L)
                    respObject == 4002L -> Error(resolveString(R.string.error_4002), 4002L)
                    respObject == 4003L -> Error(resolveString(R.string.error_4003), 4003L)
                    // 5401 and 5402 use the error_5001 and error_5002 resources, while the
                    // returned code keeps the server value.
                    respObject == 5401L -> Error(resolveString(R.string.error_5001), 5401L)
                    respObject == 5402L -> Error(resolveString(R.string.error_5002), 5402L)
                    respObject == 5403L -> {
                        // Pick the message from the active work log; fall back to the generic one if it can't be read
                        runCatching {
                            // If there is no active work log, or the result is not a WorkLog, the
                            // cast throws. runCatching also absorbs that and any database
                            // exception, and the generic error_5003 message is used instead.
                            val workLog = DbHandler.getInstance().getActiveWorkLog() as WorkLog
                            val checkIn = workLog.checkIn
                            val checkOut = workLog.checkOut
                            // The manual-check-in text applies only when checked in, not checked
                            // out, and manual. For example, checkIn=1000, checkOut=0,
                            // isManualCheckIn=true gives error_5003_2; checkOut=2000 gives
                            // error_5003.
                            if (checkIn != null && checkIn != 0L && (checkOut == null || checkOut == 0L) && workLog.isManualCheckIn){
                                Error(resolveString(R.string.error_5003_2), 5403)
                            }
                            else Error(resolveString(R.string.error_5003), 5403)
                        }.getOrDefault(Error(resolveString(R.string.error_5003), 5403))
                    }
                    respObject == 5404L -> Error(resolveString(R.string.error_5004), 5404L)
                    respObject == 7001L -> Error(resolveString(R.string.error_7001), 7001L)
                    respObject == 7002L -> Error(resolveString(R.string.error_7002), 7002L)
                    respObject == 20L -> {
                        // The broadcast is sent every time code 20 is mapped, so mapping the same
                        // response twice broadcasts twice.
                        sendLocalBroadcast(TabLogWorkerApp.getInstance(), Intent("hu.peltafen.tablogworker.EXPIRED_SESSION_ACTION"))
                        Error(resolveString(R.string.error_20), 20L)
                    }
                    respObject == 1103L -> {
                        // Like code 20, code 1103 broadcasts on every mapping, before the Error is
                        // returned.
                        sendLocalBroadcast(TabLogWorkerApp.getInstance(), Intent("hu.peltafen.tablogworker.INACTIVE_USER_ACTION"))
                        Error(resolveString(R.string.error_1103), 1103L)
                    }
                    else -> mapToError(ErrorEnum.UNKNOWN_ERROR, respObject)
                }
            }

            ErrorEnum.LOCAL_ERROR -> {
                // From -10013 through -10020 each code uses the resource numbered one lower,
                // -10022 uses error_10020, and -10025 and -10026 share one message. In every case
                // the returned code is the input value.
                when (respObject) {
                    -10001L -> Error(resolveString(R.string.error_10001), -10001L)
                    -10002L -> Error(resolveString(R.string.error_10002), -10002L)
                    -10003L -> Error(resolveString(R.string.error_10003), -10003L)
                    -10021L -> Error(resolveString(R.string.error_10021), -10021L)
                    -10004L -> Error(resolveString(R.string.error_10004), -10004L)
                    -10005L -> Error(resolveString(R.string.error_10005), -10005L)
                    -10006L -> Error(resolveString(R.string.error_10006), -10006L)
                    -10007L -> Error(resolveString(R.string.error_10007), -10007L)
                    -10008L -> Error(resolveString(R.string.error_10008), -10008L)
                    -10009L -> Error(resolveString(R.string.error_10009), -10009L)
                    -10010L -> Error(resolveString(R.string.error_10010), -10010L)
                    -10011L -> Error(resolveString(R.string.error_10011), -10011L)
                    -10013L -> Error(resolveString(R.string.error_10012), -10013L)
                    -10014L -> Error(resolveString(R.string.error_10013), -10014L)
                    -10015L -> Error(resolveString(R.string.error_10014), -10015L)
                    -10016L -> Error(resolveString(R.string.error_10015), -10016L)
                    -10017L -> Error(resolveString(R.string.error_10016), -10017L)
                    -10018L -> Error(resolveString(R.string.error_10017), -10018L)
                    -10019L -> Error(resolveString(R.string.error_10018), -10019L)
                    -10020L -> Error(resolveString(R.string.error_10019), -10020L)
                    -10022L -> Error(resolveString(R.string.error_10020), -10022L)
                    -60001L -> Error(resolveString(R.string.error_60001), -60001L)
                    -60002L -> Error(resolveString(R.string.error_60002), -60002L)
                    -60003L -> Error(resolveString(R.string.error_60003), -60003L)
                    -60006L -> Error(resolveString(R.string.error_60006), -60006L)
                    -60007L -> Error(resolveString(R.string.error_60007), -60007L)
                    -10023L -> Error(resolveString(R.string.error_10023), -10023L)
                    -10024L -> Error(resolveString(R.string.error_10024), -10024L)
                    -10025L -> Error(resolveString(R.string.error_10025), -10025L)
                    -10026L -> Error(resolveString(R.string.error_10025), -10026L)
                    else -> mapToError(ErrorEnum.UNKNOWN_ERROR, respObject)
                }
            }

            ErrorEnum.DB_ERROR -> {
                // Codes -20001 through -20007 map one-to-one to their own resources; anything else
                // goes to UNKNOWN_ERROR.
                when (respObject) {
                    -20001L -> Error(resolveString(R.string.error_20001), -20001L)
                    -20002L -> Error(resolveString(R.string.error_20002), -20002L)
                    -20003L -> Error(resolveString(R.string.error_20003), -20003L)
                    -20004L -> Error(resolveString(R.string.error_20004), -20004L)
                    -20005L -> Error(resolveString(R.string.error_20005), -20005L)
                    -20006L -> Error(resolveString(R.string.error_20006), -20006L)
                    -20007L -> Error(resolveString(R.string.error_20007), -20007L)
                    else -> mapToError(ErrorEnum.UNKNOWN_ERROR, respObject)
                }
            }

            // This branch never recurses, which ends every fallback chain above. Its code is
            // always -99999.
            ErrorEnum.UNKNOWN_ERROR -> {
                when {
                    // A String payload becomes the message verbatim. A Long is appended in
                    // parentheses to the generic text. null or any other type gets the generic
                    // text alone.
                    respObject is String -> Error(respObject, -99999)
                    respObject is Long -> Error("${resolveString(R.string.error_99999)} - ($respObject)", -99999)
                    else -> Error(resolveString(R.string.error_99999), -99999)
                }
            }
        }
    }
    // the same mapping under the names its callers use
    @JvmStatic
    fun createError(code: ErrorEnum, respObject: Any?): Error = mapToError(code, respObject)

    /**
     * Identical to mapToError; it exists only as an alternative entry point.
     */
    @JvmStatic
    fun getError(code: ErrorEnum, respObject: Any?): Error = mapToError(code, respObject)

    fun map(code: ErrorEnum, respObject: Any?): Error = mapToError(code, respObject)

    /**
     * Strings come from the application's resources, so this relies on TabLogWorkerApp.getInstance() being
     * available when mapping.
     */
    fun resolveString(resourceId: Int): String = TabLogWorkerApp.getInstance().resources.getString(resourceId)
}
