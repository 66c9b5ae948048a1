/*
 * Renders a FencedCodeBlock by passing its info string and literal to renderCodeSpan, which writes
 * the framed code and stores the info as an attribute.
 */
package app.render2

import render.NodeRenderer
import render.RendererContext
import markdown.FencedCodeBlock
import markdown.Node

class FencedCodeRenderer : NodeRenderer {
    override fun render(context: RendererContext, node: Node) {
        val amlCodeBlock = node as FencedCodeBlock
        val info = amlCodeBlock.info
        val content = amlCodeBlock.literal
        MarkdownRendererExtension.renderCodeSpan(context, info, content, amlCodeBlock)
    }
}
