/*
 * Draws one limited-quantity substitute card. A caption title sits above a full-width row holding
 * an 80-unit thumbnail, a details column with the price, product title and base price, and a stock
 * column. The stock column holds a description and two 32-unit boxes for the originally selected
 * amount and the amount left. invoke reads every shown value from the LimitedQuantity passed to
 * the constructor. It builds each of the seven layout nodes with the same steps in the same order
 * on the shared composer, and a later composer.s() call matches each one, innermost first.
 */
package app.cart.prompts;

import E.A1_2;
import E.D_2;
import E.F_2;
import E.h_2$c;
import E.h_2$k;
import E.p0_2;
import E.q1_2;
import E.s1_2;
import E.u1_2;
import E.x1_2;

import app.agecheck.AppColors;
import app.agecheck.TextStyles;
import app.agecheck.WebViewWidgets;

import T0.Z_2;

import V0.H_2$a;
import V0.g_2$a_2$a;
import V0.g_2$a_2$b;
import V0.g_2$a_2$e;
import V0.g_2$a_2$f;
import V0.g_2$a_2$g;

import app.compose.material.w5_2;

import com.melvotec.consumer.feature.substitutes.ui.SubstituteCard.LimitedQuantity;

import common.ComposeUtils;

import g1.c1_2;

