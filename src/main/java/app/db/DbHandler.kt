/*
 * Keeps a local SQLite copy of the signed-in user's data (user row, company, colleagues, work
 * logs, sites, vehicles and reservations) and reads it back as model objects. The save methods
 * that catch exceptions open a transaction, mostly write each row by trying insertOrThrow and
 * falling back to update on the id column, and return an Error instead of throwing. Read methods
 * open a cursor, map rows through the getXxxByName cursor extensions and close the cursor
 * afterwards. They return a fallback (empty list, default colours, null) or an Error inside an
 * Any? result. saveLoginData fills the user, work log, vehicle, reservation and company tables
 * that the getters read later. Table and column names come from DbHelperBase, whose onCreate,
 * onUpgrade and onDowngrade hooks this class overrides.
 */
package app.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.errors.ErrorMapper
import app.util.getBooleanByName
import app.util.getIntByName
import app.util.getLongByName
import app.util.getStringByName
import hu.peltafen.tablogworker.model.data.Colleague
import hu.peltafen.tablogworker.model.data.CompanySite
import hu.peltafen.tablogworker.model.data.Reservation
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.data.Vehicle
import hu.peltafen.tablogworker.model.data.WorkLog
import hu.peltafen.tablogworker.model.data.response.UserResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.ErrorEnum
import hu.peltafen.tablogworker.util.log
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Each method fetches readableDatabase or writableDatabase for itself, so callers never hold a
 * database handle and every piece of state lives in the SQLite file.
 */
class DbHandler (): DbHelperBase() {
    companion object {
        /**
         * Created on the first getInstance call and kept by the companion for the rest of the
         * process.
         */
        private var instance: DbHandler? = null

        /**
         * The lock covers both the null check and the assignment, so two threads calling at once
         * cannot each build a DbHandler.
         */
        @Synchronized
        fun getInstance(): DbHandler {
            if (instance == null) {
                instance = DbHandler()
            }
            // The cast is needed because a mutable nullable property cannot be smart-cast after
            // the null check.
            return instance as DbHandler
        }
    }

    /**
     * Writes statusId into the status column of the colleagueTable row whose id column equals id.
     * It returns null on success and DB_ERROR -20006 on an exception. An update that matches no
     * row changes nothing and still returns null.
     */
    fun updateWorkLogStatus(statusId: Int, id: Long): Error? {
        val db = this.writableDatabase
        var result: Error? = null
        try {
            db.beginTransaction()
            val values = ContentValues()
            // The id is written with the same value the where clause matches, so the key of the
            // row stays as it was.
            values.put(colleagueIdColumn, id)
            values.put(colleagueStatusColumn, statusId)
            db.update(colleagueTable, values, "$colleagueIdColumn=?", arrayOf((id).toString()))
            log("DbHandler", "workLog saved")
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            log("DbHandler", "saveWorkLog")
            log("DbHandler", e)
            result = ErrorMapper.mapToError(ErrorEnum.DB_ERROR, -20006L)
        }
        // Called after the catch so it runs on both paths; if setTransactionSuccessful was not
        // reached, the update is rolled back.
        db.endTransaction()

        return result
    }

