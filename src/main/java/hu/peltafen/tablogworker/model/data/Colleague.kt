/*
 * Parcelable colleague record. writeToParcel and createFromParcel must keep exactly the same field
 * order, because the parcel holds no field names.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Colleague(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val position: String?,
    var status: Int,
    val email: String?,
    val phoneNumber: String?,
    val filename: String?,
    val deleted: Boolean,
    val breakEnds: Long?,
    val awayTo: Long?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Colleague> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Arguments follow writeToParcel's order. Deleted comes back true for any nonzero int,
            // and breakEnds and awayTo each read a presence flag before their long.
            Colleague(readLong(), readString(), readString(), readString(), readInt(), readString(), readString(), readString(), readInt() != 0, if (readInt() != 0) readLong() else null, if (readInt() != 0) readLong() else null)
        }

        override fun newArray(size: Int) = arrayOfNulls<Colleague>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(id)
            writeString(firstName)
            writeString(lastName)
            writeString(position)
            writeInt(status)
            writeString(email)
            writeString(phoneNumber)
            writeString(filename)
            writeInt(if (deleted) 1 else 0)
            // A nullable long is written as flag 1 plus the value, or as flag 0 alone, so a null
            // awayTo adds 4 bytes and a set one adds 12.
            breakEnds?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            awayTo?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
        }
    }
}
