package app.database.pool;

import kotlin.jvm.functions.Function0;

public final class ReadOnlyConnectionOpener implements Function0<D4.b_2> {
    public final t4.a_2.a_3 database;
    public final String sql;

    public ReadOnlyConnectionOpener(t4.a_2.a_3 database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    @Override // kotlin.jvm.functions.Function0
    public final D4.b_2 invoke() {
        D4.b_2 openerConnection = this.database.a(this.sql);
        // With query_only set to 1, SQLite refuses statements that would change the database on
        // this connection.
        D4.a_2.a(openerConnection, "PRAGMA query_only = 1");
        return openerConnection;
    }
}
