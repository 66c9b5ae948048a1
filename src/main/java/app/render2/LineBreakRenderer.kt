/*
 * Renders an HtmlBlock only as a line break: it ensures a new line and writes nothing.
 */
package app.render2

import render.NodeRenderer
import render.RendererContext
import markdown.HtmlBlock
import markdown.Node

object LineBreakRenderer : NodeRenderer {
    override fun render(context: RendererContext, node: Node) {
        val paragraphNode = node as HtmlBlock
        context.ensureNewLine()
    }
}
