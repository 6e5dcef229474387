/*
 * Resolves the directories for app files and for shared pictures.
 */
package com.ixreza.treeow_home.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件目录工具类：getFilePath 的目录在应用自己的外部文件目录下（不可用时用内部文件目录），不需要存储权限；
 * getPicturesFilePath 是共享的图片目录，写入需要存储权限
 */
public class FileUtils {

    /**
     * 应用文件目录下名为 dirName 的子目录（不会自动创建，调用者自己 mkdirs）
     */
    public static File getFilePath(Context context, String dirName) {
        // getExternalFilesDir returns null when shared storage is unavailable, hence the fallback
        // to the internal files directory.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return new File(root, dirName);
    }

    /**
     * 共享的图片目录 Pictures（已创建），图库能看到里面的图片
     */
    public static File getPicturesFilePath(Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            // The mkdirs result is not checked, so the returned directory may still not exist.
            dir.mkdirs();
        }
        return dir;
    }
}
