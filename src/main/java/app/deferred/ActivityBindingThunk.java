/*
 * Wraps one of three deferred actions in a Kotlin Function0, chosen by the integer kind fixed at
 * construction. For kind 0 it passes a String to b8_2.a. For kind 1 it sends
 * OnContinueShoppingClicked to a ReferralViewModel. For any other kind it inflates a layout with
 * an SmsVerificationActivity's inflater and builds an SmsVerificationBinding. Nothing runs until
 * invoke is called, and each call repeats the work. The runtime type of arg must match the kind,
 * or the cast in invoke throws ClassCastException.
 */
package app.deferred;

import app.checkout.OnContinueShoppingClicked;
import app.feature.referfriend.ReferralViewModel;
import app.core.b8_2;
import app.view.root.ViewFinder;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding2.SmsVerificationBinding;

import com.melvotec.consumer.commons.components.textfield.TextFieldComponent;
import com.melvotec.consumer.component.toolbar.ToolbarComponent;
import com.melvotec.consumer.feature.smsverification.presentation.CounterView;
import com.melvotec.consumer.feature.smsverification.presentation.SmsVerificationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both fields are final, so a given instance performs the same action every time it is invoked.
 */
public final class ActivityBindingThunk implements Function0 {
    /**
     * Selects the branch in invoke. Only 0 and 1 are matched explicitly; every other value,
     * negatives included, takes the binding branch.
     */
    public final int kind;
    /**
     * Untyped payload whose class must fit kind: a String for 0, a ReferralViewModel for 1, and an
     * SmsVerificationActivity otherwise.
     */
    public final Object arg;

    /**
     * The constructor takes the payload first and the kind second, and checks neither, so a wrong
     * pairing only shows when invoke casts arg.
     */
    public ActivityBindingThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // The cast only checks the type, and b8_2.a receives the same reference. A null
                // arg passes the String cast unchanged.
                return b8_2.a((Object) (String) this.arg);
            case 1:
                ((ReferralViewModel) this.arg).onEvent(OnContinueShoppingClicked.INSTANCE);
                // Returns Unit because Function0 must produce a value and the event has no result.
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 or 1 lands here, so arg must be an
                // SmsVerificationActivity or this cast fails.
                Activity activity = (SmsVerificationActivity) this.arg;
                int initialValue = SmsVerificationActivity.INITIAL_VALUE;
                // Inflate the layout and bind its child views; fail on the first missing one.
                View view = activity.getLayoutInflater().inflate(2131558461, null, false);
                // id is set to each lookup's resource id just before that lookup. When a lookup
                // returns null, the exception below can name exactly the view that was missing.
                int id = 2131362182;
                ComposeView composeView = (ComposeView) ViewFinder.findView(2131362182, view);
                if(composeView != null) {
                    id = 2131362373;
                    TextFieldComponent textField1 = (TextFieldComponent) ViewFinder.findView(2131362373, view);
                    if(textField1 != null) {
                        id = 2131362374;
                        TextFieldComponent textField2 = (TextFieldComponent) ViewFinder.findView(2131362374, view);
                        if(textField2 != null) {
                            id = 2131362375;
                            TextFieldComponent textField3 = (TextFieldComponent) ViewFinder.findView(2131362375, view);
                            if(textField3 != null) {
                                id = 2131362376;
                                TextFieldComponent textField4 = (TextFieldComponent) ViewFinder.findView(2131362376, view);
                                if(textField4 != null) {
                                    id = 2131362377;
                                    TextFieldComponent textField5 = (TextFieldComponent) ViewFinder.findView(2131362377, view);
                                    if(textField5 != null) {
                                        id = 2131362424;
                                        // This view must exist, but it is not kept in the binding;
                                        // a null here still aborts the build.
                                        if(((TextView)ViewFinder.findView(2131362424, view)) != null) {
                                            id = 2131362513;
                                            EditText editText = (EditText)ViewFinder.findView(2131362513, view);
                                            if(editText != null) {
                                                id = 2131362562;
                                                ComposeView composeView1 = (ComposeView)ViewFinder.findView(2131362562, view);
                                                if(composeView1 != null) {
                                                    id = 2131362806;
                                                    CounterView counterView = (CounterView)ViewFinder.findView(2131362806, view);
                                                    if(counterView != null) {
                                                        id = 2131362830;
                                                        // As with the TextView above, this view is only
                                                        // checked for presence and is not passed to the
                                                        // binding.
                                                        if(((ScrollView)ViewFinder.findView(2131362830, view)) != null) {
                                                            id = 2131362907;
                                                            TextView textView = (TextView)ViewFinder.findView(2131362907, view);
                                                            if(textView != null) {
                                                                id = 2131363057;
                                                                ToolbarComponent toolbarComponent = (ToolbarComponent)ViewFinder.findView(2131363057, view);
                                                                if(toolbarComponent != null) {
                                                                    id = 2131363094;
                                                                    Button button = (Button)ViewFinder.findView(2131363094, view);
                                                                    if(button != null) {
                                                                        // Reached only when all fourteen lookups succeed.
                                                                        // The inflated root is cast to ConstraintLayout, so
                                                                        // any other root type throws ClassCastException. The
                                                                        // root and twelve of the found views go to the
                                                                        // binding constructor.
                                                                        return new SmsVerificationBinding(((ConstraintLayout)view), composeView, textField1, textField2, textField3, textField4, textField5, editText, composeView1, counterView, textView, toolbarComponent, button);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Execution falls through to here from whichever check returned null, and id still
                // holds that view's resource id. For example, if the EditText lookup fails, id was
                // last set to 2131362513, and getResourceName turns that into the readable name
                // used in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }
}
