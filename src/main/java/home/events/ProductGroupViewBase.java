/*
 * Base layout view that attaches itself once, at construction and outside edit mode, through the
 * attacher returned by n(), whose backing presenter is created lazily.
 */
package home.events;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvotec.consumer.feature.home.ui.adapter.ProductGroupComponent;

import ks.h_2;

import ns.c_2;

public abstract class ProductGroupViewBase extends ConstraintLayout implements c_2 {
    public h_2 presenter;
    public boolean initialized;

    public ProductGroupViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (isInEditMode() || this.initialized) {
            return;
        }
        this.initialized = true;
        ((ProductGroupAttacher) n()).attach((ProductGroupComponent) this);
    }

    @Override
    public final Object n() {
        if (this.presenter == null) {
            this.presenter = new h_2(this);
        }
        return this.presenter.n();
    }
}
