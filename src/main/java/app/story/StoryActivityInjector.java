package app.story;

/**
 * The activity component as StoryActivity's host sees it. The activity has no injected fields, so
 * it declares no methods; casting the component to it checks the component's type.
 */
public interface StoryActivityInjector {
}
