package app.viewbinding;

import widget.SheetRootLayout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds typed references to the views of one sheet layout under a SheetRootLayout root, including
 * three MaterialButtons inside a toggle group, an input field with its TextInputLayout, a
 * RecyclerView and three TextViews. Callers can use these views directly, and getRoot hands back
 * the root as the ViewBinding contract expects.
 */
public final class ToggleSheetBinding implements ViewBinding {

    @NonNull
    public final SheetRootLayout root;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialButton thirdButton;

    @NonNull
    public final AdyenTextInputEditText inputField;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;

    public ToggleSheetBinding(
            @NonNull SheetRootLayout root,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull MaterialButton thirdButton,
            @NonNull AdyenTextInputEditText inputField,
            @NonNull RecyclerView recyclerList,
            @NonNull TextInputLayout inputLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView hintText,
            @NonNull MaterialButtonToggleGroup toggleGroup) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.inputField = inputField;
        this.recyclerList = recyclerList;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.toggleGroup = toggleGroup;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root goes out typed as View; callers that need it as a SheetRootLayout read the root
        // field instead.
        return root;
    }

}
