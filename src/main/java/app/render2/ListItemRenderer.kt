/*
 * Renders a Heading as its own block: it starts a new line, writes the children, stores the
 * heading's level in HEADING_LEVEL, then finishes the node and closes the block.
 */
package app.render2

import render.NodeRenderer
import render.RendererContext
import extension.BlockAttributes
import markdown.Heading
import markdown.Node

object ListItemRenderer : NodeRenderer {
    override fun render(context: RendererContext, node: Node) {
        val headingNode = node as Heading
        context.ensureNewLine()
        val start = context.length()
        context.visitChildren(headingNode)
        BlockAttributes.HEADING_LEVEL.set(context.attributes, headingNode.level)
        context.finishNode(headingNode, start)
        context.finishBlock(headingNode)
    }
}
