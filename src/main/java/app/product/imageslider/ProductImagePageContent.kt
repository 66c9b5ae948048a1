/*
 * Renders one page of a product image pager as a padded 16:9 box that shows either a plain
 * placeholder fill or the image for that page index. The class holds the caller's modifier, the
 * placeholder flag and the URL list, and the pager calls its invoke operator once for each page.
 */
package app.product.imageslider

import Au.p_2
import Au.s_2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.ImmutableList

import app.agecheck.AppColors
import ui2.WebPage

import w.D_2

class ProductImagePageContent(
    private val modifier: Modifier,
    private val showPlaceholder: Boolean,
    private val imageUrls: ImmutableList<String>,
) {
    // Page content of the image pager; the receiver scope of the pager is not used.
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Padding comes before aspectRatio, so the 16:9 ratio applies to the inner area. For
        // example, a 360dp-wide slot leaves 316dp, which gives a height of about 178dp.
        val styledModifier = modifier
            .fillMaxWidth()
            .clipToBounds()
            .padding(start = 16.dp, end = 28.dp)
            .aspectRatio(1920f / 1080f)
        val pageStateSpec = D_2.a()
        // The keys are constants, so the state is created once and kept across recompositions of
        // this page.
        val pageState = remember(5f, 0L, 1f) { p_2(pageStateSpec) }
        val pageModifier = s_2.a(styledModifier, pageState)
        Box(
            contentAlignment = Alignment.Center,
            modifier = pageModifier
        ) {
            if (showPlaceholder) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = AppColors.placeholderBackground)
                )
            } else {
                // page must be a valid index into imageUrls. The description is one-based, so page
                // 0 reads as number 1.
                WebPage(
                    url = imageUrls[page],
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Fit,
                    contentDescription = "product image number ${page + 1}"
                )
            }
        }
    }
}
