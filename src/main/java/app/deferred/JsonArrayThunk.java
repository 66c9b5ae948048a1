/*
 * Kind 0 passes a JSONArray to cg_2.b. Any other kind returns the length of a ScrollController's
 * scroll span.
 */
package app.deferred;

import app.core.cg_2;

import layout.ScrollController;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

public final class JsonArrayThunk implements Function0 {
    public final int kind;
    public final Object arg;

    public JsonArrayThunk(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return cg_2.b((JSONArray) this.arg);
            default:
                ScrollController controller = (ScrollController) this.arg;
                // The span is end minus start, widened to float. For example, start 100 and end
                // 340 give 240.0.
                return (float)(controller.scroll.end() - controller.scroll.start());
        }
    }
}
