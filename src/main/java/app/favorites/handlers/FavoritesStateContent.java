/*
 * Shows the view model's current dialog. Each time composer.q allows a run, it reads dialogState
 * from the fragment's view model; when that holds a DialogState, it renders
 * AlertDialogKt.AlertDialog with the state's model and a DialogResultHandler kept in the composer.
 * The null and non-null branches open with composer.N given -1354704213 and -1354704212, and both
 * end with composer.H.
 */
package app.favorites.handlers;

import com.melvotec.consumer.feature.favorites.FavoritesFragment;

import app.ui2.AlertDialogKt;
import ui2.DialogModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FavoritesStateContent implements Function2 {

    public final FavoritesFragment fragment;

    public FavoritesStateContent(FavoritesFragment favoritesFragment) {
        this.fragment = favoritesFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int changed = (Integer) obj2;
        // Runs the content only when the group cannot be skipped
        if (composer.q(changed & 1, (changed & 3) != 2)) {
            FavoritesFragment fragment = this.fragment;
            // Read inside the content so each run sees the latest value; null leads to no
            // AlertDialog call.
            DialogState value = (DialogState) fragment.getViewModel().dialogState.getValue();
            if (value == null) {
                composer.N(-1354704213);
                composer.H();
            } else {
                composer.N(-1354704212);
                DialogModel model = value.model;
                // The non-short-circuit | calls composer.A for both fragment and value on every
                // run. The handler is rebuilt when either returns true, so a new DialogState never
                // reuses the old handler.
                boolean argsChanged = composer.A(fragment) | composer.A(value);
                Object onResult = composer.y();
                if (argsChanged || onResult == h0.q_2.a_2.a) {
                    onResult = new DialogResultHandler(fragment, value);
                    composer.r(onResult);
                }
                AlertDialogKt.AlertDialog(model, (Function1) onResult, null, null, null, composer, 0, 28);
                composer.H();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
