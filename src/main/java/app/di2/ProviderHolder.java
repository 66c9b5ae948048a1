package app.di2;

/**
 * Holds a reference to the AppComponent.
 */
public final class ProviderHolder {
    /**
     * One final AppComponent reference, set once at construction.
     */
    public final AppComponent appComponent;

    public ProviderHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
