/*
 * Renders a Paragraph inline, with no new line or block closing: the children are written and
 * finishNode gets the offset where they began.
 */
package app.render2

import render.NodeRenderer
import render.RendererContext
import markdown.Node
import markdown.Paragraph

object ParagraphRenderer : NodeRenderer {
    override fun render(context: RendererContext, node: Node) {
        val paragraphNode = node as Paragraph
        val start = context.length()
        context.visitChildren(paragraphNode)
        context.finishNode(paragraphNode, start)
    }
}
