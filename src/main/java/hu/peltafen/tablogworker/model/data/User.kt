/*
 * Writes a user profile to a Parcel and rebuilds it from one, including an optional company, an
 * optional away period and a list of work logs. Each nullable field is preceded by a 0/1 int flag,
 * and booleans are stored as 0/1 ints. The work log list is stored as a count followed by each
 * entry. The creator must read values in exactly the order writeToParcel writes them, or every
 * later field is misread.
 */
package hu.peltafen.tablogworker.model.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class User(
    val id: Long,
    val email: String,
    val firstName: String,
    val lastName: String,
    val filename: String,
    val position: String,
    val phoneNumber: String,
    val company: Company?,
    val companyId: Long,
    val active: Boolean,
    val lastLogin: Long,
    val completeProfile: Boolean,
    val hasDoors: Boolean,
    val awayFrom: Long?,
    val awayTo: Long?,
    val workLogs: ArrayList<WorkLog>

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(id)
            writeString(email)
            writeString(firstName)
            writeString(lastName)
            writeString(filename)
            writeString(position)
            writeString(phoneNumber)
            // A 0 flag on its own means there is no company. A 1 flag is followed by the company's
            // own parcel data.
            if (company == null) writeInt(0)
            else {
                writeInt(1)
                company.writeToParcel(this, flags)
            }

            writeLong(companyId)
            writeInt(if (active) 1 else 0)
            writeLong(lastLogin)
            writeInt(if (completeProfile) 1 else 0)
            writeInt(if (hasDoors) 1 else 0)
            // awayFrom and awayTo are flagged separately, so either can be null on its own. For
            // example, awayFrom set and awayTo null writes 1, the long, then 0.
            if (awayFrom == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(awayFrom)
            }
            if (awayTo == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(awayTo)
            }
            // The count comes first so the creator knows how many WorkLog entries to read. An
            // empty list writes just 0.
            writeInt(workLogs.size)
            workLogs.forEach{
                it.writeToParcel(this, flags)
            }
        }
    }

    class UserCreator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                id = parcel.readLong(),
                email = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                filename = parcel.readString()!!,
                position = parcel.readString()!!,
                phoneNumber = parcel.readString()!!,
                company = if(parcel.readInt() == 0) null else Company.CREATOR.createFromParcel(parcel),
                companyId = parcel.readLong(),
                active = parcel.readInt() != 0,
                lastLogin = parcel.readLong(),
                completeProfile = parcel.readInt() != 0,
                hasDoors = parcel.readInt() != 0,
                awayFrom = if(parcel.readInt() == 0) null else parcel.readLong(),
                awayTo = if(parcel.readInt() == 0) null else parcel.readLong(),
                workLogs = arrayListOf<WorkLog>().apply {
                    // Reads the count that writeToParcel stored and parses that many WorkLogs,
                    // each reading its own data in sequence.
                    repeat(parcel.readInt()){
                        add(WorkLog.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = UserCreator()
    }
}
