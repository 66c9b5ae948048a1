package app.coordinator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.R;

/**
 * Records the layout's attribute data against a fixed default style resource, so callers cannot
 * supply a style attribute.
 */
public final class CoordinatorDefaultStyleSaver {
    public static void saveAttributeData(CoordinatorLayout receiver, Context context, int[] attrs, AttributeSet attributeSet, TypedArray array) {
        // No style attribute; the last argument is the app's default style resource id.
        receiver.saveAttributeDataForStyleable(context, attrs, attributeSet, array, 0, R.style.Widget_Support_CoordinatorLayout);
    }
}
