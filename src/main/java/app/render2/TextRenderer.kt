/*
 * Appends a Text node's literal to the buffer, then passes the literal and its start offset to
 * each of the extension's post-processors in list order.
 */
package app.render2

import render.NodeRenderer
import render.RendererContext
import markdown.Node
import markdown.Text

class TextRenderer(private val extension: MarkdownRendererExtension) : NodeRenderer {

    override fun render(context: RendererContext, node: Node) {
        val textNode = node as Text
        val literal = textNode.literal
        context.writer.buffer.append(literal)

        val postProcessors = extension.postProcessors
        if (postProcessors.isNotEmpty()) {
            // The start is computed after appending: if the length is 20 after appending "hello",
            // the start is 15.
            val start = context.length() - literal.length
            for (postProcessor in postProcessors) {
                postProcessor.process(context, literal, start)
            }
        }
    }
}
