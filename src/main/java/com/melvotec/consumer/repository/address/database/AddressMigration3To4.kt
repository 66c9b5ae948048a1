/*
 * Upgrades stored addresses from schema 3 to 4 by running SQL on the given connection, keeping
 * every row and copying nine columns by name.
 */
package com.melvotec.consumer.repository.address.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Rebuilds `address_item_entity` with the version 4 schema and copies the existing rows over.
 */
class AddressMigration3To4(from: Int, to: Int) : Migration(from, to) {

    override fun migrate(connection: SQLiteConnection) = with(connection) {
        // Precondition: the old table must already have all nine columns named in the copy, or the
        // INSERT fails.
        execSQL("CREATE TABLE IF NOT EXISTS `_new_address_item_entity` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `streetAddress` TEXT NOT NULL, `postCode` TEXT NOT NULL, `city` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `comment` TEXT, `timestampMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        execSQL("INSERT INTO `_new_address_item_entity` (`id`,`latitude`,`longitude`,`streetAddress`,`postCode`,`city`,`countryCode`,`comment`,`timestampMillis`) SELECT `id`,`latitude`,`longitude`,`streetAddress`,`postCode`,`city`,`countryCode`,`comment`,`timestampMillis` FROM `address_item_entity`")
        // The drop must follow the copy, or the rows are lost. It must also come before the
        // rename, because the rename would otherwise clash with the old name.
        execSQL("DROP TABLE `address_item_entity`")
        execSQL("ALTER TABLE `_new_address_item_entity` RENAME TO `address_item_entity`")
    }
}
