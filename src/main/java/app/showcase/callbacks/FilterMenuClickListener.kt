/*
 * Builds and shows the filter menu dialog when a view is clicked. A click creates a
 * FilterMenuState from all FilterMenuItem values and compares it with the state the host dialog
 * already holds. Only when the two differ are the item rows rebuilt; when they compare equal, the
 * existing rows are kept. Each row is inflated from the item layout, filled with the item's title
 * and optional icons, and given a FilterMenuItemClickListener for that item. The dialog is shown
 * on every click, whether or not the rows were rebuilt.
 */
package app.showcase.callbacks

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.melvotec.consumer.R
import com.google.android.material.textview.MaterialTextView
import filtermenu.FilterMenuDialog
import filtermenu.FilterMenuItem
import filtermenu.FilterMenuItemClickListener
import filtermenu.FilterMenuState

internal class FilterMenuClickListener(
    private val host: FilterMenuDialog
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        val menuItems = FilterMenuItem.values().toList()
        val newMenuState = FilterMenuState(menuItems)
        
        val binding = host.binding
        
        if (newMenuState != host.menuState) {
            // Storing the new state before rebuilding lets a later click with an equal state skip
            // inflation.
            host.menuState = newMenuState
            val container = binding.itemsContainer
            // Clearing first stops rows from being added twice when the state changes.
            container.removeAllViews()
            
            for (menuItem in menuItems) {
                // Passing false for attachToRoot leaves the row detached, so the addView call
                // below attaches it exactly once.
                val linkView = host.layoutInflater.inflate(R.layout.filter_menu_item, container, false)
                // If any required child is missing, the lookup fails at once with a
                // NullPointerException that names the resource ID.
                val icon = ViewBindings.findChildViewById<View>(linkView, R.id.ivLeftIcon) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(linkView.resources.getResourceName(R.id.ivLeftIcon)))
                val rightIcon = ViewBindings.findChildViewById<View>(linkView, R.id.ivRightIcon) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(linkView.resources.getResourceName(R.id.ivRightIcon)))
                val linkText = ViewBindings.findChildViewById<View>(linkView, R.id.tvLinkText) as MaterialTextView?
                    ?: throw NullPointerException("Missing required view with ID: ".plus(linkView.resources.getResourceName(R.id.tvLinkText)))
                val menuItemView = linkView as LinearLayout
                
                linkText.setText(menuItem.title)
                
                val leftIconRes = menuItem.leftIcon
                // An item without a left icon has its image view set to GONE, so it takes no space
                // in the row.
                if (leftIconRes == null) {
                    icon.visibility = View.GONE
                } else {
                    icon.setImageResource(leftIconRes)
                }
                
                val rightIconRes = menuItem.rightIcon
                if (rightIconRes == null) {
                    rightIcon.visibility = View.GONE
                } else {
                    rightIcon.setImageResource(rightIconRes)
                }
                
                val clickListener = FilterMenuItemClickListener(host, menuItem)
                menuItemView.setOnClickListener(clickListener)
                container.addView(menuItemView)
            }
        }
        host.show()
    }
}
