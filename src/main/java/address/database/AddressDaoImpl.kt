/*
 * Implements AddressDao against a RoomDatabase by preparing SQL on a connection that
 * performSuspending lends for the call, and closing each statement in a finally block. The two
 * read methods look up every column index by name, then step through the result rows and turn each
 * into an AddressEntity through its 21-argument constructor, in table column order. The boolean
 * isElevatorAvailable travels as an integer in both directions. Writes run with the read-only flag
 * off and the transaction flag on: insert binds every field through InsertAdapter, which replaces
 * any row with the same id, while deleteAll runs one unconditional DELETE.
 */
package address.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * No connection is held between calls; each method borrows one from the database through
 * performSuspending and gives it back when its block returns or throws.
 */
@Suppress("UNCHECKED_CAST")
public class AddressDaoImpl(
  database: RoomDatabase
) : AddressDao {
  /**
   * The one database handle, passed to performSuspending by every query method.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused for each insert; its SQL is INSERT OR REPLACE, so an entity whose id
   * already exists overwrites that row instead of raising a constraint error.
   */
  private val __insertAdapter: InsertAdapter

  private val __deleteAdapter: DeleteAdapter

  init {
    this.__db = database
    this.__insertAdapter = InsertAdapter()
    this.__deleteAdapter = DeleteAdapter()
  }

  /**
   * Returns every row, newest timestampMillis first; an empty table gives an empty list, not null.
   */
  public override suspend fun getAll(): List<AddressEntity> {
    val _sql: String = "SELECT * FROM address_item_entity ORDER BY timestampMillis DESC"
    // The flags true, false mean read-only and not inside a transaction; the lambda's last value,
    // the list, becomes the method's result.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when a column lookup or a row conversion
      // throws, so no prepared statement is left open on the connection.
      try {
        // Indexes are found by name rather than assumed from position; getColumnIndexOrThrow
        // throws if any expected column is absent from the result, for example on a table that has
        // no remoteId column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfStreetAddress: Int = getColumnIndexOrThrow(_stmt, "streetAddress")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfPostCode: Int = getColumnIndexOrThrow(_stmt, "postCode")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfTimestampMillis: Int = getColumnIndexOrThrow(_stmt, "timestampMillis")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfBuildingNumber: Int = getColumnIndexOrThrow(_stmt, "buildingNumber")
        val _columnIndexOfBuildingType: Int = getColumnIndexOrThrow(_stmt, "buildingType")
        val _columnIndexOfBuildingLocation: Int = getColumnIndexOrThrow(_stmt, "buildingLocation")
        val _columnIndexOfFloorNumber: Int = getColumnIndexOrThrow(_stmt, "floorNumber")
        val _columnIndexOfNameOnDoorbell: Int = getColumnIndexOrThrow(_stmt, "nameOnDoorbell")
        val _columnIndexOfHouseNumber: Int = getColumnIndexOrThrow(_stmt, "houseNumber")
        val _columnIndexOfAddressName: Int = getColumnIndexOrThrow(_stmt, "addressName")
        val _columnIndexOfEntrance: Int = getColumnIndexOrThrow(_stmt, "entrance")
        val _columnIndexOfCompanyName: Int = getColumnIndexOrThrow(_stmt, "companyName")
        val _columnIndexOfIsElevatorAvailable: Int = getColumnIndexOrThrow(_stmt, "isElevatorAvailable")
        val _result: MutableList<AddressEntity> = mutableListOf()
        // step() returns true while a row is ready and false after the last one, so a table with
        // three rows gives three passes and a list of three entities.
        while (_stmt.step()) {
          val _item: AddressEntity
          val _tmpId: String
          // The locals are non-null Strings, matching the NOT NULL text columns that
          // AddressSchemaCallback creates.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRemoteId: String
          _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          val _tmpStreetAddress: String
          _tmpStreetAddress = _stmt.getText(_columnIndexOfStreetAddress)
          val _tmpLatitude: Double
          // Latitude and longitude are read as REAL doubles and timestampMillis as a 64-bit long.
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpPostCode: String
          _tmpPostCode = _stmt.getText(_columnIndexOfPostCode)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpTag: String
          _tmpTag = _stmt.getText(_columnIndexOfTag)
          val _tmpTimestampMillis: Long
          _tmpTimestampMillis = _stmt.getLong(_columnIndexOfTimestampMillis)
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          val _tmpBuildingNumber: String
          _tmpBuildingNumber = _stmt.getText(_columnIndexOfBuildingNumber)
          val _tmpBuildingType: String
          _tmpBuildingType = _stmt.getText(_columnIndexOfBuildingType)
          val _tmpBuildingLocation: String
          _tmpBuildingLocation = _stmt.getText(_columnIndexOfBuildingLocation)
          val _tmpFloorNumber: String
          _tmpFloorNumber = _stmt.getText(_columnIndexOfFloorNumber)
          val _tmpNameOnDoorbell: String
          _tmpNameOnDoorbell = _stmt.getText(_columnIndexOfNameOnDoorbell)
          val _tmpHouseNumber: String
          _tmpHouseNumber = _stmt.getText(_columnIndexOfHouseNumber)
          val _tmpAddressName: String
          _tmpAddressName = _stmt.getText(_columnIndexOfAddressName)
          val _tmpEntrance: String
          _tmpEntrance = _stmt.getText(_columnIndexOfEntrance)
          val _tmpCompanyName: String
          _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName)
          val _tmpIsElevatorAvailable: Boolean
          val _tmp: Int
          // SQLite has no boolean type: the stored long is narrowed to Int and compared with zero,
          // so 1 reads as true and 0 as false, the inverse of the 1 or 0 that InsertAdapter
          // writes.
          _tmp = _stmt.getLong(_columnIndexOfIsElevatorAvailable).toInt()
          _tmpIsElevatorAvailable = _tmp != 0
          // Arguments are positional and must follow the AddressEntity constructor order; adding
          // or reordering a column needs the same change here, in findByRemoteId and in
          // InsertAdapter.bind.
          _item = AddressEntity(_tmpId,_tmpRemoteId,_tmpStreetAddress,_tmpLatitude,_tmpLongitude,_tmpCity,_tmpPostCode,_tmpCountryCode,_tmpTag,_tmpTimestampMillis,_tmpComment,_tmpBuildingNumber,_tmpBuildingType,_tmpBuildingLocation,_tmpFloorNumber,_tmpNameOnDoorbell,_tmpHouseNumber,_tmpAddressName,_tmpEntrance,_tmpCompanyName,_tmpIsElevatorAvailable)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the matching row or null; remoteId is not the primary key and the query has no ORDER
   * BY or LIMIT, so when several rows share a remoteId the one returned is whichever SQLite yields
   * first.
   */
  public override suspend fun findByRemoteId(remoteId: String): AddressEntity? {
    val _sql: String = "SELECT * FROM address_item_entity WHERE remoteId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind indexes start at 1, and the single ? in the query is parameter 1; binding keeps
        // remoteId out of the SQL text itself.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, remoteId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfStreetAddress: Int = getColumnIndexOrThrow(_stmt, "streetAddress")
        val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
        val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
        val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
        val _columnIndexOfPostCode: Int = getColumnIndexOrThrow(_stmt, "postCode")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfTimestampMillis: Int = getColumnIndexOrThrow(_stmt, "timestampMillis")
        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_stmt, "comment")
        val _columnIndexOfBuildingNumber: Int = getColumnIndexOrThrow(_stmt, "buildingNumber")
        val _columnIndexOfBuildingType: Int = getColumnIndexOrThrow(_stmt, "buildingType")
        val _columnIndexOfBuildingLocation: Int = getColumnIndexOrThrow(_stmt, "buildingLocation")
        val _columnIndexOfFloorNumber: Int = getColumnIndexOrThrow(_stmt, "floorNumber")
        val _columnIndexOfNameOnDoorbell: Int = getColumnIndexOrThrow(_stmt, "nameOnDoorbell")
        val _columnIndexOfHouseNumber: Int = getColumnIndexOrThrow(_stmt, "houseNumber")
        val _columnIndexOfAddressName: Int = getColumnIndexOrThrow(_stmt, "addressName")
        val _columnIndexOfEntrance: Int = getColumnIndexOrThrow(_stmt, "entrance")
        val _columnIndexOfCompanyName: Int = getColumnIndexOrThrow(_stmt, "companyName")
        val _columnIndexOfIsElevatorAvailable: Int = getColumnIndexOrThrow(_stmt, "isElevatorAvailable")
        val _result: AddressEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRemoteId: String
          _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          val _tmpStreetAddress: String
          _tmpStreetAddress = _stmt.getText(_columnIndexOfStreetAddress)
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLatitude)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLongitude)
          val _tmpCity: String
          _tmpCity = _stmt.getText(_columnIndexOfCity)
          val _tmpPostCode: String
          _tmpPostCode = _stmt.getText(_columnIndexOfPostCode)
          val _tmpCountryCode: String
          _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpTag: String
          _tmpTag = _stmt.getText(_columnIndexOfTag)
          val _tmpTimestampMillis: Long
          _tmpTimestampMillis = _stmt.getLong(_columnIndexOfTimestampMillis)
          val _tmpComment: String
          _tmpComment = _stmt.getText(_columnIndexOfComment)
          val _tmpBuildingNumber: String
          _tmpBuildingNumber = _stmt.getText(_columnIndexOfBuildingNumber)
          val _tmpBuildingType: String
          _tmpBuildingType = _stmt.getText(_columnIndexOfBuildingType)
          val _tmpBuildingLocation: String
          _tmpBuildingLocation = _stmt.getText(_columnIndexOfBuildingLocation)
          val _tmpFloorNumber: String
          _tmpFloorNumber = _stmt.getText(_columnIndexOfFloorNumber)
          val _tmpNameOnDoorbell: String
          _tmpNameOnDoorbell = _stmt.getText(_columnIndexOfNameOnDoorbell)
          val _tmpHouseNumber: String
          _tmpHouseNumber = _stmt.getText(_columnIndexOfHouseNumber)
          val _tmpAddressName: String
          _tmpAddressName = _stmt.getText(_columnIndexOfAddressName)
          val _tmpEntrance: String
          _tmpEntrance = _stmt.getText(_columnIndexOfEntrance)
          val _tmpCompanyName: String
          _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName)
          val _tmpIsElevatorAvailable: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsElevatorAvailable).toInt()
          _tmpIsElevatorAvailable = _tmp != 0
          _result = AddressEntity(_tmpId,_tmpRemoteId,_tmpStreetAddress,_tmpLatitude,_tmpLongitude,_tmpCity,_tmpPostCode,_tmpCountryCode,_tmpTag,_tmpTimestampMillis,_tmpComment,_tmpBuildingNumber,_tmpBuildingType,_tmpBuildingLocation,_tmpFloorNumber,_tmpNameOnDoorbell,_tmpHouseNumber,_tmpAddressName,_tmpEntrance,_tmpCompanyName,_tmpIsElevatorAvailable)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a write (read-only false) inside a transaction (true); with REPLACE, an entity whose
   * id already exists replaces the old row, and a new id adds a row.
   */
  public override suspend fun insert(address: AddressEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapter.insert(_connection, address)
    }
  }

  /**
   * Removes every row with one statement inside a write transaction; the table and its schema
   * remain, and on an empty table nothing changes.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM address_item_entity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so a single step() runs it to completion and its Boolean
        // result is not needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Supplies the SQL and the parameter binding that EntityInsertAdapter uses to prepare, bind and
   * run the insert for an entity.
   */
  private inner class InsertAdapter : EntityInsertAdapter<AddressEntity>() {
    /**
     * The column list fixes the parameter numbers used in bind, id as 1 through
     * isElevatorAvailable as 21, and the 21 placeholders must stay in step with it.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `address_item_entity` (`id`,`remoteId`,`streetAddress`,`latitude`,`longitude`,`city`,`postCode`,`countryCode`,`tag`,`timestampMillis`,`comment`,`buildingNumber`,`buildingType`,`buildingLocation`,`floorNumber`,`nameOnDoorbell`,`houseNumber`,`addressName`,`entrance`,`companyName`,`isElevatorAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AddressEntity) {
      // Each bind index must equal the column's position in createQuery; a shifted index would put
      // a value into the wrong column, or fail when the types clash with NOT NULL.
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.remoteId)
      statement.bindText(3, entity.streetAddress)
      statement.bindDouble(4, entity.latitude)
      statement.bindDouble(5, entity.longitude)
      statement.bindText(6, entity.city)
      statement.bindText(7, entity.postCode)
      statement.bindText(8, entity.countryCode)
      statement.bindText(9, entity.tag)
      statement.bindLong(10, entity.timestampMillis)
      statement.bindText(11, entity.comment)
      statement.bindText(12, entity.buildingNumber)
      statement.bindText(13, entity.buildingType)
      statement.bindText(14, entity.buildingLocation)
      statement.bindText(15, entity.floorNumber)
      statement.bindText(16, entity.nameOnDoorbell)
      statement.bindText(17, entity.houseNumber)
      statement.bindText(18, entity.addressName)
      statement.bindText(19, entity.entrance)
      statement.bindText(20, entity.companyName)
      // Stored as 1 for true and 0 for false, the form the read methods turn back into a Boolean
      // with != 0.
      val _tmp: Int = if (entity.isElevatorAvailable) 1 else 0
      statement.bindLong(21, _tmp.toLong())
    }
  }

  private inner class DeleteAdapter : EntityDeleteOrUpdateAdapter<AddressEntity>() {
    protected override fun createQuery(): String =
        "DELETE FROM `address_item_entity` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: AddressEntity) {
      statement.bindText(1, entity.id)
    }
  }
}
