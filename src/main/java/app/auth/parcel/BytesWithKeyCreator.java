/*
 * Reads a BytesWithKey back from a parcel, switching on the field id in each header int until the
 * bound from SafeParcelReader.B.
 */
package app.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BytesWithKeyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        // key starts at this constant, so a parcel without id 3 yields it instead of null. flag
        // defaults to false and bytes defaults to null.
        String key = "com.google.android.gms.auth.blockstore.DEFAULT_BYTES_DATA_KEY";
        boolean flag = false;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char field = (char) readInt;
            if (field != 1) {
                if (field != 2) {
                    if (field != 3) {
                        SafeParcelReader.A(readInt, parcel);
                    } else {
                        key = SafeParcelReader.h(readInt, parcel);
                    }
                } else {
                    flag = SafeParcelReader.n(readInt, parcel);
                }
            } else {
                bytes = SafeParcelReader.c(readInt, parcel);
            }
        }
        SafeParcelReader.m(end, parcel);
        // The constructor takes key, flag, bytes, which is the reverse of the field-id order: 1
        // bytes, 2 flag, 3 key.
        return new BytesWithKey(key, flag, bytes);
    }

    @Override
    public final Object[] newArray(int n) {
        return new BytesWithKey[n];
    }
}
