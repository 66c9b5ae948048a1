/*
 * Holds the results LiveData and fills it by awaiting the repository's submission of a support
 * request, wrapping each outcome in a ConsumableEvent.
 */
package com.melvotec.consumer.feature.customersupport

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.compose.content.ConsumableEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import support.SupportAction
import support.SupportEffect
import supportdata.SupportRepository

@HiltViewModel
class CustomerSupportViewModel @Inject constructor(
  val repository: SupportRepository,
) : ViewModel() {
  val results = MutableLiveData<ConsumableEvent<SupportEffect>>()

  suspend fun submitSupportRequest(request: SupportAction.Request) {
    // Assigning value needs the main thread, which viewModelScope's main dispatcher provides after
    // the suspension resumes.
    results.value = ConsumableEvent(repository.submit(request))
  }
}
