/*
 * Creates a new camera state and positions it on the target before returning it.
 */
package app.map

import Kr.f_2

class CameraStateFactory(
    val initializer: CameraInitializer
) : () -> f_2 {
    override fun invoke(): f_2 {
        val cameraState = f_2.a_2.a()
        initializer.invoke(cameraState)
        return cameraState
    }
}
