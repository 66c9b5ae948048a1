/*
 * Applies a header to an OkHttp Request.Builder by passing the builder, name and value to the
 * stored three-argument function and discarding its result.
 */
package app.network;

import kotlin.jvm.functions.Function3;

import okhttp3.Request;

public final class HeaderApplier {
  public final Function3 transform;

  public HeaderApplier(Function3 transform) {
    this.transform = transform;
  }

  public final void apply(Request.Builder builder, String name, String value) {
    transform.invoke(builder, name, value);
  }
}
