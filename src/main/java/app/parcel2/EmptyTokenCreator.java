/*
 * Produces a BadgesScreenState from a SafeParcel-layout Parcel without reading any values. Every
 * field inside the object is skipped.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EmptyTokenCreator implements Parcelable.Creator {
  @Override
  @NonNull
  public final Object createFromParcel(@NonNull Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);

    // Consumes every field so that the read position lands on the end offset ensureAtEnd expects.
    while (parcel.dataPosition() < end) {
      SafeParcelReader.skipUnknownField(parcel.readInt(), parcel);
    }

    SafeParcelReader.ensureAtEnd(end, parcel);
    return new BadgesScreenState();
  }

  @Override
  @NonNull
  public final Object[] newArray(int size) {
    return new BadgesScreenState[size];
  }
}
