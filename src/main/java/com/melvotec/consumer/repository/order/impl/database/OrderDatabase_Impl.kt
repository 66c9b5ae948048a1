package com.melvotec.consumer.repository.order.impl.database

import app.lazy.OrderDao
import app.lazy.OrderDatabaseOpenCallback
import kotlin.reflect.KClass
import t4.A_2
import t4.l_2

internal class OrderDatabase_Impl : OrderDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls share one OrderDao_Impl.
     */
    private val _orderDaoLazy: Lazy<OrderDao> = lazy { OrderDao_Impl(this) }

    // No auto-migrations are defined for this database.
    override fun d(map: LinkedHashMap<*, *>): List<*> {
        return mutableListOf<Any>()
    }

    // Tracks changes to the order_entity table.
    override fun e(): l_2 {
        // Both maps are empty: no shadow tables or views, only order_entity itself.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return l_2(this, shadowTablesMap, viewTables, "order_entity")
    }

    override fun f(): A_2 {
        return OrderDatabaseOpenCallback(this)
    }

    /**
     * Returns an empty set, so nothing extra is registered here.
     */
    override fun k(): Set<KClass<*>> {
        return mutableSetOf()
    }

    // Type converters required by each DAO.
    override fun m(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        return linkedMapOf(
            OrderDao::class to emptyList()
        )
    }

    /**
     * Every call returns the same instance held by _orderDaoLazy.
     */
    override fun getOrderDao(): OrderDao = _orderDaoLazy.value
}
