/*
 * Base for safe parcelables; describeContents is fixed at zero and final.
 */
package app.safeparcel;

public abstract class AbstractSafeParcelable implements SafeParcelable {
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
