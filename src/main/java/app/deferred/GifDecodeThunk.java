/*
 * Kind 0 forwards a String to c8_2.b, and any other kind turns a DecodeRequest into an ImageResult
 * that holds a GIF drawable. That path decodes the prepared source into a Movie, closes the source
 * and rejects empty results. It then builds a GifDrawable whose bitmap config, repeat count, start
 * and end listeners and optional animated transformation all come from the request options.
 */
package app.deferred;

import android.graphics.Bitmap;
import android.graphics.Movie;
import android.graphics.Picture;

import app.bitmap.ConfigUtils;

import app.gif.AnimatedTransformation;
import app.gif.DecodeRequest;
import app.gif.DrawableKeys;
import app.gif.GifDrawable;
import app.gif.TransformState;

import app.image.ImageResult;
import app.image.SourceBuffer;

import app.imaging.DrawableConverter;
import app.imaging.OptionUtils;

import app.render.AnimationListenerAdapter;
import app.render.SourceUtils;

import app.request.OptionKeys;
import app.request.Options;

import app.text.Strings;

import app.core.c8_2;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function0;

public final class GifDecodeThunk implements Function0 {
   public final int kind;
   public final Object argument;

   public GifDecodeThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return c8_2.b((String) this.argument);
         default:
            {
               DecodeRequest request = (DecodeRequest) this.argument;
               SourceBuffer original = request.source;
               Options options = request.options;
               // The prepared buffer, not the original, is the one read and then closed.
               SourceBuffer source = SourceUtils.prepare(original, true);
               Movie movie;
               try {
                  movie = Movie.decodeStream(source.buffer().inputStream());
               } catch (Throwable error) {
                  try {
                     throw error;
                  } finally {
                     AutoCloseableKt.closeFinally(source, error);
                  }
               }
               AutoCloseableKt.closeFinally(source, null);
               // A null movie, or one with a width or height of zero or less, is rejected before
               // any drawable exists.
               if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                  throw new IllegalStateException("Failed to decode GIF.");
               }
               // Config: an opaque movie with ALLOW_RGB_565 set gets RGB_565; otherwise ARGB_8888
               // when ConfigUtils.hasAlpha holds for the requested bitmap config, else the CONFIG
               // option as is.
               GifDrawable drawable = new GifDrawable(movie,
                     movie.isOpaque() && OptionUtils.get(options, OptionKeys.ALLOW_RGB_565).booleanValue() ? Bitmap.Config.RGB_565
                     : ConfigUtils.hasAlpha(OptionKeys.bitmapConfig(options)) ? Bitmap.Config.ARGB_8888 : OptionUtils.get(options, OptionKeys.CONFIG), options.scale);
               int repeatCount = ((Number) OptionUtils.get(options, DrawableKeys.REPEAT_COUNT)).intValue();
               // -1 is accepted along with zero and positive counts; a lower value such as -2
               // throws with the count in its message.
               if (repeatCount < -1) {
                  String message = Strings.concat(repeatCount, "Invalid repeatCount: ");
                  throw new IllegalArgumentException(message.toString());
               }
               drawable.repeatCount = repeatCount;
               Function0 onStart = OptionUtils.get(options, DrawableKeys.ON_START);
               Function0 onEnd = OptionUtils.get(options, DrawableKeys.ON_END);
               // An adapter is added only if at least one of the two callbacks is set.
               if (onStart != null || onEnd != null) {
                  AnimationListenerAdapter listener = new AnimationListenerAdapter(onStart, onEnd);
                  drawable.callbacks.add(listener);
               }
               AnimatedTransformation transformation = OptionUtils.get(options, DrawableKeys.TRANSFORMATION);
               drawable.animatedTransformation = transformation;
               Movie drawableMovie;
               // The transformation runs only for a movie with positive dimensions, between
               // beginRecording and endRecording on a Picture of the movie's size; its result
               // becomes the transform state.
               if (transformation != null && (drawableMovie = drawable.movie).width() > 0 && drawableMovie.height() > 0) {
                  Picture picture = new Picture();
                  picture.beginRecording(drawableMovie.width(), drawableMovie.height());
                  drawable.transformState = transformation.transform();
                  picture.endRecording();
                  drawable.picture = picture;
                  drawable.hasPicture = true;
               } else {
                  drawable.picture = null;
                  drawable.transformState = TransformState.UNCHANGED;
                  drawable.hasPicture = false;
               }
               drawable.invalidateSelf();
               return new ImageResult(DrawableConverter.toImage(drawable), false);
            }
      }
   }
}
