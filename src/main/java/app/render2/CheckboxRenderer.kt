/*
 * Renders a TaskListItem, taking the checked flag from its grandparent when that is a
 * TaskListItemMarker and false otherwise. Unchecked items get a leading new line and are closed as
 * a block; checked items get neither.
 */
package app.render2

import render.NodeRenderer
import render.RendererContext
import extension.BlockAttributes
import markdown.Node
import markdown.TaskListItem
import markdown.TaskListItemMarker

class CheckboxRenderer : NodeRenderer {
    override fun render(context: RendererContext, node: Node) {
        val paragraphNode = node as TaskListItem
        val marker = paragraphNode.parent?.parent
        // Example: a grandparent marker with checked = true yields true, and any other
        // grandparent, or none, yields false.
        val checked = if (paragraphNode.parent != null && marker is TaskListItemMarker) {
            marker.checked
        } else {
            false
        }
        // if checked we don't want a leading newline
        if (checked) {
            // nothing
        } else {
            context.ensureNewLine()
        }
        val start = context.length()
        context.visitChildren(paragraphNode)

        // Set before finishNode, so the value is already in context.attributes when the node is
        // finished.
        BlockAttributes.CHECKED.set(context.attributes, checked)
        context.finishNode(paragraphNode, start)

        if (checked) {
            // nothing
        } else {
            context.finishBlock(paragraphNode)
        }
    }
}
