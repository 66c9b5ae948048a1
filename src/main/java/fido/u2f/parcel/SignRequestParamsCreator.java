/*
 * Rebuilds a SignRequestParams from a SafeParcel-encoded Parcel, storing values by ids 2 through 8
 * until the end position and passing them to the constructor in id order. The layout matches
 * RegisterRequestParamsCreator except that id 5 is a byte array and id 6 is the SignRequest list,
 * each element decoded by SignRequestCreator through SignRequest.CREATOR.
 */
package fido.u2f.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;

import java.util.ArrayList;

public final class SignRequestParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        Integer num = null;
        Double d = null;
        Uri uri = null;
        byte[] bArr = null;
        ArrayList arrayList = null;
        ChannelIdValue channelIdValue = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header choose the case. A missing id leaves its slot
            // null, including the boxed Integer and Double.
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
                    bArr = SafeParcelReader.c(readInt, parcel);
                    break;
                case 6:
                    arrayList = SafeParcelReader.l(parcel, readInt, SignRequest.CREATOR);
                    break;
                case 7:
                    channelIdValue = SafeParcelReader.g(parcel, readInt, ChannelIdValue.CREATOR);
                    break;
                // '\b' is char 8, the last id this reader stores.
                case '\b':
                    str = SafeParcelReader.h(readInt, parcel);
                    break;
                // Any other id is passed to SafeParcelReader.A and never reaches the constructor.
                default:
                    SafeParcelReader.A(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.m(end, parcel);
        return new SignRequestParams(num, d, uri, bArr, arrayList, channelIdValue, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignRequestParams[i];
    }
}
