/*
 * Renders a BlockQuote by starting it on a fresh line, writing its children, passing finishNode
 * the offset where they began, then closing the block.
 */
package app.render2

import render.NodeRenderer
import render.RendererContext
import markdown.BlockQuote
import markdown.Node

object BlockQuoteRenderer : NodeRenderer {
    override fun render(context: RendererContext, node: Node) {
        val blockQuote = node as BlockQuote
        context.ensureNewLine()
        val start = context.length()
        context.visitChildren(blockQuote)
        context.finishNode(blockQuote, start)
        context.finishBlock(blockQuote)
    }
}
