/*
 * A no-argument function that does one of three jobs, selected by type. Type 0 tests the view
 * model's position against a fixed constant, and type 1 returns a helper's result for the
 * Application. Any other type returns the child serializers of a generated serial descriptor.
 */
package ui;

import android.app.Application;

import app.lambda.getMessageVersion;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serialization.GeneratedSerializer;
import serialization.SerializerArrays;

public final class LoadingState implements Function0 {

  public final Object callback;
  public final int type;

  public LoadingState(Object callback, int type) {
    this.type = type;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    Object node;
    switch (type) {
      case 0:
        AddressViewModel viewModel = (AddressViewModel) callback;
        // The mask clears bits 31 and 63 before the comparison, so positions that differ only in
        // those bits give the same answer. The result is true unless the masked value equals the
        // constant.
        node = (viewModel.position() & 0x7fffffff7fffffffL) != 9205357640488583168L;
        break;
      case 1:
        Application application = (Application) callback;
        node = getMessageVersion.o1(application);
        break;
      default:
        PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) callback;
        GeneratedSerializer typeArguments = descriptor.b;
        // A missing generated serializer and a null child array both yield the shared empty array.
        if (typeArguments != null) {
          KSerializer[] serializers = typeArguments.childSerializers();
          if (serializers == null) {
            return SerializerArrays.EMPTY;
          }
          node = serializers;
        } else {
          node = SerializerArrays.EMPTY;
        }
        break;
    }
    return node;
  }
}
