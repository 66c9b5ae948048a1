/*
 * Exposes one mutable LiveData that carries ItemListSharedEffect values, each wrapped in a
 * ConsumableEvent.
 */
package com.melvotec.consumer.feature.category.itemlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.compose.content.ConsumableEvent
import wi.ItemListSharedEffect

class ItemListSharedViewModel : ViewModel() {

    val items = MutableLiveData<ConsumableEvent<ItemListSharedEffect>>()
}
