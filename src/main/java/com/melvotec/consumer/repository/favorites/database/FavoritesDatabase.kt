/*
 * Abstract Room database whose only member hands out the favorites DAO.
 */
package com.melvotec.consumer.repository.favorites.database

import favorites.FavoritesDao
import androidx.room.RoomDatabase

abstract class FavoritesDatabase : RoomDatabase() {
  abstract fun favoritesDao(): FavoritesDao
}
