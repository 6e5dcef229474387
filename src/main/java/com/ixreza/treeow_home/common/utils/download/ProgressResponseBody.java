/*
 * Wraps an OkHttp response body so that reading its content reports progress. source wraps the
 * real source once in a ForwardingSource. That source counts the bytes and calls the listener
 * after every read, including the final end-of-stream read, while type and length are passed
 * through unchanged.
 */
package com.ixreza.treeow_home.common.utils.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 包装响应体，读取时把已读字节数回调给 ProgressListener（在读取的线程上回调）
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final OkHttpDownLoadFileUtil.ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, OkHttpDownLoadFileUtil.ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is cached, so repeated calls share one buffer and one running total. A second
        // wrapper would restart the count at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            // Running byte total for this wrapped source only.
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // 读完时 bytesRead 为 -1
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                if (progressListener != null) {
                    // contentLength is -1 when the length is unknown. The last argument is true
                    // only on the end-of-stream read, when bytesRead is -1.
                    progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
