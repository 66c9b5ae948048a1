package app.di2;

/**
 * Holds the app, source and activity components together.
 */
public final class ScopedComponentHolder {
    /**
     * Returned by ActivityComponentImpl.newServiceComponent, which passes itself as the activity
     * component.
     */
    public final AppComponent appComponent;
    public final SourceComponentImpl module;
    public final ActivityComponentImpl activityComponent;

    public ScopedComponentHolder(AppComponent appComponent, SourceComponentImpl module,
            ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.module = module;
        this.activityComponent = activityComponent;
    }
}
