/*
 * Configures markdown rendering by passing indent and line-break options, registering span writers
 * through one builder and NodeRenderers through another, and collecting post-processors.
 * TextRenderer holds this instance and reads postProcessors each time it renders text, so entries
 * added through addPostProcessor affect Text nodes rendered afterwards. The companion's
 * renderCodeSpan is shared by the fenced-code and inline-code renderers.
 */
package app.render2

import androidx.compose.ui.graphics.Color as Color2
import graphics.colorToInt
import render.RendererContext
import render.RendererRegistry
import extension.BlockAttributes
import extension.DefaultBlockRenderer
import extension.RendererExtension
import extension.RendererOptions
import spans.CodeWriter
import spans.EmphasisWriter
import spans.BlockQuoteWriter
import spans.HardBreakWriter
import spans.HeadingWriter
import spans.HtmlInlineWriter
import spans.ListBlockWriter
import spans.ParagraphWriter
import spans.SpacedTextWriter
import postprocess.PostProcessors
import markdown.Block
import markdown.BlockQuote
import markdown.Code
import markdown.Emphasis
import markdown.FencedCodeBlock
import markdown.Heading
import markdown.Highlight
import markdown.HardLineBreak
import markdown.HtmlBlock
import markdown.HtmlInline
import markdown.Image
import markdown.ListBlock
import markdown.OrderedListItem
import markdown.Paragraph
import markdown.SoftLineBreak
import markdown.TaskListItem
import markdown.Text
import markdown.ThematicBreak

/**
 * Registers the node renderers and span writers used to render markdown.
 */
class MarkdownRendererExtension(
    private val blockIndent: Int,
    private val listIndent: Int,
    private val hardLineBreaks: Boolean,
) : RendererExtension() {

    /**
     * Filled by addPostProcessor and read by TextRenderer for each Text node; when the list is
     * empty, TextRenderer skips post-processing.
     */
    val postProcessors = mutableListOf<RendererExtension.PostProcessor>()

    override fun rendererOptions(options: RendererOptions.Builder) {
        options.blockIndent = blockIndent
        options.hardLineBreaks = hardLineBreaks
        // Color.Unspecified converted with colorToInt serves as the "not set" value: only a
        // different listIndent is copied, and otherwise the builder's own list indent stays in
        // place.
        if (listIndent != Color2.Unspecified.colorToInt()) {
            options.listIndent = listIndent
        }
    }

    override fun extendNodeRenderers(builder: RendererRegistry.Builder) {
        // One CodeWriter instance is registered for both Code and FencedCodeBlock, so both node
        // types share the same writer object.
        val codeWriter = CodeWriter()

        builder.register(HardLineBreak::class.java, HardBreakWriter())
        builder.register(BlockQuote::class.java, BlockQuoteWriter())
        builder.register(Highlight::class.java, SpacedTextWriter())
        builder.register(Code::class.java, codeWriter)
        builder.register(FencedCodeBlock::class.java, codeWriter)
        builder.register(Paragraph::class.java, ParagraphWriter())
        builder.register(Heading::class.java, HeadingWriter())
        builder.register(HtmlInline::class.java, HtmlInlineWriter())
        builder.register(ListBlock::class.java, ListBlockWriter())
        builder.register(Emphasis::class.java, EmphasisWriter())
    }

    /**
     * Each node type is mapped to one NodeRenderer; renderers declared as objects are shared
     * singletons, while the others are created here per registration.
     */
    override fun extendHtmlRenderers(builder: RendererContext.Builder) {
        // TextRenderer keeps this extension itself, so it sees postProcessors as they are at
        // render time rather than at registration.
        builder.register(Text::class.java, TextRenderer(this))
        builder.register(Image::class.java, ImageRenderer())
        builder.register(Emphasis::class.java, EmphasisRenderer)
        builder.register(BlockQuote::class.java, BlockQuoteRenderer)
        builder.register(Highlight::class.java, SpacedTextRenderer)
        builder.register(Code::class.java, TextLiteralRenderer())

        builder.register(HtmlInline::class.java, HtmlInlineRenderer)
        builder.register(SoftLineBreak::class.java, SoftBreakRenderer)
        // ThematicBreak and OrderedListItem each get a separate DefaultBlockRenderer instance.
        builder.register(ThematicBreak::class.java, DefaultBlockRenderer())
        builder.register(OrderedListItem::class.java, DefaultBlockRenderer())
        builder.register(ListBlock::class.java, ListBlockRenderer())
        builder.register(Paragraph::class.java, ParagraphRenderer)
        builder.register(Heading::class.java, ListItemRenderer)
        builder.register(TaskListItem::class.java, CheckboxRenderer())
        builder.register(HtmlBlock::class.java, LineBreakRenderer)
        builder.register(FencedCodeBlock::class.java, FencedCodeRenderer())
        builder.register(HardLineBreak::class.java, HardBreakRenderer)
    }

    /**
     * Each call appends, so adding the same entry twice makes TextRenderer run it twice for every
     * Text node.
     */
    override fun addPostProcessor(postProcessorFactory: PostProcessors.Factory) {
        postProcessors.add(postProcessorFactory)
    }

    companion object {

        /** Writes code on its own lines, framed by non-breaking spaces. */
        fun renderCodeSpan(context: RendererContext, codeInfo: String?, code: String, node: Block) {
            // For code "x" the output is a non-breaking space, a newline, x, a newline if
            // ensureNewLine adds one, then a non-breaking space; the node's range starts at the
            // first of these.
            context.ensureNewLine()
            val start = context.length()
            context.writer.let {
                // leading non-breaking space plus line break
                it.buffer.append('\u00A0').append('\n')

                // addSource runs after the framing and before the code is appended, so it receives
                // the offset where the code text begins.
                it.addSource(it.buffer.length, code)

                it.buffer.append(code)
                // This puts the closing non-breaking space on a line after the code.
                context.ensureNewLine()
                it.append('\u00A0')
            }
            // INFO is set after writing and before finishNode; inline code passes null here.
            BlockAttributes.INFO.set(context.attributes, codeInfo)
            context.finishNode(node, start)
            context.finishBlock(node)
        }
    }
}
