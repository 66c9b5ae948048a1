package app.favorites.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melvotec.consumer.feature.favorites.FavoritesFragment;

public abstract class FavoritesHiltFragment extends Fragment implements ns.c_2 {
    public ks.h_2.a_2 componentManager;
    public volatile ks.e_2 component;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public FavoritesHiltFragment() {
    }

    public FavoritesHiltFragment(int i) {
        super(i);
    }

    /**
     * Builds the wrapper once, so contextInjected reflects super.getContext() only as it was at
     * that first call.
     */
    public final void initComponentContext() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new ks.h_2.a_2(context, this);
            this.contextInjected = hs.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach this returns null unless contextInjected is set. Afterwards callers get
        // the wrapper, not the host context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentManager;
    }

    @Override // ns.c_2
    public final Object n() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ks.e_2(this);
                }
            }
        }
        return this.component.n();
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return js.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ks.h_2.a_2 contextWrapper = this.componentManager;
        // A second attach to a different activity fails this check, so the fragment cannot be kept
        // across activities.
        A4.c_2.a(contextWrapper == null || ks.e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        // The flag is set before the FavoritesFragment cast and inject, so a throwing inject is
        // not repeated.
        this.injected = true;
        ((FavoritesInjector) n()).inject((FavoritesFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // With an activity host, super.onAttach(Context) has already called onAttach(Activity), so
        // this usually returns here.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FavoritesInjector) n()).inject((FavoritesFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapping this fragment instead of the
        // bare inflater context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new ks.h_2.a_2(layoutInflaterOnGetLayoutInflater, this));
    }
}
