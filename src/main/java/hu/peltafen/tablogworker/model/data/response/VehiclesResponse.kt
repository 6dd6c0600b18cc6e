/*
 * Wraps a list of vehicles and writes it to a Parcel as a count followed by each vehicle's own
 * record. The creator reads these back in the same order.
 */
package hu.peltafen.tablogworker.model.data.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Vehicle

@Keep
data class VehiclesResponse(
        val data: ArrayList<Vehicle>
) : BaseResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.data.size)
        this.data.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<VehiclesResponse> {
        override fun createFromParcel(parcel: Parcel): VehiclesResponse {
            val size = parcel.readInt()
            val list = ArrayList<Vehicle>(size)
            // Loops exactly the written count, so each Vehicle read takes one record; with a size
            // of 2, the creator reads two vehicles and stops, leaving later data in the parcel
            // unread.
            for (i in 0 until size)
                list.add(Vehicle.CREATOR.createFromParcel(parcel))

            return VehiclesResponse(list)
        }

        override fun newArray(size: Int): Array<VehiclesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
