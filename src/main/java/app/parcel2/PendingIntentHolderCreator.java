/*
 * Builds a BadgeEvent from a SafeParcel-layout Parcel. It unparcels a PendingIntent from field id
 * 1 and skips any other field.
 */
package app.parcel2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PendingIntentHolderCreator implements Parcelable.Creator {
  @Override
  @NonNull
  public final Object createFromParcel(@NonNull Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    PendingIntent intent;
    // Null when field 1 is not present; a repeated field 1 keeps only its last value.
    intent = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();

      switch ((char) header) {
        case 1:
          // Uses the platform's PendingIntent.CREATOR to read the nested object.
          intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(header, parcel);
      }
    }

    // Throws if reading did not end exactly at the end offset.
    SafeParcelReader.ensureAtEnd(end, parcel);
    return new BadgeEvent(intent);
  }

  @Override
  @NonNull
  public final Object[] newArray(int size) {
    return new BadgeEvent[size];
  }
}
