/*
 * Wraps an OkHttp ResponseBody and reports download progress to a ProgressListener as the body is
 * read. Length and type come straight from the wrapped body. source wraps the wrapped body's
 * source once in a counting ForwardingSource and buffers it.
 */
package com.tellelia.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final com.tellelia.common.net.ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, com.tellelia.common.net.ProgressListener progressListener){
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength(){
        return responseBody.contentLength();
    }
    @Override
    public MediaType contentType(){
        return responseBody.contentType();
    }
    @Override
    public BufferedSource source(){
        if (bufferedSource==null){
            // The wrapped source is built once and cached, so the byte count is not reset by
            // repeated source calls.
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source){
            long bytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException{
                // The count is cumulative, and the -1 end marker is not added to it. For example,
                // reads of 8192 and then 2000 bytes followed by -1 report 8192 and 10192 with done
                // false, and then 10192 with done true. The total is whatever contentLength
                // returns, which can be -1 when the length is unknown.
                long bytes = super.read(sink,byteCount);
                bytesRead += bytes !=-1? bytes : 0;
                progressListener.update(bytesRead,responseBody.contentLength(),bytes ==-1);
                return bytes;
            }
        };
    }


}
