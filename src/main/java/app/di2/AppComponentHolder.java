package app.di2;

/**
 * Holds a reference to the AppComponent.
 */
public final class AppComponentHolder {
    /**
     * Final and set once, so the holder never changes component.
     */
    public final AppComponent appComponent;

    public AppComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
