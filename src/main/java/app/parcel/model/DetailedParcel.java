/*
 * Parcelable holding a title, a nested ScoredParcel and a deprecated TimeSpanParcel, written under
 * ids 2, 3 and 5.
 */
package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import Po.a_2;
import Po.b_2;

public final class DetailedParcel extends a_2 {

    @NonNull
    public static final Parcelable.Creator<DetailedParcel> CREATOR = new DetailedParcelCreator();

    public String title;

    public ScoredParcel details;

    @Deprecated
    public TimeSpanParcel legacyInfo;

    public DetailedParcel() {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = b_2.s(20293, parcel);
        b_2.m(parcel, 2, this.title, false);
        b_2.l(parcel, 3, this.details, flags, false);
        // Id 4 is not written, so the layout goes from 3 to 5; the flags given to writeToParcel
        // pass through to each nested write.
        b_2.l(parcel, 5, this.legacyInfo, flags, false);
        b_2.t(headerStart, parcel);
    }

    public DetailedParcel(int ignored) {
    }
}
