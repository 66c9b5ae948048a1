package app.deleteaccount;

/**
 * Component type the activity's generated component is cast to on injection.
 */
public interface ActivityEntryPoint {
}
