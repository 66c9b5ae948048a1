package app.deleteaccount;

/**
 * Component type the fragment's generated component is cast to on injection.
 */
public interface FragmentEntryPoint {
}
