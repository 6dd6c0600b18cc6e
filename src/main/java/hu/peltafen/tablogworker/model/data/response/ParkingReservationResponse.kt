/*
 * Wraps a list of parking reservations and writes it to a Parcel as a count followed by each
 * reservation's own parcel data. The creator reads the count, then rebuilds that many reservations
 * in order with ParkingReservation's creator.
 */
package hu.peltafen.tablogworker.model.data.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.ParkingReservation

@Keep
data class ParkingReservationResponse(
        val data: ArrayList<ParkingReservation>
) : BaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size goes first so the reader knows how many reservation records follow; for an
        // empty list only this 0 is written.
        out.writeInt(this.data.size)
        this.data.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ParkingReservationResponse> {
        override fun createFromParcel(parcel: Parcel): ParkingReservationResponse {
            val size = parcel.readInt()
            val list = ArrayList<ParkingReservation>(size)
            for (i in 0 until size)
                list.add(ParkingReservation.CREATOR.createFromParcel(parcel))

            return ParkingReservationResponse(list)
        }

        override fun newArray(size: Int): Array<ParkingReservationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
