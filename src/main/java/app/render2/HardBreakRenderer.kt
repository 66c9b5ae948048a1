/*
 * Renders a HardLineBreak as a single non-breaking space on a new line, finishing that
 * one-character range as the node and then closing the block.
 */
package app.render2

import render.NodeRenderer
import render.RendererContext
import markdown.HardLineBreak
import markdown.Node

object HardBreakRenderer : NodeRenderer {

    override fun render(context: RendererContext, amlHardBreak: Node) {
        amlHardBreak as HardLineBreak
        context.ensureNewLine()
        val start = context.length()
        context.writer.append('\u00A0')
        context.finishNode(amlHardBreak, start)
        context.finishBlock(amlHardBreak)
    }
}
