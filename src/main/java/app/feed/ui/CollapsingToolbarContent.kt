/*
 * Draws a collapsing header. An optional image slider sits in a Box node at the back, followed by
 * a back button and a toolbar whose graphics layers follow the scroll state. Each layer block and
 * click callback is cached in the composer's remembered slots and rebuilt only when its input
 * (scrollState or onClick) reports a change. Remembered slots are read by position, so
 * rememberedValue must be called in the same order on every pass.
 */
package app.feed.ui

import app.agecheck.AppColors
import app.deleteaccount.state.PdpViewState
import app.product.imageslider.ProductImageSliderRenderer
import app.ui2.Toolbar
import app.ui2.ToolbarState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

class CollapsingToolbarContent(
    private val header: PdpViewState,
    private val onClick: Function1<*, *>,
    private val scrollState: vu.m_2,
) : (vu.o_2, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: vu.o_2, composer: Composer, changed: Int) {
        val imageSliderState = header.imageSliderState
        // Background image slider when available
        if (imageSliderState == null) {
            // The empty replace group has its own key, which separates it from the slider branch.
            // When the slider state switches between null and non-null, the group is replaced
            // instead of reading the other branch's remembered values.
            composer.startReplaceGroup(1341279895)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1341279896)
            val scopeModifier = it.a()
            val sliderChanged = composer.changed(scrollState)
            var sliderLayer = composer.rememberedValue()
            // Composer.Empty marks a slot that was never written. The layer is built on first
            // composition and again whenever scrollState changes.
            if (sliderChanged || sliderLayer === Composer.Empty) {
                sliderLayer = A.J_2(scrollState, 2)
                composer.updateRememberedValue(sliderLayer)
            }
            val boxModifier = E.x1_2.d(
                scopeModifier.graphicsLayer(sliderLayer as GraphicsLayerScope.() -> Unit),
                1.0f,
            )
            // Box layout node hosting the slider
            val measurePolicy = E.q_2.d(Alignment.TopStart, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = v0.i_2.c(composer, boxModifier)
            val factory = V0.g_2.a_2.b_4
            if (composer.applier == null) {
                h0.m_2.a()
            }
            // createNode runs only while inserting, and on recomposition useNode reuses the
            // existing node. startReusableNode must stay paired with the endNode below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            h0.j2_2.c(composer, measurePolicy, V0.g_2.a_2.g_4)
            h0.j2_2.c(composer, localMap, V0.g_2.a_2.f_4)
            h0.j2_2.a(composer, compositeKeyHash, V0.g_2.a_2.j)
            h0.j2_2.b(composer, V0.g_2.a_2.k)
            h0.j2_2.c(composer, materialized, V0.g_2.a_2.d_4)
            // The slider is emitted as the child of the node opened above, so it has to run before
            // endNode closes that node.
            ProductImageSliderRenderer.renderImageSlider(
                imageSliderState,
                null,
                PaddingValues(
                    start = 16.dp,
                    top = 60.dp,
                    end = 16.dp,
                ),
                PaddingValues(
                    start = 16.dp,
                    top = 60.dp,
                    end = 16.dp,
                ),
                PaddingValues(16.dp),
                composer,
                28032,
            )
            composer.endNode()
            composer.endReplaceGroup()
        }

        val toolbarBg: Long = AppColors.toolbarColor

        // --- Back button ---
        val backChanged = composer.changed(onClick)
        var backClick = composer.rememberedValue()
        // The back-click lambda is rebuilt only when onClick changes, so the back button receives
        // the same instance across recompositions.
        if (backChanged || backClick === Composer.Empty) {
            backClick = BackButtonClick(onClick, 0)
            composer.updateRememberedValue(backClick)
        }
        val onBackClick = backClick as () -> Unit
        val backLayerChanged = composer.changed(scrollState)
        var backLayer = composer.rememberedValue()
        if (backLayerChanged || backLayer === Composer.Empty) {
            backLayer = BackButtonLayer(scrollState, 0)
            composer.updateRememberedValue(backLayer)
        }
        BackButton(
            0,
            composer,
            onBackClick,
            E.x1_2.d(
                E.Z1_2.d(Modifier).graphicsLayer(backLayer as GraphicsLayerScope.() -> Unit),
                1.0f,
            ),
        )

        // Titles longer than 25 characters are cut to their first 25 plus "...". A 30-character
        // title becomes 28 characters, and a title of exactly 25 is kept whole.
        val displayTitle = if (header.title.length > 25) {
            "${header.title.substring(0, 25)}..."
        } else {
            header.title
        }

        val toolbarState = ToolbarState(
            title = displayTitle,
            showShadow = true,
            emoji = toolbarBg,
        )
        // The toolbar's callbacks take their own remembered slots, separate from the back
        // button's, even though both depend on the same onClick and scrollState.
        val toolbarBackChanged = composer.changed(onClick)
        var toolbarBack = composer.rememberedValue()
        if (toolbarBackChanged || toolbarBack === Composer.Empty) {
            toolbarBack = ToolbarBackClick(onClick, 0)
            composer.updateRememberedValue(toolbarBack)
        }
        val onToolbarBack = toolbarBack as () -> Unit
        val toolbarLayerChanged = composer.changed(scrollState)
        var toolbarLayer = composer.rememberedValue()
        if (toolbarLayerChanged || toolbarLayer === Composer.Empty) {
            toolbarLayer = ToolbarLayer(scrollState, 0)
            composer.updateRememberedValue(toolbarLayer)
        }
        Toolbar(
            toolbarState,
            onToolbarBack,
            E.x1_2.d(
                E.Z1_2.d(Modifier).graphicsLayer(toolbarLayer as GraphicsLayerScope.() -> Unit),
                1.0f,
            ),
            null,
            composer,
            0,
            8,
        )
    }
}
