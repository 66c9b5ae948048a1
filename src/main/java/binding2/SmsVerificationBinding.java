/*
 * Binds the SMS verification screen's views. inflate loads activity_sms_verification without a
 * parent and looks up each of the twelve child views by id. It passes them, together with the
 * ConstraintLayout root, to the constructor. find throws a NullPointerException naming the
 * resource when a view is absent, so a layout that drops or renames one of these ids fails at
 * inflation instead of leaving a null field. getRoot returns the ConstraintLayout.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvotec.consumer.commons.components.textfield.TextFieldComponent;
import com.melvotec.consumer.component.toolbar.ToolbarComponent;
import com.melvotec.consumer.feature.smsverification.presentation.CounterView;
import com.melvotec.consumer.feature.smsverification.presentation.R;

public final class SmsVerificationBinding implements ViewBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final TextFieldComponent textField1;

    @NonNull
    public final TextFieldComponent textField2;

    @NonNull
    public final TextFieldComponent textField3;

    @NonNull
    public final TextFieldComponent textField4;

    @NonNull
    public final TextFieldComponent textField5;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ComposeView bottomComposeView;

    @NonNull
    public final CounterView counterView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ToolbarComponent toolbar;

    /**
     * The argument order must match the call in inflate. Several parameters share a type (five
     * TextFieldComponents, two ComposeViews), so swapping two of them still compiles but binds the
     * wrong views.
     */
    public SmsVerificationBinding(@NonNull ConstraintLayout rootLayout, @NonNull ComposeView composeView, @NonNull TextFieldComponent textField1, @NonNull TextFieldComponent textField2, @NonNull TextFieldComponent textField3, @NonNull TextFieldComponent textField4, @NonNull TextFieldComponent textField5, @NonNull EditText editText, @NonNull ComposeView bottomComposeView, @NonNull CounterView counterView, @NonNull TextView subtitleText, @NonNull ToolbarComponent toolbar, @NonNull Button submitButton) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.textField1 = textField1;
        this.textField2 = textField2;
        this.textField3 = textField3;
        this.textField4 = textField4;
        this.textField5 = textField5;
        this.editText = editText;
        this.bottomComposeView = bottomComposeView;
        this.counterView = counterView;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
    }

    /** Inflates the screen's layout and binds its views; a missing view fails with its name. */
    @NonNull
    public static SmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached, so the caller must add
        // it to a window or parent. The cast requires the layout's root element to be a
        // ConstraintLayout, or it throws ClassCastException.
        View root = inflater.inflate(R.layout.activity_sms_verification, null, false);
        return new SmsVerificationBinding((ConstraintLayout) root, find(root, R.id.composeView), find(root, R.id.textField1),
                find(root, R.id.textField2), find(root, R.id.textField3), find(root, R.id.textField4), find(root, R.id.textField5),
                find(root, R.id.editText), find(root, R.id.bottomComposeView), find(root, R.id.counterView),
                find(root, R.id.subtitleText), find(root, R.id.toolbar), find(root, R.id.submitButton));
    }

    /**
     * T is inferred at each call site from the constructor parameter it feeds. A view of the wrong
     * class therefore fails with ClassCastException in inflate rather than inside this method.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName returns the id's full resource name, so the message identifies which
            // view the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
