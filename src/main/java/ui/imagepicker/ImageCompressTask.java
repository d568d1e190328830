/*
 * Copies an image from a content URI into a cache file and decodes it downsampled so neither side
 * exceeds 2048 px. It then corrects the orientation with UriDownloader.fixOrientation and writes
 * JPEG copies with falling quality, then falling scale, until one fits maxSizeBytes. As a
 * coroutine body, create builds a fresh task holding the scope in L$0, invoke chains create with
 * invokeSuspend, and invokeSuspend returns the boxed File. Every throwable, including an image
 * that cannot be opened, decoded or shrunk enough, becomes a failure value instead of escaping.
 */
package ui.imagepicker;

import lang.ResultWrapper;

import kotlin.Unit;

import app.checks.NullChecks;

import app.ui.base.CommonUtils;

import coroutine.ArityLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ImageCompressTask extends ArityLambda implements Function2<Object, Object, Object> {

  public Object L$0;
  public final Context context;
  public final Uri uri;
  public final long maxSizeBytes;

  public ImageCompressTask(
      Context params, Uri uri, long maxSizeBytes, Continuation continuation) {
    super(2, continuation);
    this.context = params;
    this.uri = uri;
    this.maxSizeBytes = maxSizeBytes;
  }

  @Override
  public final Continuation create(Object params, Continuation continuation) {
    Uri uri = this.uri;
    long j = this.maxSizeBytes;
    ImageCompressTask task =
        new ImageCompressTask(
            this.context, uri, j, continuation);
    // invokeSuspend reads the scope back from L$0, so create has to run first, as invoke does.
    task.L$0 = params;
    return task;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((ImageCompressTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object p1) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(p1);
    CoroutineScope scope = (CoroutineScope) this.L$0;
    Context context = this.context;
    Uri uri = this.uri;

    Object result;
    try {
      InputStream inputStream = context.getContentResolver().openInputStream(uri);
      if (inputStream == null) throw new IllegalStateException("Cannot open image");

      byte[] bytes;
      try {
        ByteArrayOutputStream bytesStream = new ByteArrayOutputStream(
            Math.max(8192, inputStream.available()));
        android.support.v4.media.session.e_2.k(inputStream, bytesStream);
        bytes = bytesStream.toByteArray();
        NullChecks.checkExpressionNotNull("toByteArray(...)", bytes);
      } catch (Throwable t) {
        // The stream is closed with the original throwable attached before rethrowing; on success
        // it is closed normally below.
        CommonUtils.closeFinally(inputStream, t);
        throw t;
      }
      inputStream.close();

      // The bytes go to a file so BitmapFactory can decode by path twice, once for bounds and once
      // for pixels, and so fixOrientation can read it.
      File sourceTempFile = new File(context.getCacheDir(), "vehicle_src_" + System.currentTimeMillis() + ".jpg");
      FileOutputStream fos = SentryFileOutputStream.Factory.create(new FileOutputStream(sourceTempFile), sourceTempFile);
      try {
        fos.write(bytes);
      } catch (Throwable t) {
        CommonUtils.closeFinally(fos, t);
        throw t;
      }
      fos.close();

      BitmapFactory.Options boundsOpts = new BitmapFactory.Options();
      boundsOpts.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(sourceTempFile.getAbsolutePath(), boundsOpts);
      // Pick a power-of-two sample size that keeps both sides within 2048 px.
      int sample;
      // For a 5000 by 3000 image, 5000/1 and 5000/2 exceed 2048, while 5000/4 is 1250 and 3000/4
      // is 750, so sample ends at 4.
      for (sample = 1; boundsOpts.outWidth / sample > 2048 || boundsOpts.outHeight / sample > 2048; sample *= 2) {}

      BitmapFactory.Options decodeOpts = new BitmapFactory.Options();
      decodeOpts.inSampleSize = sample;

      Bitmap decoded = BitmapFactory.decodeFile(sourceTempFile.getAbsolutePath(), decodeOpts);

      if (decoded == null) throw new IllegalStateException("Cannot decode image");
      Bitmap bitmap = UriDownloader.fixOrientation(sourceTempFile, decoded);

      // Lower the JPEG quality first, then the scale, until the file fits the size limit.
      int quality = 90;
      float scale = 1.0f;
      // Quality falls by 10 from 90 to 40 over five tries. Only then does scale fall by 0.1 per
      // try to about 0.4, with quality held at 40.
      while (true) {
        Bitmap scaled;
        if (scale < 1.0f) {
          scaled = Bitmap.createScaledBitmap(bitmap,
              Math.max(1, kotlin.math.MathKt.roundToInt(bitmap.getWidth() * scale)),
              Math.max(1, kotlin.math.MathKt.roundToInt(bitmap.getHeight() * scale)), true);
        } else {
          scaled = bitmap;
        }
        NullChecks.checkNotNull(scaled);
        File docFile = new File(context.getCacheDir(), "vehicle_doc_" + System.currentTimeMillis() + ".jpg");

        FileOutputStream docStream = new FileOutputStream(docFile);
        try {
          scaled.compress(Bitmap.CompressFormat.JPEG, quality, docStream);
        } catch (Throwable t) {
          CommonUtils.closeFinally(docStream, t);
          throw t;
        }
        docStream.close();

        // Only the temporary scaled copy is recycled, because the decoded source bitmap is reused
        // on the next attempt.
        if (scaled != bitmap) {
          scaled.recycle();
        }

        long length = docFile.length();

        if (length > maxSizeBytes) {
          boolean reducedQuality = false;
          if (quality > 40) { quality -= 10; reducedQuality = true; }
          else if (scale > 0.4f) { scale -= 0.1f; reducedQuality = true; }

          // The loop repeats only when this attempt was too large and a further reduction was
          // still possible. Otherwise it falls through with the current file.
          if (reducedQuality && docFile.length() > maxSizeBytes) continue;
        }

        bitmap.recycle();
        sourceTempFile.delete();
        if (docFile.length() > maxSizeBytes) {
          docFile.delete();
          // When no reduction is left and the file still exceeds the limit, the file is deleted
          // and the task fails.
          throw new IllegalStateException("Image too large after compression");
        }
        result = docFile;
        break;
      }
    } catch (Throwable t) {
      // Any exception from the steps above becomes a failure value, and box wraps whichever result
      // is returned.
      result = kotlin.ResultKt.createFailure(t);
    }
    return ResultWrapper.box(result);
  }

}
