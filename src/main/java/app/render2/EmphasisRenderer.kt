/*
 * Renders Emphasis inline by writing its children as they are and passing finishNode the offset
 * where they began.
 */
package app.render2

import render.NodeRenderer
import render.RendererContext
import markdown.Emphasis
import markdown.Node

object EmphasisRenderer : NodeRenderer {
    override fun render(context: RendererContext, node: Node) {
        val emphasisNode = node as Emphasis
        val start = context.length()
        context.visitChildren(emphasisNode)
        context.finishNode(emphasisNode, start)
    }
}
