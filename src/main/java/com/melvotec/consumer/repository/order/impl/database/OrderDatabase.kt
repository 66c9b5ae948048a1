/*
 * Declares the Room database type for orders, exposing one order DAO.
 */
package com.melvotec.consumer.repository.order.impl.database

import app.lazy.OrderDao
import androidx.room.RoomDatabase

abstract class OrderDatabase : RoomDatabase() {
    abstract fun getOrderDao(): OrderDao
}
