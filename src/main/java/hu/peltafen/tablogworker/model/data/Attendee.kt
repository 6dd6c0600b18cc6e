/*
 * Carries one attendee record across Parcel boundaries, writing its fields in a fixed order that
 * createFromParcel reads back in the same order.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Attendee(val id: Long, val name: String?, val email: String?, val type: String?, val relationship: String?, val status: Int?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Attendee> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // A leading int flag tells whether status follows: 0 yields null, and any other value
            // reads the next int, so flag 1 then 3 gives status 3.
            Attendee(readLong(), readString(), readString(), readString(), readString(), if (readInt() != 0) readInt() else null)
        }

        override fun newArray(size: Int): Array<Attendee?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(email)
        out.writeString(type)
        out.writeString(relationship)
        status?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
    }
}
