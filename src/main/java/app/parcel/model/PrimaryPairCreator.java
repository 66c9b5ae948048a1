package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PrimaryPairCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        String primaryValue = null;
        String secondaryValue = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0002') {
                if (fieldId != '\u0003') {
                    SafeParcelReader.A(header, parcel);
                } else {
                    secondaryValue = SafeParcelReader.h(header, parcel);
                }
            } else {
                primaryValue = SafeParcelReader.h(header, parcel);
            }
        }
        SafeParcelReader.m(end, parcel);
        PrimaryPairParcel primaryPairParcel = new PrimaryPairParcel();
        primaryPairParcel.primaryValue = primaryValue;
        primaryPairParcel.secondaryValue = secondaryValue;
        return primaryPairParcel;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new PrimaryPairParcel[size];
    }
}
