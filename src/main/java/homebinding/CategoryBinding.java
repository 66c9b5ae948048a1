package homebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.melvotec.consumer.feature.home.R;

/**
 * Binds a feed item that is one compose view (layouts compose_item and compose_action): the root
 * is the compose view itself.
 */
public final class CategoryBinding implements ViewBinding {
    @NonNull
    public final ComposeView root;
    @NonNull
    public final ComposeView composeView;

    public CategoryBinding(@NonNull final ComposeView root) {
        this.root = root;
        this.composeView = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    /** Binds an inflated compose item; its root must be the compose view. */
    @NonNull
    public static CategoryBinding bind(@NonNull View rootView) {
        if (!(rootView instanceof ComposeView)) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.compose_view));
        }
        return new CategoryBinding((ComposeView) rootView);
    }

    /** Inflates compose_item for [parent], not attached to it, as RecyclerView requires. */
    @NonNull
    public static CategoryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return bind(inflater.inflate(R.layout.compose_item, parent, false));
    }
}
