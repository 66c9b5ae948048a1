package com.melvotec.consumer.feature.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.NoArgFunction;

import kotlinsupport.Checks;

import runtime.LambdaBase;

/**
 * A zero-argument function that, when invoked, returns the given activity's default
 * ViewModelProvider.Factory. LoginActivity passes it to ViewModelLazy, so the factory is read only
 * when the view model is first needed.
 */
public final class LoginActivity$FactoryProducer extends LambdaBase implements NoArgFunction {
    public final ComponentActivity activity;

    public LoginActivity$FactoryProducer(ComponentActivity componentActivity) {
        // 0 matches invoke taking no arguments.
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        Checks.checkNotNullValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
