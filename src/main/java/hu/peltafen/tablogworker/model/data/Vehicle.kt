/*
 * Holds one vehicle record and writes it to a Parcel in a fixed field order, which VehicleCreator
 * must read back in exactly the same order.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Vehicle(
  val id: Long,
  val name: String,
  val licencePlateNumber: String,
  val active: Boolean,
  val userId: Long,
  val guestId: Long?
) : BaseResponse(), Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Vehicle> = VehicleCreator()
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, i: Int) {
    out.writeLong(id)
    out.writeString(name)
    out.writeString(licencePlateNumber)
    out.writeInt(if (active) 1 else 0)
    out.writeLong(userId)
    // The nullable guestId is written as a 1 or 0 flag, and the long follows only when the flag is
    // 1.
    if (guestId != null) {
      out.writeInt(1)
      out.writeLong(guestId)
    } else {
      out.writeInt(0)
    }
  }
}
