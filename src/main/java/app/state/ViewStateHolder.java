/*
 * Holds one ViewModelState reference, fixed at construction and never reassigned.
 */
package app.state;

import viewmodel.ViewModelState;

public final class ViewStateHolder {

    public final ViewModelState state;

    public ViewStateHolder(ViewModelState state) {
        this.state = state;
    }

}
