/*
 * Implements the acknowledge database for Room by wiring in an open delegate, an invalidation
 * tracker and a lazily built DAO. Room calls the protected create methods while it sets up the
 * database. The open delegate handles opening the schema, and the tracker watches the one table
 * mdq_acknowledge_entity. The database declares no auto migrations, no required auto-migration
 * specs and no type converters.
 */
package com.melvotec.consumer.library.mdq.db

import mdq.acknowledge.AcknowledgeDao
import mdq.acknowledge.AcknowledgeDaoImpl
import androidx.sqlite.SQLiteConnection
import mdq.acknowledge.AcknowledgeDatabaseOpenDelegate
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class MdqAcknowledgeDatabase_Impl : MdqAcknowledgeDatabase() {
  /**
   * The DAO is built on first access and then reused, so every caller of acknowledgeDao shares one
   * DAO bound to this database.
   */
  private val acknowledgeDaoLazy: Lazy<AcknowledgeDao> = lazy { AcknowledgeDaoImpl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openCallback: RoomOpenDelegate = AcknowledgeDatabaseOpenDelegate(this)
    return _openCallback
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
    val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap<String, Set<String>>()
    // The shadow-table and view maps are empty, so only the named table is observed; a new table
    // must be listed here before changes to it can cause invalidations.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "mdq_acknowledge_entity")
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = ArrayList()

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>,
        List<KClass<*>>>()
    // The DAO is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(AcknowledgeDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun clearAllTables() {
    // This clears the same single table the tracker observes, so the two table names must stay in
    // step.
    super.performClear(false, "mdq_acknowledge_entity")
  }

  /**
   * Forwards a connection to the base class's tracker setup so code in this module can start it.
   */
  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  public override val acknowledgeDao: AcknowledgeDao
    get() = acknowledgeDaoLazy.value
}
