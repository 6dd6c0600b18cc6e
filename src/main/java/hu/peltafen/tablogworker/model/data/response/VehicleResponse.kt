/*
 * Wraps one vehicle and writes it to a Parcel by calling the vehicle's own writeToParcel, with no
 * header or fields of its own.
 */
package hu.peltafen.tablogworker.model.data.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Vehicle

@Keep
data class VehicleResponse(
        val data: Vehicle
) : BaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        this.data.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<VehicleResponse> {
        override fun createFromParcel(parcel: Parcel): VehicleResponse {
            // Because writeToParcel adds nothing before the vehicle, the parcel's next data is
            // read directly as a Vehicle through its creator.
            return VehicleResponse(Vehicle.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<VehicleResponse?> {
            return arrayOfNulls(size)
        }
    }
}
