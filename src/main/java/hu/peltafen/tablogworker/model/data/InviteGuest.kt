/*
 * Holds one invitation recipient's id, name, email, company and language, and passes it between
 * Android components as a Parcelable. It can also be built from a Guest: any missing Guest field
 * becomes an empty string, and the language comes from the local database's company table, or is
 * "HU" when nothing is read. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order: the id as a long, then five strings.
 */
package hu.peltafen.tablogworker.model.data

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.util.getStringByName
import app.db.DbHandler
import hu.peltafen.tablogworker.util.log

@Keep
data class InviteGuest(
    val id: Long,
    @SerializedName("first")
    val firstName: String,
    @SerializedName("last")
    val lastName: String,
    val email: String,
    val company: String,
    val language: String
) : Parcelable {

    /**
     * The language lookup in this constructor queries the database each time an InviteGuest is
     * built from a Guest, and it runs on the calling thread.
     */
    constructor(guest: Guest) : this(
        guest.id,
        guest.firstName ?: "",
        guest.lastName ?: "",
        guest.email ?: "",
        guest.representedCompany ?: "",
        readCompanyDefaultLanguage() ?: "HU"
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeString(company)
        out.writeString(language)
    }

    companion object CREATOR : Parcelable.Creator<InviteGuest> {

        /**
         * Reads the locale column of the first row of the company table. It returns null when the
         * table is empty or the query throws, and in that case the exception is only logged.
         */
        private fun readCompanyDefaultLanguage(): String? {
            var value: String? = null
            val dbHandler = DbHandler.getInstance()

            val sqLiteDatabase = dbHandler.readableDatabase
            var rCursor: Cursor? = null
            try {
                rCursor = sqLiteDatabase.query(dbHandler.companyTable, null, null, null, null, null, null)
                if (rCursor.moveToFirst()) {
                    value = rCursor.getStringByName(dbHandler.companyLocaleColumn)
                }

            } catch (e: Exception) {
                log("DbHandler", "getCompanyDefaultLanguage")
                log("DbHandler", e)
            }
            // The close sits after the try/catch, so the cursor is released on both the success
            // path and the failure path. It is skipped only when the query itself threw and
            // rCursor is still null.
            rCursor?.close()
            return value
        }

        override fun createFromParcel(parcel: Parcel): InviteGuest {
            val id = parcel.readLong()
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val email = parcel.readString()
            val company = parcel.readString()
            val language = parcel.readString()
            return InviteGuest(id, firstName, lastName, email, company, language)

        }

        override fun newArray(size: Int): Array<InviteGuest?> {
            return arrayOfNulls(size)
        }

    }
}
