/*
 * Holds a calendar meeting entry (times, texts, optional color and attendee list) and turns it
 * into an Android Parcel and back. writeToParcel and createFromParcel must handle the fields in
 * exactly the same order. The nullable color is sent as a presence flag followed by the value. The
 * attendee list is sent as a count followed by each attendee's own parcel form.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MeetingCalendar(
    val id: Long,
    val syncId: String,
    val date: Long,
    val end: Long,
    val created: Long,
    val title: String,
    val message: String,
    val comment: String?,
    val address: String?,
    val color: Int?,
    val attendees: ArrayList<Attendee>
): Parcelable {
    override fun describeContents(): Int { return 0 }

    /**
     * Adding or reordering a field means changing both sides the same way, or every later read is
     * shifted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let { d ->
            d.writeLong(id)
            d.writeString(syncId)
            d.writeLong(date)
            d.writeLong(end)
            d.writeLong(created)
            d.writeString(title)
            d.writeString(message)
            // writeString accepts null and readString returns it again, so comment and address
            // need no presence flag, unlike color.
            d.writeString(comment)
            d.writeString(address)
            // presence flag first, then the value itself
            if (color == null) {
                d.writeInt(0)
            } else {
                d.writeInt(1)
                d.writeInt(color)
            }
            // For two attendees this writes 2, then two attendee blocks back to back.
            d.writeInt(attendees.size)
            attendees.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR: Parcelable.Creator<MeetingCalendar> {
        override fun createFromParcel(parcel: Parcel): MeetingCalendar {
            parcel.let { s ->
                val id = s.readLong()
                // The !! throws if a null comes back; the non-null property types keep the writer
                // from ever writing null here.
                val syncId = s.readString()!!
                val date = s.readLong()
                val end = s.readLong()
                val created = s.readLong()
                val title = s.readString()!!
                val message = s.readString()!!
                val comment = s.readString()
                val address = s.readString()
                // A flag of 0 gives null and reads nothing more; written 1 then 5, this consumes
                // both ints and yields color 5.
                val color = s.readInt().let { if (it == 0) null else s.readInt() }
                // The count is read once, when the range is built and before any attendee is read,
                // so it consumes the int written just ahead of the attendee blocks.
                val attendees = arrayListOf<Attendee>().apply { (0 until s.readInt()).forEach { _ ->
                    add(Attendee.CREATOR.createFromParcel(s))
                } }
                return MeetingCalendar(
                    id,
                    syncId,
                    date,
                    end,
                    created,
                    title,
                    message,
                    comment,
                    address,
                    color,
                    attendees
                )
            }
        }

        override fun newArray(size: Int): Array<MeetingCalendar?> = arrayOfNulls(size)
    }
}
