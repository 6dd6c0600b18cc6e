/*
 * Parcelable pair of a colleague id and status, written as a long and then an int, and read back
 * in that order.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ColleagueState(val id: Long, val status: Int) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ColleagueState> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The read order must match writeToParcel: the long first, then the int.
            ColleagueState(readLong(), readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<ColleagueState>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(id)
            writeInt(status)
        }
    }
}
