/*
 * ViewBinding over two LinearLayout references supplied by the caller: getRoot returns root, while
 * content is reachable only through its field. Both are stored exactly as passed, with no lookup
 * or check.
 */
package binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout content;

    public LinearLayoutBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout content
    ) {
        this.root = root;
        this.content = content;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
