/*
 * Holds the schema as strings and hands SQLiteOpenHelper the app instance as context, the file
 * name tablog_worker.db, no cursor factory and version 11. Table and column names are instance
 * fields, and each CREATE TABLE string is built from them by string templates when an instance is
 * constructed. Kotlin runs property initializers in declaration order, so every name must stay
 * declared above the statement that uses it; moved below, it would still be null and the statement
 * would contain the text "null". SQLiteOpenHelper opens the database lazily, not in its
 * constructor, so these fields are set before any schema callback reads them.
 */
package app.db

import android.database.sqlite.SQLiteOpenHelper
import hu.peltafen.tablogworker.TabLogWorkerApp

/**
 * The app's SQLite schema (version 11): table and column names and the CREATE TABLE statements of
 * the final schema. DbHandler holds the queries and the upgrade steps.
 */
abstract class DbHelperBase : SQLiteOpenHelper(TabLogWorkerApp.getInstance(), "tablog_worker.db", null, 11) {
    /**
     * User row; the id column is INTEGER PRIMARY KEY, so in SQLite it is the rowid itself. Columns
     * created without DEFAULT read as NULL when an insert omits them.
     */
    @JvmField val userTable = "user"
    @JvmField val userIdColumn = "id"
    @JvmField val userEmailColumn = "email"
    @JvmField val userFirstNameColumn = "first_name"
    @JvmField val userLastNameColumn = "last_name"
    @JvmField val userFilenameColumn = "filename"
    @JvmField val userPositionColumn = "position"
    @JvmField val userPhoneNumberColumn = "phone_number"
    @JvmField val userActiveColumn = "active"
    @JvmField val userLastLoginColumn = "last_login"
    @JvmField val userCompleteProfileColumn = "complete_profile"
    @JvmField val userHasDoorsColumn = "has_doors"
    @JvmField val userAwayFromColumn = "away_from"
    @JvmField val userAwayToColumn = "away_to"
    @JvmField val userParkingModuleColumn = "parking_module"
    @JvmField val userTokenColumn = "token"

    /**
     * Work log row: status_id and post_created default to 0 in the create statement, while the
     * four time columns have no default.
     */
    @JvmField val workLogTable = "work_log"
    @JvmField val workLogIdColumn = "id"
    @JvmField val workLogStatusColumn = "status_id"
    @JvmField val workLogCheckInColumn = "check_in"
    @JvmField val workLogCheckOutColumn = "check_out"
    @JvmField val workLogManualCheckInColumn = "manual_check_in"
    @JvmField val workLogManualCheckOutColumn = "manual_check_out"
    @JvmField val workLogPostCreatedColumn = "post_created"

    /**
     * Company row: locale defaults to 'HU' and worklog_module to 0 when an insert leaves them out.
     */
    @JvmField val companyTable = "company"
    @JvmField val companyIdColumn = "id"
    @JvmField val companyLogoColumn = "logo"
    @JvmField val companyPrimaryColorColumn = "primary_color"
    @JvmField val companySecondaryColorColumn = "secondary_color"
    @JvmField val companyLocaleColumn = "locale"
    @JvmField val companyWorklogModuleColumn = "worklog_module"

    /**
     * Colleague row: break_ends and away_to are declared INTEGER NULL, which in SQLite adds
     * nothing beyond the default, so both accept NULL like the other columns.
     */
    @JvmField val colleagueTable = "colleague"
    @JvmField val colleagueIdColumn = "id"
    @JvmField val colleagueFirstNameColumn = "first_name"
    @JvmField val colleagueLastNameColumn = "last_name"
    @JvmField val colleaguePositionColumn = "position"
    @JvmField val colleagueStatusColumn = "status"
    @JvmField val colleagueEmailColumn = "email"
    @JvmField val colleaguePhoneNumberColumn = "phone_number"
    @JvmField val colleagueFilenameColumn = "filename"
    @JvmField val colleagueBreakEndsColumn = "break_ends"
    @JvmField val colleagueAwayToColumn = "away_to"

    // read messages: the raw queries name this table and its two columns
    @JvmField val auxiliaryTable = "messages_history"
    /**
     * message_id is the table's primary key, so each message id has at most one row; a plain
     * INSERT of an id already present fails with a constraint error.
     */
    @JvmField val messageIdColumn = "message_id"
    @JvmField val modifiedColumn = "message_modified"
    @JvmField val auxiliaryAddedColumn = "added"

    /**
     * Site row: company_id is a plain INTEGER with no foreign key clause, so SQLite doesn't check
     * it against the company table.
     */
    @JvmField val siteTable = "company_site"
    @JvmField val siteIdColumn = "id"
    @JvmField val siteAddressColumn = "address"
    @JvmField val siteZipColumn = "zip"
    @JvmField val siteCountryColumn = "country"
    @JvmField val siteCityColumn = "city"
    @JvmField val siteCompanyIdColumn = "company_id"
    @JvmField val siteNameColumn = "name"
    @JvmField val sitePublicColumn = "is_public"
    @JvmField val siteAbleToInviteColumn = "able_to_invite"
    @JvmField val siteOutsideGateColumn = "outside_gate"
    @JvmField val siteParkingAvailableColumn = "parking_available"

    /**
     * Vehicle row: user_id and guest_id are plain INTEGER columns without any constraint linking
     * them to another table.
     */
    @JvmField val vehicleTable = "vehicle"
    @JvmField val vehicleIdColumn = "id"
    @JvmField val vehicleNameColumn = "name"
    @JvmField val vehiclePlateColumn = "plate"
    @JvmField val vehicleActiveColumn = "active"
    @JvmField val vehicleUserIdColumn = "user_id"
    @JvmField val vehicleGuestIdColumn = "guest_id"

