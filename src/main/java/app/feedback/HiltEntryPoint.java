package app.feedback;

/**
 * Empty marker interface; ComponentFragmentBase casts its generated component to this type.
 */
public interface HiltEntryPoint {
}
