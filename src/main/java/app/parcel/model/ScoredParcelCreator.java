/*
 * Rebuilds a ScoredParcel by reading tagged fields until the data position reaches the end value
 * from SafeParcelReader.B, then copying the collected values onto a fresh instance.
 */
package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScoredParcelCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        int count = 0;
        long timestamp = 0;
        String label = null;
        // Only priority defaults to -1; count and score default to 0, unlike the no-argument
        // ScoredParcel constructor, so a parcel lacking ids 2 and 4 yields count 0 and score 0.0.
        int priority = -1;
        double score = 0.0d;
        String description = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The id is the low 16 bits of the header, so a header of 0x00080003 gives 0x00080003
            // & 65535 = 3, which is read as the label.
            int fieldId = header & 65535;
            if (fieldId != 2) {
                if (fieldId == 3) {
                    label = SafeParcelReader.h(header, parcel);
                } else if (fieldId != 4) {
                    if (fieldId != 5) {
                        if (fieldId != 6) {
                            if (fieldId != 7) {
                                // Ids other than 2 to 7 are handed to SafeParcelReader.A instead
                                // of being stored.
                                SafeParcelReader.A(header, parcel);
                            } else {
                                priority = SafeParcelReader.v(header, parcel);
                            }
                        } else {
                            timestamp = SafeParcelReader.x(header, parcel);
                        }
                    } else {
                        description = SafeParcelReader.h(header, parcel);
                    }
                } else {
                    score = SafeParcelReader.q(header, parcel);
                }
            } else {
                count = SafeParcelReader.v(header, parcel);
            }
        }
        SafeParcelReader.m(end, parcel);
        // Uses the int constructor so no -1 defaults are applied before the read values overwrite
        // every field.
        ScoredParcel scoredParcel = new ScoredParcel(0);
        scoredParcel.count = count;
        scoredParcel.label = label;
        scoredParcel.score = score;
        scoredParcel.description = description;
        scoredParcel.timestamp = timestamp;
        scoredParcel.priority = priority;
        return scoredParcel;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ScoredParcel[size];
    }
}
