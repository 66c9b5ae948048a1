/*
 * View binding for a dialog layout: a ConstraintLayout root holding title and message text views
 * and primary and secondary buttons, all stored as passed in.
 */
package ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.root.HasRootView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogBinding implements HasRootView {
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialTextView messageText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Argument order is root, primary button, secondary button, title, message. The two buttons
     * share a type and so do the two text views, so swapping either pair compiles but binds the
     * wrong view.
     */
    public DialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialButton materialButton, @NonNull MaterialButton materialButton2, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2) {
        this.rootLayout = constraintLayout;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.titleText = materialTextView;
        this.messageText = materialTextView2;
    }

    @Override // app.view.root.HasRootView
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
