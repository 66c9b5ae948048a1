/*
 * Supplies the concrete orders database: the single table order_entity is both watched by the
 * invalidation tracker and wiped by clearAllTables. Opening is handed to
 * OrderDatabaseOpenCallback. The order DAO is built on the first getOrderDao call and then reused.
 * No auto-migrations or type converters are registered, so those collections come back empty.
 */
package com.melvotec.consumer.repository.order.impl.database

import app.lazy.OrderDao
import app.lazy.OrderDao_Impl
import app.lazy.OrderDatabaseOpenCallback
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

internal class OrderDatabase_Impl : OrderDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * OrderDao_Impl, bound to this database.
     */
    private val _orderDaoLazy: Lazy<OrderDao> = lazy { OrderDao_Impl(this) }

    // No auto-migrations are defined for this database.
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf<Migration>()
    }

    // Tracks changes to the order_entity table.
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "order_entity")
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return OrderDatabaseOpenCallback(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    // Type converters required by each DAO.
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return linkedMapOf(
            OrderDao::class to emptyList()
        )
    }

    override fun getOrderDao(): OrderDao = _orderDaoLazy.value

  /**
   * Clears only order_entity, the same table list the tracker watches.
   */
  override fun clearAllTables() {
    super.performClear(false, "order_entity")
  }

  /**
   * Lets code in this module start invalidation tracking on an already opened connection.
   */
  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
