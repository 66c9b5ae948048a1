/*
 * Parcelable list with two deprecated strings and a list of items; ItemListCreator reads ids 2, 3
 * and 4 back into the constructor, filling items with PrimaryPairParcel values.
 */
package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import Po.a_2;
import Po.b_2;

import java.util.ArrayList;

public final class ItemListParcel extends a_2 {

    @NonNull
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ItemListCreator();

    @Deprecated
    public final String firstValue;

    @Deprecated
    public final String secondValue;

    public final ArrayList items;

    /**
     * Stores the given list itself; ItemListCreator passes an empty list when id 4 is absent, so
     * items read from a parcel is not null.
     */
    public ItemListParcel(String firstValue, String secondValue, ArrayList items) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.items = items;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = b_2.s(20293, parcel);
        b_2.m(parcel, 2, this.firstValue, false);
        b_2.m(parcel, 3, this.secondValue, false);
        b_2.q(parcel, 4, this.items, false);
        b_2.t(headerStart, parcel);
    }
}
