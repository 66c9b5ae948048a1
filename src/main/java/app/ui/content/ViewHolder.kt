/*
 * Keeps a reference to a single View in the read-only itemView property.
 */
package app.ui.content

import android.view.View

class ViewHolder(val itemView: View)
