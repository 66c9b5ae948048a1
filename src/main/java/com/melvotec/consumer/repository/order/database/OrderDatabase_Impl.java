/*
 * Builds the storage behind OrderDatabase for a single table, order_entity, whose 41 columns hold
 * an order's identifiers, status, amounts paired with currency codes, checkout contact and address
 * fields, hub details and cancellation data. d assembles an m0_2 callback whose overrides create,
 * drop and check that table and hand the opened db to the outer class. It then passes that
 * callback, with the context and name from config, to the factory in config.a and returns what it
 * builds. The other overrides supply the table name, an empty list for OrderDao and empty
 * migration collections, while getOrderDao lazily creates one OrderDao_Impl per database instance.
 */
package com.melvotec.consumer.repository.order.database;

import android.content.Context;

import dao.OrderDao;
import dao.OrderDao_Impl;

import i4.l0_2;
import i4.m0_2;
import i4.p_2;
import i4.y_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import k4.e_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderDatabase_Impl extends OrderDatabase {
  // Written only inside getOrderDao's synchronized block; volatile lets the unlocked first read
  // there see a fully built OrderDao_Impl rather than a partly published one.
  public volatile OrderDao _orderDao;

  // Gets its result by building the callback first, then validating config.b and handing
  // everything to config.a's factory, so a null context fails only after the callback object
  // exists.
  @Override
  public m4.b_2 d(p_2 config) {
    // Beyond the overridden methods, the constructor receives config, the value 7 and two strings;
    // the first string is also the one written into room_master_table during table creation.
    final m0_2 _openCallback = new m0_2(config, new m0_2.a_2(7) {
      @Override
      public void a(m4.a_2 db) {
        // The column list here must stay in step with the expected descriptions in g, which names
        // the same 41 columns with matching types, nullability and the single default.
        db.m("CREATE TABLE IF NOT EXISTS `order_entity` (`token` TEXT NOT NULL, `id` TEXT NOT NULL, `number` TEXT NOT NULL, `time_stamp` TEXT NOT NULL, `status` TEXT NOT NULL, `delivered` INTEGER NOT NULL DEFAULT 0, `status_events` TEXT NOT NULL, `products` TEXT NOT NULL, `delivery_state_ordinal` INTEGER NOT NULL, `sub_total_amount` REAL NOT NULL, `sub_total_currency` TEXT NOT NULL, `shipping_amount` REAL NOT NULL, `shipping_currency` TEXT NOT NULL, `discount_amount` REAL NOT NULL, `discount_currency` TEXT NOT NULL, `rider_tip_amount` REAL NOT NULL, `rider_tip_currency` TEXT NOT NULL, `recycling_deposit_amount` REAL NOT NULL, `recycling_deposit_currency` TEXT NOT NULL, `total_amount` REAL NOT NULL, `total_currency` TEXT NOT NULL, `checkout_first_name` TEXT NOT NULL, `checkout_last_name` TEXT NOT NULL, `checkout_city` TEXT NOT NULL, `checkout_country_code` TEXT NOT NULL, `checkout_phone` TEXT NOT NULL, `checkout_postal_code` TEXT NOT NULL, `checkout_street_address1` TEXT NOT NULL, `checkout_street_address2` TEXT, `checkout_company_name` TEXT, `checkout_latitude` REAL, `checkout_longitude` REAL, `checkout_delivery_eta` TEXT, `checkout_email` TEXT, `checkout_notes` TEXT, `hub_detail_slug` TEXT NOT NULL, `hub_detail_city` TEXT, `hub_detail_countryCode` TEXT NOT NULL, `cancellation_reason` TEXT, `cancellation_refund_amount` REAL, `cancellation_refund_currency` TEXT, PRIMARY KEY(`token`))");
        db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table to one row for id 42, so running this again
        // overwrites the stored hash instead of failing on the primary key.
        db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c2fdec21f3b2fff9cc2b9b9c341b07e')");
      }

      @Override
      public void b(m4.a_2 db) {
        // Drops only order_entity; room_master_table is left in place.
        db.m("DROP TABLE IF EXISTS `order_entity`");
        List<? extends l0_2.b_2> _callbacks = OrderDatabase_Impl.this.g;
        if (_callbacks != null) {
          // registered callbacks are only checked for null on this event
          for (l0_2.b_2 _callback : _callbacks) {
            Objects.requireNonNull(_callback);
          }
        }
      }

      @Override
      public void c(m4.a_2 db) {
        List<? extends l0_2.b_2> _callbacks = OrderDatabase_Impl.this.g;
        if (_callbacks != null) {
          // registered callbacks are only checked for null on this event
          for (l0_2.b_2 _callback : _callbacks) {
            Objects.requireNonNull(_callback);
          }
        }
      }

      @Override
      public void d(m4.a_2 db) {
        // Field a is assigned before k and the callbacks run, so both can read it already set;
        // unlike b and c, this event actually invokes each callback's a(db).
        OrderDatabase_Impl.this.a = db;
        OrderDatabase_Impl.this.k(db);
        final List<? extends l0_2.b_2> _callbacks = OrderDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (l0_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void e(m4.a_2 db) {
      }

      @Override
      public void f(m4.a_2 db) {
        k4.c_2.a(db);
      }

      @Override
      public m0_2.b_2 g(m4.a_2 db) {
        // Sized for exactly the 41 entries put below.
        final HashMap<String, e_2.a_2> _columnsOrderEntity = new HashMap<String, e_2.a_2>(41);
        // In every entry the third argument is true exactly where the CREATE statement says NOT
        // NULL, and the fourth argument is 1 only here, matching PRIMARY KEY(`token`).
        _columnsOrderEntity.put("token", new e_2.a_2("token", "TEXT", true, 1, null, 1));
        _columnsOrderEntity.put("id", new e_2.a_2("id", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("number", new e_2.a_2("number", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("time_stamp", new e_2.a_2("time_stamp", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("status", new e_2.a_2("status", "TEXT", true, 0, null, 1));
        // The only entry with a default, "0", mirroring `delivered` INTEGER NOT NULL DEFAULT 0;
        // other entries pass null.
        _columnsOrderEntity.put("delivered", new e_2.a_2("delivered", "INTEGER", true, 0, "0", 1));
        _columnsOrderEntity.put("status_events", new e_2.a_2("status_events", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("products", new e_2.a_2("products", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("delivery_state_ordinal", new e_2.a_2("delivery_state_ordinal", "INTEGER", true, 0, null, 1));
        _columnsOrderEntity.put("sub_total_amount", new e_2.a_2("sub_total_amount", "REAL", true, 0, null, 1));
        _columnsOrderEntity.put("sub_total_currency", new e_2.a_2("sub_total_currency", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("shipping_amount", new e_2.a_2("shipping_amount", "REAL", true, 0, null, 1));
        _columnsOrderEntity.put("shipping_currency", new e_2.a_2("shipping_currency", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("discount_amount", new e_2.a_2("discount_amount", "REAL", true, 0, null, 1));
        _columnsOrderEntity.put("discount_currency", new e_2.a_2("discount_currency", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("rider_tip_amount", new e_2.a_2("rider_tip_amount", "REAL", true, 0, null, 1));
        _columnsOrderEntity.put("rider_tip_currency", new e_2.a_2("rider_tip_currency", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("recycling_deposit_amount", new e_2.a_2("recycling_deposit_amount", "REAL", true, 0, null, 1));
        _columnsOrderEntity.put("recycling_deposit_currency", new e_2.a_2("recycling_deposit_currency", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("total_amount", new e_2.a_2("total_amount", "REAL", true, 0, null, 1));
        _columnsOrderEntity.put("total_currency", new e_2.a_2("total_currency", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("checkout_first_name", new e_2.a_2("checkout_first_name", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("checkout_last_name", new e_2.a_2("checkout_last_name", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("checkout_city", new e_2.a_2("checkout_city", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("checkout_country_code", new e_2.a_2("checkout_country_code", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("checkout_phone", new e_2.a_2("checkout_phone", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("checkout_postal_code", new e_2.a_2("checkout_postal_code", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("checkout_street_address1", new e_2.a_2("checkout_street_address1", "TEXT", true, 0, null, 1));
        // From here the optional checkout fields pass false, matching the columns the CREATE
        // statement leaves nullable.
        _columnsOrderEntity.put("checkout_street_address2", new e_2.a_2("checkout_street_address2", "TEXT", false, 0, null, 1));
        _columnsOrderEntity.put("checkout_company_name", new e_2.a_2("checkout_company_name", "TEXT", false, 0, null, 1));
        _columnsOrderEntity.put("checkout_latitude", new e_2.a_2("checkout_latitude", "REAL", false, 0, null, 1));
        _columnsOrderEntity.put("checkout_longitude", new e_2.a_2("checkout_longitude", "REAL", false, 0, null, 1));
        _columnsOrderEntity.put("checkout_delivery_eta", new e_2.a_2("checkout_delivery_eta", "TEXT", false, 0, null, 1));
        _columnsOrderEntity.put("checkout_email", new e_2.a_2("checkout_email", "TEXT", false, 0, null, 1));
        _columnsOrderEntity.put("checkout_notes", new e_2.a_2("checkout_notes", "TEXT", false, 0, null, 1));
        _columnsOrderEntity.put("hub_detail_slug", new e_2.a_2("hub_detail_slug", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("hub_detail_city", new e_2.a_2("hub_detail_city", "TEXT", false, 0, null, 1));
        _columnsOrderEntity.put("hub_detail_countryCode", new e_2.a_2("hub_detail_countryCode", "TEXT", true, 0, null, 1));
        _columnsOrderEntity.put("cancellation_reason", new e_2.a_2("cancellation_reason", "TEXT", false, 0, null, 1));
        _columnsOrderEntity.put("cancellation_refund_amount", new e_2.a_2("cancellation_refund_amount", "REAL", false, 0, null, 1));
        _columnsOrderEntity.put("cancellation_refund_currency", new e_2.a_2("cancellation_refund_currency", "TEXT", false, 0, null, 1));
        // Both sets are empty, so the expected description declares no foreign keys and no
        // indices; any found on the real table make the comparison fail.
        final HashSet<e_2.b_2> _foreignKeysOrderEntity = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesOrderEntity = new HashSet<e_2.d_2>(0);
        final e_2 _infoOrderEntity = new e_2("order_entity", _columnsOrderEntity, _foreignKeysOrderEntity, _indicesOrderEntity);
        // Read from the live db, so the check reflects the table as it actually exists, not as the
        // CREATE statement intended.
        final e_2 _existingOrderEntity = e_2.a(db, "order_entity");
        // Any difference in a column's name, type, nullability, key position or default, or an
        // extra or missing column, makes equals false.
        if (!_infoOrderEntity.equals(_existingOrderEntity)) {
          // The message names the table and OrderEntity, then prints the expected and found
          // descriptions on separate lines so the differing column can be spotted by comparing
          // them.
          return new m0_2.b_2(false, "order_entity(com.melvotec.consumer.repository.order.database.model.OrderEntity).\n"
                  + " Expected:\n" + _infoOrderEntity + "\n"
                  + " Found:\n" + _existingOrderEntity);
        }
        return new m0_2.b_2(true, null);
      }
    }, "6c2fdec21f3b2fff9cc2b9b9c341b07e", "0d847c942df4c6cb91d397ba0a5031fc");
    // The context and name come from config.b and config.c; only the context is checked for null.
    final Context _context = config.b;
    final String _name = config.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Bundles the context, name and the callback built above, with a false flag, for the factory
    // in config.a.
    final m4.b_2.b_3 _sqliteConfig = new m4.b_2.b_3(_context, _name, _openCallback, false);
    final m4.b_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public y_2 c() {
    // Both maps are empty, so y_2 is given no shadow tables and no views, only order_entity.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new y_2(this, _shadowTablesMap, _viewTables, "order_entity");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // OrderDao maps to an empty list, so no extra classes are listed for it.
    _typeConvertersMap.put(OrderDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends j4.a_2>> f() {
    // A new empty mutable set is returned on each call.
    final HashSet<Class<? extends j4.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends j4.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<j4.b_2> e(
      Map<Class<? extends j4.a_2>, j4.a_2> autoMigrationSpecs) {
    // The argument is ignored; Arrays.asList() with no elements yields an empty fixed-size list.
    return Arrays.asList();
  }

  @Override
  public OrderDao getOrderDao() {
    // Fast path without locking once the instance exists, relying on the volatile field.
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both pass the first check; without
        // it each could create its own OrderDao_Impl.
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }
}
