/*
 * Lays out one entry row with two areas. A content column holds a title row (the title plus an
 * optional status badge) and an optional detail line. A trailing box shows a selected badge, a
 * struck-through text above a label tag, or the plain label. The two areas are placed through two
 * refs taken from scope, each tied to its own constraint lambda. Every layout node follows one
 * sequence: open it with composer.D, create or reuse it, apply measure policy, locals, key hash
 * and modifier, and close it later with composer.s. expandedState moves the trailing content
 * between top end and center end.
 */
package app.delivery4

import app.agecheck.AppColors
import app.agecheck.TextStyles

class EntryRowContent(
    val visibleState: h0.D0_2<Unit>,
    val scope: A1.k_2,
    val onClick: () -> Unit,
    val detail: String?,
    val selected: Boolean,
    val textColor: Long,
    val title: String,
    val status: BadgeStyle,
    val expandedState: h0.D0_2<Boolean>,
    val strikethroughText: String,
    val label: String,
    val strikethroughColor: Long
) : (h0.q_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: h0.q_2, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and composer.i()
        // agrees. For changed = 2 the test can hold; for changed = 0 or 3 the body always runs.
        if ((changed and 3) == 2 && composer.i()) {
            composer.F()
        } else {
            visibleState.value = Unit
            val scope = this.scope
            scope.b()
            // Opens the group that composer.H closes at the very end. Every N below is paired with
            // an H in the same branch, so each branch leaves the group structure balanced.
            composer.N(-616325132)
            // The scope caches its reference holder on first use.
            if (scope.b == null) {
                scope.b = scope.b_2()
            }
            // The two refs are taken in call order: the first anchors the content column, the
            // second the trailing box.
            val contentRef = scope.a()
            val trailingRef = scope.a()
            var contentConstraints = composer.y()
            val empty = h0.q_2.a_2.a
            // ContentColumnConstraints is an object, so the slot needs filling only once and no
            // key is checked.
            if (contentConstraints === empty) {
                contentConstraints = ContentColumnConstraints
                composer.r(contentConstraints)
            }
            val contentModifier = E.x1_2.d(
                A1.k_2.a_2(contentRef, contentConstraints as Function1<Any?, Unit>),
                1.0f
            )

            // Content column
            val columnPolicy = E.D_2.a(E.h_2.e, v0.d_2.a_2.m, composer, 6)
            val columnHash = composer.m().hashCode()
            val columnLocals = composer.o()
            val columnModifier = v0.i_2.c(composer, contentModifier)
            val nodeFactory = V0.g_2.a_2.b_4
            if (composer.k() == null) {
                h0.m_2.a()
            }
            // Node sequence for every layout here. D starts a node, and f() tells whether it is
            // being inserted. If so, E creates the node from nodeFactory; otherwise p reuses the
            // existing one. The j2_2 setters then apply the node's properties, and the node stays
            // open until a matching composer.s.
            composer.D()
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            val setMeasurePolicy = V0.g_2.a_2.g_4
            h0.j2_2.c(composer, columnPolicy, setMeasurePolicy)
            val setLocals = V0.g_2.a_2.f_4
            h0.j2_2.c(composer, columnLocals, setLocals)
            val setCompositeHash = V0.g_2.a_2.j
            h0.j2_2.a(composer, columnHash, setCompositeHash)
            val updateHash = V0.g_2.a_2.k
            h0.j2_2.b(composer, updateHash)
            val setModifier = V0.g_2.a_2.d_4
            h0.j2_2.c(composer, columnModifier, setModifier)

            // Title row
            val rowPolicy = E.q1_2.a(E.h_2.a, v0.d_2.a_2.k, composer, 48)
            val rowHash = composer.m().hashCode()
            val rowLocals = composer.o()
            val modifierCompanion = v0.l_2.a_2.a
            val rowModifier = v0.i_2.c(composer, modifierCompanion)
            if (composer.k() == null) {
                h0.m_2.a()
            }
            composer.D()
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            h0.j2_2.c(composer, rowPolicy, setMeasurePolicy)
            h0.j2_2.c(composer, rowLocals, setLocals)
            applyCompositeKeyHash(rowHash, composer, setCompositeHash, composer, updateHash)
            h0.j2_2.c(composer, rowModifier, setModifier)
            val titleModifier = E.x1_2.v(modifierCompanion, 0.0f, 230, 1)
            val titleStyle = TextStyles.bodyStrong
            val titleFontSize = u1.u_2.c(18)
            var titleLayoutCallback = composer.y()
            val expandedState = this.expandedState
            // Built only on an empty slot and never re-keyed, so the handler keeps the
            // expandedState instance seen at first composition.
            if (titleLayoutCallback === empty) {
                titleLayoutCallback = TitleLayoutHandler(expandedState)
                composer.r(titleLayoutCallback)
            }
            a0.w5_2.b(
                title, titleModifier, textColor, 0L, 0L, null, null, titleFontSize, 2, false, 1, 0,
                titleLayoutCallback as Function1<Any?, Unit>, titleStyle, composer, 48, 199734, 21496
            )
            val status = this.status
            // Only a non-DEFAULT status draws StatusBadge with its label, colors and icon. DEFAULT
            // still opens and closes an empty group under its own key.
            if (status != BadgeStyle.DEFAULT) {
                composer.N(-1891029050)
                StatusBadge(null, status.label, status.contentColor, status.containerColor, status.iconRes, composer, 0)
                composer.H()
            } else {
                composer.N(-1890801293)
                composer.H()
            }
            // Closes the title row node.
            composer.s()

            val detail = this.detail
            val selected = this.selected
            // The detail line appears only when detail is non-null and the row is not selected; a
            // selected row hides its detail.
            if (detail != null && !selected) {
                composer.N(1482615072)
                val detailStyle = TextStyles.caption
                a0.w5_2.b(
                    this.detail, null, textColor, 0L, 0L, null, null, 0L, 2, false, 2, 0, null,
                    detailStyle, composer, 0, 3120, 55290
                )
                composer.H()
            } else {
                composer.N(1482793167)
                composer.H()
            }
            // Closes the content column; the trailing box that follows is a sibling, placed
            // through trailingRef.
            composer.s()

            // Trailing box
            var trailingConstraints = composer.y()
            // TrailingBoxConstraints is also an object, cached on an empty slot only.
            if (trailingConstraints === empty) {
                trailingConstraints = TrailingBoxConstraints
                composer.r(trailingConstraints)
            }
            val trailingModifier = E.x1_2.e(
                A1.k_2.a_2(trailingRef, trailingConstraints as Function1<Any?, Unit>),
                32
            )
            val boxPolicy = E.q_2.d(v0.d_2.a_2.a, false)
            val boxHash = composer.m().hashCode()
            val boxLocals = composer.o()
            val boxModifier = v0.i_2.c(composer, trailingModifier)
            if (composer.k() == null) {
                h0.m_2.a()
            }
            composer.D()
            if (composer.f()) {
                composer.E(nodeFactory)
            } else {
                composer.p()
            }
            h0.j2_2.c(composer, boxPolicy, setMeasurePolicy)
            h0.j2_2.c(composer, boxLocals, setLocals)
            applyCompositeKeyHash(boxHash, composer, setCompositeHash, composer, updateHash)
            h0.j2_2.c(composer, boxModifier, setModifier)
            val centerEnd = v0.d_2.a_2.f
            val boxScope = E.w_2.a
            // Selected takes precedence over both price variants: the row shows only the resource
            // text on an AppColors.badgeBackground fill, aligned center end.
            if (selected) {
                composer.N(-617925167)
                val selectedText = b1.e_2.a(composer, 2131953419)
                val badgeStyle = TextStyles.badge
                val badgeColor = AppColors.badgeText
                a0.w5_2.b(
                    selectedText,
                    boxScope.i(
                        E.b1_2.g(8, 4, y.n_2.b(modifierCompanion, AppColors.badgeBackground, N.g_2.a(50))),
                        centerEnd
                    ),
                    badgeColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle, composer, 0, 0, 65528
                )
                composer.H()
            } else {
                val strikethroughText = this.strikethroughText
                val length = strikethroughText.length
                val topEnd = v0.d_2.a_2.i
                // A non-empty strikethroughText gets a column with the struck text above a label
                // tag. An empty one, "" with length 0, falls to the plain label branch. In both
                // branches, expandedState true aligns the content top end and false aligns it
                // center end.
                if (length > 0) {
                    composer.N(-617407963)
                    val priceModifier = boxScope.i(modifierCompanion, if (expandedState.value) topEnd else centerEnd)
                    val endAlignment = v0.d_2.a_2.o
                    val pricePolicy = E.D_2.a(E.h_2.c, endAlignment, composer, 48)
                    val priceHash = composer.m().hashCode()
                    val priceLocals = composer.o()
                    val priceColumnModifier = v0.i_2.c(composer, priceModifier)
                    if (composer.k() == null) {
                        h0.m_2.a()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    h0.j2_2.c(composer, pricePolicy, setMeasurePolicy)
                    h0.j2_2.c(composer, priceLocals, setLocals)
                    applyCompositeKeyHash(priceHash, composer, setCompositeHash, composer, updateHash)
                    h0.j2_2.c(composer, priceColumnModifier, setModifier)
                    // Struck-through text drawn in its own color
                    val builder = g1.b_2.b_3()
                    // The style is pushed with k, which returns its index, and popped with g in
                    // finally, so the builder stays balanced even if appending throws.
                    val styleIndex = builder.k(
                        g1.O0_2(
                            strikethroughColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            r1.i_2.d, null, 61438
                        )
                    )
                    try {
                        builder.e(strikethroughText)
                    } finally {
                        builder.g(styleIndex)
                    }
                    val struckText = builder.l()
                    val labelStyle = TextStyles.label
                    a0.w5_2.c(
                        struckText, modifierCompanion, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null,
                        labelStyle, composer, 48, 0, 131064
                    )
                    val tagShape = N.g_2.b(4)
                    // The tag wraps PriceTagContent(label) in Z_2.a, using the shape from
                    // N.g_2.b(4) and textColor.
                    val tagContent = p0.j_2.c(-1487678967, composer, PriceTagContent(label))
                    app.compose.material.Z_2.a(modifierCompanion, tagShape, textColor, null, 0.0f, tagContent, composer, 1572870, 56)
                    // Closes the price column before its group ends.
                    composer.s()
                    composer.H()
                } else {
                    composer.N(-616249214)
                    val labelStyle = TextStyles.label
                    val labelModifier = boxScope.i(modifierCompanion, if (expandedState.value) topEnd else centerEnd)
                    a0.w5_2.b(
                        label, labelModifier, textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                        labelStyle, composer, 0, 0, 65528
                    )
                    composer.H()
                }
            }
            // Closes the trailing box node; composer.H then ends the group opened before the refs
            // were taken.
            composer.s()
            composer.H()
        }
    }
}
