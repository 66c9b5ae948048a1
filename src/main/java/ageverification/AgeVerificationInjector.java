package ageverification;

/**
 * The fragment component implements this, since HiltFragment casts to it when attaching.
 */
public interface AgeVerificationInjector {
    void inject(AgeVerificationDialogFragment ageVerificationDialogFragment);
}
