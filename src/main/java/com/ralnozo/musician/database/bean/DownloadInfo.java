/*
 * Holds one download record and moves it to and from a database row. The Cursor constructor copies
 * the current row's columns into the fields, and getContentValues writes the same columns back
 * out, except _id. The STATUS_ constants name values for the long status field. DownloadDBHelper
 * builds instances through the cursor constructor and passes getContentValues to its insert and
 * update calls.
 */
package com.ralnozo.musician.database.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralnozo.musician.database.utils.SqliteWrapper;

public class DownloadInfo extends BaseItem {


    /** This request couldn't be parsed/understood by the server */
    public static final int STATUS_BAD_REQUEST = 401;

    /** The download has completed */
    public static final int STATUS_SUCCESS = 200;

    /** The download was canceled */
    public static final int STATUS_CANCELED = 201;

    /** The request is not acceptable */
    public static final int STATUS_NOT_ACCEPTABLE = 406;

    /** Total length required, but not specified by the request */
    public static final int STATUS_LENGTH_REQUIRED = 411;

    /** The download is currently queued */
    public static final int STATUS_PENDING = 190;

    /** The download is queued and paused */
    public static final int STATUS_PENDING_PAUSED = 191;

    /** Generic download error */
    public static final int STATUS_ERROR = 400;

    /** The pre-condition failed, usually a wrong If-Match with etag info */
    public static final int STATUS_PRECONDITION_FAILED = 412;

    /**
     * 未知错误
     */
    public static final int STATUS_UNKNOWN_ERROR = 491;

    public static final int STATUS_BASE_1 = 100;

    public static final int STATUS_BASE_2 = 300;

    /**
     * 正在下载
     */
    public static final int STATUS_RUNNING = 192;

    /**
     * 待暂停
     */
    public static final int STATUS_RUNNING_PAUSED = 193;

    /**
     * 待删除
     */
    public static final int STATUS_DELETE = 194;

    /**
     * 网络异常
     */
    public static final int STATUS_NETWORK_NOAVAILABLE = 1000;
    /**
     * 网络在移动网络、而用户此时设置仅能使用Wifi下载
     */
    public static final int STATUS_NETWORK_MOBILE_AND_ONLY_WIFI = 1001;


    /**
     * 正在读取请求
     */
    public static final int STATUS_READING = 301;

    /**
     * 找不到设备
     */
    public static final int STATUS_DEVICE_NOT_FOUND_ERROR = 499;

    /**
     * 存储空间不足错误
     */
    public static final int STATUS_INSUFFICIENT_SPACE_ERROR = 498;

    /**
     * 文件错误
     */
    public static final int STATUS_FILE_ERROR = 492;

    /**
     * http 数据错误
     */
    public static final int STATUS_HTTP_DATA_ERROR = 495;

    /**
     * 请求异常
     */
    public static final int STATUS_HTTP_EXCEPTION = 496;

    /**
     * 禁止访问
     */
    public static final int STATUS_HTTP_FORBID_ERROR = 403;

    /**
     * 未处理的 http 状态码
     */
    public static final int STATUS_UNHANDLED_HTTP_CODE = 494;

    /**
     * 未处理的重定向
     */
    public static final int STATUS_UNHANDLED_REDIRECT = 493;

    /**
     * 重定向次数过多
     */
    public static final int STATUS_TOO_MANY_REDIRECTS =497;

    /**
     * 链接不存在
     */
    public static final int STATUS_URL_NOT_FOUND = 500;

    /**
     * 不是本国人IP禁止下载
     */
    public static final int STATUS_FOREIGN_IP = 501;

    /**
     * 找不到详情
     */
    public static final int STATUS_DETAIL_NOT_FOUND = 502;

    /**
     * 禁止用户下载
     */
    public static final int STATUS_FORBID_USER = 503;

    /**
     * 权限不足
     */
    public static final int STATUS_PERMISSION_DENY=504;

    /**
     * Key for DownloadDBHelper's lookups, updates and deletes by song_id; an empty value makes
     * insert skip the row and return -1.
     */
    private String songId;
    private String url;
    private String fileName;
    private String filePath;
    /**
     * Milliseconds from System.currentTimeMillis when filled by getContentValues; any value of
     * zero or less counts as unset there.
     */
    private long createTime;
    private long lastMotifyTime;
    /**
     * Holds one of the STATUS_ codes above. They are ints but widen to long when passed to
     * setStatus, and the value is stored in and read from the status column as a long.
     */
    private long status;
    /**
     * Kept as one opaque string in the song_info column; nothing here parses it.
     */
    private String songInfo;



    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLastMotifyTime() {
        return lastMotifyTime;
    }

    public void setLastMotifyTime(long lastMotifyTime) {
        this.lastMotifyTime = lastMotifyTime;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public String getSongInfo() {
        return songInfo;
    }

    public void setSongInfo(String songInfo) {
        this.songInfo = songInfo;
    }


    /**
     * Used for a record not yet stored; times and status start at zero, and status 0 matches none
     * of the STATUS_ codes until it is set.
     */
    public DownloadInfo() {
        super();
    }

    /**
     * Reads the current row, so the cursor must already point at a row that holds the nine named
     * columns. DownloadDBHelper.query calls this once per row after moveToFirst or moveToNext. The
     * id comes from _id, which getContentValues does not write back.
     */
    public DownloadInfo(Cursor cursor) {
        setId(SqliteWrapper.getValue(cursor,"_id", Long.class));
        setSongId(SqliteWrapper.getValue(cursor,"song_id", String.class));
        setSongInfo(SqliteWrapper.getValue(cursor,"song_info", String.class));
        setUrl(SqliteWrapper.getValue(cursor,"url", String.class));
        setFileName(SqliteWrapper.getValue(cursor,"file_name", String.class));
        setFilePath(SqliteWrapper.getValue(cursor,"file_path", String.class));
        setCreateTime(SqliteWrapper.getValue(cursor,"create_time",Long.class));
        setLastMotifyTime(SqliteWrapper.getValue(cursor,"last_motify_time",Long.class));
        setStatus(SqliteWrapper.getValue(cursor,"status",Long.class));
    }

    @Override
    public ContentValues getContentValues() {
        // Column names match the ones the cursor constructor reads. A record loaded from a row and
        // written through updateBySongId therefore keeps its create_time, while last_motify_time
        // moves to the present.
        ContentValues values = new ContentValues();
        values.put("song_id", getSongId());
        values.put("song_info",getSongInfo());
        values.put("url", getUrl());
        values.put("file_name", getFileName());
        values.put("file_path",getFilePath());
        // create_time keeps createTime when it is set and otherwise takes the clock.
        // last_motify_time is taken from the clock each time these values are built.
        long now = System.currentTimeMillis();
        values.put("create_time", getCreateTime() > 0 ? getCreateTime() : now);
        values.put("last_motify_time", now);
        values.put("status", getStatus());
        return values;
    }
}
