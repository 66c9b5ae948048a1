/*
 * BaseBottomSheetFragment casts its generated component to this type on attach and calls
 * injectFragment with itself.
 */
package app.checkout.missingaddress;

public interface FragmentInjector {
    void injectFragment(MissingAddressDialogFragment missingAddressDialogFragment);
}
