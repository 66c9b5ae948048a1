/*
 * Renders HtmlInline by writing any children, then storing the node's raw literal in HTML_CONTENT
 * before finishing the node over the range the children produced.
 */
package app.render2

import render.NodeRenderer
import render.RendererContext
import extension.BlockAttributes
import markdown.HtmlInline
import markdown.Node

object HtmlInlineRenderer : NodeRenderer {
    override fun render(context: RendererContext, node: Node) {
        val html = node as HtmlInline
        val start = context.length()
        context.visitChildren(html)
        BlockAttributes.HTML_CONTENT.set(context.attributes, html.literal)
        context.finishNode(html, start)
    }
}
