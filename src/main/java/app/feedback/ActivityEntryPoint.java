package app.feedback;

/**
 * Component type the customer-feedback activity's generated component is cast to on injection.
 */
public interface ActivityEntryPoint {
}