    /**
     * Reservation row: parking_place is declared TEXT and date INTEGER, so SQLite stores them with
     * those affinities.
     */
    @JvmField val reservationTable = "reservation"
    @JvmField val reservationIdColumn = "id"
    @JvmField val reservationPlaceColumn = "parking_place"
    @JvmField val reservationDateColumn = "date"

    /**
     * The four extra tables share one shape, an INTEGER PRIMARY KEY id and a TEXT value, built by
     * the four statements at the end.
     */
    @JvmField val firstExtraTable = "extra_1"
    @JvmField val secondExtraTable = "extra_2"
    @JvmField val thirdExtraTable = "extra_3"
    @JvmField val fourthExtraTable = "extra_4"

    /**
     * With the names above, this reads CREATE TABLE company (id INTEGER PRIMARY KEY, logo TEXT,
     * primary_color TEXT, secondary_color TEXT, locale TEXT DEFAULT 'HU', worklog_module INTEGER
     * DEFAULT 0).
     */
    @JvmField val createCompanyTable = "CREATE TABLE $companyTable ($companyIdColumn INTEGER PRIMARY KEY, $companyLogoColumn TEXT, " +
            "$companyPrimaryColorColumn TEXT, $companySecondaryColorColumn TEXT, $companyLocaleColumn TEXT DEFAULT 'HU', $companyWorklogModuleColumn INTEGER DEFAULT 0)"
    /**
     * The user and colleague tables reuse the column names id, first_name, last_name, position,
     * email, phone_number and filename; they stay apart because each statement names its own
     * table.
     */
    @JvmField val createUserTable = "CREATE TABLE $userTable ($userIdColumn INTEGER PRIMARY KEY, $userEmailColumn TEXT, $userFirstNameColumn TEXT, " +
            "$userLastNameColumn TEXT, $userFilenameColumn TEXT, $userPositionColumn TEXT, $userPhoneNumberColumn TEXT, $userActiveColumn INTEGER, " +
            "$userLastLoginColumn INTEGER, $userCompleteProfileColumn INTEGER, $userHasDoorsColumn INTEGER DEFAULT 0, $userAwayFromColumn INTEGER DEFAULT 0, " +
            "$userAwayToColumn INTEGER DEFAULT 0, $userParkingModuleColumn INTEGER DEFAULT 0, $userTokenColumn TEXT)"
    @JvmField val createWorkLogTable = "CREATE TABLE $workLogTable ($workLogIdColumn INTEGER PRIMARY KEY, $workLogStatusColumn INTEGER DEFAULT 0, " +
            "$workLogCheckInColumn INTEGER, $workLogCheckOutColumn INTEGER, $workLogManualCheckInColumn INTEGER, $workLogManualCheckOutColumn INTEGER, " +
            "$workLogPostCreatedColumn INTEGER DEFAULT 0)"
    /**
     * Three columns only, the first being the primary key, so a row is found by message id alone.
     */
    @JvmField val createAuxiliaryTable = "CREATE TABLE $auxiliaryTable ($messageIdColumn INTEGER PRIMARY KEY, $modifiedColumn INTEGER, $auxiliaryAddedColumn INTEGER)"
    @JvmField val createColleagueTable = "CREATE TABLE $colleagueTable ($colleagueIdColumn INTEGER PRIMARY KEY, $colleagueFirstNameColumn TEXT, " +
            "$colleagueLastNameColumn TEXT, $colleaguePositionColumn TEXT, $colleagueStatusColumn INTEGER, $colleagueEmailColumn TEXT, " +
            "$colleaguePhoneNumberColumn TEXT, $colleagueFilenameColumn TEXT, $colleagueBreakEndsColumn INTEGER NULL, $colleagueAwayToColumn INTEGER NULL)"
    @JvmField val createSiteTable = "CREATE TABLE $siteTable ($siteIdColumn INTEGER PRIMARY KEY, $siteAddressColumn TEXT, $siteZipColumn TEXT, " +
            "$siteCountryColumn TEXT, $siteCityColumn TEXT, $siteCompanyIdColumn INTEGER, $siteNameColumn TEXT, $sitePublicColumn INTEGER, " +
            "$siteAbleToInviteColumn INTEGER, $siteOutsideGateColumn INTEGER, $siteParkingAvailableColumn INTEGER)"
    @JvmField val createVehicleTable = "CREATE TABLE $vehicleTable ($vehicleIdColumn INTEGER PRIMARY KEY, $vehicleNameColumn TEXT, $vehiclePlateColumn TEXT, " +
            "$vehicleActiveColumn INTEGER, $vehicleUserIdColumn INTEGER, $vehicleGuestIdColumn INTEGER)"
    /**
     * None of these statements has IF NOT EXISTS, so running one against a database that already
     * has the table fails.
     */
    @JvmField val createReservationTable = "CREATE TABLE $reservationTable ($reservationIdColumn INTEGER PRIMARY KEY, $reservationPlaceColumn TEXT, $reservationDateColumn INTEGER)"
    @JvmField val createFirstExtraTable = "CREATE TABLE $firstExtraTable (id INTEGER PRIMARY KEY, value TEXT)"
    @JvmField val createSecondExtraTable = "CREATE TABLE $secondExtraTable (id INTEGER PRIMARY KEY, value TEXT)"
    @JvmField val createThirdExtraTable = "CREATE TABLE $thirdExtraTable (id INTEGER PRIMARY KEY, value TEXT)"
    @JvmField val createFourthExtraTable = "CREATE TABLE $fourthExtraTable (id INTEGER PRIMARY KEY, value TEXT)"
}
