/*
 * Reads a WorkLog back from a Parcel in the same order WorkLog.writeToParcel writes it.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

class WorkLogCreator : Parcelable.Creator<WorkLog> {

  override fun createFromParcel(parcel: Parcel): WorkLog? {
    // A 0 flag gives null without reading a long, which keeps the following reads aligned, and any
    // nonzero boolean int becomes true.
    return WorkLog(
        parcel.readLong(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )
  }

  override fun newArray(size: Int): Array<WorkLog?> = arrayOfNulls(size)

}
