/*
 * Picks a picture from the gallery or the camera and can send it to the system crop screen. Each
 * step starts an activity for a result, and the caller must pass its onActivityResult to this
 * class, which maps the request code to a listener callback with a file path. All files live in
 * the app cache directory under fixed names (album.jpg, camera.jpg, crop.jpg), so each new pick
 * overwrites the last. Files are shared with other apps through a FileProvider whose authority is
 * the package name plus ".fileprovider". The single shared instance holds the crop type, so a
 * change affects every later caller.
 */
package com.dralero.zmgy.util.camera;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片选择：相册、拍照，再交给系统裁剪；结果在 onActivityResult 中回调
 */
public class CameraUtils {
    /**
     * The request codes tell onActivityResult which step has just returned, so they must stay
     * distinct from the caller's own request codes.
     */
    private static final int REQUEST_ALBUM = 1001;
    private static final int REQUEST_CAMERA = 1002;
    private static final int REQUEST_CROP = 1003;
    private static final CameraUtils INSTANCE = new CameraUtils();
    /**
     * Read only by cropPicture. The default Square, currently the only value, asks for a 1:1 crop.
     */
    private CropType cropType = CropType.Square;

    /**
     * 裁剪比例
     */
    public enum CropType {
        Square
    }

    public interface OnResultListener {
        void takePhotoFinish(String filePath);

        void selectPictureFinish(String filePath);

        void cropPictureFinish(String filePath);
    }

    public static CameraUtils getInstance() {
        return INSTANCE;
    }

    public CameraUtils setCropType(CropType cropType) {
        this.cropType = cropType;
        return this;
    }

    public void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * The camera app writes straight to camera.jpg through the granted content URI. The Intent
     * carries no image back, so onActivityResult reads the same fixed file.
     */
    public void takeCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri(activity, file(activity, "camera.jpg")));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 系统裁剪，结果写入缓存目录的 crop.jpg
     */
    public void cropPicture(Activity activity, String filePath) {
        // The output URI goes into both EXTRA_OUTPUT and ClipData. The grant flags apply to
        // ClipData URIs, so this is what gives the crop app write access to crop.jpg.
        Uri output = uri(activity, file(activity, "crop.jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri(activity, new File(filePath)), "image/*");
        intent.putExtra("crop", "true");
        // Square gives a 1:1 frame scaled to 400 by 400 pixels.
        if (cropType == CropType.Square) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 400);
            intent.putExtra("outputY", 400);
        }
        intent.putExtra("scale", true);
        // With return-data false, the cropped image is written to the output URI and not returned
        // as a bitmap in the Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnResultListener listener) {
        // On a cancel or failure, no callback fires at all, so the listener never learns of it.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM:
                // 相册返回的 content uri 复制成文件，便于裁剪和上传
                File album = file(activity, "album.jpg");
                // Copies in 8 KB chunks until read reports end of stream. If the Uri cannot be
                // opened or copied, the error is printed and selectPictureFinish is skipped.
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(album)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                listener.selectPictureFinish(album.getPath());
                break;
            case REQUEST_CAMERA:
                // Reports the path that takeCamera handed to the camera app; the file is not
                // checked here.
                listener.takePhotoFinish(file(activity, "camera.jpg").getPath());
                break;
            case REQUEST_CROP:
                listener.cropPictureFinish(file(activity, "crop.jpg").getPath());
                break;
        }
    }

    private static File file(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }

    private static Uri uri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
