package app.di2;

/**
 * Pairs an AppComponent with its SourceComponentImpl module.
 */
public final class ComponentPair {
    /**
     * Built by ActivityComponentImpl.createViewModelMap for the view-model factory inputs.
     */
    public final AppComponent appComponent;
    public final SourceComponentImpl module;

    public ComponentPair(AppComponent appComponent, SourceComponentImpl module) {
        this.appComponent = appComponent;
        this.module = module;
    }
}
