package com.melvotec.consumer.feature.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.NoArgFunction;

import kotlinsupport.Checks;

import runtime.LambdaBase;

/**
 * A zero-argument function that returns the activity's ViewModelStore. LoginActivity hands it to
 * ViewModelLazy, so the view model is kept in and reused from that activity's store.
 */
public final class LoginActivity$StoreProducer extends LambdaBase implements NoArgFunction {
    public final ComponentActivity activity;

    public LoginActivity$StoreProducer(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // Fails straight away if the activity returns a null store.
        Checks.checkNotNullValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
