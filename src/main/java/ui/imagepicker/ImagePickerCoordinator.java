/*
 * Holds the picker's four activity-result launchers and starts its steps: e() opens the camera and
 * d() sends an image to uCrop. The fields are public so that ImagePickerResultCallback, made with
 * this object and an index, can reach the launchers, the host c, the callback d and the camera Uri
 * b. The picked and cropped result finally goes to d.
 */
package ui.imagepicker;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCrop;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The document image picker of the add-vehicle sheet: camera (TakePicture into a FileProvider
 * Uri, after the CAMERA permission) or gallery (GetContent "image/*"), then uCrop; the cropped
 * Uri goes to onPicked. ImagePickerResultCallback handles the four results, ImageSourceDialogListener
 * the camera/gallery choice. Build it while the host fragment is being created (it registers
 * activity results).
 */
public final class ImagePickerCoordinator {
    /** The camera's output Uri while a picture is being taken. */
    public Uri b;
    public final Fragment c;
    public final Function1<? super Uri, Unit> d;
    public final ActivityResultLauncher<Uri> camera;
    public final ActivityResultLauncher<String> f;
    public final ActivityResultLauncher<Intent> crop;
    public final ActivityResultLauncher<String> h;

    public ImagePickerCoordinator(Fragment host, Function1<? super Uri, Unit> onPicked) {
        this.c = host;
        this.d = onPicked;
        // The index tells the shared callback class which result it is handling: 0 camera, 1
        // gallery, 2 crop, 3 permission.
        this.camera = host.registerForActivityResult(new ActivityResultContracts.TakePicture(), new ImagePickerResultCallback(this, 0));
        this.f = host.registerForActivityResult(new ActivityResultContracts.GetContent(), new ImagePickerResultCallback(this, 1));
        this.crop = host.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickerResultCallback(this, 2));
        this.h = host.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ImagePickerResultCallback(this, 3));
    }

    /** Starts uCrop on the picked image, writing the crop into the cache folder. */
    public final void d(Uri source) {
        // A millisecond timestamp names each crop file, so repeated crops do not overwrite one
        // another.
        File output = new File(c.requireContext().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        // requireContext() throws IllegalStateException when the host is not attached, so call
        // this only while it is.
        crop.launch(UCrop.of(source, Uri.fromFile(output)).getIntent(c.requireContext()));
    }

    /** Opens the camera; the picture lands in a file of the app's files folder, shared through the FileProvider. */
    public final void e() {
        File folder = new File(c.requireContext().getFilesDir(), "documents");
        // mkdirs() creates the documents folder on first use and does nothing once it exists.
        folder.mkdirs();
        File photo = new File(folder, "camera_" + System.currentTimeMillis() + ".jpg");
        // b is kept because TakePicture reports only success, so the photo must be found through b
        // afterwards. The provider's configured paths must cover files/documents, or getUriForFile
        // throws.
        b = FileProvider.getUriForFile(c.requireContext(), "ir.cybevik.taxi.provider", photo);
        camera.launch(b);
    }
}
