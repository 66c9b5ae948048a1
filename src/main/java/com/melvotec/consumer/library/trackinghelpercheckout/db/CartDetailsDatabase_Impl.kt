/*
 * Concrete Room database over the single table cart_details_entity. Room calls the create methods
 * while it builds the database. CartDetailsDatabaseCallback becomes the open delegate, and the
 * invalidation tracker watches only that table, with no shadow tables or views. The DAO is built
 * on first request and then shared.
 */
package com.melvotec.consumer.library.trackinghelpercheckout.db

import androidx.sqlite.SQLiteConnection
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.cartdetails.CartDetailsDao
import app.cartdetails.CartDetailsDaoImpl
import app.cartdetails.CartDetailsDatabaseCallback
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LABEL_NAME_CLASH")
public class CartDetailsDatabase_Impl : CartDetailsDatabase() {
  /**
   * SYNCHRONIZED means concurrent first calls to cartDetailsDao() still create only one
   * CartDetailsDaoImpl.
   */
  private val cartDetailsDaoLazy: Lazy<CartDetailsDao> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      CartDetailsDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return CartDetailsDatabaseCallback(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(
        this,
        shadowTablesMap,
        viewTables,
        "cart_details_entity",
    )
  }

  /**
   * No automatic migrations are defined, so the specs map is not read.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    return mutableListOf()
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

  protected override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // The DAO is registered with an empty list, which records that it needs no type converters.
    map.put(CartDetailsDao::class, listOf())
    return map
  }

  public override fun cartDetailsDao(): CartDetailsDao = cartDetailsDaoLazy.value

  override fun clearAllTables() {
    // Clears only cart_details_entity, the one table this database tracks.
    super.performClear(false, "cart_details_entity")
  }

  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
