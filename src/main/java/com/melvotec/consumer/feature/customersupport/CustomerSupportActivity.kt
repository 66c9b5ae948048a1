/*
 * Turns order details passed as intent extras into a SupportAction.Request and submits it through
 * the view model's coroutine scope. The outcome returns as a one-shot event on the view model's
 * results, handled by a CustomerSupportObserver bound to this activity.
 */
package com.melvotec.consumer.feature.customersupport

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import livedataext.observeEvent
import ui2.BaseActivity
import support.CustomerSupportObserver
import support.Navigator
import support.SupportAction

class CustomerSupportActivity : BaseActivity() {

  @Inject
  lateinit var navigator: Navigator

  private val viewModel: CustomerSupportViewModel by viewModels()

  private val orderId: String? by lazy {
    intent.getStringExtra("KEY_ORDER_ID")
  }
  private val voucherCode: String? by lazy {
    intent.getStringExtra("KEY_VOUCHER_CODE")
  }
  private val orderStatusCode: String? by lazy {
    intent.getStringExtra("KEY_ORDER_STATUS_CODE")
  }
  private val currentEta: Int? by lazy {
    // A missing extra yields -1, and any negative value means no ETA; 0 is kept as a real ETA.
    val eta = intent.getIntExtra("KEY_ORDER_CURRENT_ETA", -1)
    if (eta < 0) null else eta
  }
  private val isDelayed: Boolean by lazy {
    intent.getBooleanExtra("KEY_ORDER_IS_DELAYED", false)
  }
  private val delayedState: String? by lazy {
    intent.getStringExtra("KEY_ORDER_DELAYED_STATE")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This is registered on every creation, including recreation, because the view model and its
    // results outlive each activity instance.
    viewModel.results.observeEvent(this, CustomerSupportObserver(this))

    val request = SupportAction.Request(
      orderId = orderId,
      voucherCode = voucherCode,
      orderStatusCode = orderStatusCode,
      currentEta = currentEta,
      isDelayed = isDelayed,
      delayedState = delayedState,
    )

    // The request is submitted only on the first onCreate, not when the activity is recreated.
    if (savedInstanceState == null) viewModel.viewModelScope.launch {
      // This runs in the view model's scope, so the submission survives configuration changes
      // instead of being cancelled with the activity.
      viewModel.submitSupportRequest(request)
    }
  }
}
