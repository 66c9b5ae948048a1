/*
 * Decodes a RegistrationStatus from a SafeParcel-layout Parcel. Field id 1 holds a PendingIntent
 * and field id 2 holds a ResolveContext, each unparcelled through its CREATOR, and other ids are
 * skipped.
 */
package app.parcel2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentWithCallbackCreator implements Parcelable.Creator {
  @Override
  @NonNull
  public final Object createFromParcel(@NonNull Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    ResolveContext context;
    PendingIntent intent;
    intent = null;
    // Both fields default to null when absent.
    context = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();

      switch ((char) header) {
        case 1:
          intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
          break;
        case 2:
          // Nested object decoded by ResolveContext.CREATOR within this field's declared size.
          context = SafeParcelReader.createParcelable(parcel, header, ResolveContext.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(header, parcel);
      }
    }

    // Throws if the position is not exactly at the end offset.
    SafeParcelReader.ensureAtEnd(end, parcel);
    // The constructor receives the PendingIntent first and the ResolveContext second, matching
    // field ids 1 and 2.
    return new RegistrationStatus(intent, context);
  }

  @Override
  @NonNull
  public final Object[] newArray(int size) {
    return new RegistrationStatus[size];
  }
}
