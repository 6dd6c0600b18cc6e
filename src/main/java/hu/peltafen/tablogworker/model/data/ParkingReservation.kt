/*
 * Writes a parking reservation into an Android Parcel and rebuilds it from one, with the nested
 * parking written inline after the reservation's own fields. A Parcel stores no field names, so
 * the creator must read values in exactly the order writeToParcel writes them.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ParkingReservation(
    val id: Long,
    val from: Long,
    val to: Long,
    val active: Boolean,
    val userId: Long,
    val guestId: Long?,
    val parking: Parking
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(id)
            writeLong(from)
            writeLong(to)
            // Booleans are stored as the ints 1 or 0, and the reader treats any non-zero value as
            // true.
            writeInt(if (active) 1 else 0)
            writeLong(userId)
            // A null guestId is written as a single 0 flag. Otherwise a 1 flag comes before the
            // long, which tells the reader whether a value follows.
            if(guestId == null) writeInt(0) else{
                writeInt(1)
                writeLong(guestId)
            }
            parking.writeToParcel(this, flags)
        }
    }

    class ParkingReservationCreator: Parcelable.Creator<ParkingReservation> {
        override fun createFromParcel(parcel: Parcel): ParkingReservation {
            return ParkingReservation(
                id = parcel.readLong(),
                from = parcel.readLong(),
                to = parcel.readLong(),
                active = parcel.readInt() != 0,
                userId = parcel.readLong(),
                guestId = if(parcel.readInt() == 0) null else parcel.readLong(),
                parking = Parking.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ParkingReservation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkingReservation> = ParkingReservationCreator()
    }
}
