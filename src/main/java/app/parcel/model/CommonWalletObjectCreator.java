package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import java.util.ArrayList;

public final class CommonWalletObjectCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        ArrayList<OrderParcel> orderParcels = new ArrayList<>();
        ArrayList<LatLng> latLngs = new ArrayList<>();
        ArrayList<ItemListParcel> itemLists = new ArrayList<>();
        ArrayList<AddressParcel> parcelAddresses = new ArrayList<>();
        ArrayList<CodeParcel> codeParcels = new ArrayList<>();
        ArrayList<AddressParcel> parcelAddresses2 = new ArrayList<>();
        int intField10 = 0;
        boolean booleanField17 = false;
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        String stringField8 = null;
        String stringField9 = null;
        TimeSpanParcel timeSpanParcel = null;
        String stringField14 = null;
        String stringField15 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    stringField2 = SafeParcelReader.h(header, parcel);
                    break;
                case '\u0003':
                    stringField3 = SafeParcelReader.h(header, parcel);
                    break;
                case '\u0004':
                    stringField4 = SafeParcelReader.h(header, parcel);
                    break;
                case '\u0005':
                    stringField5 = SafeParcelReader.h(header, parcel);
                    break;
                case '\u0006':
                    stringField6 = SafeParcelReader.h(header, parcel);
                    break;
                case '\u0007':
                    stringField7 = SafeParcelReader.h(header, parcel);
                    break;
                case '\b':
                    stringField8 = SafeParcelReader.h(header, parcel);
                    break;
                case '\t':
                    stringField9 = SafeParcelReader.h(header, parcel);
                    break;
                case '\n':
                    intField10 = SafeParcelReader.v(header, parcel);
                    break;
                case '\u000b':
                    orderParcels = SafeParcelReader.l(parcel, header, OrderParcel.CREATOR);
                    break;
                case '\f':
                    timeSpanParcel = SafeParcelReader.g(parcel, header, TimeSpanParcel.CREATOR);
                    break;
                case '\r':
                    latLngs = SafeParcelReader.l(parcel, header, LatLng.CREATOR);
                    break;
                case '\u000e':
                    stringField14 = SafeParcelReader.h(header, parcel);
                    break;
                case '\u000f':
                    stringField15 = SafeParcelReader.h(header, parcel);
                    break;
                case '\u0010':
                    itemLists = SafeParcelReader.l(parcel, header, ItemListParcel.CREATOR);
                    break;
                case '\u0011':
                    booleanField17 = SafeParcelReader.n(header, parcel);
                    break;
                case '\u0012':
                    parcelAddresses = SafeParcelReader.l(parcel, header, AddressParcel.CREATOR);
                    break;
                case '\u0013':
                    codeParcels = SafeParcelReader.l(parcel, header, CodeParcel.CREATOR);
                    break;
                case '\u0014':
                    parcelAddresses2 = SafeParcelReader.l(parcel, header, AddressParcel.CREATOR);
                    break;
                default:
                    SafeParcelReader.A(header, parcel);
                    break;
            }
        }
        SafeParcelReader.m(end, parcel);
        return new CommonWalletObject(stringField2, stringField3, stringField4, stringField5, stringField6, stringField7, stringField8, stringField9, intField10, orderParcels, timeSpanParcel, latLngs, stringField14, stringField15, itemLists, booleanField17, parcelAddresses, codeParcels, parcelAddresses2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new CommonWalletObject[size];
    }
}
