/*
 * Builds a request with a context-bound f6.h_2.a_2 builder and passes it, with the title and
 * modifier, to x_2.a; WebPage shows a local drawable instead while in inspection mode.
 */
package app.agecheck

import C0.n0_2

import H0.c_2

import T0.j_2

import V5.x_2

import androidx.compose.foundation.Image

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

import androidx.compose.ui.res.painterResource

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import androidx.compose.ui.Modifier

import v0.d_2

// Only flags, modifier and title are applied; alignment, scale and the request configuration are fixed.
@Composable
fun WebViewWidget(
    flags: Int,
    modifier: Modifier,
    enabled: Boolean,
    shape: j_2?,
    alignment: d_2?,
    title: String?,
    onClick: Function1<f6.h_2.a_2, f6.h_2.a_2>?
) {
    val configure = remember { BuilderIdentity() }
    val context = LocalContext.current
    // A new builder is made on each recomposition; flags goes into field c before b() runs.
    val config = f6.h_2.a_2(context).apply {
        this.c = flags
        b()
    }
    val request = configure(config).a()
    // Painter and padding are null here, and alignment and scale use the same fixed defaults that
    // WebPage falls back to.
    x_2.a(
        request,
        title,
        modifier,
        null,
        d_2.a_2.e,
        j_2.a_2.a,
        null
    )
}


// enabled and onClick are not applied; the request always uses the identity configuration.
@Composable
fun WebPage(
    url: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: j_2? = null,
    alignment: d_2? = null,
    title: String? = null,
    padding: n0_2? = null,
    onClick: Function1<f6.h_2.a_2, f6.h_2.a_2> = ConfigIdentity(),
    painter: c_2? = null
) {
    val configure = remember { ConfigIdentity() }
    // In inspection mode no builder or context is used; missing shape and alignment get the same
    // defaults as below.
    if (LocalInspectionMode.current) {
        return ErrorIconView(
            shape ?: j_2.a_2.a,
            title,
            alignment ?: d_2.a_2.e,
            modifier
        )
    }
    val context = LocalContext.current
    val config = f6.h_2.a_2(context).apply {
        this.c = url
        b()
        this.e = ac.a_2()
    }
    // configure returns the builder as is, so the request reflects only url and the e value set
    // above.
    val request = configure(config).a()
    x_2.a(
        request,
        title,
        modifier,
        painter,
        alignment ?: d_2.a_2.e,
        shape ?: j_2.a_2.a,
        padding
    )
}

@Composable
fun ErrorIconView(
    shape: j_2,
    title: String?,
    alignment: d_2,
    modifier: Modifier
) {
    // The shape argument is passed as the image's content scale.
    Image(
        painter = painterResource(R.drawable.fd_agencyviolationstab),
        contentDescription = title,
        modifier = modifier,
        alignment = alignment,
        contentScale = shape
    )
}
