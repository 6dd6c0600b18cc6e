/*
 * Image reader listener that takes each ready image and names a JPEG file after the current time
 * in the app's internal files directory. It then hands the image and file to a SaveImageTask on
 * the owner's background handler. After a successful post the image is left open for that task; it
 * is closed here only when posting fails or an exception occurs.
 */
package app.media.camera;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSaver
        implements ImageReader.OnImageAvailableListener {
        public final CameraFragment owner;

        public ImageSaver(CameraFragment owner) {
                this.owner = owner;
        }

        @Override
        public final void onImageAvailable(ImageReader reader) {
                CameraFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                Image image = null;
                try {
                        image = reader.acquireNextImage();
                        Handler backgroundHandler = owner.backgroundHandler;
                        Intrinsics.checkNotNull((Object) backgroundHandler);
                        Intrinsics.checkNotNullExpressionValue(image, "image");
                        long currentTimeMillis = System.currentTimeMillis();
                        // The name is unique only to the millisecond: a time of 12345 gives
                        // IMG_12345.jpeg, and two images in the same millisecond get the same
                        // path.
                        String uniqueFileName = "IMG_"
                                + currentTimeMillis;
                        String path = owner.requireContext().getFilesDir()
                                + File.separator
                                + uniqueFileName
                                + ".jpeg";
                        File file = new File(path);
                        if (!backgroundHandler.post(
                                owner.new SaveImageTask(
                                        image,
                                        file
                                )
                        )) {
                                // post returns false when the handler's looper is exiting; the
                                // task then never runs, so the image is closed here to give its
                                // buffer back to the reader.
                                image.close();
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                        if (image != null) {
                                image.close();
                        }
                }
        }
}
