package com.ralnozo.xpress.task;

import com.ralnozo.xpress.model.XChunk;
import com.ralnozo.xpress.model.XPress;

import okhttp3.Request;
import okhttp3.Response;

public class XChunkTask extends XTask {


    public XChunkTask(XPress press) {
        this(press, null);
    }

    public XChunkTask(XPress press, XChunk chunk) {
        super(press, chunk);
    }

    @Override
    protected void onPreRequest() {

    }

    @Override
    protected Request createRequest() {
        // Requests from point, not start, so a resumed chunk skips bytes already on disk; with no
        // known length (end -1) the range stays open to the end of the file.
        return new Request.Builder()
                .url(getPress().getUrl())
                .addHeader(HEAD_RANGE, "bytes=" + getChunk().getPoint() + "-" + (getChunk().getEnd() < 0 ? "" : getChunk().getEnd() - 1))
                .build();
    }

    @Override
    protected void onResponse(Response response) {
        switch (response.code()) {
            case HTTP_RANGE_OK://分段数据
                writeStream(response.body(), false);
                break;

            // A 200 carries the whole file from byte 0. It is usable only when this chunk spans
            // the whole file. writeStream then skips ahead to point.
            case HTTP_OK://默认为全流，仅做单分段处理，校验分段是否全流
                if (checkChunkIsSingle()) {
                    writeStream(response.body(), true);
                } else {
                    stopAndChangeState();
                }
                break;

            default:
                stopAndChangeState();
                break;
        }
    }

    /**
     * True only for a chunk covering 0 to the file length.
     */
    public boolean checkChunkIsSingle() {
        final XChunk chunk = getChunk();
        final XPress press = getPress();

        return 0 == chunk.getStart() && chunk.getEnd() == press.getLength();
    }

}
