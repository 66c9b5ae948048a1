package com.melvotec.consumer.feature.login;

import analytics.LoginTracker;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidsupport.ViewLookup;
import androidsupport.ViewModelScopes;

import androidx.lifecycle.ViewModelLazy;

import com.melvotec.consumer.commons.components.textfield.TextFieldComponent;
import com.melvotec.consumer.component.toolbar.ToolbarComponent;
import com.pickery.app.R;

import core.LazyValue;
import core.UnitValue;

import delegates.LazyFactory;

import errors.UnmatchedBranchException;

import functions.NoArgFunction;
import functions.OneArgFunction;

import kotlinsupport.Checks;

import loginbinding.ActivityLoginBinding;

import loginui.LoginAction;
import loginui.LoginBaseActivity;
import loginui.LoginResult;
import loginui.LoginTask;
import loginui.LoginViewRenderer;

import mvi.NavigationEvent;

import observers.ObserverAdapter;

import runtime.ClassReferences;
import runtime.LambdaBase;

import tracking.TrackingEvent;

/**
 * The login screen, which connects a view binding and a LoginViewModel in onCreate; both are
 * created on first use. The binding supplies the content view and is handed, together with an
 * action handler, to a renderer that observes the view model's state. The activity itself observes
 * the view model's events. ActionHandler receives user actions and logs login clicks. It passes
 * email and password edits to the view model as results and launches the login task in the view
 * model's coroutine scope. On exit it asks the view model to navigate away.
 */
public final class LoginActivity extends LoginBaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Built on the first getValue, which happens in onCreate rather than at construction.
     */
    public final LazyValue bindingLazy = LazyFactory.create(new BindingInflater());
    public final LazyValue viewModelLazy;

    public LoginActivity() {
        // Producers are passed instead of the store and factory themselves, so neither is read
        // until getViewModel is first called.
        this.viewModelLazy = new ViewModelLazy(ClassReferences.get(LoginViewModel.class),
                new LoginActivity$StoreProducer(this),
                new LoginActivity$FactoryProducer(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both reads must yield the same binding, so that the renderer drives the very views set
        // as content.
        setContentView(((ActivityLoginBinding) bindingLazy.getValue()).root);
        ActivityLoginBinding binding = (ActivityLoginBinding) bindingLazy.getValue();
        Checks.checkNotNullValue(binding, "binding");

        // The renderer receives the binding and the action handler, and is the observer of the
        // view state below.
        LoginViewRenderer renderer = new LoginViewRenderer(binding, new ActionHandler());
        getViewModel().getViewState().observe(this, new ObserverAdapter(renderer));

        // The activity itself is the observer of the view model's events, wrapped in an adapter
        // just as the renderer is.
        getViewModel().events.observe(this, new ObserverAdapter(this));
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModelLazy.getValue();
    }

    /** Inflates the login layout and binds its views. */
    private final class BindingInflater extends LambdaBase implements NoArgFunction {

        BindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated with no parent and without attaching; setContentView attaches the root
            // afterwards.
            View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
            // id tracks the view being looked up; each step sets it before the lookup so the
            // failure path below can name the missing view.
            int id = R.id.button_login;
            Button loginButton = (Button) ViewLookup.findChildById(view, R.id.button_login);
            if (loginButton != null) {
                id = R.id.button_signup;
                TextView signUpButton = (TextView) ViewLookup.findChildById(view, R.id.button_signup);
                if (signUpButton != null) {
                    id = R.id.label_have_account;
                    TextView haveAccountLabel = (TextView) ViewLookup.findChildById(view, R.id.label_have_account);
                    if (haveAccountLabel != null) {
                        id = R.id.label_subtitle;
                        TextView subtitleLabel = (TextView) ViewLookup.findChildById(view, R.id.label_subtitle);
                        if (subtitleLabel != null) {
                            id = R.id.label_title;
                            TextView titleLabel = (TextView) ViewLookup.findChildById(view, R.id.label_title);
                            if (titleLabel != null) {
                                id = R.id.scrollView;
                                ScrollView scrollView = (ScrollView) ViewLookup.findChildById(view, R.id.scrollView);
                                if (scrollView != null) {
                                    id = R.id.text_field_email;
                                    TextFieldComponent emailField = (TextFieldComponent) ViewLookup.findChildById(view,
                                            R.id.text_field_email);
                                    if (emailField != null) {
                                        id = R.id.text_field_password;
                                        TextFieldComponent passwordField = (TextFieldComponent) ViewLookup.findChildById(view,
                                                R.id.text_field_password);
                                        if (passwordField != null) {
                                            id = R.id.toolbar;
                                            ToolbarComponent toolbar = (ToolbarComponent) ViewLookup.findChildById(view,
                                                    R.id.toolbar);
                                            if (toolbar != null) {
                                                // The root is cast to LinearLayout, so the layout's
                                                // root element must be one.
                                                return new ActivityLoginBinding((LinearLayout) view, loginButton,
                                                        signUpButton, haveAccountLabel, subtitleLabel, titleLabel,
                                                        scrollView, emailField, passwordField, toolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any of the nine views is missing; for example, if the password field is
            // absent, id is text_field_password and its resource name goes into the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /** Forwards the screen's actions to the view model. */
    private final class ActionHandler extends LambdaBase implements OneArgFunction {

        ActionHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object argument) {
            LoginAction action = (LoginAction) argument;
            Checks.checkParameterNotNull(action, "it");
            LoginActivity activity = LoginActivity.this;
            int defaultValue = LoginActivity.DEFAULT_VALUE;
            LoginViewModel model = activity.getViewModel();
            LoginTracker tracker = model.analytics;
            // Login clicks are tracked here, before the branch below launches the login task, so
            // the click is logged before the task starts.
            if (Checks.areEqual(action, LoginAction.LoginClicked.INSTANCE)) {
                tracker.eventTracker.trackEvent(TrackingEvent.Click.LOGIN, null);
            }
            // Email and password edits go straight to handleResult as results, without starting
            // any task.
            if (action instanceof LoginAction.EmailChanged) {
                model.handleResult(new LoginResult.EmailUpdated(((LoginAction.EmailChanged) action).email));
            } else if (action instanceof LoginAction.PasswordChanged) {
                model.handleResult(new LoginResult.PasswordUpdated(((LoginAction.PasswordChanged) action).password));
            } else if (action instanceof LoginAction.LoginClicked) {
                // Launches LoginTask as a coroutine in the view model's scope, so the work belongs
                // to the view model rather than to this activity.
                kotlinx.coroutines.a_2.d(ViewModelScopes.scopeOf(model), null, 0, new LoginTask(model, null), 3, null);
            } else {
                // Both exit actions lead to the same EXIT navigation; any other action type is
                // unmatched and throws.
                if (!Checks.areEqual(action, LoginAction.ExitClicked.INSTANCE)
                        && !Checks.areEqual(action, LoginAction.ExitRequested.INSTANCE)) {
                    throw new UnmatchedBranchException(1);
                }
                model.navigate(NavigationEvent.Basic.EXIT);
            }
            return UnitValue.INSTANCE;
        }
    }
}
