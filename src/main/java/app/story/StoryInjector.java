package app.story;

/**
 * The fragment component as StoryFragment's host sees it. The fragment has no injected fields (its
 * view model comes from the Hilt factory), so it declares no methods.
 */
public interface StoryInjector {
}
