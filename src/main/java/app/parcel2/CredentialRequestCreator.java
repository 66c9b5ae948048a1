/*
 * Decodes a GetCredentialRequest from a SafeParcel-layout Parcel with four known fields. Field id
 * 1 is a list of CredentialResult, 2 a Bundle, 3 a string and 4 a ResultReceiver. Each header is
 * dispatched independently, and unknown ids are skipped. After the loop, the end check confirms
 * the object was consumed exactly before the request is built.
 */
package app.parcel2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identitycredentials.GetCredentialRequest;

import java.util.ArrayList;

public final class CredentialRequestCreator implements Parcelable.Creator {
    @Override
    @NonNull
    public final Object createFromParcel(@NonNull Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ResultReceiver receiver;
        ArrayList list;
        Bundle bundle;
        bundle = null;
        list = null;
        receiver = null;
        // Every field starts as null, so any field missing from the parcel reaches
        // GetCredentialRequest as null.
        String string = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();

            switch ((char) header) {
                case 1:
                    // Each list element is decoded through CredentialResult.CREATOR.
                    list = SafeParcelReader.createTypedList(parcel, header, CredentialResult.CREATOR);
                    break;
                case 2:
                    bundle = SafeParcelReader.createBundle(header, parcel);
                    break;
                case 3:
                    string = SafeParcelReader.createString(header, parcel);
                    break;
                case 4:
                    // Unparcels the ResultReceiver through the platform's ResultReceiver.CREATOR.
                    receiver = SafeParcelReader.createParcelable(parcel, header, ResultReceiver.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(header, parcel);
            }
        }

        // Throws if the position is not exactly at the end offset.
        SafeParcelReader.ensureAtEnd(end, parcel);
        return new GetCredentialRequest(list, bundle, string, receiver);
    }

    @Override
    @NonNull
    public final Object[] newArray(int size) {
        return new GetCredentialRequest[size];
    }
}
