package cn.fensarel.zjapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImageUtils {

    /**
     * Writes the bitmap as a PNG into the app's pictures folder and tells the media scanner.
     * Returns the file, or null when it could not be written.
     */
    public static File saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(appDir, System.currentTimeMillis() + ".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
        return file;
    }
}
