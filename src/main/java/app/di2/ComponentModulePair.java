package app.di2;

/**
 * Pairs an AppComponent with its SourceComponentImpl module.
 */
public final class ComponentModulePair {
    /**
     * Filled by SourceComponentImpl.createHolder with that component as the module.
     */
    public final AppComponent component;
    public final SourceComponentImpl module;

    public ComponentModulePair(AppComponent component, SourceComponentImpl module) {
        this.component = component;
        this.module = module;
    }
}
