/*
 * Writes a marker int, then the boolean as 1 or 0; a null b throws on unboxing.
 */
package android.parcel.util;

import android.os.Parcel;

public final class ParcelWriter {

    public static void writeFlaggedBoolean(Parcel parcel, int fieldMarker, Boolean b) {
        parcel.writeInt(fieldMarker);
        parcel.writeInt(b.booleanValue() ? 1 : 0);
    }
}
