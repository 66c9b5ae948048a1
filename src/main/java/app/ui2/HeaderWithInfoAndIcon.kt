/*
 * Renders a section header row from either kind of HeaderModel. The when block first reduces
 * Static and Dynamic to the same headline, body and optional icon, and then a single layout draws
 * them.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * A section header: the headline with its info text below, and the model's icon (if any) at the
 * end of the row. Static models resolve their string resources here.
 */
@Composable
fun HeaderWithInfoAndIcon(
    model: HeaderModel,
    modifier: Modifier = Modifier,
) {
    // These are declared without values and assigned once in each branch. The when must cover
    // every model type, or these vals would be left unassigned and the code would not compile.
    val headline: String
    val body: AnnotatedString
    val iconResId: Int?
    when (model) {
        is HeaderModel.Static -> {
            headline = stringResource(model.headlineResId)
            // Static bodies are plain strings wrapped in an AnnotatedString, so both branches feed
            // the same Text overload.
            body = AnnotatedString(stringResource(model.bodyResId))
            iconResId = model.iconResId
        }
        is HeaderModel.Dynamic -> {
            headline = model.headline
            body = model.body
            iconResId = model.iconResId
        }
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The text column takes the remaining width, so long text wraps instead of pushing the
        // icon out of the row.
        Column(Modifier.weight(1f)) {
            Text(text = headline, style = TextStyles.heading.copy(color = AppColors.textPrimary))
            Text(
                text = body,
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyles.body.copy(color = AppColors.textSecondary),
            )
        }
        // A null icon id draws nothing, which lets the text column fill the whole row.
        iconResId?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp),
                tint = AppColors.icon,
            )
        }
    }
}
