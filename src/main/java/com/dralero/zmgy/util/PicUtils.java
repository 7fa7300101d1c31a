/*
 * Opens the photo picker library's preview screen for a list of image paths, starting at the given
 * index, and lets the user save images into a chat subfolder of the configured picture directory.
 */
package com.dralero.zmgy.util;

import android.content.Context;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.dralero.zmgy.constant.MCConfig;

import java.io.File;
import java.util.ArrayList;

/**
 *  图片 工具  预览
 */
public class PicUtils  {
    public static void startPrew(Context context, ArrayList<String> photos, int currentPosition) {
		File file = new File(MCConfig.PICTURE_DIR, "chat");

		BGAPhotoPreviewActivity.IntentBuilder intentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(context)
				.saveImgDir(file); // 保存图片的目录，如果传 null，则没有保存图片功能
		intentBuilder.previewPhotos(photos) .currentPosition(currentPosition);// 当前预览图片的索引
		context.startActivity(intentBuilder.build());
    	
    }
}
