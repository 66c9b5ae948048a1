package com.melvotec.consumer.repository.order.impl.database

import app.lazy.OrderDao
import t4.y_2

/**
 * Exposes one DAO. The implementation below creates it once, on the first call.
 */
abstract class OrderDatabase : y_2() {
    abstract fun getOrderDao(): OrderDao
}
