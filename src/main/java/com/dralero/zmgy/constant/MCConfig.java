package com.dralero.zmgy.constant;

import android.os.Environment;

import java.io.File;

/**
 * 常量
 */
public class MCConfig {
    /**
     * 图片保存目录
     */
    public static final String PICTURE_DIR = Environment.getExternalStorageDirectory() + File.separator + "zmgy" + File.separator;
}
