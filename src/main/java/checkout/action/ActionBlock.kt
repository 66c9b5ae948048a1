/*
 * Function object that passes its stored ActionParams to the builder's build call when invoked.
 */
package checkout.action

import checkout.data.ComponentBuilder

class ActionBlock(
    private val output: ActionParams
) : (ComponentBuilder) -> Unit {
    override fun invoke(
        builder: ComponentBuilder
    ) {
        builder.build<ActionParams>(output)
    }
}
