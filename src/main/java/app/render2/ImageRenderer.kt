package app.render2

import render.NodeRenderer
import render.RendererContext
import image.ImageAttributes
import markdown.HtmlInline
import markdown.Image
import markdown.Node

/** Renders an image through the renderer registered for [Image]. */
class ImageRenderer : NodeRenderer {

    override fun render(context: RendererContext, node: Node) {
        val image = node as Image
        val baseUrl = context.config
        val tagRenderer = baseUrl.renderers[Image::class.java]
        // Without a tag renderer registered for images, only the alt text is written.
        if (tagRenderer == null) {
            context.visitChildren(image)
            return
        }

        val start = context.length()

        // Render children so that we get the alt text in the buffer
        context.visitChildren(image)
        // With no alt text there would be nothing to replace, so a placeholder character is
        // written first.
        if (start == context.length()) {
            // no alt-text was inserted, so insert the "Object Replacement Character"
            context.writer.append('\uFFFC')
        }

        val parentIsHtml = image.parent is HtmlInline
        val attrs = context.attributes

        val sanitizedUrl = baseUrl.urlSanitizer.process(image.destination)
        ImageAttributes.SRC.set(attrs, sanitizedUrl)
        ImageAttributes.INLINE_HTML.set(attrs, parentIsHtml)
        ImageAttributes.TITLE.set(attrs, null)

        // The tag replaces everything written since start, including the alt text.
        val replacement = tagRenderer.tag(baseUrl, attrs)

        // Then replace the buffer contents
        context.replaceText(start, replacement)
    }
}
