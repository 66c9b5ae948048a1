package app.helpcenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melvotec.consumer.feature.helpcenter.HelpCenterFragment;

public abstract class HelpCenterFragmentBase extends Fragment implements ns.c_2 {

    public ks.h_2.a_2 contextWrapper;
    public volatile ks.e_2 componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean injectedOnAttach = false;

    public HelpCenterFragmentBase() {
    }

    @Override
    public final Context getContext() {
        // Before attach there is no host context. If injection has not happened either, null is
        // returned instead of wrapping a null context.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureInjected();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return js.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // ns.c_2
    public final Object n() {
        // Same double-checked locking as the activity base: a single instance is created under
        // componentLock.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ks.e_2(this);
                }
            }
        }
        return this.componentManagerInstance.n();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        // injectedOnAttach keeps this block to one run, even though both onAttach overloads can
        // run for the same attach.
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            HelpCenterFragment_GeneratedInjector injector = (HelpCenterFragment_GeneratedInjector) n();
            HelpCenterFragment helpCenterFragment = (HelpCenterFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper that carries this fragment, so views inflated
        // through it see the wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new ks.h_2.a_2(onGetLayoutInflater, this));
    }

    public final void ensureInjected() {
        // The wrapper and the injected flag are set only on the first call. Later calls leave both
        // as they are.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ks.h_2.a_2(context, this);
            this.injected = hs.a_2.a(super.getContext());
        }
    }

    public HelpCenterFragmentBase(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ks.h_2.a_2 wrapper = this.contextWrapper;
        // A non-null wrapper means an earlier attach. The value ks.e_2.b gives for it must be this
        // same activity, or the check fails with the message.
        A4.c_2.a(wrapper == null || ks.e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            HelpCenterFragment_GeneratedInjector injector = (HelpCenterFragment_GeneratedInjector) n();
            HelpCenterFragment helpCenterFragment = (HelpCenterFragment) this;
            injector.getClass();
        }
    }
}
