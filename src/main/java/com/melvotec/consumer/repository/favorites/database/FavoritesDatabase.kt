package com.melvotec.consumer.repository.favorites.database

import favorites.FavoritesDao
import t4.RoomDatabase

/**
 * Room builds the concrete subclass, which supplies the DAO below.
 */
abstract class FavoritesDatabase : RoomDatabase() {
  abstract fun favoritesDao(): FavoritesDao
}
