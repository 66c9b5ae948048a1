/*
 * Parcelable scored record holding two strings, a timestamp, priority, count and score, written in
 * id order 2 to 7; ScoredParcelCreator reads the same ids back.
 */
package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import Po.a_2;
import Po.b_2;

public final class ScoredParcel extends a_2 {

    @NonNull
    public static final Parcelable.Creator<ScoredParcel> CREATOR = new ScoredParcelCreator();

    public String label;

    public String description;

    public long timestamp;

    public int priority;

    public int count;

    public double score;

    /**
     * Marks priority, count and score as unset with -1; the timestamp stays 0.
     */
    public ScoredParcel() {
        this.priority = -1;
        this.count = -1;
        this.score = -1.0d;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = b_2.s(20293, parcel);
        int count = this.count;
        // Each primitive is preceded by a b_2.r call with its id and a size argument, 4 before an
        // int and 8 before a double or long.
        b_2.r(parcel, 2, 4);
        parcel.writeInt(count);
        b_2.m(parcel, 3, this.label, false);
        double score = this.score;
        b_2.r(parcel, 4, 8);
        parcel.writeDouble(score);
        b_2.m(parcel, 5, this.description, false);
        long timestamp = this.timestamp;
        b_2.r(parcel, 6, 8);
        parcel.writeLong(timestamp);
        int priority = this.priority;
        b_2.r(parcel, 7, 4);
        parcel.writeInt(priority);
        b_2.t(headerStart, parcel);
    }

    // Leaves all fields at their Java defaults instead of -1
    public ScoredParcel(int ignored) {
    }
}
