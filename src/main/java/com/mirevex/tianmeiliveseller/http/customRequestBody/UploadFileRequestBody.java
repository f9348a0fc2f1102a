/*
 * Wraps another RequestBody and counts bytes as they pass through a ForwardingSink, sending each
 * percentage to a Handler as a message. On every writeTo call, it wraps the sink OkHttp hands it,
 * has the inner body write into that wrapper, and then flushes. Content type and length are
 * delegated to the inner body, so the progress total equals the length it declares.
 */
package com.mirevex.tianmeiliveseller.http.customRequestBody;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 带进度上传文件
 */
public class UploadFileRequestBody extends RequestBody {

    private RequestBody mRequestBody;
    /**
     * 接收进度消息的handler
     */
    private Handler mProgressHandler;
    /**
     * This field is replaced on each writeTo, so a body written twice starts a fresh counter.
     */
    private BufferedSink bufferedSink;

    /**上傳文件*/
    public UploadFileRequestBody(File file, String fileType, Handler mProgressHandler) {
        this.mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        this.mProgressHandler = mProgressHandler;
    }

    /**上傳文件Body*/
    public UploadFileRequestBody(RequestBody requestBody, Handler mProgressHandler) {
        this.mRequestBody = requestBody;
        this.mProgressHandler = mProgressHandler;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        //包装（每次写入都包装这次的sink）
        bufferedSink = Okio.buffer(sink(sink));
        //写入
        mRequestBody.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    /**
     * 写入，回调进度接口
     *
     * @param sink Sink
     * @return Sink
     */
    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {

            //当前写入字节数
            long bytesWritten = 0L;
            //总字节长度，避免多次调用contentLength()方法
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Zero marks the length as not yet fetched, so the outer contentLength, which
                // delegates to the inner body, is read only on the first write.
                if (contentLength == 0) {
                    //获得contentLength的值，后续不再调用
                    contentLength = contentLength();
                }
                //增加当前写入的字节数
                bytesWritten += byteCount;
                // done becomes true only when the running count matches the declared length
                // exactly.
                updateProgress(bytesWritten, contentLength, bytesWritten == contentLength);
            }
        };
    }

    private void updateProgress(long bytesRead, long contentLength, boolean done) {
        // For example, 512 of 2048 bytes gives 51200 / 2048 = 25, computed in long arithmetic
        // before the cast to int.
        int progress = (int) (100 * bytesRead / contentLength);
        // The final write is forced to 100, whatever the integer division produced.
        if (done) {
            progress = 100;
        }
        //回调上传接口
        Message msg = Message.obtain();
        // The receiving Handler must check msg.what against this same value; the percentage
        // travels in arg1.
        msg.what = 0x23;
        msg.arg1 = progress;
        mProgressHandler.sendMessage(msg);
    }
}
