/*
 * Holds one company site and carries it across Android Parcels. writeToParcel writes the fields in
 * declaration order, with the four flags stored as ints, and the CREATOR companion reads them back
 * in that same order. The two sequences must change together, or every later field is read from
 * the wrong slot.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CompanySite(
    val id: Long,
    val address: String?,
    val zip: String,
    val country: String,
    val city: String,
    val companyId: Long,
    val name: String?,
    val isPublic: Boolean,
    val isAbleToInvite: Boolean,
    val isOutsideGate: Boolean,
    val isParkingAvailable: Boolean
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(address)
        parcel.writeString(zip)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeLong(companyId)
        parcel.writeString(name)

        // Each flag is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isPublic) 1 else 0)
        parcel.writeInt(if (isAbleToInvite) 1 else 0)
        parcel.writeInt(if (isOutsideGate) 1 else 0)
        parcel.writeInt(if (isParkingAvailable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    fun toReadableAddress(): String {
        // Null address or name becomes an empty segment. For example, zip "1011", city "Town" and
        // country "Land" with both null give "1011 Town, Land, , ".
        return "$zip $city, $country, ${address ?: ""}, ${name ?: ""}"
    }

    companion object CREATOR : Parcelable.Creator<CompanySite> {
        override fun createFromParcel(parcel: Parcel): CompanySite {
            return CompanySite(
                id = parcel.readLong(),
                address = parcel.readString(),
                zip = parcel.readString()!!,
                country = parcel.readString()!!,
                city = parcel.readString()!!,
                companyId = parcel.readLong(),
                name = parcel.readString(),
                isPublic = parcel.readInt() != 0,
                isAbleToInvite = parcel.readInt() != 0,
                isOutsideGate = parcel.readInt() != 0,
                isParkingAvailable = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CompanySite?> {
            return arrayOfNulls(size)
        }
    }
}
