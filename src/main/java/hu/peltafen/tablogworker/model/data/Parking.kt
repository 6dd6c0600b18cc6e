/*
 * Stores a parking spot with an optional vehicle id and its group, and round-trips it through an
 * Android Parcel. Booleans travel as 1/0 ints. The group is appended through ParkingGroup's own
 * writer and read back through its creator.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Parking(
    val id: Long,
    val name: String,
    val isUsed: Boolean,
    val parkingGroupId: Long,
    val vehicleId: Long?,
    val parkingGroup: ParkingGroup
): Parcelable {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeLong(id)
            it.writeString(name)
            it.writeInt(if (isUsed) 1 else 0)
            it.writeLong(parkingGroupId)
            // Presence flag for vehicleId: 42 writes 1 then 42, while null writes only 0 and no
            // long follows.
            it.writeInt(if (vehicleId == null) 0 else 1)
            vehicleId?.let { v -> it.writeLong(v) }
            parkingGroup.writeToParcel(it, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<Parking> {
        override fun createFromParcel(parcel: Parcel): Parking {
            parcel.let {
                return Parking(
                    it.readLong(),
                    it.readString()!!,
                    it.readInt() != 0,
                    it.readLong(),
                    it.readInt().let { i -> if (i == 0) null else it.readLong() },
                    ParkingGroup.CREATOR.createFromParcel(it)
                )
            }
        }

        override fun newArray(size: Int): Array<Parking?> = arrayOfNulls(size)
    }
}
