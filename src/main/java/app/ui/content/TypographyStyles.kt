/*
 * Maps each TypographyRole to the matching TextStyle of the Typography currently provided through
 * LocalTypography, covering fifteen base roles and their fifteen emphasized variants. Callers read
 * styles through typographyStyle during composition, so a different Typography supplied by a
 * provider higher in the tree changes every style returned below it.
 */
package app.ui.content

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import app.ui.tokens.TypographyRole

object TypographyStyles {
    /**
     * With no provider above, reads get a default Typography(); being static, a newly provided
     * value recomposes the whole subtree under the provider instead of tracking individual reads.
     */
    val LocalTypography = staticCompositionLocalOf { Typography() }

    /**
     * Must run inside composition because it reads LocalTypography.current; the same role can
     * return different styles under different providers.
     */
    @Composable
    fun typographyStyle(role: TypographyRole): TextStyle {
        val typography = LocalTypography.current
        // This when is used as an expression without an else branch, so it compiles only while it
        // covers every TypographyRole, and any new role needs a branch here.
        return when (role) {
            TypographyRole.DisplayLarge -> typography.displayLarge
            TypographyRole.DisplayMedium -> typography.displayMedium
            TypographyRole.DisplaySmall -> typography.displaySmall
            TypographyRole.HeadlineLarge -> typography.headlineLarge
            TypographyRole.HeadlineMedium -> typography.headlineMedium
            TypographyRole.HeadlineSmall -> typography.headlineSmall
            TypographyRole.TitleLarge -> typography.titleLarge
            TypographyRole.TitleMedium -> typography.titleMedium
            TypographyRole.TitleSmall -> typography.titleSmall
            TypographyRole.BodyLarge -> typography.bodyLarge
            TypographyRole.BodyMedium -> typography.bodyMedium
            TypographyRole.BodySmall -> typography.bodySmall
            TypographyRole.LabelLarge -> typography.labelLarge
            TypographyRole.LabelMedium -> typography.labelMedium
            TypographyRole.LabelSmall -> typography.labelSmall
            // Each emphasized role reads its own emphasized field, so TitleLargeEmphasized gives
            // typography.titleLargeEmphasized, not titleLarge.
            TypographyRole.DisplayLargeEmphasized -> typography.displayLargeEmphasized
            TypographyRole.DisplayMediumEmphasized -> typography.displayMediumEmphasized
            TypographyRole.DisplaySmallEmphasized -> typography.displaySmallEmphasized
            TypographyRole.HeadlineLargeEmphasized -> typography.headlineLargeEmphasized
            TypographyRole.HeadlineMediumEmphasized -> typography.headlineMediumEmphasized
            TypographyRole.HeadlineSmallEmphasized -> typography.headlineSmallEmphasized
            TypographyRole.TitleLargeEmphasized -> typography.titleLargeEmphasized
            TypographyRole.TitleMediumEmphasized -> typography.titleMediumEmphasized
            TypographyRole.TitleSmallEmphasized -> typography.titleSmallEmphasized
            TypographyRole.BodyLargeEmphasized -> typography.bodyLargeEmphasized
            TypographyRole.BodyMediumEmphasized -> typography.bodyMediumEmphasized
            TypographyRole.BodySmallEmphasized -> typography.bodySmallEmphasized
            TypographyRole.LabelLargeEmphasized -> typography.labelLargeEmphasized
            TypographyRole.LabelMediumEmphasized -> typography.labelMediumEmphasized
            TypographyRole.LabelSmallEmphasized -> typography.labelSmallEmphasized
        }
    }
}
