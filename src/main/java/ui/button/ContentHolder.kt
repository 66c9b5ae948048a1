/*
 * Holds the content lambda that CheckedSwitch passes to AnimatedContent. AnimatedContent calls it
 * with the current Boolean and animates between the checked and unchecked circles when that value
 * changes.
 */
package ui.button

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors

object ContentHolder {
   /** Checked: filled circle with a check icon; unchecked: outlined empty circle */
   val contentLambda: @Composable
            /**
             * The receiver is AnimatedContentScope, so this can only be invoked inside
             * AnimatedContent. Keeping it in an object means every caller shares one lambda
             * instance.
             */
            AnimatedContentScope.(Boolean) -> Unit =
        {
            when (it) {
                // Both branches are 24 dp circles, so swapping between them leaves the layout size
                // unchanged.
                true ->
                    Box(
                        Modifier
                            .size(24.dp)
                            .background(AppColors.accent, CircleShape)
                    ) {
                        // The null content description marks the icon as decorative. The 2 dp
                        // padding leaves the icon 20 dp of the 24 dp circle.
                        Icon(
                            painter =
                            painterResource(R.drawable.ic_done_32),
                            null,
                            Modifier
                                .align(Alignment.Center)
                                .padding(2.dp),
                            AppColors.surface
                        )
                    }

                false ->
                    Box(
                        Modifier
                            .size(24.dp)
                            .background(AppColors.surface, CircleShape)
                            .border(1.dp, AppColors.outline, CircleShape)
                    )
            }
        }

}
