/*
 * Room database base type exposing AddressDao, with an empty companion object.
 */
package com.melvotec.consumer.repository.address.database

import address.database.AddressDao
import androidx.room.RoomDatabase

abstract class AddressDatabase : RoomDatabase() {
    abstract fun addressDao(): AddressDao

    companion object
}
