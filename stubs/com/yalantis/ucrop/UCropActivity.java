// Stand-in for uCrop's UCropActivity (uCrop is not served for AndroidX): no crop screen to drag on;
// it crops the source image to the crop frame (the frame a user would leave: the image inset by a
// tenth on each side), writes the crop as JPEG to the destination Uri and returns it with its size,
// as uCrop does.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // As uCrop does: a file Uri is read as a file, another through the content resolver; the crop
        // is written to the destination's file path.
        try (InputStream in = "file".equals(source.getScheme()) ? new FileInputStream(source.getPath()) : getContentResolver().openInputStream(source)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) throw new IOException("not an image: " + source);
            // The crop frame is fixed, unlike uCrop, where the user picks it: a 1000×800 image
            // gives left 100, top 80, width 800, height 640.
            Rect frame = new Rect(image.getWidth() / 10, image.getHeight() / 10, image.getWidth() - image.getWidth() / 10, image.getHeight() - image.getHeight() / 10);
            Bitmap crop = Bitmap.createBitmap(image, frame.left, frame.top, frame.width(), frame.height());
            try (OutputStream out = new FileOutputStream(destination.getPath())) {
                crop.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination)
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, crop.getWidth())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, crop.getHeight()));
        } catch (IOException | RuntimeException e) {
            // A failure gives RESULT_CANCELED here, where uCrop returns its own error result code.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
