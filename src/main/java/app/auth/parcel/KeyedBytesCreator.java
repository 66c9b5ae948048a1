/*
 * Rebuilds a BundleWithItems.KeyedBytes from a parcel, taking bytes from id 1 and the key from id
 * 2, the ids KeyedBytes.writeToParcel uses. BundleWithItemsCreator reaches it through
 * KeyedBytes.CREATOR for each list element.
 */
package app.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class KeyedBytesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        String key = null;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char field = (char) readInt;
            if (field != 1) {
                if (field != 2) {
                    SafeParcelReader.A(readInt, parcel);
                } else {
                    key = SafeParcelReader.h(readInt, parcel);
                }
            } else {
                bytes = SafeParcelReader.c(readInt, parcel);
            }
        }
        SafeParcelReader.m(end, parcel);
        // Either field may be missing, leaving bytes or key null. equals and hashCode still work
        // because Arrays handles null arrays.
        return new BundleWithItems.KeyedBytes(bytes, key);
    }

    @Override
    public final Object[] newArray(int n) {
        return new BundleWithItems.KeyedBytes[n];
    }
}
