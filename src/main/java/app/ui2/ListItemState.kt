/*
 * Display data for one list row; every field has a default, so ListItemState() yields a full
 * sample row with both icons and no id.
 */
package app.ui2

import androidx.annotation.DrawableRes

data class ListItemState(
    val id: String? = null,
    @DrawableRes val leadingIconRes: Int? = R.drawable.ic_add_material,
    @DrawableRes val trailingIconRes: Int? = R.drawable.ic_arrow_forward,
    val label: String? = "List Item",
    val supportingLabel: String? = "With intractable trailing icon",
    val contentLabel: String? = "3",
    val showDivider: Boolean = false,
    val showPinkDotIndicator: Boolean = false,
)
