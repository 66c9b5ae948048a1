/*
 * A no-argument function whose behaviour is chosen by callbackId. Id 0 tests the view model
 * position against a fixed constant, and ids 1 and 3 return static helper results for an
 * Application or a question state. Id 2 sends an IndexEvent built with 0 to a callback and returns
 * Unit. Any other id hashes a generated serial descriptor together with the descriptor array taken
 * from its lazy value.
 */
package ui;

import android.app.Application;

import app.lambda.getMessageVersion;

import events.IndexEvent;

import io.intercom.android.sdk.survey.QuestionState;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serialization.DescriptorHashes;

public final class ThunkDispatcher implements Function0 {

  public final int callbackId;
  public final Object callbackHolder;

  public ThunkDispatcher(Object callbackHolder, int callbackId) {
    this.callbackId = callbackId;
    this.callbackHolder = callbackHolder;
  }

  @Override
  public final Object invoke() {
    boolean node;
    switch (callbackId) {
      case 0:
        AddressViewModel viewModel = (AddressViewModel) callbackHolder;
        // Same masked comparison as LoadingState type 0, so both give the same boolean for the
        // same view model.
        node = (viewModel.position() & 0x7fffffff7fffffffL) != 9205357640488583168L;
        break;
      case 1:
        Application application = (Application) callbackHolder;
        Object brightnessTheme = getMessageVersion.Y0(application);
        return brightnessTheme;
      case 2:
        Function1 callback = (Function1) callbackHolder;
        IndexEvent event = new IndexEvent(0);
        callback.invoke(event);
        return Unit.INSTANCE;
      case 3:
        QuestionState questionState = (QuestionState) callbackHolder;
        return QuestionState.a(questionState);
      default:
        PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) callbackHolder;
        Object typeSerializers = descriptor.j;
        // The lazy value is forced here on the first call, and it must hold a SerialDescriptor
        // array or the cast fails.
        return DescriptorHashes.hashCodeImpl(descriptor, (SerialDescriptor[]) ((Lazy) typeSerializers).getValue());
    }
    return node;
  }
}
