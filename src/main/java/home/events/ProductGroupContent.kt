package home.events

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melvotec.consumer.feature.home.Section
import com.melvotec.consumer.feature.home.ui.adapter.ComposeItemViewHolder

/**
 * Compose content of a collection slider section: its title. The feed carries its collections
 * untyped, so no collection tile is drawn.
 */
@Composable
fun ProductGroupContent(stateProvider: ComposeItemViewHolder, group: Section.CollectionSliderSection) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        group.title?.let { Text(it, fontWeight = FontWeight.Bold) }
    }
}
