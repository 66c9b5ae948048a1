package registry;

/**
 * Default {@link RegistryProvider} implementation.
 */
public final class EmptyRegistry implements RegistryProvider {
}
