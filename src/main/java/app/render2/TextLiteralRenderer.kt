/*
 * Renders inline Code through renderCodeSpan with no info string, giving it the same framed,
 * separate-line layout as fenced code.
 */
package app.render2

import render.NodeRenderer
import render.RendererContext
import markdown.Code
import markdown.Node

class TextLiteralRenderer : NodeRenderer {
    override fun render(context: RendererContext, node: Node) {
        val amlCode = node as Code
        MarkdownRendererExtension.renderCodeSpan(context, null, amlCode.literal, amlCode)
    }
}
