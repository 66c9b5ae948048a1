package com.melvotec.consumer.feature.login;

import analytics.LoginTracker;

import auth.AuthRepository;
import auth.User;

import core.KeyValuePair;
import core.UnitValue;

import errors.UnmatchedBranchException;

import kotlinsupport.Checks;

import loginui.LoginAction;
import loginui.LoginResult;
import loginui.LoginViewState;

import maps.Maps;

import mvi.BaseViewModel;
import mvi.SingleEvent;

import tracking.ScreenTracking;
import tracking.TrackingEvent;

/**
 * Holds the login screen state and reduces LoginResult values into new LoginViewState copies.
 * handleResult first logs analytics for a successful login and for the two failure kinds. It then
 * maps the result to a state change and pushes it to the base class's state holder. Constructing
 * it logs a view of the login screen.
 */
public final class LoginViewModel extends BaseViewModel<LoginViewState, LoginAction> {
    public final AuthRepository authRepository;
    public final LoginTracker        analytics;

    public LoginViewModel(AuthRepository authRepository, LoginTracker analytics) {
        super(new LoginViewState(null, null, false, null, null, 31));
        this.authRepository = authRepository;
        this.analytics = analytics;

        // The screen view is logged once per view model instance, with LOGIN as origin.
        analytics.eventTracker.trackScreen(ScreenTracking.Screen.LOGIN, Maps.mapOf(
                new KeyValuePair<>("origin_screen", ScreenTracking.Origin.LOGIN.value)
        ));
    }

    public final void handleResult(LoginResult result) {
        LoginTracker analytics = this.analytics;
        analytics.getClass();
        Checks.checkParameterNotNull(result, "result");
        // Analytics runs before the state update; Loading and the email and password edits are not
        // tracked.
        if (result instanceof LoginResult.LoggedIn) {
            User user = ((LoginResult.LoggedIn) result).user;
            analytics.eventTracker.trackEvent(new TrackingEvent.LoginSuccess(user.id, user.getName(), user.getEmail(), user.details), Maps.mapOf(
                    new KeyValuePair<>("userId", user.id)
            ));
        } else if (Checks.areEqual(result, LoginResult.PasswordIncorrect.INSTANCE)) {
            analytics.eventTracker.trackEvent(TrackingEvent.Failure.LOGIN, Maps.mapOf(
                    new KeyValuePair<>("error", "password_incorrect")
            ));
        } else if (Checks.areEqual(result, LoginResult.NetworkError.INSTANCE)) {
            analytics.eventTracker.trackEvent(TrackingEvent.Failure.LOGIN, Maps.mapOf(
                    new KeyValuePair<>("error", "network_error")
            ));
        }

        // Each new state is derived from the current one, so successive edits and flags
        // accumulate.
        LoginViewState state = getCurrentState();
        Checks.checkParameterNotNull(state, "viewState");
        Checks.checkParameterNotNull(result, "result");
        LoginViewState newState;
        // each set bit of the last argument keeps the current value of that field
        if (result instanceof LoginResult.EmailUpdated) {
            newState = LoginViewState.copyWith(state, ((LoginResult.EmailUpdated) result).email, null, false, null, null, 30);
        } else if (result instanceof LoginResult.PasswordUpdated) {
            newState = LoginViewState.copyWith(state, null, ((LoginResult.PasswordUpdated) result).password, false, null, null, 29);
        } else if (result instanceof LoginResult.LoggedIn) {
            // LoggedIn and Loading pass the same final argument and differ only in the boolean, so
            // a successful login clears the flag that Loading set to true.
            newState = LoginViewState.copyWith(state, null, null, false, null, null, 27);
        } else if (Checks.areEqual(result, LoginResult.Loading.INSTANCE)) {
            newState = LoginViewState.copyWith(state, null, null, true, null, null, 27);
        } else if (Checks.areEqual(result, LoginResult.PasswordIncorrect.INSTANCE)) {
            // A fresh SingleEvent is created for every failure, in the fourth argument for a wrong
            // password and in the fifth for a network error.
            newState = LoginViewState.copyWith(state, null, null, false, new SingleEvent<>(UnitValue.INSTANCE), null, 19);
        } else if (Checks.areEqual(result, LoginResult.NetworkError.INSTANCE)) {
            newState = LoginViewState.copyWith(state, null, null, false, null, new SingleEvent<>(UnitValue.INSTANCE), 11);
        } else {
            // Any result not listed throws, so a new LoginResult kind needs its own branch here.
            throw new UnmatchedBranchException(1);
        }
        // Reached only when one of the branches above matched.
        stateData.update(newState);
    }
}
