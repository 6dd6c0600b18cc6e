/*
 * Carries one free-parking count and writes it into an Android Parcel as a single int, which the
 * companion creator reads back to rebuild the response.
 */
package hu.peltafen.tablogworker.model.data.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse

@Keep
data class ParkingFreeSlotsResponse(
        val freeParkingCount: Int
) : BaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.freeParkingCount)
    }

    companion object CREATOR : Parcelable.Creator<ParkingFreeSlotsResponse> {
        override fun createFromParcel(parcel: Parcel): ParkingFreeSlotsResponse {
            // This read expects the parcel to hold exactly the one int that writeToParcel writes,
            // so both methods must change together.
            return ParkingFreeSlotsResponse(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ParkingFreeSlotsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