import h0.b1_2;
import h0.j2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubstituteContentLambda2 implements Function2 {
   /**
    * The card whose texts and amounts are shown; the field is final, so every invoke reads the
    * same card object.
    */
   public final LimitedQuantity item;

   public SubstituteContentLambda2(LimitedQuantity item) {
      this.item = item;
   }

   // Card content: title, then a row with thumbnail, product details and the stock amounts.
   public final Object invoke(Object composerArg, Object changedArg) {
      h0.q_2 composer = (h0.q_2)composerArg;
      int changed = (Integer)changedArg;
      // Content is built only when q returns true. Its arguments are the low bit of changed and
      // whether bits 0–1 differ from 2, so changed = 2 gives (0, false) and changed = 3 gives (1,
      // true). Otherwise the else branch runs F() and nothing below is emitted.
      if (composer.q(changed & 1, (changed & 3) != 2)) {
         h_2$k topArrangement = E.h_2.c;
         v0.f_2.a_2 startAlignment = v0.d_2.a_2.m;
         F_2 columnPolicy = D_2.a(topArrangement, startAlignment, composer, 0);
         // Long.hashCode folds the 64-bit m() value into an int by XOR-ing its high and low
         // halves; the result goes to the key-hash setter below.
         int keyHash = Long.hashCode(composer.m());
         b1_2 locals = composer.o();
         v0.l_2.a_2 baseModifier = v0.l_2.a_2.a;
         v0.l_2 materialized = v0.i_2.c(composer, baseModifier);
         V0.g_2.U.getClass();
         H_2$a nodeFactory = V0.g_2.a_2.b_4;
         // A null k() ends the call: m_2.a() runs and then throw null raises a
         // NullPointerException. Every node below is preceded by the same guard.
         if (composer.k() == null) {
            h0.m_2.a();
            throw null;
         }

         // After D(), the node factory goes to E only when f() is true; otherwise p() is called.
         // Each node in this method repeats this branch.
         composer.D();
         if (composer.f()) {
            composer.E(nodeFactory);
         } else {
            composer.p();
         }

         // The measure policy, locals, key hash, init step and materialized modifier are applied
         // in this order. Later nodes keep this order but pass the key hash and init step together
         // to ComposeUtils.setCompositeKeyHash.
         g_2$a_2$e setMeasurePolicy = V0.g_2.a_2.g_4;
         j2_2.c(composer, columnPolicy, setMeasurePolicy);
         g_2$a_2$g setLocals = V0.g_2.a_2.f_4;
         j2_2.c(composer, locals, setLocals);
         Integer boxedKeyHash = keyHash;
         g_2$a_2$b setKeyHash = V0.g_2.a_2.j;
         j2_2.a(composer, boxedKeyHash, setKeyHash);
         g_2$a_2$a initNode = V0.g_2.a_2.k;
         j2_2.b(composer, initNode);
         g_2$a_2$f setModifier = V0.g_2.a_2.d_4;
         j2_2.c(composer, materialized, setModifier);
         LimitedQuantity card = this.item;
         String cardTitle = card.cardTitle;
         c1_2 captionStyle = TextStyles.caption;
         long titleColor = AppColors.titleColor;
         // Both paddings are shared below: 12 and 16 pad the title and the row. The inner gaps
         // later use 8 and 14.
         float paddingLarge = 16;
         float paddingMedium = 12;
         // The card title is drawn in the caption style and titleColor, padded with paddingMedium
         // (12) and paddingLarge (16).
         w5_2.b(cardTitle, E.b1_2.j(baseModifier, paddingMedium, paddingLarge, 0.0F, 0.0F, 12), titleColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer,
               0, 0, 65528);
         v0.l_2 fullWidth = x1_2.d(baseModifier, 1.0F);
         float bottomPadding;
         // 12 is used both on the row's side and at its bottom. horizontalPadding is reused later
         // in the stock column's padding.
         float horizontalPadding = bottomPadding = paddingMedium;
         v0.l_2 rowModifier = E.b1_2.j(fullWidth, horizontalPadding, paddingLarge, 0.0F, bottomPadding, 4);
         s1_2 rowPolicy = q1_2.a(E.h_2.a, v0.d_2.a_2.j, composer, 0);
         int rowKeyHash = Long.hashCode(composer.m());
         b1_2 rowLocals = composer.o();
         v0.l_2 rowMaterialized = v0.i_2.c(composer, rowModifier);
         if (composer.k() == null) {
            h0.m_2.a();
            throw null;
         }

         composer.D();
         if (composer.f()) {
            composer.E(nodeFactory);
         } else {
            composer.p();
         }

         j2_2.c(composer, rowPolicy, setMeasurePolicy);
         j2_2.c(composer, rowLocals, setLocals);
         ComposeUtils.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, initNode);
         j2_2.c(composer, rowMaterialized, setModifier);
         String thumbnail = card.thumbnail;
         u1_2 rowScope = u1_2.a;
         v0.f_2.b_2 centerVertically = v0.d_2.a_2.k;
         v0.l_2 alignedThumbnail = rowScope.b(baseModifier, centerVertically);
         // The thumbnail is an 80-unit square with a 6-unit corner shape used both for clipping
         // and for the border.
         float thumbnailSize = 80;
         v0.l_2 thumbnailModifier = x1_2.o(alignedThumbnail, thumbnailSize);
         float thumbnailCorner = 6;
         // The thumbnail string goes to WebPage together with the clipped, bordered modifier,
         // which is padded by 4.
         WebViewWidgets.WebPage(thumbnail, E.b1_2.f(y.n_2.b(z0.i_2.a(thumbnailModifier, N.g_2.b(thumbnailCorner)), AppColors.borderColor, N.g_2.b(thumbnailCorner)), 4), false, null, null, null,
               null, null, null, composer, 0, 508);
         // Like the thumbnail, the details column is centred vertically in the row. It is offset
         // by 14 and passes 2.0 to rowScope.a, where the stock column passes 1.8.
         v0.l_2 detailsModifier = rowScope.a(E.b1_2.j(rowScope.b(x1_2.d(x1_2.w(baseModifier, 3), 1.0F), centerVertically), 14, 0.0F, 0.0F, 0.0F, 14), 2.0F, true);
         F_2 detailsPolicy = D_2.a(topArrangement, startAlignment, composer, 0);
         int detailsKeyHash = Long.hashCode(composer.m());
         b1_2 detailsLocals = composer.o();
         v0.l_2 detailsMaterialized = v0.i_2.c(composer, detailsModifier);
         if (composer.k() == null) {
            h0.m_2.a();
            throw null;
         }

         composer.D();
         if (composer.f()) {
            composer.E(nodeFactory);
         } else {
            composer.p();
         }

         j2_2.c(composer, detailsPolicy, setMeasurePolicy);
         j2_2.c(composer, detailsLocals, setLocals);
         ComposeUtils.setCompositeKeyHash(detailsKeyHash, composer, setKeyHash, composer, initNode);
         j2_2.c(composer, detailsMaterialized, setModifier);
         // Three texts are stacked: the price as a heading, the product title in tinyLabel with 2
         // in two of its slots, and the base price with unit as a large title.
         w5_2.b(card.price, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.heading, composer, 0, 0, 65534);
         String productTitle = card.productTitle;
         c1_2 tinyLabelStyle = TextStyles.tinyLabel;
         w5_2.b(productTitle, null, 0L, 0L, 0L, null, null, 0L, 2, false, 2, 0, null, tinyLabelStyle, composer, 0, 3120, 55294);
         w5_2.b(card.basePriceWithUnit, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.largeTitle, composer, 0, 0, 65534);
         // This call matches the details column's D(), so the stock column below is built as its
         // sibling in the row.
         composer.s();
         // The stock column's base reuses thumbnailSize (80) and passes the same 3 to x1_2.w as
         // the details column.
         v0.l_2 stockBase = x1_2.w(x1_2.d(x1_2.b(baseModifier, 0.0F, thumbnailSize, 1), 1.0F), 3);
         float smallSpacing = 8;
         v0.l_2 stockModifier = rowScope.a(E.b1_2.j(stockBase, smallSpacing, 0.0F, horizontalPadding, 0.0F, 10), 1.8F, true);
         h_2$c centerArrangement = E.h_2.e;
         v0.f_2.a_2 centerHorizontally = v0.d_2.a_2.n;
         F_2 stockPolicy = D_2.a(centerArrangement, centerHorizontally, composer, 54);
         int stockKeyHash = Long.hashCode(composer.m());
         b1_2 stockLocals = composer.o();
         v0.l_2 stockMaterialized = v0.i_2.c(composer, stockModifier);
         if (composer.k() == null) {
            h0.m_2.a();
            throw null;
         }

         composer.D();
         if (composer.f()) {
            composer.E(nodeFactory);
         } else {
            composer.p();
         }

         j2_2.c(composer, stockPolicy, setMeasurePolicy);
         j2_2.c(composer, stockLocals, setLocals);
         ComposeUtils.setCompositeKeyHash(stockKeyHash, composer, setKeyHash, composer, initNode);
         j2_2.c(composer, stockMaterialized, setModifier);
         String stockDescription = card.amountLeftInStockDescription;
         // The description copies the title style with titleColor and k1.F_2.j swapped in. It is
         // drawn with r1.h_2(3) and with 1 in the slot where the product title used 2.
         c1_2 descriptionStyle = c1_2.a(TextStyles.title, titleColor, 0L, k1.F_2.j, null, 0L, null, 0L, null, null, 16777210);
         w5_2.b(stockDescription, x1_2.w(x1_2.d(baseModifier, 1.0F), 3), 0L, 0L, 0L, null, new r1.h_2(3), 0L, 0, false, 1, 0, null, descriptionStyle, composer,
               48, 3072, 56828);
         // An 8-unit spacer separates the description from the row of amount boxes.
         A1_2.a(composer, x1_2.e(baseModifier, smallSpacing));
         // The amounts row is full width and wrapped in p0_2 with centerHorizontally; its children
         // are placed with centerArrangement and centerVertically.
         v0.l_2 amountsModifier = x1_2.d(baseModifier, 1.0F).j(new p0_2(centerHorizontally));
         s1_2 amountsPolicy = q1_2.a(centerArrangement, centerVertically, composer, 54);
         int amountsKeyHash = Long.hashCode(composer.m());
         b1_2 amountsLocals = composer.o();
         v0.l_2 amountsMaterialized = v0.i_2.c(composer, amountsModifier);
         if (composer.k() == null) {
            h0.m_2.a();
            throw null;
         }

         composer.D();
         if (composer.f()) {
            composer.E(nodeFactory);
         } else {
            composer.p();
         }

         j2_2.c(composer, amountsPolicy, setMeasurePolicy);
         j2_2.c(composer, amountsLocals, setLocals);
         ComposeUtils.setCompositeKeyHash(amountsKeyHash, composer, setKeyHash, composer, initNode);
         j2_2.c(composer, amountsMaterialized, setModifier);
         // The first box is a 32-unit square on chipBackgroundColor with an 8-unit corner. It
         // centres the originally selected amount in secondaryColor.
         v0.l_2 originalBackground = y.n_2.b(baseModifier, AppColors.chipBackgroundColor, N.g_2.b(smallSpacing));
         float boxSize = 32;
         v0.l_2 originalBoxModifier = x1_2.o(originalBackground, boxSize);
         v0.f_2 centerAlignment = v0.d_2.a_2.e;
         Z_2 originalBoxPolicy = E.q_2.d(centerAlignment, false);
         int originalKeyHash = Long.hashCode(composer.m());
         b1_2 originalLocals = composer.o();
         v0.l_2 originalMaterialized = v0.i_2.c(composer, originalBoxModifier);
         if (composer.k() == null) {
            h0.m_2.a();
            throw null;
         }

         composer.D();
         if (composer.f()) {
            composer.E(nodeFactory);
         } else {
            composer.p();
         }

         j2_2.c(composer, originalBoxPolicy, setMeasurePolicy);
         j2_2.c(composer, originalLocals, setLocals);
         ComposeUtils.setCompositeKeyHash(originalKeyHash, composer, setKeyHash, composer, initNode);
         j2_2.c(composer, originalMaterialized, setModifier);
         // String.valueOf gives the amount's decimal text; for example, an amount of 5 shows as
         // "5".
         String originalAmount = String.valueOf(card.originalSelectedAmount);
         long secondaryColor = AppColors.secondaryColor;
         c1_2 originalAmountStyle = c1_2.a(tinyLabelStyle, secondaryColor, 0L, null, null, 0L, r1.i_2.d, 0L, null, null, 16773118);
         w5_2.b(originalAmount, null, 0L, 0L, 0L, null, new r1.h_2(3), 0L, 0, false, 0, 0, null, originalAmountStyle, composer, 0, 0, 65022);
         composer.s();
         // An 8-unit spacer, built with x1_2.t rather than the x1_2.e used above, separates the
         // two boxes.
         A1_2.a(composer, x1_2.t(baseModifier, smallSpacing));
         // The second box has the same size and corner but a titleColor fill. It centres
         // amountLeftInStock, and its style differs from the first box's only in leaving out
         // r1.i_2.d.
         v0.l_2 leftBoxModifier = x1_2.o(y.n_2.b(baseModifier, titleColor, N.g_2.b(smallSpacing)), boxSize);
         Z_2 leftBoxPolicy = E.q_2.d(centerAlignment, false);
         int leftKeyHash = Long.hashCode(composer.m());
         b1_2 leftLocals = composer.o();
         v0.l_2 leftMaterialized = v0.i_2.c(composer, leftBoxModifier);
         if (composer.k() == null) {
            h0.m_2.a();
            throw null;
         }

         composer.D();
         if (composer.f()) {
            composer.E(nodeFactory);
         } else {
            composer.p();
         }

         j2_2.c(composer, leftBoxPolicy, setMeasurePolicy);
         j2_2.c(composer, leftLocals, setLocals);
         ComposeUtils.setCompositeKeyHash(leftKeyHash, composer, setKeyHash, composer, initNode);
         j2_2.c(composer, leftMaterialized, setModifier);
         String amountLeft = String.valueOf(card.amountLeftInStock);
         c1_2 amountLeftStyle = c1_2.a(tinyLabelStyle, secondaryColor, 0L, null, null, 0L, null, 0L, null, null, 16777214);
         w5_2.b(amountLeft, null, 0L, 0L, 0L, null, new r1.h_2(3), 0L, 0, false, 0, 0, null, amountLeftStyle, composer, 0, 0, 65022);
         // These five s() calls match, innermost first, the second box, the amounts row, the stock
         // column, the outer row and the outer column. Dropping one would leave a D() unmatched.
         composer.s();
         composer.s();
         composer.s();
         composer.s();
         composer.s();
      } else {
         // This branch runs when q returned false; F() is called and no card content is emitted in
         // this pass.
         composer.F();
      }

      return Unit.INSTANCE;
   }
}
