/*
 * Renders a Highlight as its literal framed by non-breaking spaces, so "hi" becomes a space, hi,
 * and a space, and finishes the node over those characters.
 */
package app.render2

import render.NodeRenderer
import render.RendererContext
import markdown.Highlight
import markdown.Node

object SpacedTextRenderer : NodeRenderer {
    override fun render(context: RendererContext, node: Node) {
        val spacedTextNode = node as Highlight
        val start = context.length()
        val writer = context.writer
        writer.buffer.append('\u00A0').append(spacedTextNode.literal)
        writer.append('\u00A0')
        context.finishNode(spacedTextNode, start)
    }
}
