/*
 * Holds one work log entry with nullable check-in and check-out values, and writes it to a Parcel
 * in the order WorkLogCreator reads it back.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WorkLog(
  val id: Long,
  val statusId: Int,
  var checkIn: Long?,
  var checkOut: Long?,
  val isManualCheckIn: Boolean,
  val isManualCheckOut: Boolean,
  val isPostCreatedWorklog: Boolean
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<WorkLog> = WorkLogCreator()
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, i: Int) {
    out.writeLong(id)
    out.writeInt(statusId)
    // Each nullable timestamp gets a 1 or 0 presence flag, and the long follows only after a 1, so
    // a null costs one int.
    if (checkIn != null) {
      out.writeInt(1)
      out.writeLong(checkIn!!)
    } else {
      out.writeInt(0)
    }
    if (checkOut != null) {
      out.writeInt(1)
      out.writeLong(checkOut!!)
    } else {
      out.writeInt(0)
    }
    out.writeInt(if (isManualCheckIn) 1 else 0)
    out.writeInt(if (isManualCheckOut) 1 else 0)
    out.writeInt(if (isPostCreatedWorklog) 1 else 0)
  }

}
