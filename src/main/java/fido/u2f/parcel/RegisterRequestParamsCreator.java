/*
 * Rebuilds a RegisterRequestParams from a SafeParcel-encoded Parcel by reading field headers until
 * the end position and storing each value by ids 2 through 8. Integer and Double are boxed, so a
 * missing id reaches the constructor as null rather than 0. Field 6 is a list decoded element by
 * element through SignRequest.CREATOR, which is a SignRequestCreator.
 */
package fido.u2f.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;

import java.util.ArrayList;

public final class RegisterRequestParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        Integer num = null;
        Double d = null;
        Uri uri = null;
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        ChannelIdValue channelIdValue = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits as the id, and a later header with the same id
            // replaces the earlier value.
            switch ((char) readInt) {
                case 2:
                    num = SafeParcelReader.w(readInt, parcel);
                    break;
                case 3:
                    d = SafeParcelReader.r(readInt, parcel);
                    break;
                case 4:
                    uri = SafeParcelReader.g(parcel, readInt, Uri.CREATOR);
                    break;
                case 5:
                    arrayList = SafeParcelReader.l(parcel, readInt, com.google.android.gms.fido.u2f.api.common.b_2.CREATOR);
                    break;
                case 6:
                    arrayList2 = SafeParcelReader.l(parcel, readInt, SignRequest.CREATOR);
                    break;
                case 7:
                    channelIdValue = SafeParcelReader.g(parcel, readInt, ChannelIdValue.CREATOR);
                    break;
                // '\b' is char 8, the id of the trailing string field.
                case '\b':
                    str = SafeParcelReader.h(readInt, parcel);
                    break;
                // Any id outside 2 to 8 is handed to SafeParcelReader.A instead of being stored.
                default:
                    SafeParcelReader.A(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.m(end, parcel);
        return new RegisterRequestParams(num, d, uri, arrayList, arrayList2, channelIdValue, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RegisterRequestParams[i];
    }
}
