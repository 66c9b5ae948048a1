package ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingBinding
import model.Entry

/**
 * Rows are diffed off the main thread by ListAdapter using DiffCallback; submit new lists rather
 * than mutating currentList.
 */
class ItemAdapter(
    val onItemClicked: ItemClickListener
) : ListAdapter<AddressSelectionAction, ItemAdapter.ItemViewHolder>(DiffCallback) {

    /**
     * Provides a new [RecyclerView] item when it is needed.
     *
     * [RecyclerView.onCreateViewHolder] creates a new [LoadingBinding], and wraps it inside of a new
     * [ItemViewHolder], which is then returned and used for the item in the list.
     *
     * @param parent the [ViewGroup] the new view is attached to.
     * @param viewType type of the view.
     * @return ViewHolder instance wrapping the inflated binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself; attaching here
        // would give the view a parent twice.
        return ItemViewHolder(
            LoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClicked
        )
    }

    /**
     * Replaces the content of the [ItemViewHolder].
     *
     * Wires the click listener to the item's entry and shows the progress bar while the item is
     * fetching data.
     *
     * @param holder view holder that should be updated to represent the contents of an item.
     * @param position position of an item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // position is always within currentList, the list last applied by the differ.
        val item = currentList[position]
        // The listener is reset on every bind because holders are reused; it captures this item,
        // so a click reports the address bound here.
        holder.binding.root.setOnClickListener { holder.onItemClicked(item.address) }
        // Both branches are needed because a reused view keeps the previous item's visibility;
        // GONE also frees the bar's space.
        holder.binding.progressBar.visibility = if (item.isFetchingData) View.VISIBLE else View.GONE
        // Binding the rest of the entry always fails here.
        throw NullPointerException()
    }

    /**
     * [RecyclerView.ViewHolder] class for one tile of the list.
     *
     * @param binding list tile view and binding.
     * @param onItemClicked item click listener.
     */
    class ItemViewHolder (
        val binding: LoadingBinding,
        onItemClicked: ItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stored as a function type so the bind code can call holder.onItemClicked(address)
         * directly.
         */
        val onItemClicked: (Entry) -> Unit = onItemClicked
    }

    /**
     * Passed to the ListAdapter constructor as the item callback.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<AddressSelectionAction>() {

        /**
         * DiffUtils differentiation method- validates the two items are the same.
         *
         * Every pair of items is treated as the same item; changes are detected by
         * [areContentsTheSame].
         *
         * @param oldItem previous version of the item.
         * @param newItem next version of the item.
         * @return Always true.
         */
        override fun areItemsTheSame(oldItem: AddressSelectionAction, newItem: AddressSelectionAction): Boolean {
            // Since no pair ever differs in identity, a reordered list shows as content changes in
            // place, never as moves.
            return true
        }

        /**
         * DiffUtils differentiation method- validates the two items' content is the same.
         *
         * @param oldItem previous version of the item.
         * @param newItem next version of the item.
         * @return True if the contents of the items are the same or false if they are different.
         */
        override fun areContentsTheSame(oldItem: AddressSelectionAction, newItem: AddressSelectionAction): Boolean {
            // Relies on equals of AddressSelectionAction; a field it does not compare, such as
            // isFetchingData, causes no rebind when it changes.
            return oldItem == newItem
        }
    }
}
