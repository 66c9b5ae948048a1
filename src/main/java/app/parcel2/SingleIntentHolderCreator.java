/*
 * Builds a SingleIntentHolder from a SafeParcel-layout Parcel. It reads one nested FeeTableContent
 * at field id 1 and skips all other fields.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SingleIntentHolderCreator implements Parcelable.Creator {
  @Override
  @NonNull
  public final Object createFromParcel(@NonNull Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    FeeTableContent content;
    // Null when field 1 is absent, which SingleIntentHolder then receives.
    content = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();

      switch ((char) header) {
        case 1:
          // The nested object is decoded by FeeTableContent.CREATOR and limited to the size
          // declared in this field's header.
          content = SafeParcelReader.createParcelable(parcel, header, FeeTableContent.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(header, parcel);
      }
    }

    // Throws if reading did not end exactly at the end offset.
    SafeParcelReader.ensureAtEnd(end, parcel);
    return new SingleIntentHolder(content);
  }

  @Override
  @NonNull
  public final Object[] newArray(int size) {
    return new SingleIntentHolder[size];
  }
}
