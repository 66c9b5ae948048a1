/*
 * Room database base type exposing CartItemDao through cartDao().
 */
package com.melvotec.consumer.repository.cart.database

import androidx.room.RoomDatabase
import cart.CartItemDao

abstract class CartDatabase : RoomDatabase() {
    abstract fun cartDao(): CartItemDao
}
