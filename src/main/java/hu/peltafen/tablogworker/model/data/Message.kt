/*
 * Carries a message record together with its creator and converts it to and from an Android
 * Parcel. The writer emits three longs, three strings, the company id and then the creator's own
 * parcel form, and the reader consumes them in that order.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Message(
    val id: Long,
    val created: Long,
    val modified: Long,
    val title: String,
    val content: String,
    val text: String,
    val companyId: Long,
    val createdBy: Colleague
): Parcelable {
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeLong(id)
            it.writeLong(created)
            it.writeLong(modified)
            it.writeString(title)
            it.writeString(content)
            it.writeString(text)
            it.writeLong(companyId)
            createdBy.writeToParcel(it, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            parcel.let {
                // Arguments are evaluated left to right, so the reads follow the parameter order;
                // the three strings map to title, content and text, and !! relies on the writer
                // never writing null.
                return Message(
                    it.readLong(),
                    it.readLong(),
                    it.readLong(),
                    it.readString()!!,
                    it.readString()!!,
                    it.readString()!!,
                    it.readLong(),
                    Colleague.CREATOR.createFromParcel(it)
                )
            }
        }

        override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
    }
}
