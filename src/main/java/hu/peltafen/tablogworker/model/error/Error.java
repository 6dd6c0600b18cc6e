package hu.peltafen.tablogworker.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * An error shown to the user: a message and its code (a server code, or a local negative one).
 * Gson reads it from a server error body; intents carry it as a Parcelable.
 */
@Keep
public class Error implements Parcelable {
    private final String message;
    private final long code;

    public Error(String message, long code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public long getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeLong(code);
    }

    public static final Creator<Error> CREATOR = new Creator<Error>() {
        @Override
        public Error createFromParcel(Parcel in) {
            return new Error(in.readString(), in.readLong());
        }

        @Override
        public Error[] newArray(int size) {
            return new Error[size];
        }
    };
}
