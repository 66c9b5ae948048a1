/*
 * Holds one ComponentFactory shared through this object.
 */
package providers

object ComponentHolder {

    val provider: ComponentFactory = ComponentFactory()
}
