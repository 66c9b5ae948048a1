/*
 * Builds a timeout report for a DatabaseConnectionPool and hands it to D4.a_2.b. The text names
 * the wanted connection kind, then dumps the writer pool and the reader pool into the same
 * builder, always in that order.
 */
package app.database.pool;

import android.database.SQLException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectionTimeoutReporter implements Function0<Unit> {
    public final boolean isReader;
    public final DatabaseConnectionPool pool;

    public ConnectionTimeoutReporter(DatabaseConnectionPool pool, boolean isReader) {
        this.pool = pool;
        this.isReader = isReader;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        StringBuilder sb = new StringBuilder();
        // For isReader true this reads "Timed out attempting to acquire a reader connection." and
        // is followed by a blank line and the writer heading.
        sb.append("Timed out attempting to acquire a " + (this.isReader ? "reader" : "writer") + " connection.");
        sb.append("\n\nWriter pool:\n");
        this.pool.writers.dump(sb);
        sb.append("Reader pool:");
        sb.append('\n');
        this.pool.readers.dump(sb);
        String message = sb.toString();
        try {
            // the call above always throws; this line is never reached
            D4.a_2.b(5, message);
            throw null;
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        }
    }
}
