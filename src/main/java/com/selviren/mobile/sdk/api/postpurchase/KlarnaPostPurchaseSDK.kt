package com.selviren.mobile.sdk.api.postpurchase

import com.selviren.mobile.sdk.api.component.KlarnaComponent

/**
 * @suppress
 */
class KlarnaPostPurchaseSDK : KlarnaComponent
