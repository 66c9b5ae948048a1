/*
 * Room database base type whose only DAO, CartDetailsDao, is exposed through cartDetailsDao().
 */
package com.melvotec.consumer.library.trackinghelpercheckout.db

import androidx.room.RoomDatabase
import app.cartdetails.CartDetailsDao

abstract class CartDetailsDatabase : RoomDatabase() {
    abstract fun cartDetailsDao(): CartDetailsDao
}
