package app.account

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.ColorPicker
import app.agecheck.TextStyles

object LambdaHolder {
    /**
     * The first lambda is the member order-history top content (TitleTextContent: a pulsing dot and the member
     * its title in a 34 dp row). The second is menuRow's default (SpacerContent: a 34 dp spacer).
     */
    val firstLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth().height(34.dp).padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ColorPicker()
            Text(
                text = stringResource(R.string.order_history_member_title),
                modifier = Modifier.padding(start = 4.dp),
                color = AppColors.textColor,
                style = TextStyles.titleStyle,
            )
        }
    }
    val secondLambda: @Composable () -> Unit = { Spacer(Modifier.height(34.dp)) }
}
