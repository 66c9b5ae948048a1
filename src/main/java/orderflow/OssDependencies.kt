package orderflow

import cancellation.OrderCancellationMapper
import app.cart.summary.CartSummaryMapper
import app.outofstock3.OutOfStockHandler
import preferences.Preferences
import app.ui.compose.ReminderCheck

// Only the preferences, the reminder dialog state and the OSS state loader are kept.
class OssDependencies(
    orderCancellationMapper: OrderCancellationMapper,
    val preferences: Preferences,
    val getNotificationReminderDialogState: ReminderCheck,
    cartSummaryMapper: CartSummaryMapper,
    val loadOssState: OutOfStockHandler
)
