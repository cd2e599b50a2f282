/*
 * Downloads a URL to a file path with percentage progress. Each call builds its own OkHttpClient.
 * Its interceptor wraps the response body in a ProgressResponseBody that turns byte counts into
 * percentages for the listener. The call is enqueued. A successful response is copied to the file
 * on a new thread with a 2048-byte buffer, ending in onFileSaved. Any transport, HTTP-status or
 * I/O error ends in onFailed instead.
 */
package com.utils;

import android.util.Log;

import com.tellelia.utils.ProgressResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtils {

    /**
     * Downloads url into the path fileName asynchronously. The listener callbacks run on
     * background threads; a failed download ends in onFailed, with no file left behind.
     */
    public static void download(String url, String fileName, DownloadListener downloadListener) {

        // Rebuilds the response with its body wrapped, so progress is counted as the body is read
        // rather than when headers arrive.
        Interceptor interceptor = chain -> {
            Response originalResponse = chain.proceed(chain.request());
            return originalResponse
                    .newBuilder()
                    .body(new ProgressResponseBody(originalResponse.body(), (bytesRead, contentLength, done) -> {
                        // Progress is reported only when the length is known and positive, so
                        // zero-length or unknown-length bodies give no updates. Example: 512 bytes
                        // read of 2048 gives 25.
                        if (contentLength > 0) {
                            int progress = (int) ((bytesRead * 100) / contentLength);
                            downloadListener.onProress(progress);
                        }
                    }))
                    .build();
        };

        Request.Builder builder = new Request.Builder();
        builder.url(url);

        Request request = builder.build();
        OkHttpClient.Builder builder1 = new OkHttpClient.Builder();
        builder1.addInterceptor(interceptor);
        OkHttpClient client = builder1.build();
        Call call = client.newCall(request);


        //获得响应是okhhtp执行了enquue()方法的回调
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // A failed request is printed and handed to the listener.
                e.printStackTrace();
                downloadListener.onFailed(e);
            }

            @Override
            public void onResponse(Call call1, final Response response) throws IOException {

                // A non-2xx response is closed and reported as, for example, "HTTP 404". No file
                // is created.
                if (!response.isSuccessful()) {
                    response.close();
                    downloadListener.onFailed(new IOException("HTTP " + response.code()));
                    return;
                }

                // Copying runs on its own thread, separate from OkHttp's callback thread.
                new Thread(() -> {

                    byte[] buf = new byte[2048];
                    int len;
                    InputStream is = response.body().byteStream();

                    //自定义路径
                    File file2 = new File(fileName);
                    Log.e("version", "自定义路径:" + file2);


                    //在自定义路径创建文件输出流
                    try (FileOutputStream fos = new FileOutputStream(file2)) {
                        //循环取数据
                        while ((len = is.read(buf)) != -1) {
                            //将数据写到创建的文件路径
                            fos.write(buf, 0, len);

                        }
                        fos.flush();
                        //流关闭
                        fos.close();

                        is.close();

                        // Reported only after all bytes are written and both streams are closed.
                        downloadListener.onFileSaved(file2);

                    } catch (IOException e) {
                        Log.d("DownloadUtils", String.valueOf(e.getMessage()));
                        e.printStackTrace();
                        // Removes the partly written file, so a failed download leaves no file at
                        // fileName.
                        file2.delete();
                        downloadListener.onFailed(e);
                    } finally {
                        // Closing the response in finally releases the connection on both the
                        // success and failure paths.
                        response.close();
                    }


                }).start();

            }
        });


    }

    public interface DownloadListener {
        void onFileSaved(File file);

        void onProress(int progress);

        void onFailed(IOException e);
    }

}
