/*
 * Rebuilds a KeyHandle from a SafeParcel-encoded Parcel. Ids 1 to 4 supply an int, a byte array, a
 * string and a list of Transport values, which are read until the end position and passed to the
 * KeyHandle constructor in that order.
 */
package fido.u2f.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;

import java.util.ArrayList;

public final class RegisteredKeyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        byte[] bArr = null;
        ArrayList arrayList = null;
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast takes the low 16 bits of the header as the id. Ids never seen leave 0
            // or null, and a repeated id keeps the last value.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.v(readInt, parcel);
                    break;
                case 2:
                    bArr = SafeParcelReader.c(readInt, parcel);
                    break;
                case 3:
                    str = SafeParcelReader.h(readInt, parcel);
                    break;
                case 4:
                    arrayList = SafeParcelReader.l(parcel, readInt, Transport.CREATOR);
                    break;
                // Other ids go to SafeParcelReader.A rather than into a field.
                default:
                    SafeParcelReader.A(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.m(end, parcel);
        return new KeyHandle(i, bArr, str, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new KeyHandle[i];
    }
}
