/*
 * Appends text entries to log files under Documents/TreeowHome/log/<category> in shared storage.
 * The public entry point settles the file name and cleans the category, then writes through
 * MediaStore on Android 10 and later or through direct file access below that. The MediaStore
 * route takes its URI from a static cache shared by all callers, then an exact query, then a
 * name-only query, and inserts a new entry only if all of them miss; URIs stay cached until
 * clearFileCache. I/O failures are logged through printLog and returned as false.
 */
package com.ixreza.treeow_home.common.utils.log;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.StringUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 保存log日志的工具类
 */
public class LogSaveUtils {

    private static final String TAG = "LogSaveUtils";
    /**
     * Joined under the public Documents directory, so entries land in
     * Documents/TreeowHome/log/<category>. The MediaStore queries rebuild the same prefix and must
     * stay in step with it.
     */
    private static final String BASE_DIR = "TreeowHome/log";

    // 文件URI缓存
    private static final Map<String, Uri> fileUriCache = new HashMap<>();

    /**
     * 这个方法通过日志分类路径，指定保存日志的文件名称
     * @param logTypePath 日志分类路径
     * @param logName 指定的日志名称
     * @param message 要存储的数据
     * @param isDailyFile 为false且未指定日志名称时，生成带时间的日志名称
     * @return 是否追加成功
     */
    public static boolean appendLogToPublicDocuments(Context context, String logTypePath, String logName, String message, boolean isDailyFile) {

        // 生成存储日志的名字
        if (!isDailyFile && StringUtil.isBlank(logName)) {
            // Example: a null logName with isDailyFile false becomes "unnamed", giving
            // log_unnamed_<timestamp>.log, and "  " becomes "_", giving log___<timestamp>.log. A
            // non-blank name, or a blank one with isDailyFile true, is used unchanged and is not
            // passed through sanitizeFilename.
            logName = createDailyLogFileName(sanitizeFilename(logName));
        }
        // 清理路径
        String sanitizePath = sanitizePath(logTypePath);

        // 根据Android版本选择存储方式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用MediaStore API
            return appendViaMediaStore(context, sanitizePath, logName, message);
        } else {
            // Android 10以下使用文件API
            return appendViaFileApi(context, sanitizePath, logName, message);
        }
    }

    /**
     * 使用MediaStore API追加文件内容 (Android 10+)
     */
    private static boolean appendViaMediaStore(Context context, String logTypePath, String logName, String message) {
        // Returns true only after the message has been written and flushed through the descriptor.
        // A missing URI, a null descriptor or an IOException each give false.
        ContentResolver resolver = context.getContentResolver();
        // 查找或创建MediaStore文件
        Uri fileUri = findOrCreateMediaStoreFile(resolver, logTypePath, logName);
        // Null here means both lookups missed and the insert also returned null. Nothing is cached
        // for that key, so the next call tries again.
        if(fileUri == null){
            printLog("\u65e0\u6cd5\u521b\u5efa\u6216\u627e\u5230MediaStore\u6587\u4ef6");
            return false;
        }
        // Mode "wa" opens for writing in append mode, so existing content is kept and new bytes go
        // to the end. Try-with-resources closes the writer, the stream and the descriptor even
        // when writing throws.
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(fileUri, "wa")) {
            if (pfd != null) {
                FileDescriptor fd = pfd.getFileDescriptor();
                // 使用追加模式
                try (FileOutputStream fos = new FileOutputStream(fd);
                     BufferedWriter writer = new BufferedWriter(
                             new OutputStreamWriter(fos, StandardCharsets.UTF_8))) {
                    // 检查文件是否为空，如果不是空则添加换行符
                    if (fos.getChannel().size() > 0) {
                        // The newline goes before the message, and only when the file already has
                        // content. The first entry therefore has no leading blank line, and the
                        // file never ends with a newline.
                        writer.newLine();
                    }
                    writer.write(message);
                    // The flush must happen here because the method returns inside the try, before
                    // the writer is closed.
                    writer.flush();
                    printLog("\u65e5\u5fd7\u8ffd\u52a0\u6210\u529f\u5230: " + fileUri);
                    return true;
                }
            } else {
                printLog("\u65e0\u6cd5\u6253\u5f00\u6587\u4ef6\u63cf\u8ff0\u7b26");
            }
        } catch (IOException e) {
            printLog("MediaStore\u8ffd\u52a0\u5931\u8d25: " + e.getMessage());
        }
        return false;
    }

    /**
     * 查找或创建MediaStore文件
     */
    private static Uri findOrCreateMediaStoreFile(ContentResolver resolver, String logTypePath, String logName) {
        // The category is concatenated directly with the name, so "crash" and "a.log" give the key
        // "crasha.log".
        String cacheKey = logTypePath + logName;

        // 检查缓存
        if (fileUriCache.containsKey(cacheKey)) {
            Uri cachedUri = fileUriCache.get(cacheKey);
            printLog("\u4ece\u7f13\u5b58\u83b7\u53d6\u6587\u4ef6URI: " + cachedUri);
            return cachedUri;
        }

        // 尝试查找现有文件
        Uri existingUri = findMediaStoreFile(resolver, logTypePath, logName);
        if (existingUri != null) {
            // Once an existing file is cached, later appends to it in this process skip both
            // queries.
            fileUriCache.put(cacheKey, existingUri);
            return existingUri;
        }

        // 创建新文件
        ContentValues values = new ContentValues();
        // 指定文件名称
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, logName);
        // 指定相对路径
        values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOCUMENTS + "/" + BASE_DIR + "/" + logTypePath);

        printLog("\u5f53\u524d\u521b\u5efa\u65f6\u7684\u53c2\u6570\uff1a" + values.toString());

        // The row goes into the primary external volume's Files collection, which is the same
        // collection that findMediaStoreFile searches.
        Uri newFileUri = resolver.insert(MediaStore.Files.getContentUri("external_primary"), values);
        if (newFileUri != null) {
            fileUriCache.put(cacheKey, newFileUri);
        }

        // Null when the insert fails; appendViaMediaStore turns that into a false result.
        return newFileUri;
    }

    /**
     * 查找MediaStore中的文件
     */
    private static Uri findMediaStoreFile(ContentResolver resolver, String logTypePath, String logName) {
        Uri collection = MediaStore.Files.getContentUri("external_primary");

        // 构建目标路径
        String fullPath = Environment.DIRECTORY_DOCUMENTS.toLowerCase() + "/" + BASE_DIR + "/" + logTypePath;
        // 清理路径：移除开头和结尾的斜杠，替换多个连续斜杠为单个斜杠
        fullPath = fullPath.replaceAll("^/+", "").replaceAll("/+$", "").replaceAll("/+", "/");

        // Example: category "crash/" first gives "documents/TreeowHome/log/crash/", and the
        // cleanup above trims it to "documents/TreeowHome/log/crash", which is what both queries
        // compare against.
        printLog("\u89c4\u8303\u5316\u540e\u7684\u76f8\u5bf9\u8def\u5f84: " + fullPath);

        // _ID builds the returned URI. DISPLAY_NAME and RELATIVE_PATH are read only by the
        // name-only fallback and by the log lines.
        String[] projection = {
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.RELATIVE_PATH
        };

        // 方法1: 精确查询
        try {
            // RELATIVE_PATH must equal fullPath plus a trailing slash, with LIKE wildcards in
            // fullPath escaped, and SQLite LIKE ignores ASCII case, so the lowercased "documents"
            // prefix still matches. The first matching row wins.
            String selection = MediaStore.MediaColumns.RELATIVE_PATH + " LIKE ? ESCAPE '\\' AND " +
                    MediaStore.MediaColumns.DISPLAY_NAME + "=?";
            // Example: category "net_io" becomes the pattern "documents/TreeowHome/log/net\_io/",
            // so the underscore matches only itself and not any single character.
            String[] selectionArgs = {fullPath.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "/", logName};

            printLog("\u7cbe\u786e\u67e5\u8be2\u6761\u4ef6: RELATIVE_PATH LIKE '" + fullPath + "/', DISPLAY_NAME='" + logName + "'");

            // A null cursor or no matching row falls through to the name-only query. Any exception
            // from this query is only logged and falls through the same way.
            try (Cursor cursor = resolver.query(collection, projection, selection, selectionArgs, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                    Uri foundUri = Uri.withAppendedPath(collection, String.valueOf(id));
                    printLog("\u7cbe\u786e\u67e5\u8be2\u627e\u5230\u6587\u4ef6: " + foundUri);
                    return foundUri;
                }
            }
        } catch (Exception e) {
            printLog("\u7cbe\u786e\u67e5\u8be2\u5931\u8d25: " + e.getMessage());
        }

        // 方法2: 放宽查询条件
        printLog("\u5c1d\u8bd5\u653e\u5bbd\u67e5\u8be2\u6761\u4ef6...");
        // Fallback: query by name only, then keep the first row whose RELATIVE_PATH, without
        // trailing slashes, equals fullPath ignoring case.
        String looseSelection = MediaStore.MediaColumns.DISPLAY_NAME + "=?";
        String[] looseSelectionArgs = {logName};

        // Rows are scanned in provider order. A file with the same name in another folder is
        // passed over by the path check below.
        try (Cursor cursor = resolver.query(collection, projection, looseSelection, looseSelectionArgs, null)) {
            if (cursor != null) {
                printLog("\u653e\u5bbd\u67e5\u8be2\u7ed3\u679c\u6570\u91cf: " + cursor.getCount());
                while (cursor.moveToNext()) {
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
                    String relativePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH));
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));

                    printLog("\u627e\u5230\u5019\u9009\u6587\u4ef6: " + relativePath + "/" + displayName);

                    // Example: a stored RELATIVE_PATH of "Documents/TreeowHome/log/crash/" loses
                    // its trailing slash and equals "documents/TreeowHome/log/crash" when case is
                    // ignored, so it matches.
                    if (logName.equals(displayName) && relativePath != null &&
                            relativePath.replaceAll("/+$", "").equalsIgnoreCase(fullPath)) {
                        Uri foundUri = Uri.withAppendedPath(collection, String.valueOf(id));
                        printLog("\u653e\u5bbd\u67e5\u8be2\u5339\u914d\u5230\u6587\u4ef6: " + foundUri);
                        return foundUri;
                    }
                }
            }
        } catch (Exception e) {
            printLog("\u653e\u5bbd\u67e5\u8be2\u5931\u8d25: " + e.getMessage());
        }

        // 方法3: 测试查询所有文件
        testQueryAllFilesInPath(resolver, collection, fullPath);

        // Reaching this point means no row matched, so findOrCreateMediaStoreFile goes on to
        // insert a new entry.
        return null;
    }

    /**
     * 测试查询指定路径下的所有文件
     */
    private static void testQueryAllFilesInPath(ContentResolver resolver, Uri collection, String fullPath) {
        // Only writes the rows it finds to the log, comparing RELATIVE_PATH with plain equality
        // against fullPath without a trailing slash, unlike the patterns above. Nothing it finds
        // changes the lookup result, and any exception is only logged.
        try {
            String testSelection = MediaStore.MediaColumns.RELATIVE_PATH + "=?";
            String[] testSelectionArgs = {fullPath};

            try (Cursor cursor = resolver.query(collection,
                    new String[]{MediaStore.MediaColumns._ID,
                            MediaStore.MediaColumns.DISPLAY_NAME,
                            MediaStore.MediaColumns.RELATIVE_PATH},
                    testSelection, testSelectionArgs, null)) {

                if (cursor != null) {
                    printLog("\u8def\u5f84 '" + fullPath + "' \u4e0b\u7684\u6587\u4ef6\u5217\u8868:");
                    while (cursor.moveToNext()) {
                        String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
                        String relativePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH));
                        printLog("\u6587\u4ef6: " + relativePath + "/" + displayName);
                    }
                } else {
                    printLog("\u6d4b\u8bd5\u67e5\u8be2\u8fd4\u56de\u7a7aCursor");
                }
            }
        } catch (Exception e) {
            printLog("\u6d4b\u8bd5\u67e5\u8be2\u5931\u8d25: " + e.getMessage());
        }
    }

    /**
     * 使用文件API追加内容 (Android 10以下)
     */
    private static boolean appendViaFileApi(Context context, String logTypePath, String logName, String message) {
        // 检查存储权限
        if (!hasStoragePermission(context)) {
            // This route writes straight into public external storage, so it stops here with false
            // unless WRITE_EXTERNAL_STORAGE is granted.
            printLog("\u7f3a\u5c11\u5b58\u50a8\u6743\u9650");
            return false;
        }

        // 检查外部存储是否可用
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Any storage state other than MEDIA_MOUNTED, read-only included, also ends the call
            // with false before any directory is touched.
            printLog("\u5916\u90e8\u5b58\u50a8\u4e0d\u53ef\u7528");
            return false;
        }

        // 获取公共文档目录
        File publicDocumentDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS
        );

        // 完整目录路径：Documents/TreeowHome/log/{logTypePath}
        File fullDirectory = new File(publicDocumentDir, BASE_DIR + "/" + logTypePath);

        // 确保目录存在
        if (!ensureDirectoryExists(fullDirectory)) {
            // The category may hold slashes, so the directory can be several levels deep.
            // ensureDirectoryExists creates every missing level.
            printLog("\u65e0\u6cd5\u521b\u5efa\u76ee\u5f55: " + fullDirectory.getAbsolutePath());
            return false;
        }

        // 目标文件
        File logFile = new File(fullDirectory, logName);

        // 追加内容到文件
        try (FileOutputStream fos = new FileOutputStream(logFile, true); // true 表示追加模式
             OutputStreamWriter osw = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
             BufferedWriter writer = new BufferedWriter(osw)) {
            // 检查文件是否为空或存在
            if (logFile.exists() && logFile.length() > 0) {
                // Opening the stream in append mode has already created the file, so exists()
                // holds here and length() alone decides. A new file gets no leading newline, and a
                // non-empty one gets a newline before the entry.
                writer.newLine(); // 添加换行符
            }

            writer.write(message);
            writer.flush();
            printLog("\u6587\u4ef6\u8ffd\u52a0\u6210\u529f: " + logFile.getAbsolutePath());
            return true;
        } catch (IOException e) {
            printLog("\u6587\u4ef6\u8ffd\u52a0\u5931\u8d25: " + e.getMessage());
            return false;
        }
    }

    /**
     * 使用应用专属存储空间追加内容
     * 路径：应用外部文件目录/Documents/TreeowHome/log/{logTypePath}
     */
    private static boolean appendToAppSpecificStorage(Context context, String logTypePath, String logName, String message) {
        // 获取应用的外部文件目录
        File appSpecificDir = new File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                BASE_DIR + "/" + logTypePath
        );

        // 确保目录存在
        if (!ensureDirectoryExists(appSpecificDir)) {
            return false;
        }

        // 目标文件
        File logFile = new File(appSpecificDir, logName);

        // 追加内容到文件
        try (FileOutputStream fos = new FileOutputStream(logFile, true); // true 表示追加模式
             OutputStreamWriter osw = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
             BufferedWriter writer = new BufferedWriter(osw)) {

            // 检查文件是否为空或存在
            if (logFile.exists() && logFile.length() > 0) {
                writer.newLine(); // 添加换行符
            }

            writer.write(message);
            writer.flush();
            printLog("\u4f7f\u7528\u5e94\u7528\u4e13\u5c5e\u5b58\u50a8\u8ffd\u52a0\u6210\u529f: " + logFile.getAbsolutePath());
            return true;
        } catch (IOException e) {
            printLog("\u5e94\u7528\u4e13\u5c5e\u5b58\u50a8\u8ffd\u52a0\u5931\u8d25" + e.getMessage());
            return false;
        }
    }

    /**
     * 创建带时间的日志文件名
     */
    public static String createDailyLogFileName(String logName) {
        // Each call formats the current time to the millisecond, so two calls within the same
        // millisecond produce the same name. The space between date and time is kept, and the
        // digits follow the device's default locale.
        return "log_"+logName+"_"+new SimpleDateFormat("yyyy-MM-dd HH_mm_ss_SSS", Locale.getDefault())
                .format(new Date())+".log";
    }

    /**
     * 清理文件名，移除非法字符
     */
    private static String sanitizeFilename(String filename) {
        // Null gives "unnamed". Example: "a/b  c?" becomes "a_b_c_", because each illegal
        // character and each run of whitespace turns into one underscore.
        if (filename == null) {
            return "unnamed";
        }

        // 替换Android/Windows文件名中的非法字符
        return filename.replaceAll("[\\\\/:*?\"<>|]", "_")
                .replaceAll("\\s+", "_")
                .trim();
    }

    /**
     * 清理路径，移除非法字符
     */
    private static String sanitizePath(String path) {
        // Slashes are kept so that a category can name subfolders. Example: "x\y//z:1" becomes
        // "x_y/z_1", and null gives the folder "default".
        if (path == null) {
            return "default";
        }

        // 替换路径中的非法字符，但保留路径分隔符
        return path.replaceAll("[\\\\:*?\"<>|]", "_")
                .replaceAll("/+", "/") // 替换多个连续斜杠为单个
                .trim();
    }

    /**
     * 确保目录存在
     */
    private static boolean ensureDirectoryExists(File directory) {
        // A null directory counts as failure instead of throwing.
        if (directory == null) {
            return false;
        }

        // An existing path passes only if it is a directory; a plain file at that path makes the
        // result false.
        if (directory.exists()) {
            return directory.isDirectory();
        }

        // 创建目录树
        return directory.mkdirs();
    }

    /**
     * 检查写外部存储权限（文件API使用）
     */
    private static boolean hasStoragePermission(Context context) {
        // Used only by the file route. On Android 10 and later the MediaStore route runs without
        // this check.
        return ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 打印调试日志
     */
    private static void printLog(String message){
        // Every message goes out at debug level under the tag "Test->", prefixed with TAG.
        LogUtils.log(LogUtils.Type.D,"Test->",TAG+" "+message);
    }

    /**
     * 清除文件缓存
     */
    public static void clearFileCache() {
        // After this, the next append to each file runs the MediaStore queries again before
        // inserting anything.
        fileUriCache.clear();
        printLog("\u6587\u4ef6\u7f13\u5b58\u5df2\u6e05\u9664");
    }
}
