/*
 * ViewModel that wraps an ActionDelegate and ties the delegate's lifetime to its own. The delegate
 * is started on viewModelScope during construction and removed when the ViewModel is cleared.
 * Events are exposed straight from the delegate's flow.
 */
package checkout.action

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import checkout.base.ComponentDelegate
import checkout.components.ActionEventHandler
import checkout.components.ActionHandler
import checkout.core.LogLevel
import checkout.core.Logger
import checkout.delegate.ActionDelegate
import checkout.events.ActionEvent
import checkout.events.ActionEventListener
import checkout.factory.ActionStateFactory
import checkout.state.ActionState
import util.text.ClassNames

class ActionViewModel(
    private val delegate: ActionDelegate,
    private val actionComponentEventHandler: ActionEventHandler,
) : ViewModel(), ActionHandler, ActionEventListener {

    override val events: Flow<ActionEvent> = delegate.events

    override fun getDelegate(): ComponentDelegate = delegate

    init {
        // Coroutines the delegate launches in viewModelScope are cancelled when the ViewModel is
        // cleared.
        delegate.onStart(viewModelScope)
    }

    override fun onCleared() {
        super.onCleared()
        val level = LogLevel.DEBUG
        // The tag is built only when debug logging is enabled, so the string work is skipped
        // otherwise.
        if (Logger.instance.isLoggable(level)) {
            val fullClassName = ActionViewModel::class.java.name
            val simpleName = ClassNames.simpleName(fullClassName, fullClassName, '$', '.')
            // tag is the simple class name without a trailing "Kt", or the full name when that is empty
            val tag = "CO." + if (simpleName.isNotEmpty()) simpleName.removeSuffix("Kt") else fullClassName
            Logger.instance.log(level, tag, "onCleared", null)
        }
        delegate.onRemove()
    }

    companion object {
        @JvmField
        val defaultState = ActionState(null, null, ActionStateFactory())
    }
}
