/*
 * Hands a CoordinatorLayout's attribute data to saveAttributeDataForStyleable, supplying the
 * caller's default style attribute but no default style resource.
 */
package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorStyleAttrSaver {
    public static void saveAttributeDataWithStyleAttr(CoordinatorLayout receiver, Context context, int[] attrs, AttributeSet attributeSet, TypedArray array, int defStyleAttr) {
        // Zero as the last argument means no default style resource is recorded.
        receiver.saveAttributeDataForStyleable(context, attrs, attributeSet, array, defStyleAttr, 0);
    }
}
