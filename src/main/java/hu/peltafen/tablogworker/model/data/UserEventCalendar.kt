/*
 * Wraps a single calendar id, writes it to a Parcel as one long, and reads it back through the
 * creator exposed as CREATOR.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserEventCalendar(
    val id: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(id)
        }
    }

    class UserEventCalendarCreator: Parcelable.Creator<UserEventCalendar> {
        override fun createFromParcel(parcel: Parcel): UserEventCalendar {
            return UserEventCalendar(
                id = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserEventCalendar?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEventCalendar> = UserEventCalendarCreator()
    }
}
