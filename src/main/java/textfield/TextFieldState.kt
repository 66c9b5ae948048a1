/*
 * Bundles a text field's settings and collaborators. It turns lists of edit commands into a new
 * EditorValue, which is handed to onValueChange rather than stored here.
 */
package textfield

import textinput.EditCommand
import textinput.EditorValue
import textinput.FontScale
import textinput.StartEditCommand
import ui2.ClipboardManager
import ui2.ImeConfig

class TextFieldState(
    val editorState: TextLayoutInfo,
    val clipboardManager: ClipboardManager,
    val editorValue: EditorValue,
    val singleLine: Boolean,
    val enabled: Boolean,
    val imeOptions: ImeConfig,
    val textStyle: FontScale,
    val placeholder: PlaceholderInfo?,
    val scrollState: DestinationChangedEvent,
    val onValueChange: (EditorValue) -> Unit,
    val lines: Int
) {
    val keyCommandMapping: KeyMappings.DefaultMapping = KeyMappings.defaultMapping

    fun applyEdits(edits: List<EditCommand>) {
        val editProcessor = editorState.editProcessor
        // A StartEditCommand is placed ahead of the given edits before processing
        val newValue =
            editProcessor.process(edits.toMutableList().apply { add(0, StartEditCommand()) })
        // The editorValue field is read-only and is not updated here, so the caller must supply
        // the new value in a later state.
        onValueChange(newValue)
    }
}
