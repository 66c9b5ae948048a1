/*
 * Draws the address sheet's content: a handle image, a heading, one row per address and a button
 * to add a new address. Each row turns its taps into AddressAction values carrying the item's id,
 * and a selection also carries the row's list index. All actions go to one onAction callback.
 */
package app.addressbook

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.testTag
import app.ui2.ListItem
import ui.button.Button
import ui.button.ButtonState

@Composable
fun AddressBookItemRow(
    item: AddressBookItem,
    onEdit: () -> Unit,
    onSelect: () -> Unit,
) {

    // Selected rows use one colour for icons and text alike, and unselected rows use another.
    val backgroundColor =
        if (item.isSelected) AppColors.selectedContent else AppColors.unselectedContent
    // With no icon, the trailing slot stays empty.
    val trailingIcon = if (item.isEditable) R.drawable.icon_edit else null

    // Tapping the trailing icon edits the row and tapping the leading icon selects it.
    ListItem(
        modifier = Modifier.padding(horizontal = 16.dp),
        leadingIconRes = item.icon,
        leadingIconColor = backgroundColor,
        trailingIconRes = trailingIcon,
        trailingIconColor = backgroundColor,
        label = item.title,
        labelStyle = TextStyles.footnote.copy(color = backgroundColor),
        supportingLabel = item.subtitle,
        supportingStyle = TextStyles.body.copy(color = backgroundColor),
        onTrailingClick = { onEdit() },
        onLeadingClick = { onSelect() },
    )
}

@Composable
fun AddressBookContent(
    state: BottomSheetAddressState,
    onAction: (AddressAction) -> Unit,
    modifier: Modifier = Modifier,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Image(
            painter = painterResource(id = R.drawable.rectangle),
            contentDescription = "Top handle",
            modifier = Modifier.padding(top = 8.dp)
        )

        // The heading sits between the handle and the rows, with less padding above than below.
        Text(
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            text = stringResource(id = R.string.select_address),
            style = TextStyles.footnote,
        )

        // Position is the index in addressBookItems, so the third row sends position 2. An empty
        // list shows only the heading and the add button.
        state.addressBookItems.forEachIndexed { index, item ->
            AddressBookItemRow(
                item = item,
                onEdit = {

                    onAction(
                        AddressAction.EditAddress(
                            addressId = item.id
                        )
                    )
                },
                onSelect = {
                    onAction(
                        AddressAction.SelectAddress(
                            addressId = item.id,
                            position = index
                        )
                    )
                }
            )
        }

        // Only this button receives the caller's modifier. The column and rows do not use it.
        Button(
            state = ButtonState.secondary(label = stringResource(id = R.string.add_new_address)),
            modifier = modifier
                .testTag("add_address_button")
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 16.dp),
            onClick = {
                onAction(
                    AddressAction.NewAddress
                )
            }
        )
    }
}
