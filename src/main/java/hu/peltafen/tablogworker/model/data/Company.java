/*
 * Immutable company settings read from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must list the fields in the same order and with the same
 * encodings, since a parcel holds no field names; the nested Language is written and read in place
 * by its own parcel code.
 */
package hu.peltafen.tablogworker.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Company
        implements Parcelable {
    private final long id;
    /**
     * Gson maps the JSON key logoName to this field, so renaming the field does not change the
     * wire format.
     */
    @SerializedName("logoName") private final String logo;
    private final boolean emergency;
    private final String primaryColor;
    private final String secondaryColor;
    private final Language defaultLanguage;
    private final boolean active;
    private final boolean smartLock;
    private final boolean worklogModuleOn;

    /**
     * The four reference arguments must be non-null; each check throws before any field is set.
     */
    public Company(long id, String logo, boolean emergency, String primaryColor, String secondaryColor, Language defaultLanguage, boolean active, boolean smartLock, boolean worklogModuleOn) {
        Intrinsics.checkNotNullParameter(logo, "logo");
        Intrinsics.checkNotNullParameter(primaryColor, "primaryColor");
        Intrinsics.checkNotNullParameter(secondaryColor, "secondaryColor");
        Intrinsics.checkNotNullParameter(defaultLanguage, "defaultLanguage");
        this.id = id;
        this.logo = logo;
        this.emergency = emergency;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.defaultLanguage = defaultLanguage;
        this.active = active;
        this.smartLock = smartLock;
        this.worklogModuleOn = worklogModuleOn;
    }

    public final long getId() {
        return id;
    }

    public final String getLogo() {
        return logo;
    }

    public final boolean getEmergency() {
        return emergency;
    }

    public final String getPrimaryColor() {
        return primaryColor;
    }

    public final String getSecondaryColor() {
        return secondaryColor;
    }

    public final Language getDefaultLanguage() {
        return defaultLanguage;
    }

    public final boolean getActive() {
        return active;
    }

    public final boolean getSmartLock() {
        return smartLock;
    }

    public final boolean getWorklogModuleOn() {
        return worklogModuleOn;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(id);
        out.writeString(logo);
        // Booleans go out as ints, 1 for true and 0 for false, and come back as true for any
        // non-zero value.
        out.writeInt(emergency ? 1:0);
        out.writeString(primaryColor);
        out.writeString(secondaryColor);
        // Language writes its fields here, between secondaryColor and active, so reading must call
        // Language.CREATOR at that same point.
        defaultLanguage.writeToParcel(out, flags);
        out.writeInt(active ? 1:0);
        out.writeInt(smartLock ? 1:0);
        out.writeInt(worklogModuleOn ? 1:0);
    }

    public static final Parcelable.Creator<Company> CREATOR = new Parcelable.Creator<Company>() {
        public Company createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in write order: id, logo, emergency, primaryColor, secondaryColor, Language,
            // then active, smartLock and worklogModuleOn; a null string read back fails the
            // constructor's checks.
            return new Company(parcel.readLong(), parcel.readString(), parcel.readInt() != 0, parcel.readString(),
                    parcel.readString(), Language.CREATOR.createFromParcel(parcel), parcel.readInt() != 0,
                    parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };
}
