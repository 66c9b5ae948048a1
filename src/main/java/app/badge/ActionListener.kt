package app.badge

import app.annotations.Annotation2
import app.annotations.AnnotationListener

/**
 * An implementation of [AnnotationListener] that executes a given action when an event occurs.
 */
class ActionListener(
    private val action: () -> Unit
) : AnnotationListener {
    /**
     * The annotation is ignored; every event runs the same action.
     */
    override fun onEvent(annotation: Annotation2) {
        action.invoke()
    }
}
