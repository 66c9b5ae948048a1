/*
 * Rebuilds a SignRequest from a SafeParcel-encoded Parcel, reading the key handle through
 * KeyHandle.CREATOR and two strings until the end position. It is the CREATOR that SignRequest
 * itself installs.
 */
package fido.u2f.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;

public final class SignRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        KeyHandle keyHandle = null;
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header pick the id. writeToParcel uses 2 for keyHandle, 3
            // for challenge and 4 for appId.
            switch ((char) readInt) {
                case 2:
                    keyHandle = SafeParcelReader.g(parcel, readInt, KeyHandle.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.h(readInt, parcel);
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
        // If id 2 never appeared, keyHandle is still null when it reaches q_2.h in the
        // constructor.
        return new SignRequest(keyHandle, str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignRequest[i];
    }
}
