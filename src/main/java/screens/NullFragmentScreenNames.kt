package screens

import android.app.Fragment
import app.activity.ScreenNameResolver

/**
 * Resolver for platform [Fragment] components: accepts none and names none.
 */
object NullFragmentScreenNames : ScreenNameResolver {
    /**
     * The cast is kept so that a non-platform-Fragment argument still throws, as in the other
     * resolvers.
     */
    override fun accept(component: Any): Boolean {
        component as Fragment
        return false
    }

    override fun resolve(component: Any): String? {
        component as Fragment
        return null
    }
}
