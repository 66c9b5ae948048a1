package data.transport.storage;

/**
 * Contract exposing a migration schema, a failure recorder and a reset.
 */
public interface EventStoreMigrator {
    to.a_2 getMigrationSchema();

    void recordFailure(long value, String name, to.c_2.a_2 kind);

    void reset();
}
