// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers the message classes use; the read side mirrors the write side field by field. */
public class ParcelUtils {
    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeParcelable(value, 0);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readParcelable(cls.getClassLoader());
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt();
    }
}
