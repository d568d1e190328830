/*
 * Continuation for UriDownloader.compress: invokeSuspend stores the resumed value, sets the sign
 * bit of label and calls compress again with itself. Any result other than the suspension marker
 * is wrapped.
 */
package ui.imagepicker;

import coroutine.Continuation2;

import intrinsics.CoroutineSingletons;

import lang.ResultWrapper;

public final class ImageSaveContinuation extends Continuation2 {

  public Object result;
  public int label;
  public final UriDownloader owner;

  public ImageSaveContinuation(
      UriDownloader downloader, Continuation2 params) {
    super(params);
    owner = downloader;
  }

  @Override
  public final Object invokeSuspend(Object params) {
    result = params;
    label |= Integer.MIN_VALUE;
    Object temp = this.owner.compress(null, null, 0L, this);
    return temp == CoroutineSingletons.COROUTINE_SUSPENDED ? temp : new ResultWrapper(temp);
  }
}
