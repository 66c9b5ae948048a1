/*
 * Each create call returns a new Component.
 */
package providers

class ComponentFactory {

    fun create(): Component {

        return Component()
    }
}
