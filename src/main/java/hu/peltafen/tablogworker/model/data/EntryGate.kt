/*
 * Holds one entry gate and carries it across Android Parcels. The CREATOR reads id, name,
 * deviceId, active and officeId in exactly the order writeToParcel writes them.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EntryGate(
    val id: Long,
    val name: String,
    val deviceId: String,
    val active: Boolean,
    val officeId: Long
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(deviceId)
        // The flag goes in as 1 or 0 before officeId, so the reader must take this int before
        // reading the final long.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeLong(officeId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EntryGate> {
        override fun createFromParcel(parcel: Parcel): EntryGate {
            return EntryGate(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                deviceId = parcel.readString()!!,
                active = parcel.readInt() != 0,
                officeId = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<EntryGate?> {
            return arrayOfNulls(size)
        }
    }
}
