/*
 * Rebuilds a Vehicle by reading fields in exactly the order Vehicle.writeToParcel writes them, so
 * reordering either side shifts every later read.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

class VehicleCreator : Parcelable.Creator<Vehicle> {

  override fun createFromParcel(parcel: Parcel): Vehicle? {
    return Vehicle(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )
  }

  override fun newArray(size: Int): Array<Vehicle?> = arrayOfNulls(size)
}
