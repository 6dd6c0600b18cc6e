/*
 * Holds a group of parkings with its type, company id and entry gate list, and serializes it to an
 * Android Parcel. The gate list goes out as a count followed by each gate's parcel form.
 * createFromParcel reads the count and calls the gate creator that many times. Field order must
 * match on both sides.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ParkingGroup(
    val id: Long,
    val name: String,
    val active: Boolean,
    val type: Int,
    val companyId: Long,
    val entryGates: ArrayList<EntryGate>
): Parcelable {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeLong(id)
            it.writeString(name)
            // The flag is read back as != 0, so any nonzero int restores true.
            it.writeInt(if (active) 1 else 0)
            it.writeInt(type)
            it.writeLong(companyId)
            // The count must come right before the gate blocks, because the reader uses it to know
            // how many gates to read.
            it.writeInt(entryGates.size)
            entryGates.forEach { g -> g.writeToParcel(it, flags) }
        }
    }

    companion object CREATOR: Parcelable.Creator<ParkingGroup> {
        override fun createFromParcel(parcel: Parcel): ParkingGroup {
            parcel.let {
                return ParkingGroup(
                    it.readLong(),
                    it.readString()!!,
                    it.readInt() != 0,
                    it.readInt(),
                    it.readLong(),
                    arrayListOf<EntryGate>().apply {
                        (0 until it.readInt()).forEach { _ ->
                            add(EntryGate.CREATOR.createFromParcel(it))
                        }}
                )
            }
        }

        override fun newArray(size: Int): Array<ParkingGroup?> = arrayOfNulls(size)
    }
}
