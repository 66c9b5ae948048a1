/*
 * Concrete Room database over the single table cart_item_entity. Room calls the create methods
 * while it builds the database. CartDatabaseOpenCallback becomes the open delegate, and the
 * invalidation tracker watches only that table, with no shadow tables or views. The CartItemDao is
 * created on first use and reused afterwards.
 */
package com.melvotec.consumer.repository.cart.database

import androidx.sqlite.SQLiteConnection
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import cart.CartDatabaseOpenCallback
import cart.CartItemDao
import cart.CartItemDaoImpl
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LABEL_NAME_CLASH")
public class CartDatabase_Impl : CartDatabase() {
  /**
   * SYNCHRONIZED means concurrent first calls to cartDao() still return a single CartItemDaoImpl.
   */
  private val cartDaoLazy: Lazy<CartItemDao> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      CartItemDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return CartDatabaseOpenCallback(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(
        this,
        shadowTablesMap,
        viewTables,
        "cart_item_entity",
    )
  }

  /**
   * No automatic migrations are defined, so the specs map is not used.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    return mutableListOf()
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

  protected override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // The empty list records that CartItemDao needs no type converters.
    map.put(CartItemDao::class, listOf())
    return map
  }

  public override fun cartDao(): CartItemDao = cartDaoLazy.value

  override fun clearAllTables() {
    super.performClear(false, "cart_item_entity")
  }

  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
