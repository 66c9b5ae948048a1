/*
 * Rebuilds a com.google.android.gms.fido.u2f.api.common.b_2 from a SafeParcel-encoded Parcel,
 * reading an int, two strings and a byte array by field id until the end position.
 */
package fido.u2f.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        String str = null;
        String str2 = null;
        byte[] bArr = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits select the case, and missing ids stay 0 or null.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.v(readInt, parcel);
                    break;
                case 2:
                    str = SafeParcelReader.h(readInt, parcel);
                    break;
                case 3:
                    bArr = SafeParcelReader.c(readInt, parcel);
                    break;
                case 4:
                    str2 = SafeParcelReader.h(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.A(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.m(end, parcel);
        // The constructor order differs from the id order: id 2 is the second argument, id 4 the
        // third, and the id 3 bytes the fourth.
        return new com.google.android.gms.fido.u2f.api.common.b_2(i, str, str2, bArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.fido.u2f.api.common.b_2[i];
    }
}
