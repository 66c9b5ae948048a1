package app.favorites.handlers;

/**
 * The activity component as FavoritesActivity's host sees it. The activity has no injected fields,
 * so it declares no methods; casting the component to it checks the component's type.
 */
public interface FavoritesActivityInjector {
}
