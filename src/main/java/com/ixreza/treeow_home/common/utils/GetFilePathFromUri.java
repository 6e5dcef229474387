/*
 * Turns a Uri into a readable file path in one of three ways: the raw path for file Uris or Uris
 * with no scheme, the media _data column for content Uris, or a copy of the content in the cache
 * directory when that column gives no existing file. Each helper catches its own errors, logs them
 * and returns null.
 */
package com.ixreza.treeow_home.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把图片选择器返回的 Uri（或路径）转成可直接 new File 的绝对路径
 */
public class GetFilePathFromUri {

    /**
     * 没有 scheme 或 file:// 时直接取路径；content:// 时先查 _data 列，
     * 查不到（Android 10 以上常见）就把内容复制到缓存目录再返回该文件路径。失败返回 null。
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path = getDataColumn(context, uri);
            // A path from the column is returned only if a file exists there; otherwise the
            // content is copied.
            if (path != null && new File(path).exists()) {
                return path;
            }
            return copyToCacheFile(context, uri);
        }
        // Any other scheme gives null.
        return null;
    }

    private static String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex returns -1 when the provider has no such column, hence the index
                // check.
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        return null;
    }

    private static String copyToCacheFile(Context context, Uri uri) {
        String fileName = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    fileName = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        if (fileName != null) {
            // Keeps only the last path segment of the display name, so the copy is always created
            // directly in the cache directory.
            fileName = new File(fileName).getName();
        }
        if (fileName == null) {
            // Without a display name, the copy is named by the current time in milliseconds with a
            // .jpg suffix.
            fileName = System.currentTimeMillis() + ".jpg";
        }
        // A later copy with the same display name overwrites the earlier file.
        File file = new File(context.getCacheDir(), fileName);
        try (InputStream is = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(file)) {
            if (is == null) {
                return null;
            }
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks until read returns -1; try-with-resources closes both
            // streams, even on error.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            return null;
        }
    }
}
