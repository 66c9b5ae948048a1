/*
 * Declares a Room database whose only data access is the order DAO.
 */
package com.melvotec.consumer.repository.order.database

import androidx.room.RoomDatabase
import orderdao.OrderDao

abstract class OrderDatabase : RoomDatabase() {
    abstract fun orderDao(): OrderDao
}
