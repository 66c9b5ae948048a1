/*
 * Holds one argument and a kind; kind 0 passes a String to l3_2.k, and any other kind wraps a
 * favorites database in a DAO.
 */
package app.deferred;

import app.core.l3_2;

import com.melvotec.consumer.repository.favorites.database.FavoritesDatabase_Impl;

import favorites.FavoritesDaoImpl;

import kotlin.jvm.functions.Function0;

public final class DeferredL3OrFavoritesDb implements Function0 {
    public final int kind;
    public final Object value;

    public DeferredL3OrFavoritesDb(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return l3_2.k((String) value);
            default: {
                FavoritesDatabase_Impl database = (FavoritesDatabase_Impl) value;
                // No caching here: each invoke() builds a new FavoritesDaoImpl over the same
                // database object.
                return new FavoritesDaoImpl(database);
            }
        }
    }
}