    /**
     * Returns colleague rows ordered by first name and leaves out the row whose id equals the
     * stored user's id. An empty table gives an empty list.
     */
    fun getColleagues(): ArrayList<Colleague> {
        val db = this.readableDatabase
        var cursor: Cursor? = null
        var colleagues = ArrayList<Colleague>()
        var userId: Long? = null

        // getUser returns either a User or an Error. For an Error the cast throws, the empty catch
        // swallows it, userId stays null and no row is filtered out.
        try {
            userId = (getUser() as User).id
        } catch (e: Exception) {

        }


        try {
            cursor = db.query(colleagueTable, null, null, null, null, null, colleagueFirstNameColumn + " ASC")
            if (cursor.moveToFirst()) {
                do {
                    val colleagueId = cursor.getLongByName(colleagueIdColumn)

                    // the logged-in user is not listed among the colleagues
                    if (userId == null || colleagueId != userId) {
                        // The ninth argument is false for every row read here. breakEnds and
                        // awayTo go through isNull because onUpgrade step 8 added those columns
                        // with NULL, so a missing value becomes Kotlin null instead of being read
                        // as a number.
                        val colleague = Colleague(
                            colleagueId,
                            cursor.getStringByName(colleagueFirstNameColumn),
                            cursor.getStringByName(colleagueLastNameColumn),
                            cursor.getStringByName(colleaguePositionColumn),
                            cursor.getIntByName(colleagueStatusColumn),
                            cursor.getStringByName(colleagueEmailColumn),
                            cursor.getStringByName(colleaguePhoneNumberColumn),
                            cursor.getStringByName(colleagueFilenameColumn),
                            false,
                            if (cursor.isNull(cursor.getColumnIndex(colleagueBreakEndsColumn))) null else cursor.getLong(cursor.getColumnIndex(colleagueBreakEndsColumn)),
                            if (cursor.isNull(cursor.getColumnIndex(colleagueAwayToColumn))) null else cursor.getLong(cursor.getColumnIndex(colleagueAwayToColumn))
                        )

                        // Rows added before a failure stay in the list, so an exception mid-loop
                        // returns a partial result.
                        colleagues.add(colleague)
                    }

                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            log("DbHandler", "getColleagues")
            log("DbHandler", e)
            // The Error built here is not returned. Callers get the list collected so far and
            // cannot tell a failure from an empty table.
            ErrorMapper.mapToError(ErrorEnum.DB_ERROR, -20007L)
        }

        // cursor is still null when the query call itself threw; otherwise it is released on both
        // the success and the failure path.
        if (cursor != null) {
            cursor.close()
        }
        return colleagues
    }

    /**
     * Returns [primary, secondary] colour strings from the first company row. When the table is
     * empty or the query fails, the defaults "#000000" and "#FFFFFF" are kept.
     */
    fun getCompanyColors(): Array<String> {
        val db = this.readableDatabase
        var cursor: Cursor? = null

        var result = arrayOf("#000000", "#FFFFFF")

        try {
            // There is no selection or ordering, so if several company rows exist, whichever
            // SQLite returns first supplies the colours.
            cursor = db.query(companyTable, null, null, null, null, null, null)
            if (cursor.moveToFirst()) {
                result = arrayOf(cursor.getStringByName(companyPrimaryColorColumn), cursor.getStringByName(companySecondaryColorColumn))
            }
        } catch (e: java.lang.Exception) {
            log("DbHandler", "getCompanyColors")
            log("DbHandler", e)
        }
        if (cursor != null) {
            cursor.close()
        }
        return result
    }

    /** The company colours under the name the media screen reads. */
    fun getColors(): Array<String> = getCompanyColors()

    /**
     * Returns the value of the company id column from the first company row, or null when the
     * table is empty or the query throws.
     */
    fun getCompanyLogo(): Long? {

        val db = this.readableDatabase
        var cursor: Cursor? = null

        var result: Long? = null

        try {
            cursor = db.query(companyTable, null, null, null, null, null, null)

            if (cursor.moveToFirst()) {
                result = cursor.getLongByName(companyIdColumn)
            }
        } catch (e: java.lang.Exception) {
            log("DbHandler", "getCompanyLogo")
            log("DbHandler", e)
        }
        if (cursor != null) {
            cursor.close()
        }
        return result
    }

    /**
     * Result is a WorkLog or null. Null covers both "no matching log today" and a failed query,
     * since the Error built in the catch is discarded.
     */
    fun getActiveWorkLog(): Any? {
        val db = this.readableDatabase
        var cursor: Cursor? = null

        var result: Any? = null

        try {

            // The calendar starts at the current moment in the device's default time zone, and
            // only the time-of-day fields are then moved.
            val c = GregorianCalendar()

            // Setting hour, minute, second and millisecond to their minimums gives local midnight
            // at the start of today.
            c.set(Calendar.HOUR_OF_DAY, c.getActualMinimum(Calendar.HOUR_OF_DAY))
            c.set(Calendar.MINUTE, c.getActualMinimum(Calendar.MINUTE))
            c.set(Calendar.SECOND, c.getActualMinimum(Calendar.SECOND))
            c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND))
            val startOfDay = c.timeInMillis

            // Moving the same fields to their maximums gives 23:59:59.999 today. On a normal
            // 24-hour day endOfDay − startOfDay is 86,399,999 ms, and both bounds are inclusive in
            // the BETWEEN below.
            c.set(Calendar.HOUR_OF_DAY, c.getActualMaximum(Calendar.HOUR_OF_DAY))
            c.set(Calendar.MINUTE, c.getActualMaximum(Calendar.MINUTE))
            c.set(Calendar.SECOND, c.getActualMaximum(Calendar.SECOND))
            c.set(Calendar.MILLISECOND, c.getActualMaximum(Calendar.MILLISECOND))

            val endOfDay = c.timeInMillis

            // The current time is bound as the third placeholder to test whether a status-4 log's
            // interval contains this moment.
            val today = System.currentTimeMillis()

            // latest work log of today that is still open, currently running, or closed today
            val query = "SELECT * FROM $workLogTable WHERE ($workLogCheckInColumn BETWEEN ? AND ?) AND (($workLogStatusColumn='2' AND $workLogCheckOutColumn='0' OR $workLogCheckOutColumn IS NULL) OR ($workLogStatusColumn='4' AND ? BETWEEN ${workLogCheckInColumn} AND $workLogCheckOutColumn) OR ($workLogStatusColumn='1' AND ($workLogCheckOutColumn!='0' AND $workLogCheckOutColumn IS NOT NULL AND $workLogCheckOutColumn BETWEEN $startOfDay AND $endOfDay))) ORDER BY $workLogIdColumn DESC LIMIT 1";
            // Check-in must fall within today. AND binds tighter than OR, so the first branch
            // matches status 2 with checkout '0', or any row whose checkout is NULL. The second
            // matches status 4 with now inside [checkIn, checkOut]. The third matches status 1
            // with a non-zero checkout inside today. Among matches the highest id wins. Example:
            // ids 7 (status 1, closed at noon) and 9 (checkout NULL) both match, and 9 is
            // returned.
            cursor = db.rawQuery(query, arrayOf(startOfDay.toString(), endOfDay.toString(), today.toString()))
            if (cursor.moveToFirst()) {
                result = WorkLog(
                    cursor.getLongByName(workLogIdColumn),
                    cursor.getIntByName(workLogStatusColumn),
                    cursor.getLongByName(workLogCheckInColumn),
                    cursor.getLongByName(workLogCheckOutColumn),
                    cursor.getBooleanByName(workLogManualCheckInColumn),
                    cursor.getBooleanByName(workLogManualCheckOutColumn),
                    cursor.getBooleanByName(workLogPostCreatedColumn)
                )
            }
        } catch (e: java.lang.Exception) {
            log("DbHandler", "getLastWorkLog")
            log("DbHandler", e)
            ErrorMapper.mapToError(ErrorEnum.DB_ERROR, -20004L)
        }
        if (cursor != null) {
            cursor.close()
        }
        return result
    }

