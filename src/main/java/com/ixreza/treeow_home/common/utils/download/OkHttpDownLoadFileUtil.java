/*
 * Downloads a file from a URL into a "documents" folder while a full-screen popup shows a progress
 * bar, a percentage and the megabytes read. The flow first requests the write-storage permission.
 * On grant, it shows the popup and starts an asynchronous OkHttp call whose network interceptor
 * wraps the response body in ProgressResponseBody, so reads report progress. Progress, success and
 * failure are each posted to the UI thread with PictureThreadUtils before touching views, toasts
 * or the caller's listener, and every finishing path dismisses the popup. A shared client with
 * 10-second connect, read and write timeouts is the base for each download's client.
 */
package com.ixreza.treeow_home.common.utils.download;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.luck.picture.lib.thread.PictureThreadUtils;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.FileUtils;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.permission.PermissionUtils;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpDownLoadFileUtil {
    /**
     * downloadFile derives a new client from this one with newBuilder, so the progress interceptor
     * is never added to this shared instance.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .writeTimeout(10000, TimeUnit.MILLISECONDS)
            .build();

    //显示dialog下载
    public static void showDialogDownLoadFile(View rootView, Context mContext, String fileName
            , String url, OnDownloadFileListener onDownloadFileListener) {
        // Only WRITE_EXTERNAL_STORAGE is requested, and the whole download runs inside onGrant, so
        // nothing happens until the permission result arrives.
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionUtils permissionUtils = new PermissionUtils(mContext);
        permissionUtils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                View view = LayoutInflater.from(mContext).inflate(R.layout.pop_download_layout, null);
                //进度条
                ProgressBar hintDownloadProgressbar = view.findViewById(R.id.hintDownloadProgressbar);
                //进度条数值
                TextView hintDownloadScheduleTv = view.findViewById(R.id.hintDownloadScheduleTv);
                //文件大小
                TextView hintDownloadSizeTv = view.findViewById(R.id.hintDownloadSizeTv);

                // A blank URL is rejected with the error toast before the popup is shown, so there
                // is nothing to dismiss.
                if (StringUtil.isBlank(url)) {
                    ToastUtil.getInstance().toastContent(R.string.text_downloadError);
                    return;
                }

                String newFileName = "";
                // Only the part before the first comma becomes the saved file name; for example,
                // "report.pdf,extra" is saved as "report.pdf".
                if (!StringUtil.isBlank(fileName)) {
                    String[] splits = fileName.split(",");
                    newFileName = splits[0];
                }
                PopUtils popUtils = new PopUtils(view, WindowManager.LayoutParams.MATCH_PARENT
                        , WindowManager.LayoutParams.MATCH_PARENT);
                popUtils.setClick(false);
                popUtils.showPop(rootView);

                // This catch covers only errors thrown while building and enqueuing the request,
                // such as a malformed URL. Network and file errors arrive later through the
                // Callback.
                try {
                    startDownloadFile(mContext, newFileName, url, hintDownloadProgressbar
                            , hintDownloadScheduleTv, hintDownloadSizeTv, popUtils, onDownloadFileListener);
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(R.string.text_downloadError);
                    popUtils.dismissPopupWindow();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtil.getInstance().toastContent(String.format(mContext.getString(R.string.text_permission)
                        , mContext.getString(R.string.text_storage_permission)));
            }
        });
        permissionUtils.setPermission(permissions);
    }

    //开始下载
    private static void startDownloadFile(Context mContext, String fileName, String url, ProgressBar progressBar
            , TextView fileLoadSchedule, TextView fileSize, PopUtils popUtils
            , OnDownloadFileListener onDownloadFileListener) {
        // The ProgressListener is called from the OkHttp thread that reads the body, which is why
        // view updates are posted to the UI thread.
        downloadFile(url, new ProgressListener() {
            @Override
            public void onProgress(long readByte, long totalByte, boolean isOver) {
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A non-positive total, such as an unknown length, is skipped so the
                        // percentage never divides by zero.
                        if (totalByte > 0) {
                            setProgressText(readByte, totalByte);
                        }
                    }
                });
            }

            /**
             * 将文件的总大小和当前进度显示
             *
             * @param size 当前下载的大小
             * @param totalSize 文件的总大小
             * @return 返回当前的下载进度
             */
            private int setProgressText(long size, long totalSize) {
                // Multiplies before dividing in long arithmetic so the fraction is not truncated
                // to 0. For example, 524288 of 1048576 bytes gives 50, shown as "50%" and
                // "0.5/1.0M".
                int currentProgress = (int) (size * 100 / totalSize);
                progressBar.setProgress(currentProgress);
                fileLoadSchedule.setText(currentProgress + "%");
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                fileSize.setText(String.format("%1$s/%2$sM", decimalFormat.format(((float) size / (1024 * 1024)))
                        , decimalFormat.format(((float) totalSize / (1024 * 1024)))));
                return currentProgress;
            }
        }, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PictureThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (onDownloadFileListener != null) {
                            onDownloadFileListener.onIsDownloadDone(false, null);
                        }
                        ToastUtil.getInstance().toastContent(R.string.text_downloadError);
                        popUtils.dismissPopupWindow();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //下载文件放在那里
                try {
                    // Any non-2xx status is turned into an exception, so it takes the same failure
                    // path as I/O errors below.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected response code " + response.code());
                    }
                    InputStream is = response.body().byteStream();
                    // The folder is created on first use, and a FileOutputStream without append
                    // overwrites any existing file of the same name.
                    File sdcardFileDir = FileUtils.getFilePath(mContext
                            , "documents");
                    if (!sdcardFileDir.exists()) {
                        sdcardFileDir.mkdirs();
                    }
                    // 以传入的文件名给此文件命名
                    File file = new File(sdcardFileDir, fileName);
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        // 将输入流转存为文件
                        byte[] buf = new byte[2048];
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                    } finally {
                        // Closing in finally releases the file handle even when a read or write
                        // throws partway.
                        fos.close();
                    }
                    is.close();
                    // Success is reported only after the file stream is closed, so the listener
                    // receives a fully written file.
                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onDownloadFileListener != null) {
                                onDownloadFileListener.onIsDownloadDone(true, file);
                            }
                            ToastUtil.getInstance().toastContent(R.string.text_downloadSuccess);
                            popUtils.dismissPopupWindow();
                        }
                    });

                } catch (Exception e) {
                    // Any failure here, such as a bad status, a null body or a write error, closes
                    // the response and reports false on the UI thread.
                    response.close();
                    PictureThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (onDownloadFileListener != null) {
                                onDownloadFileListener.onIsDownloadDone(false, null);
                            }
                            ToastUtil.getInstance().toastContent(R.string.text_downloadError);
                            popUtils.dismissPopupWindow();
                        }
                    });
                }
            }
        });
    }

    /**
     * 下载文件的方法
     */
    private static void downloadFile(String url, ProgressListener progressListener, Callback callback) {
        // 创建OkHttpClient对象,通过OkHttpClient下的newBuilder方法addNetworkInterceptor();
        OkHttpClient httpClient = okHttpClient.newBuilder()
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Replaces the body with a ProgressResponseBody wrapping the original
                        // while keeping status and headers, so the Callback reads bytes through
                        // the progress wrapper.
                        Response originalResponse = chain.proceed(chain.request());
                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                                .build();
                    }
                })
                .build();
        // 创建Request请求
        Request request = new Request.Builder().url(url).build();
        // 创建Call
        Call call = httpClient.newCall(request);
        // 将任务加入等待队列
        call.enqueue(callback);
    }

    /**
     * Called on the UI thread with true and the saved file on success, or with false and null when
     * the request or the file write fails.
     */
    public interface OnDownloadFileListener {
        void onIsDownloadDone(boolean isDone, File downloadFile);
    }

    //下载文件进度条更新监听
    public interface ProgressListener {
        /**
         * startDownloadFile ignores done and relies on the Callback to learn when the download has
         * finished.
         */
        void onProgress(long bytesRead, long contentLength, boolean done);
    }
}
