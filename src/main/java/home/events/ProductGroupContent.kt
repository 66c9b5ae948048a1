package home.events

import C0.o0_2
import E.b1_2
import android.graphics.Color
import collectionui.CollectionItemState
import app.collection2.CollectionSectionKt
import app.collection2.CollectionSectionState
import com.melvotec.consumer.feature.home.Section
import com.melvotec.consumer.feature.home.ui.adapter.ComposeItemViewHolder
import h0.S1_2
import h0.q_2
import app.agecheck.AppColors

/**
 * Compose content of a collection slider section.
 */
class ProductGroupContent(val stateProvider: ComposeItemViewHolder, val group: Section.CollectionSliderSection) :
    (q_2, Int) -> Unit {
    /**
     * The compose function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: q_2, changed: Int) {
        if (composer.q(changed and 1, (changed and 3) != 2)) {
            val actionListenerState = S1_2.g(this.stateProvider.actionListener, composer)
            val title: String = this.group.title
            // Each collection becomes one item, in order, so an empty list gives an empty section.
            // A null color falls back to the AppColors default, and a color string that
            // Color.parseColor cannot read throws.
            val items = this.group.collections.map { collection ->
                CollectionItemState(
                    collection.id,
                    collection.shortTitle,
                    collection.thumbnailImageUrl,
                    collection.thumbnailTitleColor?.let { o0_2.b(Color.parseColor(it)) } ?: AppColors.textDefault,
                    collection.thumbnailBackgroundColor?.let { o0_2.b(Color.parseColor(it)) }
                        ?: AppColors.backgroundDefault,
                )
            }

            val sectionState = CollectionSectionState(items, title)
            val padding: Float = 16f
            val contentPadding = b1_2.b(padding, 0.0f, padding, 8, 2)
            // The action callback is remembered and only rebuilt when the listener state changes.
            val stateChanged = composer.M(actionListenerState)
            var onAction = composer.y()
            // The observer is built with branch 0, which turns CollectionItemClicked into
            // HomeAction.CollectionSelected. It reads the listener from this state, so it is
            // rebuilt when that state changes.
            if (stateChanged || onAction === q_2.a_2.a) {
                onAction = ActionStateObserver(actionListenerState, 0)
                composer.r(onAction)
            }
            CollectionSectionKt.showCollectionSection(
                sectionState,
                onAction as (Any) -> Unit,
                null,
                contentPadding,
                null,
                composer,
                3080
            )
        } else {
            composer.F()
        }
    }
}
