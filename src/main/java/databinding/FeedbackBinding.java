/*
 * Wraps an already inflated feedback card: bind looks up the title, subtitle and button under the
 * given root and returns them with the root cast to ConstraintLayout, failing fast if any is
 * missing.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvotec.consumer.feature.home.R;

/** Binds the feedback card (layout feedback_component): its title, subtitle and button. */
public final class FeedbackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final Button button;

    public FeedbackBinding(@NonNull ConstraintLayout root, @NonNull TextView title, @NonNull TextView subtitle, @NonNull Button button) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    /** Binds the views that feedback_component inflated into [rootView]. */
    @NonNull
    public static FeedbackBinding bind(@NonNull View rootView) {
        // findChildViewById searches only below rootView, so the root itself never matches these
        // IDs.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.feedback_title);
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.feedback_subtitle);
        Button button = ViewBindings.findChildViewById(rootView, R.id.feedback_button);
        if (title == null || subtitle == null || button == null) {
            // Names the first missing view in title, subtitle, button order; with only the
            // subtitle missing, the message carries feedback_subtitle's resource name.
            int id = title == null ? R.id.feedback_title : subtitle == null ? R.id.feedback_subtitle : R.id.feedback_button;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new FeedbackBinding((ConstraintLayout) rootView, title, subtitle, button);
    }
}
