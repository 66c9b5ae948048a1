/*
 * Shows every feature flag with its current value, driven by the view model's state. While the
 * state is Loading, a spinner shows; once the screen enters composition, an effect fills the state
 * from the view model's flags. In the Ok state, a title row sits above a lazily built list with
 * one row per map entry. A Boolean flag gets a labelled check box and every other flag gets its
 * label above its text, and each row is followed by a thin divider.
 */
package app.featureflags

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles

@Composable
fun FeatureFlagsContent(viewModel: FeatureFlagsViewModel) {
    // Keyed on a constant, so this runs once when the screen enters composition. It replaces
    // Loading with an Ok holding the view model's flags.
    LaunchedEffect(true) {
        viewModel.state.value = FeatureFlagsState.Ok(viewModel.flags())
    }

    // Reading state.value during composition subscribes this function to it, so the assignment
    // made in the effect recomposes the screen into the Ok branch.
    when (val state = viewModel.state.value) {
        FeatureFlagsState.Loading -> {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator()
            }
        }

        is FeatureFlagsState.Ok -> {
            Column {
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = "Feature Flags",
                        style = TextStyles.title
                    )
                }
                LazyColumn(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    content = {
                        itemsIndexed(
                            items = state.flags.toList(),
                            itemContent = { _, item ->
                                val (name, flag) = item
                                when (flag) {
                                    is FlagValue.CheckBox -> ClickableFlagRow(name, flag.value) {}

                                    is FlagValue.ToggleValue -> FlagLabelRow(name, flag.value)
                                }
                                Divider(
                                    color = Color.LightGray,
                                    thickness = 0.5.dp
                                )
                            }
                        )
                    }
                )
            }
        }
    }
}

/**
 * The label sits at the start of the row and the check box at the end, because SpaceBetween pushes
 * the two children apart across the full width.
 */
@Composable
fun ClickableFlagRow(
    label: String,
    checked: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = TextStyles.body
        )
        // The box shows the flag's value; a change only calls onClick.
        Checkbox(checked = checked, onCheckedChange = { onClick.invoke() })
    }
}

/**
 * The label and the value are stacked in one column that fills the width.
 */
@Composable
fun FlagLabelRow(
    label: String,
    value: String,
) {
    Row {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = label,
                style = TextStyles.body
            )
            Text(
                text = value,
                style = TextStyles.body
            )
        }
    }
}
