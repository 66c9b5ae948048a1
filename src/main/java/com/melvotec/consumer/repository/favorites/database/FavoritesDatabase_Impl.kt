package com.melvotec.consumer.repository.favorites.database

import favorites.FavoritesDao
import favorites.FavoritesDao_Impl
import favorites.FavoritesOpenDelegate
import kotlin.reflect.KClass
import t4.AutoMigrationSpec
import t4.InvalidationTracker
import t4.Migration
import t4.RoomOpenDelegate

class FavoritesDatabase_Impl : FavoritesDatabase() {
  /**
   * Built on first use and then reused, so every call to favoritesDao() returns one instance.
   */
  private val daoLazy: Lazy<FavoritesDao> = lazy { FavoritesDao_Impl(this) }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No auto-migrations are defined, so the returned list is always empty.
    return mutableListOf();
  }

  /**
   * Only "favorite_entity" is watched for changes; a new table must be listed here or its
   * observers never refresh.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "favorite_entity");

  override fun createOpenDelegate(): RoomOpenDelegate = FavoritesOpenDelegate(this);

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf();

  override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val map: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap();
    // Lists the DAO with an empty list, meaning it needs no type converters.
    map[FavoritesDao::class] = emptyList();
    return map;
  }

  override fun favoritesDao(): FavoritesDao = daoLazy.value
}
