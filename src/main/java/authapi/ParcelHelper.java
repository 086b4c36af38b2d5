/*
 * Static helpers that each wrap one Parcel call, so every caller writes and reads Binder arguments
 * the same way.
 */
package authapi;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads the arguments of the auth Binder calls: nullable parcelables and callback binders. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        // writeTypedObject marks whether a value is present, so null is allowed, and
        // readTypedObject below returns null for it.
        parcel.writeTypedObject(value, 0);
    }

    public static void writeCallback(Parcel parcel, IInterface callback) {
        // Writes the callback's binder, so the other side can call back through it.
        parcel.writeStrongInterface(callback);
    }

    public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readTypedObject(creator);
    }
}
