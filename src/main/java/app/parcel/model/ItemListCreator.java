package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ItemListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        String firstValue = null;
        String secondValue = null;
        ArrayList items = new ArrayList();
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != '\u0002') {
                if (fieldId != '\u0003') {
                    if (fieldId != '\u0004') {
                        SafeParcelReader.A(header, parcel);
                    } else {
                        items = SafeParcelReader.l(parcel, header, PrimaryPairParcel.CREATOR);
                    }
                } else {
                    secondValue = SafeParcelReader.h(header, parcel);
                }
            } else {
                firstValue = SafeParcelReader.h(header, parcel);
            }
        }
        SafeParcelReader.m(end, parcel);
        return new ItemListParcel(firstValue, secondValue, items);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ItemListParcel[size];
    }
}
