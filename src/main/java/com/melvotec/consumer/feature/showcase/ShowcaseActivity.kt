/*
 * Builds a demo screen: it inflates HomeContentBinding and fills each section with fixed sample
 * data. Compose views get composable content. The order-status, banner and toolbar views get state
 * objects through bindState. Buttons get click listeners that wrap sheets, dialogs or the activity
 * itself. All wiring happens once, in onCreate, and the only thing the class keeps is the binding.
 */
package com.melvotec.consumer.feature.showcase

import listeners.AddressBookClickListener
import app.addressbook.AddressBookBottomSheet
import app.analytics.Screen
import app.banner.BannerState
import ui2.BaseActivity
import app.cart.model.Price
import app.cart.model.PriceBreakdown
import app.cart3.CartFee
import app.cart3.CartPrice
import app.checkout.missingaddress.DeliveryAddressStatus
import app.checkout.missingaddress.MissingAddressDialogFragment
import app.deleteaccount.ActionLambda
import app.orders.tracking.BannerContent
import app.showcase.callbacks.FilterMenuClickListener
import app.showcase.callbacks.PaymentSectionComposable
import app.showcase.callbacks.QuantityLimitClickListener
import app.showcase.callbacks.ShowcaseBasketLambda
import app.showcase.callbacks.ShowcaseClickListener
import app.showcase.callbacks.ShowcaseComposables
import app.showcase.callbacks.ShowcaseDeliveryAreaClickListener
import app.showcase.callbacks.ShowcaseFragmentListener
import app.showcase.callbacks.ShowcaseNotificationClickListener
import showcase.ShowcaseSheetCallback
import app.showcase.callbacks.ShowcaseToastLambda
import app.showcase.callbacks.SwipeButtonScreenLambda
import app.showcase.callbacks.ValidationTextWatcher
import app.ui.toolbar.PdtState
import app.ui.toolbar.ToolbarHomeState
import binding.HomeContentBinding
import showcase.sheet.ShowcaseBottomSheet
import android.os.Bundle
import com.melvotec.consumer.component.orderstatus.OrderStatusState
import java.math.BigDecimal

