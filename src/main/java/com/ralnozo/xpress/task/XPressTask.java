/*
 * Starts a whole download. If the press already has chunks, createRequest queues one XChunkTask
 * per chunk and returns null, so run sends nothing. Otherwise it fetches the full url and stores
 * the reported length. It then splits the work into ranged chunk tasks when the server accepts
 * byte ranges, or writes the whole body itself as one chunk.
 */
package com.ralnozo.xpress.task;

import com.ralnozo.xpress.model.XChunk;
import com.ralnozo.xpress.model.XPress;
import com.ralnozo.xpress.util.LogUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class XPressTask extends XTask {

    private static final String TAG = "XPressTask";

    public XPressTask(XPress press) {
        this(press, null);
    }

    public XPressTask(XPress press, XChunk chunk) {
        super(press, chunk);
    }

    @Override
    protected void onPreRequest() {

    }

    @Override
    protected Request createRequest() {
        if (hasChunked()) {
            dispatchChunks();
            return null;
        } else {
            /*单线程框架获取*/
            return new Request.Builder()
                    .url(getPress().getUrl())
                    .build();
        }
    }

    @Override
    protected void onResponse(Response response) {
        final XPress press = getPress();
        LogUtils.log(1, TAG, "onResponse " + response);

        final ResponseBody body = response.body();
        long length = body.contentLength();

        press.setLength(length);
        update(press);

        if (checkSupportRange(response)) {
            //分段
            dispatchChunks();
            // Chunk tasks send their own ranged requests, so this body is closed unread.
            response.close();

        } else {
            //生成默认分段，尝试整包下载
            addSingleChunk(press);
            writeStream(body, true);
        }
    }

    //生成默认的分段数据，从0到file的最大点
    private void addSingleChunk(final XPress press) {
        if (getChunk() == null) {
            splitSingleChunk();
        }
    }

}
