/*
 * Holds one guest with an optional list of reservations and carries it across Android Parcels.
 * Scalar fields are written first, then the list is written as a presence flag, a count and each
 * Reservation in turn, through Reservation's own writeToParcel. The CREATOR reads the same
 * sequence back with Reservation.CREATOR.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Guest(
    val id: Long,
    val companyId: Long,
    val firstName: String?,
    val lastName: String?,
    val comment: String?,
    val arrived: Boolean,
    val representedCompany: String?,
    val email: String?,
    val inviteId: Long,
    val reservations: ArrayList<Reservation>?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(companyId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(comment)
        parcel.writeInt(if (arrived) 1 else 0)
        parcel.writeString(representedCompany)
        parcel.writeString(email)
        parcel.writeLong(inviteId)

        // The leading flag keeps a null list distinct from an empty one. Two reservations write 1,
        // 2 and then both records, while null writes only 0.
        if (reservations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reservations.size)
            reservations.forEach { res ->
                res.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<Guest> {
        override fun createFromParcel(parcel: Parcel): Guest {
            val id = parcel.readLong()
            val companyId = parcel.readLong()
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val comment = parcel.readString()
            val arrived = parcel.readInt() != 0
            val representedCompany = parcel.readString()
            val email = parcel.readString()
            val inviteId = parcel.readLong()
            // A flag of 0 gives null and no further reads. Otherwise the count is read, and that
            // many Reservations are read one after another from the same parcel, because map runs
            // in order.
            val reservations = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // A count of 0 yields an empty ArrayList, not null, so an empty list round-trips
                // as empty.
                ArrayList((0 until size).map { Reservation.CREATOR.createFromParcel(parcel) })
            }

            return Guest(
                id = id,
                companyId = companyId,
                firstName = firstName,
                lastName = lastName,
                comment = comment,
                arrived = arrived,
                representedCompany = representedCompany,
                email = email,
                inviteId = inviteId,
                reservations = reservations
            )
        }

        override fun newArray(size: Int): Array<Guest?> {
            return arrayOfNulls(size)
        }
    }
}
