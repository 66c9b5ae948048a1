/*
 * Supplies the origin screen saved under KEY_ORIGIN_SCREEN and throws IllegalArgumentException
 * when it is missing.
 */
package ci

import androidx.lifecycle.SavedStateHandle

public class OriginScreenProvider(
  public val savedStateHandle: SavedStateHandle,
) : Function0<String> {
  public override operator fun invoke(): String =
      requireNotNull(savedStateHandle.get<String>("KEY_ORIGIN_SCREEN")) {
    "Origin screen can't be null" }
}
