/*
 * Each path is decoded at a power-of-two sample size and re-encoded as a JPEG at quality 80 in the
 * app's cache directory, which DataCleanManager.clearAllCache also empties. The list method keeps
 * input order and calls the listener once, on the calling thread, after every file is done.
 */
package com.dralero.zmgy.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dralero.zmgy.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传前压缩图片：长边缩到 MAX_SIDE 以内，存为 JPEG；不能解码的图片原样上传
 */
public class ImageUtil {
    private static final int MAX_SIDE = 1280;

    public interface YaSuosListener {
        /**
         * @param fileList 压缩后的文件，与 lockPath 一一对应
         * @param lockPath 原图路径
         */
        void getFiles(List<File> fileList, List<String> lockPath);
    }

    public static void yasuo(ArrayList<String> paths, YaSuosListener listener) {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            files.add(yasuo(path));
        }
        listener.getFiles(files, paths);
    }

    private static File yasuo(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the size into options; no pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // For example, 4000 by 3000 gives sample 4: 4000/2 = 2000 is still above 1280, but 4000/4
        // = 1000 is not, so the result is 1000 by 750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // If the size pass failed, outWidth is -1 and the loop stops at 1; a null bitmap then
        // means the original file is returned.
        if (bitmap == null) {
            return new File(path);
        }
        File file = new File(MyApplication.getInstance().getCacheDir(), "yasuo_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return new File(path);
        }
        return file;
    }
}
