/*
 * Bundles the order, planned-delivery and PDT stores so they can be passed on together.
 */
package orderflow

import app.delivery3.DeliveryRepository
import orders.OrdersRepository
import app.pdt.repository.PdtStore

class OrderDependencies(val orderRepository: OrdersRepository, val plannedOrderRepository: DeliveryRepository, val pdtStore: PdtStore)
