/*
 * Draws a two-column table from TableData under two header labels given as string resources. The
 * left column stacks the keys and the right column stacks the values at the end edge. Keys and
 * values sit in separate columns, so rows line up only through the same 8.dp spacing, and lists of
 * unequal length leave one column longer. When highlightLast is true, the last value is drawn with
 * an arrow icon before it.
 */
package app.cart.summary

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles

@Composable
fun renderTable(
    tableData: TableData,
    @StringRes labelKey: Int,
    @StringRes labelValue: Int,
    modifier: Modifier,
    highlightLast: Boolean = false
) {
    // SpaceBetween pushes the key column to the start edge and the value column to the end edge of
    // the full width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(stringResource(labelKey), textAlign = TextAlign.Center, style = TextStyles.tinyLabel)
            // Each key becomes its own Text; an empty key list leaves only the header label.
            tableData.tableKeys.forEach { key ->
                Text(key, textAlign = TextAlign.Left, style = TextStyles.caption)
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.End
        ) {
            Text(
                stringResource(labelValue),
                textAlign = TextAlign.End,
                style = TextStyles.tinyLabel
            )
            // The highlight check runs per value; with three values and highlightLast true only
            // index 2 gets the icon, and an empty list has lastIndex -1, so nothing matches.
            tableData.tableValues.forEachIndexed { index, value ->
                if (highlightLast && index == tableData.tableValues.lastIndex) {
                    // Aligning this inner row to End keeps the icon and value against the right
                    // edge like the plain values.
                    Row(
                        modifier = Modifier.align(Alignment.End),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // A null contentDescription leaves the icon out of accessibility, and the
                        // 4.dp end padding keeps it apart from the text.
                        Image(
                            painterResource(R.drawable.ic_arrow_down_green),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(end = 4.dp)
                        )
                        Text(value, textAlign = TextAlign.End, style = TextStyles.caption)
                    }
                } else {
                    Text(value, textAlign = TextAlign.End, style = TextStyles.caption)
                }
            }
        }
    }
}
