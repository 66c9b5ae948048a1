/*
 * Action chosen by kind. Kind 0 invokes a wrapped no-argument function and returns Unit. Kind 1
 * returns app.core.i_2.b for a JSONObject. Any other kind returns Answer.MediaAnswer.MediaItem.a
 * for a media item.
 */
package app.ui.callbacks2;

import app.core.i_2;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class JsonOrMediaAction implements Function0 {
    public final Object target;
    public final int kind;

    public JsonOrMediaAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target must have the type its kind expects. Every kind other than 0 or 1 takes the
        // media-item branch.
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 1:
                JSONObject json = (JSONObject) target;
                return i_2.b(json);
            default:
                Answer.MediaAnswer.MediaItem item = (Answer.MediaAnswer.MediaItem) target;
                return Answer.MediaAnswer.MediaItem.a(item);
        }
    }
}
