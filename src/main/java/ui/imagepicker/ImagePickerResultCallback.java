/*
 * Routes results from several activity launchers back to an ImagePickerCoordinator, with kind
 * choosing how the result object is read. Kind 0 and the default read a Boolean, kind 1 reads a
 * possibly null Uri, and kind 2 reads an ActivityResult.
 */
package ui.imagepicker;

import app.checks.NullChecks;

import app.document.DocumentUploadFragment;

import app.document.RideStateObserver;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.fragment.app.Fragment;

public final class ImagePickerResultCallback implements ActivityResultCallback {

  public final int kind;
  public final ImagePickerCoordinator host;

  public ImagePickerResultCallback(ImagePickerCoordinator host, int kind) {
    this.kind = kind;
    this.host = host;
  }

  @Override
  public final void onActivityResult(Object r) {
    switch (this.kind) {
      case 0:
        // A true result reuses the Uri held in host.b and passes it to host.d; a false one is
        // ignored.
        if ((Boolean) r) {
          Uri pending = (Uri) host.b;
          if (pending != null) {
            host.d(pending);
          }
        }
        break;
      case 1:
        if (((Uri) r) != null) {
          host.d((Uri) r);
        }
        break;
      case 2:
        // -1 equals Activity.RESULT_OK; cancelled results, or results lacking the output Uri
        // extra, do nothing.
        if (((ActivityResult) r).getResultCode() == -1) {
          Intent i = ((ActivityResult) r).getData();
          Uri uri = null;

          if (i != null) {
            uri = i.getParcelableExtra("com.yalantis.ucrop.OutputUri");
          }

          if (uri != null) {
            host.d.invoke(uri);

          }
        }
        break;
      default:
        Fragment fragment = ((DocumentUploadFragment) host.c);
        // A true result calls host.e; a false one shows a short toast from a string resource.
        if ((Boolean) r) {
          host.e();
        } else {
          String msg = fragment.getString(2131820618);
          NullChecks.checkExpressionNotNull("getString(...)", msg);
          Toast.makeText(fragment.requireContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
  }
}
