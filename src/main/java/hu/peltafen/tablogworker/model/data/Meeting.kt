/*
 * Holds a meeting's times, company and host ids, texts, its guest, colleague and user-calendar
 * lists, and an optional site, and passes it as a Parcelable. writeToParcel writes each list as a
 * count followed by each element's own parcel data, and writes the optional address as a 0 or 1
 * flag followed by its data. createFromParcel reads everything back in exactly that order, so any
 * field added to or reordered on one side must also change on the other.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Meeting(
    val id: Long,
    val date: Long,
    val end: Long,
    val created: Long,
    val companyId: Long,
    val hostId: Long,
    val title: String,
    val message: String,
    val comment: String?,
    val manual: Boolean,
    var guests: ArrayList<Guest>,
    var colleagues: ArrayList<Colleague>,
    var userInvites: ArrayList<UserEventCalendar> = ArrayList(),
    val address: CompanySite?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(date)
        out.writeLong(end)
        out.writeLong(created)
        out.writeLong(companyId)
        out.writeLong(hostId)
        out.writeString(title)
        out.writeString(message)
        out.writeString(comment)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0. On reading, any
        // nonzero value becomes true.
        out.writeInt(if (manual) 1 else 0)
        // The count prefix tells the reader how many Guest records follow. For example, two guests
        // are written as the int 2 followed by two Guest blocks.
        out.writeInt(guests.size)
        guests.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(colleagues.size)
        colleagues.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(userInvites.size)
        userInvites.forEach {
            it.writeToParcel(out, flags)
        }
        // This presence flag lets a null address round-trip: 0 means nothing follows, and 1 means
        // CompanySite data follows.
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Meeting> {
        override fun createFromParcel(parcel: Parcel): Meeting {

            val id = parcel.readLong()
            val date = parcel.readLong()
            val end = parcel.readLong()
            val created = parcel.readLong()
            val companyId = parcel.readLong()
            val hostId = parcel.readLong()
            val title = parcel.readString()
            val message = parcel.readString()
            val comment = parcel.readString()
            val manual = parcel.readInt() != 0
            val guestCount = parcel.readInt()
            // The list capacity is preset from the count. A count of 0 gives an empty list, and
            // the loop is skipped.
            val guests = ArrayList<Guest>(guestCount)
            for (i in 0 until guestCount) {
                guests.add(Guest.createFromParcel(parcel))
            }
            val colleagueCount = parcel.readInt()
            val colleagues = ArrayList<Colleague>(colleagueCount)
            for (i in 0 until colleagueCount) {
                colleagues.add(Colleague.createFromParcel(parcel))
            }
            val userLists = parcel.readInt()
            val calendars = ArrayList<UserEventCalendar>(userLists)
            for (i in 0 until userLists) {
                calendars.add(UserEventCalendar.CREATOR.createFromParcel(parcel))
            }
            // This mirrors the flag written in writeToParcel, so CompanySite is read only when 1
            // was written.
            val address = if (parcel.readInt() == 0) {
                null
            } else {
                CompanySite.createFromParcel(parcel)
            }
            return Meeting(
                id,
                date,
                end,
                created,
                companyId,
                hostId,
                title,
                message,
                comment,
                manual,
                guests,
                colleagues,
                calendars,
                address
            )

        }

        override fun newArray(size: Int): Array<Meeting?> {
            return arrayOfNulls(size)
        }
    }
}
