/*
 * Provider that returns EventStoreConfig.DEFAULT_CONFIG. The provider itself is a lazily loaded
 * singleton held in Holder.
 */
package data.transport.storage;

public final class DefaultEventStoreConfigProvider implements so.b_2 {
    public static final class Holder {
        public static final DefaultEventStoreConfigProvider INSTANCE = new DefaultEventStoreConfigProvider();
    }

    @Override
    public final Object get() {
        EventStoreConfig eventStoreConfig = EventStoreConfig.DEFAULT_CONFIG;
        // A null config is raised as NullPointerException instead of being returned.
        if (eventStoreConfig != null) {
            return eventStoreConfig;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
