/*
 * Concrete Room database over the single table address_item_entity. Room builds it through the
 * create methods. AddressSchemaCallback serves as the open delegate, the invalidation tracker
 * watches only that table, and AddressDao is created once, on first use. Schema upgrades come from
 * a chain of migration objects that covers versions 3 through 6.
 */
package com.melvotec.consumer.repository.address.database

import androidx.sqlite.SQLiteConnection
import address.database.AddressDao
import address.database.AddressDaoImpl
import address.database.AddressSchemaCallback
import address.database.MigrationAddRemoteId
import address.database.MigrationAddTag
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LABEL_NAME_CLASH")
public class AddressDatabase_Impl : AddressDatabase() {
  /**
   * SYNCHRONIZED means concurrent first calls to addressDao() share a single AddressDaoImpl.
   */
  private val addressDaoLazy: Lazy<AddressDao> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      AddressDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return AddressSchemaCallback(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(
        this,
        shadowTablesMap,
        viewTables,
        "address_item_entity",
    )
  }

  /**
   * The specs map is not read. Each migration advances the schema by one version, so a version 3
   * database reaches version 6 by running 3 to 4, then 4 to 5, then 5 to 6.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
    return mutableListOf(
        AddressMigration3To4(3, 4),
        MigrationAddRemoteId(4, 5),
        MigrationAddTag(5, 6),
    )
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

  protected override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // The empty list records that AddressDao needs no type converters.
    map.put(AddressDao::class, listOf())
    return map
  }

  public override fun addressDao(): AddressDao = addressDaoLazy.value

  override fun clearAllTables() {
    // Only address_item_entity is cleared, since it is the one table tracked.
    super.performClear(false, "address_item_entity")
  }

  internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
