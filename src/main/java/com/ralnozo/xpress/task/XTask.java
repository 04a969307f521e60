/*
 * Base of the download tasks, queued through the manager's executeTask. A task keeps only its sign
 * and chunk start and fetches the press and chunk from the engine on each use, so all tasks of one
 * download act on the same objects. run asks the subclass for a request, sends it only while the
 * press is ready and DOING, and hands a 200 or 206 to onResponse. writeStream copies a body into
 * the file at the chunk's point, and stopAndChangeState then settles the press as SUCCESS or
 * AUTO_PAUSE.
 */
package com.ralnozo.xpress.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.ralnozo.xpress.XPressManager;
import com.ralnozo.xpress.model.XChunk;
import com.ralnozo.xpress.model.XPress;
import com.ralnozo.xpress.model.XPressState;
import com.ralnozo.xpress.model.XSign;
import com.ralnozo.xpress.util.LogUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class XTask implements Runnable {

    private static final String TAG = "XTask";

    /**
     * Accept-Ranges，可接受的范围，一般为 bytes
     */
    public static final String ACCEPT_RANGES = "Accept-Ranges";
    public static final String ACCEPT_RANGES_BYTES = "bytes";

    //request header
    public static final String HEAD_RANGE = "Range";
    public static final int HTTP_OK = 200;
    public static final int HTTP_RANGE_OK = 206;
    //下载源标识
    protected XSign mXSign;
    //服务回调对象
    protected Response mResponse;
    protected long mChunkStart;
    private OkHttpClient mClient;

    /**
     * Without a chunk, mChunkStart stays 0, so getChunk finds whichever chunk starts at offset 0.
     */
    public XTask(XPress press, XChunk chunk) {
        this.mXSign = press.getSign();
        if (null != chunk) {
            this.mChunkStart = chunk.getStart();
        }
        mClient = XPressManager.getInstance().getOkHttpClient();
    }

    public XPress getPress() {
        return XPressManager.getInstance().getEngine().getPress(mXSign);
    }

    /**
     * Chunks are found by start offset, so this is null if the press has no chunks or none starts
     * at mChunkStart.
     */
    public XChunk getChunk() {
        return getPress().getChunkWithStart(mChunkStart);
    }

    @Override
    public void run() {
        try {
            //可对任务PreRequest的状态修正
            onPreRequest();

            Request request = createRequest();
            // A null request means createRequest already handed the work to chunk tasks, so run
            // ends without a call.
            if (request != null) {

                // If the press is not ready or not DOING, nothing is sent and its state is left as
                // it is.
                if (getPress().checkReady() && XPressState.DOING == getPress().getPressState()) {
                    //执行request，并判断请求状态
                    mResponse = mClient.newCall(request).execute();

                    // The state is checked again because it may have left DOING during the
                    // blocking call. In that case the response is ignored and closed.
                    if (XPressState.DOING == getPress().getPressState()) {
                        switch (mResponse.code()) {
                            case HTTP_OK:
                            case HTTP_RANGE_OK:
                                onResponse(mResponse);
                                break;

                            // Any other status sets the press to STOP rather than AUTO_PAUSE.
                            default:
                                getPress().setPressState(XPressState.STOP);
                                mResponse.close();
                        }
                    } else {
                        mResponse.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed request pauses the press for a later resume; it never completes it.
            final XPress press = getPress();
            if (XPressState.DOING == press.getPressState()) {
                press.setPressState(XPressState.AUTO_PAUSE);
                update(press);
            }
        }
    }


    //单文件任务，默认分片
    private void splitChunk() {
        // Makes one chunk covering [0, length) with point 0, sets it on the press and persists it
        // through the engine; an unknown length of -1 gives an end of -1.
        final XPress press = getPress();
        List<XChunk> chunks = new ArrayList<>();
        XChunk chunk = new XChunk(press.getSign(), 0, press.getLength(), 0);
        chunks.add(chunk);
        press.setChunks(chunks);
        createChunks(chunks);
        LogUtils.log(1, TAG, "splitChunk ");
    }

    protected void splitSingleChunk() {
        final XPress press = getPress();
        List<XChunk> chunks = new ArrayList<>();
        XChunk chunk = new XChunk(press.getSign(), 0, press.getLength(), 0);
        chunks.add(chunk);
        press.setChunks(chunks);
        createChunks(chunks);
        LogUtils.log(1, TAG, "splitSingleChunk ");
    }

    //多线程下载分段
    protected void dispatchChunks() {
        // Makes sure chunks exist, then queues one XChunkTask per chunk, each resuming from its
        // own point.
        if (!hasChunked()) {
            splitChunk();
        }

        final XPress press = getPress();
        List<XChunk> chunks = press.getChunks();
        if (null != chunks && !chunks.isEmpty()) {
            LogUtils.log(1, TAG, "dispatchChunks " + chunks);
            for (XChunk chunk : chunks) {
                XChunkTask xChunkTask = new XChunkTask(press, chunk);
                executeTask(xChunkTask);
            }
        }
    }

    public boolean hasChunked() {
        final XPress press = getPress();
        List<XChunk> chunks = press.getChunks();
        return null != chunks && !chunks.isEmpty();
    }

    /**
     * needSkipStream is true for a 200 body, which starts at byte 0, so skipping point bytes lines
     * it up with the chunk. Example: a chunk resumed at point 4096 drops the first 4096 bytes
     * read. The bytes are then written from point up to end, through a memory map of that region
     * when end is known.
     */
    public void writeStream(ResponseBody body, boolean needSkipStream) {
        FileChannel channel = null;
        InputStream is = null;
        try {
            final XPress press = getPress();
            final XChunk chunk = getChunk();
            File file = new File(press.getPath());
            file.getParentFile().mkdirs();
            channel = new RandomAccessFile(file, "rw")
                    .getChannel();

            is = body.byteStream();
            //寻址; a server that sent no length leaves end -1, nothing to map, so blocks go through the channel
            MappedByteBuffer buffer = chunk.getEnd() < 0 ? null : channel.map(FileChannel.MapMode.READ_WRITE, chunk.getPoint(), chunk.getEnd() - chunk.getPoint());
            //一次读取 8KB
            byte[] b = new byte[8192];
            int len;

            if (needSkipStream) {
                is.skip(chunk.getPoint());
            }

            // The loop stops at end of stream or as soon as the press leaves DOING. Point is
            // persisted after each 8 KB block, so it then marks where a later request resumes.
            while (XPressState.DOING == press.getPressState() && -1 != (len = is.read(b))) {

                if (null == buffer) {
                    // Each block is written at the chunk's point and forced to disk before point
                    // advances.
                    channel.write(ByteBuffer.wrap(b, 0, len), chunk.getPoint());
                    channel.force(false);
                } else {
                    // The map starts at point, so its own position keeps pace with point.
                    buffer.put(b, 0, len);
                    buffer.force();
                }

                chunk.movePoint(len);
                update(chunk);
            }
            if (null != buffer) {
                buffer.force();
            }
            channel.force(true);
            // With no length, the stream ending while still DOING marks the end of the file.
            if (chunk.getEnd() < 0 && XPressState.DOING == press.getPressState()) {
                // End and length become the bytes received, so the chunk has nothing undone and
                // stopAndChangeState finds the success length equal to the length.
                chunk.setEnd(chunk.getPoint());
                press.setLength(chunk.getPoint());
            }

        } catch (Throwable e) {
            e.printStackTrace();

        } finally {
            // Runs on every exit, including failures, so a press still DOING is moved to SUCCESS
            // if complete or AUTO_PAUSE if not.
            stopAndChangeState();
            if (channel != null && channel.isOpen()) {
                try {
                    channel.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (null != is) {
                try {
                    is.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }

            try {
                body.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chunks are cleared in memory and in the engine before SUCCESS is set. From then on,
     * getSuccessLength returns the length through hasSuccess.
     */
    protected void stopAndChangeState() {
        final XPress press = getPress();
        if (XPressState.DOING == press.getPressState()) {
            if (press.getSuccessLength() == press.getLength()) {
                press.setChunks(null);
                deleteChunks(mXSign);
                press.setPressState(XPressState.SUCCESS);

            } else {
                press.setPressState(XPressState.AUTO_PAUSE);
            }
            update(press);

        }
    }

    protected abstract void onPreRequest();

    protected abstract Request createRequest();

    protected abstract void onResponse(Response response);

    public static boolean hasNetworkConnect() {
        ConnectivityManager manager = (ConnectivityManager) XPressManager.getInstance()
                .getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // False when there is no active network or it is not connected.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null
                && networkInfo.isConnected();
    }

    public boolean checkSupportRange(Response response) {
        //HTTP1.1
        final String acceptRanges = response.header(ACCEPT_RANGES);
        // True only for an Accept-Ranges header equal to bytes, ignoring case and surrounding
        // spaces; a missing header or a value of none gives false.
        return !TextUtils.isEmpty(acceptRanges)
                && ACCEPT_RANGES_BYTES.equalsIgnoreCase(acceptRanges.trim());
    }

    protected void executeTask(XTask task) {
        XPressManager.getInstance().executeTask(task);
    }

    protected void update(XPress press) {
        XPressManager.getInstance().update(press);
    }

    protected void update(XChunk chunk) {
        XPressManager.getInstance().update(chunk);
    }

    private void createChunks(List<XChunk> chunks) {
        XPressManager.getInstance().getEngine().createChunks(chunks);
    }

    private void deleteChunks(XSign sign) {
        XPressManager.getInstance().getEngine().deleteAllChunk(sign);
    }

}
