/*
 * Adds the divider drawable as a j_2 item decoration; if the drawable is null, nothing is added.
 */
package app.ui.extensions

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.j_2

fun RecyclerView.addDivider() {
    ContextCompat.getDrawable(context, R.drawable.divider)?.let { dividerDrawable ->
        val dividerItemDecoration =
            j_2(context)
        dividerItemDecoration.a = dividerDrawable
        addItemDecoration(dividerItemDecoration)
    }
}
