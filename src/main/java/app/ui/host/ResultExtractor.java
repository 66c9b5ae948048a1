/*
 * Saves a NavControllerHost by returning its saveState result; the first argument is ignored.
 */
package app.ui.host;

import navigation.NavControllerHost;

import kotlin.jvm.functions.Function2;

public final class ResultExtractor implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((NavControllerHost) obj2).saveState();
    }
}
