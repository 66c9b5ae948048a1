/*
 * Renders a SoftLineBreak as one ordinary space; the node is not finished, so no range is recorded
 * for it.
 */
package app.render2

import render.NodeRenderer
import render.RendererContext
import markdown.Node
import markdown.SoftLineBreak

object SoftBreakRenderer : NodeRenderer {
    override fun render(context: RendererContext, node: Node) {
        node as SoftLineBreak
        context.writer.append(' ')
    }
}
