package app.cart.di;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import viewmodelfactories.HiltViewModelFactories;

import componentmanagers.ComponentManager;

import generatedcomponents.GeneratedComponentManager;

public abstract class CartActivityBase extends FragmentActivity implements GeneratedComponentManager {
    public volatile ComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CartActivityBase() {
        // Registered in the constructor so injection runs when the context becomes available,
        // before a subclass's onCreate body.
        addOnContextAvailableListener(new CartActivityInjector(this));
    }

    public final ComponentManager componentManager() {
        // Double-checked locking. The volatile field makes the published manager visible to other
        // threads.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentManager(this);
                }
            }
        }
        return this.componentHolder;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.provideFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void onCreate(Bundle savedInstanceState) {
        // The manager is notified only after the framework's onCreate completes. onDestroy keeps
        // the same order.
        super.onCreate(savedInstanceState);
        componentManager().onCreate();
    }

    public final void onDestroy() {
        super.onDestroy();
        componentManager().onDestroy();
    }
}
