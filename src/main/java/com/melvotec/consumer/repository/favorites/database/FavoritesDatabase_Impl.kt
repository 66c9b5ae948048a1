/*
 * Concrete Room database for the single favorite_entity table. It builds the DAO lazily and
 * registers that table with the invalidation tracker. It hands schema creation and opening to
 * FavoritesOpenDelegate, and it declares no auto-migrations and no type converters.
 */
package com.melvotec.consumer.repository.favorites.database

import androidx.sqlite.SQLiteConnection
import favorites.FavoritesDao
import favorites.FavoritesDaoImpl
import favorites.FavoritesOpenDelegate
import kotlin.reflect.KClass
import androidx.room.migration.AutoMigrationSpec
import androidx.room.InvalidationTracker
import androidx.room.migration.Migration
import androidx.room.RoomOpenDelegate

class FavoritesDatabase_Impl : FavoritesDatabase() {
  /**
   * Built on the first favoritesDao() call and reused afterwards, so every caller shares one DAO
   * bound to this database.
   */
  private val daoLazy: Lazy<FavoritesDao> = lazy { FavoritesDaoImpl(this) }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return mutableListOf();
  }

  /**
   * The empty maps mean there are no shadow tables or views, so only changes to favorite_entity
   * are tracked.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "favorite_entity");

  override fun createOpenDelegate(): RoomOpenDelegate = FavoritesOpenDelegate(this);

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf();

  override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val map: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap();
    map[FavoritesDao::class] = emptyList();
    return map;
  }

  override fun favoritesDao(): FavoritesDao = daoLazy.value

  override fun clearAllTables() {
    // The false argument tells Room there are no foreign keys to disable around the delete.
    super.performClear(false, "favorite_entity")
  }

  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
