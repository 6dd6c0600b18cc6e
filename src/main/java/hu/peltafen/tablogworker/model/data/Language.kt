/*
 * Holds a language's id, display name and code as a Parcelable. writeToParcel writes id, name and
 * code, and createFromParcel reads them back in that same order, so a change to one side must be
 * mirrored on the other.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Language(
    val id: Long,
    val name: String,
    val code: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {

            val id = parcel.readLong()
            val name = parcel.readString()
            val code = parcel.readString()
            return Language(id, name, code)

        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
