package app.navbar

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Stands in the tab shell's navigation graph for a destination whose fragment is not in the
 * build yet, so the graph links and the tab opens: it shows the destination's label. The part
 * that brings the destination's fragment names it in res/navigation/nav_graph.xml instead.
 */
class PlaceholderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = findNavController().currentDestination?.label
        }
}
