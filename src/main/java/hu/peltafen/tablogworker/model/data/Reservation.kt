/*
 * Writes a reservation's id, parking place and date to a Parcel as three values in a row, and
 * rebuilds it by reading them back in the same order. It also extends BaseResponse.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Reservation(
    val reservationId: Long,
    val parkingPlace: String,
    val date: Long
): BaseResponse(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(reservationId)
            writeString(parkingPlace)
            writeLong(date)
        }
    }

    class ReservationCreator: Parcelable.Creator<Reservation> {
        /**
         * The !! on the string read relies on writeToParcel having stored the non-null
         * parkingPlace at this position.
         */
        override fun createFromParcel(parcel: Parcel): Reservation {
            return Reservation(
                reservationId = parcel.readLong(),
                parkingPlace = parcel.readString()!!,
                date = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Reservation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reservation> = ReservationCreator()
    }
}
