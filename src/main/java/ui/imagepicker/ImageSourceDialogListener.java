/*
 * Handles the two entries of an image source dialog for an ImagePickerCoordinator; other indices
 * are ignored.
 */
package ui.imagepicker;

import app.document.DocumentUploadFragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.app.ActivityCompat;

public final class ImageSourceDialogListener implements android.content.DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (which) {
      case 0:
        // Index 0 calls host.e directly when camera permission is already granted; otherwise it
        // asks for the permission through the launcher in host.h.
        if (ActivityCompat.checkSelfPermission(
            ((DocumentUploadFragment) host.c).requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED) {
          host.e();
        } else {
          ((ActivityResultLauncher) host.h).launch(Manifest.permission.CAMERA);
        }
        break;
      case 1:
        ((ActivityResultLauncher) host.f).launch("image/*");
        break;
    }
  }

  public final ImagePickerCoordinator host;
  public ImageSourceDialogListener(ImagePickerCoordinator host) {
    this.host = host;
  }
}