    /**
     * Reads the parking-module value from the first user row. Returns an Int when the value is
     * non-null, otherwise an Error: DB_ERROR -20002 on an exception, or UNKNOWN_ERROR with a null
     * code.
     */
    fun getParkingModuleState(): Any? {
        val db = this.readableDatabase
        var cursor: Cursor? = null

        var result: Any? = null
        var error: Error? = null
        try {
            // The "1" limit restricts the query to a single user row, since the table is expected
            // to hold only the signed-in user.
            cursor = db.query(userTable, null, null, null, null, null, null, "1")
            cursor.moveToFirst()
            result = cursor.getIntByName(userParkingModuleColumn)
        } catch (e: java.lang.Exception) {
            log("DbHandler", "getParkingModuleState")
            log("DbHandler", e)
            error = ErrorMapper.mapToError(ErrorEnum.DB_ERROR, -20002L)
        }
        if (cursor != null) {
            cursor.close()
        }
        // The chain prefers the read value, then the caught DB error, and finally UNKNOWN_ERROR,
        // so the method never returns null.
        result = result ?: error ?: ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)

        return result
    }


    /**
     * Returns all stored reservations ordered by date ascending. It returns an empty or partial
     * list on an empty table or a failure, because the -20002 Error built in the catch is
     * discarded.
     */
    fun getReservations(): ArrayList<Reservation> {

        val db = this.readableDatabase
        var cursor: Cursor? = null

        var result = ArrayList<Reservation>()

        try {
            cursor = db.query(reservationTable, null, null, null, null, null, reservationDateColumn+" ASC")

            if (cursor.moveToFirst()) {
                do {

                    val reservation = Reservation(
                        cursor.getLongByName(reservationIdColumn),
                        cursor.getStringByName(reservationPlaceColumn),
                        cursor.getLongByName(reservationDateColumn)
                    )

                    result.add(reservation)
                } while (cursor.moveToNext())
            }

        } catch (e: java.lang.Exception) {
            log("DbHandler", "getReservations")
            log("DbHandler", e)
            ErrorMapper.mapToError(ErrorEnum.DB_ERROR, -20002L)
        }

        if (cursor != null) {
            cursor.close()
        }
        return result
    }

    /**
     * Same single-row pattern as getParkingModuleState. Returns the stored token String, DB_ERROR
     * -20003 on an exception, or UNKNOWN_ERROR when no exception occurred but the read value is
     * null.
     */
    fun getToken(): Any? {
        val db = this.readableDatabase
        var cursor: Cursor? = null

        var result: Any? = null
        var error: Error? = null
        try {
            cursor = db.query(userTable, null, null, null, null, null, null, "1")
            cursor.moveToFirst()
            result = cursor.getStringByName(userTokenColumn)
        } catch (e: java.lang.Exception) {
            log("DbHandler", "getToken")
            log("DbHandler", e)
            error = ErrorMapper.mapToError(ErrorEnum.DB_ERROR, -20003L)
        }
        if (cursor != null) {
            cursor.close()
        }
        result = result ?: error ?: ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)

        return result
    }

    /**
     * Builds a User from the first user row. Three constructor arguments are not read from the
     * table: null, 0L and an empty WorkLog list, so a User from here never carries work logs.
     * Callers must check whether the result is a User or an Error.
     */
    fun getUser(): Any? {
        val db = this.readableDatabase
        var cursor: Cursor? = null

        var result: Any? = null
        var error: Error? = null
        try {
            cursor = db.query(userTable, null, null, null, null, null, null, "1")
            cursor.moveToFirst()

            result = User(
                cursor.getLongByName(userIdColumn),
                cursor.getStringByName(userEmailColumn),
                cursor.getStringByName(userFirstNameColumn),
                cursor.getStringByName(userLastNameColumn),
                cursor.getStringByName(userFilenameColumn),
                cursor.getStringByName(userPositionColumn),
                cursor.getStringByName(userPhoneNumberColumn),
                null,
                0L,
                cursor.getBooleanByName(userActiveColumn),
                cursor.getLongByName(userLastLoginColumn),
                cursor.getBooleanByName(userCompleteProfileColumn),
                cursor.getBooleanByName(userHasDoorsColumn),
                cursor.getLongByName(userAwayFromColumn),
                cursor.getLongByName(userAwayToColumn),
                ArrayList<WorkLog>()
            )
        } catch (e: java.lang.Exception) {
            log("DbHandler", "getUser")
            log("DbHandler", e)
            // Uses DB_ERROR -20002, the same code as getParkingModuleState and getReservations, so
            // the code alone does not show which read failed.
            error = ErrorMapper.mapToError(ErrorEnum.DB_ERROR, -20002L)
        }
        if (cursor != null) {
            cursor.close()
        }
        result = result ?: error ?: ErrorMapper.mapToError(ErrorEnum.UNKNOWN_ERROR, null)

        return result
    }

    /**
     * Returns every work log whose check-in lies in [from, to] (BETWEEN includes both ends),
     * newest check-in first. It returns an empty list on failure.
     */
    fun getWorkLogs2(from: Long, to: Long): ArrayList<WorkLog> {
        val db = this.readableDatabase
        var cursor: Cursor? = null

        var result = ArrayList<WorkLog>()

        try {

            // from and to are Long values placed directly into the SQL text, so no placeholders
            // are bound and rawQuery gets null arguments.
            val query = "SELECT * FROM $workLogTable WHERE $workLogCheckInColumn BETWEEN $from AND $to ORDER BY $workLogCheckInColumn DESC"
            cursor = db.rawQuery(query, null)
            if (cursor.moveToFirst()) {
                do {
                    val workLog = WorkLog(
                        cursor.getLongByName(workLogIdColumn),
                        cursor.getIntByName(workLogStatusColumn),
                        cursor.getLongByName(workLogCheckInColumn),
                        cursor.getLongByName(workLogCheckOutColumn),
                        cursor.getBooleanByName(workLogManualCheckInColumn),
                        cursor.getBooleanByName(workLogManualCheckOutColumn),
                        cursor.getBooleanByName(workLogPostCreatedColumn)
                    )

                    result.add(workLog)
                } while (cursor.moveToNext())
            }
        } catch (e: java.lang.Exception) {
            log("DbHandler", "getLastWorkLog")
            log("DbHandler", e)
        }
        if (cursor != null) {
            cursor.close()
        }
        return result
    }

    /**
     * month is zero-based, as Calendar.MONTH expects (0 is January). The log line adds 1 only for
     * display.
     */
    fun getWorkLogsForDay(year:Int, month:Int, day:Int):ArrayList<WorkLog> {
        var result = ArrayList<WorkLog>()
        log("DbHandler", "$year, ${month+1}, ${day}")

        try {
            // The calendar starts at now and has year, month and day overwritten.
            // GregorianCalendar is lenient by default, so a day past the month's end rolls forward
            // into the next month instead of failing.
            val c = GregorianCalendar()

            c.set(Calendar.YEAR, year)
            c.set(Calendar.MONTH, month)
            c.set(Calendar.DAY_OF_MONTH, day)

            c.set(Calendar.HOUR_OF_DAY, c.getActualMinimum(Calendar.HOUR_OF_DAY))
            c.set(Calendar.MINUTE, c.getActualMinimum(Calendar.MINUTE))
            c.set(Calendar.SECOND, c.getActualMinimum(Calendar.SECOND))
            c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND))
            val startOfDay = c.timeInMillis

            // As in getActiveWorkLog, the maximums give 23:59:59.999 on the chosen local day.
            c.set(Calendar.HOUR_OF_DAY, c.getActualMaximum(Calendar.HOUR_OF_DAY))
            c.set(Calendar.MINUTE, c.getActualMaximum(Calendar.MINUTE))
            c.set(Calendar.SECOND, c.getActualMaximum(Calendar.SECOND))
            c.set(Calendar.MILLISECOND, c.getActualMaximum(Calendar.MILLISECOND))

            val endOfDay = c.timeInMillis

            // The day's inclusive bounds are passed on to getWorkLogs2, which already swallows its
            // own exceptions, so this catch only sees calendar failures.
            result.addAll(getWorkLogs2(startOfDay, endOfDay))

        } catch (e: java.lang.Exception) {
            log("DbHandler", "getLastWorkLog")
            log("DbHandler", e)
        }
        return result
    }

    /**
     * All deletes run in one transaction, so the tables are emptied together, reservationTable
     * included.
     */
    fun clearAll() {
        val db = this.writableDatabase
        db.beginTransaction()

        // A null where clause removes every row but keeps the table definitions, so the same
        // schema is ready for the next saveLoginData.
        db.delete(userTable, null, null)
        db.delete(workLogTable, null, null)
        db.delete(companyTable, null, null)
        db.delete(colleagueTable, null, null)
        db.delete(auxiliaryTable, null, null)
        db.delete(siteTable, null, null)
        db.delete(vehicleTable, null, null)
        db.delete(reservationTable, null, null)


        // The four extra tables are emptied in the same transaction as the main ones.
        db.delete(firstExtraTable, null, null)
        db.delete(secondExtraTable, null, null)
        db.delete(thirdExtraTable, null, null)
        db.delete(fourthExtraTable, null, null)


        db.setTransactionSuccessful()
        db.endTransaction()
    }

    /**
     * A fresh install creates all twelve tables directly, so the onUpgrade steps only run on
     * databases created at an earlier schema version.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(createCompanyTable)
        db?.execSQL(createUserTable)
        db?.execSQL(createWorkLogTable)
        db?.execSQL(createAuxiliaryTable)
        db?.execSQL(createColleagueTable)
        db?.execSQL(createSiteTable)

        db?.execSQL(createVehicleTable)
        db?.execSQL(createFirstExtraTable)
        db?.execSQL(createSecondExtraTable)
        db?.execSQL(createThirdExtraTable)
        db?.execSQL(createFourthExtraTable)
        db?.execSQL(createReservationTable)
    }

    /**
     * Each block runs when the stored version is below its threshold, and all run in ascending
     * order. Example: upgrading from 5 to 11 runs the <6, <7, <8, <9, <10 and <11 blocks one after
     * another, and skips the earlier ones.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            db?.execSQL("ALTER TABLE $auxiliaryTable ADD COLUMN $auxiliaryAddedColumn")
        }
        if (oldVersion < 3) {
            db?.execSQL("ALTER TABLE $companyTable ADD COLUMN $companyLocaleColumn 'HU'")
        }
        if (oldVersion < 4) {
            // Databases older than 4 get the site table here, matching what onCreate builds on a
            // fresh install.
            db?.execSQL(createSiteTable)
        }
        if (oldVersion < 5) {
            db?.execSQL("ALTER TABLE $userTable ADD COLUMN $userHasDoorsColumn '0'")
        }
        if (oldVersion < 6) {
            // Both work log columns are added in the step to version 6.
            db?.execSQL("ALTER TABLE $workLogTable ADD COLUMN $workLogPostCreatedColumn '0'")
            db?.execSQL("ALTER TABLE $workLogTable ADD COLUMN $workLogStatusColumn '0'")
        }
        if (oldVersion < 7) {
            db?.execSQL("ALTER TABLE $userTable ADD COLUMN $userAwayFromColumn '0'")
            db?.execSQL("ALTER TABLE $userTable ADD COLUMN $userAwayToColumn '0'")
        }
        if (oldVersion < 8) {
            db?.execSQL("ALTER TABLE $colleagueTable ADD COLUMN $colleagueBreakEndsColumn NULL")
            db?.execSQL("ALTER TABLE $colleagueTable ADD COLUMN $colleagueAwayToColumn NULL")
        }
        if (oldVersion < 9) {
            db?.execSQL("ALTER TABLE $companyTable ADD COLUMN $companyWorklogModuleColumn '0'")
        }

        if (oldVersion < 10) {
            db?.execSQL("ALTER TABLE $userTable ADD COLUMN $userParkingModuleColumn '0'")
            // Step 10 adds the parking-module column to the user table and creates the vehicle
            // table and the four extra tables, all of which clearAll later empties.
            db?.execSQL(createVehicleTable)
            db?.execSQL(createFirstExtraTable)
            db?.execSQL(createSecondExtraTable)
            db?.execSQL(createThirdExtraTable)
            db?.execSQL(createFourthExtraTable)
        }

        if (oldVersion < 11) {
            // Reservations only exist from schema 11 onwards, so getReservations and saveLoginData
            // need this step on older databases.
            db?.execSQL(createReservationTable)
        }
    }

    /**
     * Overriding with an empty body keeps the existing tables when the stored version is higher.
     * The default SQLiteOpenHelper behaviour throws in that case.
     */
    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        return
    }

    /**
     * Replaces the whole colleague table inside one transaction. Returns null on success or
     * DB_ERROR -20005 on an exception, in which case the delete is rolled back too.
     */
    fun saveColleagues(colleagues: ArrayList<Colleague>): Error? {
        val db = this.writableDatabase
        var result: Error? = null

        try {
            db.beginTransaction()

            // Because the table is emptied first, colleagues missing from the list disappear from
            // local storage.
            db.delete(colleagueTable, null, null)

            for (colleague in colleagues) {
                // Entries flagged deleted are skipped, and the delete above has already removed
                // them.
                if (!colleague.deleted) {
                    val values = ContentValues()
                    values.put(colleagueIdColumn, colleague.id)
                    values.put(colleagueFirstNameColumn, colleague.firstName)
                    values.put(colleagueLastNameColumn, colleague.lastName)
                    values.put(colleaguePositionColumn, colleague.position)
                    values.put(colleagueStatusColumn, colleague.status)
                    values.put(colleagueEmailColumn, colleague.email)
                    values.put(colleaguePhoneNumberColumn, colleague.phoneNumber)
                    values.put(colleagueFilenameColumn, colleague.filename)
                    values.put(colleagueBreakEndsColumn, colleague.breakEnds)
                    values.put(colleagueAwayToColumn, colleague.awayTo)

                    // With the table just emptied, insertOrThrow only throws when a row clashes
                    // with one inserted earlier in this loop or breaks another constraint; the
                    // update then overwrites that row.
                    try {
                        db.insertOrThrow(colleagueTable, null, values)
                    } catch (e: Exception) {
                        db.update(colleagueTable, values, "$colleagueIdColumn=?", arrayOf((colleague.id).toString()))
                    }

                    log("DbHandler", "workLog saved")
                }
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            log("DbHandler", "saveWorkLog")
            log("DbHandler", e)
            result = ErrorMapper.mapToError(ErrorEnum.DB_ERROR, -20005L)
        }
        db.endTransaction()

        return result
    }

    /**
     * Replaces the site table the same way saveColleagues does. The declared return type is Any?,
     * but the value is always an Error or null: null on success, DB_ERROR -20008 on failure.
     */
    fun saveCompanySites(sites: ArrayList<CompanySite>): Any? {
        var db = this.writableDatabase
        var result: Error? = null
        try {
            db.beginTransaction()
            db.delete(siteTable, null, null)

            for (site in sites) {

                var values = ContentValues()

                values.put(siteIdColumn, site.id)
                // Null address and name are stored as empty strings. The four flags below are
                // stored as 1 or 0.
                values.put(siteAddressColumn, site.address ?: "")
                values.put(siteZipColumn, site.zip)
                values.put(siteCountryColumn, site.country)
                values.put(siteCityColumn, site.city)
                values.put(siteCompanyIdColumn, site.companyId)
                values.put(siteNameColumn, site.name ?: "")
                values.put(sitePublicColumn, if (site.isPublic) 1 else 0)
                values.put(siteAbleToInviteColumn, if (site.isAbleToInvite) 1 else 0)
                values.put(siteOutsideGateColumn, if (site.isOutsideGate) 1 else 0)
                values.put(siteParkingAvailableColumn, if (site.isParkingAvailable) 1 else 0)

                try {
                    db.insertOrThrow(siteTable, null, values)
                } catch (e: Exception) {
                    db.update(siteTable, values, "$siteIdColumn=?", arrayOf((site.id).toString()))
                }
            }

            log("DbHandler", "company sites saved")
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            log("DbHandler", "saveCompanySites")
            log("DbHandler", e)
            result = ErrorMapper.mapToError(ErrorEnum.DB_ERROR, -20008L)
        }
        db.endTransaction()

        return result
    }

    /**
     * Writes the whole login response in one transaction: the user row, work logs, vehicles,
     * reservations and company. Any exception that escapes the inner catches rolls all of it back
     * and returns DB_ERROR -20001.
     */
    fun saveLoginData(loginData: UserResponse, saveToken: Boolean): Error? {
        var db = this.writableDatabase
        var result: Error? = null

        try {
            db.beginTransaction()

            var values = ContentValues()

            values.put(userIdColumn, loginData.user.id)
            values.put(userEmailColumn, loginData.user.email)
            values.put(userFirstNameColumn, loginData.user.firstName)
            values.put(userLastNameColumn, loginData.user.lastName)
            values.put(userFilenameColumn, loginData.user.filename)
            values.put(userPositionColumn, loginData.user.position)
            values.put(userPhoneNumberColumn, loginData.user.phoneNumber)
            values.put(userActiveColumn, if (loginData.user.active) 1 else 0)
            values.put(userLastLoginColumn, loginData.user.lastLogin)
            values.put(userCompleteProfileColumn, if (loginData.user.completeProfile) 1 else 0)
            values.put(userHasDoorsColumn, if (loginData.user.hasDoors) 1 else 0)
            values.put(userAwayFromColumn, loginData.user.awayFrom ?: 0L)
            values.put(userAwayToColumn, loginData.user.awayTo ?: 0L)
            // Stored on the user row, where getParkingModuleState reads it back.
            values.put(userParkingModuleColumn, loginData.parkingModuleStatus)

            // When saveToken is false the key is left out. On the update path the stored token
            // column is then left unchanged.
            if (saveToken) {
                values.put(userTokenColumn, loginData.accessToken)
            }

            try {
                db.insertOrThrow(userTable, null, values)
            } catch (e: Exception) {
                db.update(userTable, values, "$userIdColumn=?", arrayOf((loginData.user.id).toString()))
            }

            // Work logs are written over by id without clearing the table first, so local logs
            // absent from a non-empty list stay. A null or empty list clears the table instead.
            if (loginData.user.workLogs != null && loginData.user.workLogs.isNotEmpty()) {
                for (workLog in loginData.user.workLogs) {
                    values = ContentValues()

                    values.put(workLogIdColumn, workLog.id)
                    values.put(workLogStatusColumn, workLog.statusId)
                    values.put(workLogCheckInColumn, workLog.checkIn)
                    values.put(workLogCheckOutColumn, workLog.checkOut)
                    values.put(workLogManualCheckInColumn, if (workLog.isManualCheckIn) 1 else 0)
                    values.put(workLogManualCheckOutColumn, if (workLog.isManualCheckOut) 1 else 0)
                    values.put(workLogPostCreatedColumn, if (workLog.isPostCreatedWorklog) 1 else 0)

                    try {
                        db.insertOrThrow(workLogTable, null, values)
                    } catch (e: Exception) {
                        db.update(workLogTable, values, "$workLogIdColumn=?", arrayOf((workLog.id).toString()))
                    }
                }
            } else {
                db.delete(workLogTable, null, null)
            }

            // Whether the list is empty or not, the vehicle table ends up holding exactly the
            // vehicles in the response.
            if (loginData.vehicles != null && loginData.vehicles.isNotEmpty()) {
                db.delete(vehicleTable, null, null)
                for (vehicle in loginData.vehicles) {
                    values = ContentValues()

                    values.put(vehicleIdColumn, vehicle.id)
                    values.put(vehicleNameColumn, vehicle.name)
                    values.put(vehiclePlateColumn, vehicle.licencePlateNumber)
                    values.put(vehicleActiveColumn, if (vehicle.active) 1 else 0)
                    values.put(vehicleUserIdColumn, vehicle.userId)
                    values.put(vehicleGuestIdColumn, vehicle.guestId)

                    try {
                        db.insertOrThrow(vehicleTable, null, values)
                    } catch (e: Exception) {
                        db.update(vehicleTable, values, "$vehicleIdColumn=?", arrayOf((vehicle.id).toString()))
                    }
                }
            } else {
                db.delete(vehicleTable, null, null)
            }

            // Reservations are always cleared first, so the table mirrors the response and an
            // empty or null list leaves it empty.
            db.delete(reservationTable, null, null)

            if (loginData.reservations != null && loginData.reservations.isNotEmpty()) {
                for (reservation in loginData.reservations!!) {
                    values = ContentValues()

                    values.put(reservationIdColumn, reservation.reservationId)
                    values.put(reservationPlaceColumn, reservation.parkingPlace)
                    values.put(reservationDateColumn, reservation.date)

                    try {
                        db.insertOrThrow(reservationTable, null, values)
                    } catch (e: Exception) {
                        db.update(reservationTable, values, "$reservationIdColumn=?", arrayOf((reservation.reservationId).toString()))
                    }
                }
            }

            values = ContentValues()
            // If company is null, the !! throws into the outer catch. That rolls back the user,
            // work log, vehicle and reservation writes above and returns -20001.
            values.put(companyIdColumn, loginData.user.company!!.id)
            values.put(companyLogoColumn, loginData.user.company!!.logo)
            values.put(companyPrimaryColorColumn, loginData.user.company!!.primaryColor)
            values.put(companySecondaryColorColumn, loginData.user.company!!.secondaryColor)
            values.put(companyWorklogModuleColumn, loginData.user.company!!.worklogModuleOn)

            // Only one company row is written, keyed by the company id. getCompanyColors and
            // getCompanyLogo read the first row of this table.
            try {
                db.insertOrThrow(companyTable, null, values)
            } catch (e: Exception) {
                db.update(companyTable, values, "$companyIdColumn=?", arrayOf((loginData.user.company!!.id).toString()))
            }


            db.setTransactionSuccessful()
        } catch (e: Exception) {
            log("DbHandler", "saveLoginData")
            log("DbHandler", e)
            result = ErrorMapper.mapToError(ErrorEnum.DB_ERROR, -20001L)
        }
        db.endTransaction()

        return result
    }

    /**
     * Writes a single work log by id: insert first, then update when the insert throws. It returns
     * null on success or DB_ERROR -20001, the same code saveLoginData uses. The declared Any?
     * return only ever holds an Error or null.
     */
    fun saveWorkLog(workLog: WorkLog): Any? {
        var db = this.writableDatabase
        var result: Error? = null

        try {
            db.beginTransaction()

            var values = ContentValues()

            values.put(workLogIdColumn, workLog.id)
            values.put(workLogStatusColumn, workLog.statusId)
            values.put(workLogCheckInColumn, workLog.checkIn)
            values.put(workLogCheckOutColumn, workLog.checkOut)
            values.put(workLogManualCheckInColumn, if (workLog.isManualCheckIn) 1 else 0)
            values.put(workLogManualCheckOutColumn, if (workLog.isManualCheckOut) 1 else 0)
            values.put(workLogPostCreatedColumn, if (workLog.isPostCreatedWorklog) 1 else 0)

            try {
                db.insertOrThrow(workLogTable, null, values)
            } catch (e: Exception) {
                db.update(workLogTable, values, "$workLogIdColumn=?", arrayOf((workLog.id).toString()))
            }

            log("DbHandler", "workLog saved")
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            log("DbHandler", "saveWorkLog")
            log("DbHandler", e)
            result = ErrorMapper.mapToError(ErrorEnum.DB_ERROR, -20001L)
        }
        db.endTransaction()

        return result
    }


}
