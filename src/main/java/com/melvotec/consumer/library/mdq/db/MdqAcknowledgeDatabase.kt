/*
 * Room database that exposes a single acknowledge DAO, supplied by a concrete subclass.
 */
package com.melvotec.consumer.library.mdq.db

import mdq.acknowledge.AcknowledgeDao
import androidx.room.RoomDatabase

abstract class MdqAcknowledgeDatabase : RoomDatabase() {

    abstract val acknowledgeDao: AcknowledgeDao
}
