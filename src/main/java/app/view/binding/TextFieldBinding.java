/*
 * Keeps direct references to a g_2 root and three widgets: an AppCompatAutoCompleteTextView, a
 * TextInputLayout and a TextView. getRoot returns only the root. Callers reach the widgets through
 * the public final fields, which are set once in the constructor and marked non-null.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

import y9.g_2;

public final class TextFieldBinding implements O4.a_2 {

    @NonNull
    public final g_2 rootView;

    @NonNull
    public final AppCompatAutoCompleteTextView autoCompleteField;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView helperText;

    public TextFieldBinding(@NonNull g_2 rootView, @NonNull AppCompatAutoCompleteTextView autoCompleteField, @NonNull TextInputLayout inputLayout, @NonNull TextView helperText) {
        this.rootView = rootView;
        this.autoCompleteField = autoCompleteField;
        this.inputLayout = inputLayout;
        this.helperText = helperText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