class ShowcaseActivity : BaseActivity() {
    /**
     * Set only in onCreate; reading it before that throws UninitializedPropertyAccessException.
     * Every section below is reached through it.
     */
    lateinit var binding: HomeContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, then made the window content by setContentView. This must come
        // before the with(binding) block, which reads sections from this instance.
        binding = HomeContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle("Showcase")
        // The nested with blocks change what "this" means at each level, so the activity is always
        // passed as this@ShowcaseActivity, never as plain "this".
        with(binding) {
            with(textFieldSection.textField) {
                setHint("Valid or Invalid?")
                // Here "this" is the text field itself, so the watcher is built around the same
                // field it listens to.
                addTextChangedListener(ValidationTextWatcher(this))
            }
            with(composeTripleSection.firstCompose) {
                // Each of the three compose views in the triple section gets its own content. The
                // first and third are built from the activity; the second uses a shared value from
                // ShowcaseComposables.
                setContent(ShowcaseBasketLambda(this@ShowcaseActivity, 0))
            }

            with(composeTripleSection.secondCompose) {
                setContent(ShowcaseComposables.titleContent)
            }

            with(composeTripleSection.thirdCompose) {
                setContent(SwipeButtonScreenLambda(this@ShowcaseActivity))
            }

            with(composeTextSection.composeView) {
                setContent(ShowcaseComposables.placeholderContent)
            }

            with(composeRowSection.composeView) {
                // The sample total equals subtotal plus tip plus recycling deposit: 2.59 + 2.0 +
                // 0.5 = 5.09. The two fees (1.8 + 1.0) are listed separately in the map. The last
                // constructor argument, null, is passed by position after the named ones, so it
                // relies on its declared place.
                val priceBreakdown = PriceBreakdown(
                    savings = Price(BigDecimal(1.8), "EUR", null),
                    subTotal = Price(BigDecimal(2.59), "EUR", null),
                    total = Price(BigDecimal(5.09), "EUR", null),
                    tip = Price(BigDecimal(2.0), "EUR", null),
                    recyclingDeposit = Price(BigDecimal(0.5), "EUR", null),
                    savedDeliveryFee = Price(BigDecimal(1.0), "EUR", null),
                    savedPriorityFee = Price(BigDecimal(1.0), "EUR", null),
                    fees = mapOf(
                        "delivery_fee" to CartFee(name = "Delivery fee", price = CartPrice(BigDecimal(1.8), "EUR")),
                        "storage_fee" to CartFee(name = "Storage fee", price = CartPrice(BigDecimal(1.0), "EUR"))
                    ),
                    null
                )
                setContent(PaymentSectionComposable(priceBreakdown = priceBreakdown, showcaseActivity = this@ShowcaseActivity))
            }
            // The six status views together use four OrderStatusState shapes: phase with
            // timestamp, inactive, active, and phase with deadline.
            with(orderStatusSection) {
                with(sixthStatus) {
                    bindState(
                        OrderStatusState.PhaseWithTimestamp(
                            phase = OrderStatusState.OrderStatusPhase.Active,
                            timestamp = 1631103322473L
                        )
                    )
                }

                // Its timestamp is 60000 ms after the sixth status's, since 1631103382473 −
                // 1631103322473 = 60000.
                with(fifthStatus) {
                    bindState(
                        OrderStatusState.PhaseWithTimestamp(
                            phase = OrderStatusState.OrderStatusPhase.Completed,
                            timestamp = 1631103382473L
                        )
                    )
                }

                with(thirdStatus) {
                    bindState(
                        OrderStatusState.InactivePhase(
                            OrderStatusState.OrderStatusPhase.Inactive
                        )
                    )
                }
                with(fourthStatus) {
                    bindState(
                        OrderStatusState.ActivePhase(
                            OrderStatusState.OrderStatusPhase.Active
                        )
                    )
                }

                // This view uses a deadline of 0, unlike the first status, which gets a real
                // epoch-millisecond value.
                with(secondStatus) {
                    bindState(
                        OrderStatusState.PhaseWithDeadline(
                            phase = OrderStatusState.OrderStatusPhase.Inactive,
                            deadline = 0
                        )
                    )
                }

                // This deadline is 600000 ms past the sixth status's timestamp: 1631103922473 −
                // 1631103322473 = 600000.
                with(firstStatus) {
                    bindState(
                        OrderStatusState.PhaseWithDeadline(
                            phase = OrderStatusState.OrderStatusPhase.Completed,
                            deadline = 1631103922473
                        )
                    )
                }
            }
            // Both banners use the same id "1" and differ only in title and image address.
            with(bannerSection) {
                with(sliderBanner) {
                    bindState(
                        BannerState(
                            id = "1",
                            title = "Slider Banner",
                            imageUrl = "https://images.unsplash.com/photo-1497034825429-c343d7c6a68f?ixid=MXwxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHw%3D&ixlib=rb-1.2.1&auto=format&fit=crop&w=800&q=80"
                        )
                    )
                }
                with(marketingBanner) {
                    bindState(
                        BannerState(
                            id = "1",
                            title = "Marketing Banner",
                            imageUrl = "https://images.unsplash.com/photo-1597946650133-7df09c3213d3?ixid=MXwxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHw%3D&ixlib=rb-1.2.1&auto=format&fit=crop&w=1489&q=80"
                        )
                    )
                }
            }
            // Both buttons get listeners that take the activity, with no other state.
            with(dualActionSection) {
                with(primaryButton) {
                    setOnClickListener(ShowcaseDeliveryAreaClickListener(this@ShowcaseActivity))
                }
                with(secondaryButton) {
                    setOnClickListener(ShowcaseNotificationClickListener(this@ShowcaseActivity))
                }
            }

            // The bottom sheet and its callback are created here, during onCreate, not on each
            // click. The listener keeps this one instance, so every tap works with the same sheet
            // object.
            with(footerSection.actionButton) {
                setOnClickListener(
                    FilterMenuClickListener(
                        ShowcaseBottomSheet(
                            this@ShowcaseActivity,
                            ShowcaseSheetCallback(this@ShowcaseActivity, 0)
                        )
                    )
                )
            }

            // Like the footer sheet, this one is built once and kept by the listener. The trailing
            // 1 is passed to the listener as given.
            with(actionSection.actionButton) {
                setOnClickListener(
                    AddressBookClickListener(
                        AddressBookBottomSheet(
                            this@ShowcaseActivity,
                            ShowcaseToastLambda(this@ShowcaseActivity, 0),
                        ),
                        1
                    )
                )
            }

            // The dialog fragment is built once, with the NoAddress status and the Home screen
            // instance, and handed to the listener along with the activity.
            with(headerSection.actionButton) {
                setOnClickListener(
                    ShowcaseFragmentListener(
                        MissingAddressDialogFragment(
                            DeliveryAddressStatus.NoAddress,
                            Screen.Home.instance,
                            ActionLambda(this@ShowcaseActivity, 1),
                        ),
                        this@ShowcaseActivity
                    )
                )
            }

            // The toolbar state marks delivery as on and names a delivery location. In
            // BannerContent, the empty string is the fourth argument, passed by position, so it
            // depends on the named arguments before it staying in their declared order.
            with(toolbarSection.toolbar) {
                bindState(
                    ToolbarHomeState(
                        openingTimes = "Open 8am - 11pm",
                        deliveryLocation = "Example Street 1",
                        isDelivery = true,
                        pdt = PdtState(10, "10", true),
                        bannerData = BannerContent(
                            bannerTitle = "Estimated delivery at",
                            bannerSubtitle = "20:25 - 20:35",
                            buttonText = "Tracking",
                            "",
                            bannerType = BannerContent.BannerType.LIVE
                        )
                    )
                )
            }

            // Both confirm buttons get listeners built from the activity and 0. The secondary
            // button is wired before the primary, but each assignment stands on its own.
            with(confirmSection) {
                with(secondaryButton) {
                    setOnClickListener(
                        ShowcaseClickListener(this@ShowcaseActivity, 0)
                    )
                }
                with(primaryButton) {
                    setOnClickListener(
                        QuantityLimitClickListener(this@ShowcaseActivity, 0)
                    )
                }
            }

            // This compose view is a direct child of the binding, not part of a section. It is the
            // last content set in onCreate.
            with(composeView) {
                setContent(ShowcaseComposables.actionsContent)
            }
        }
    }
}
