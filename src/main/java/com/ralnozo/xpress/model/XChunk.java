/*
 * Describes one byte range of a download, tied to its press by sign. Start is the first byte and
 * end is one past the last, since chunk requests ask for end - 1. Point is the next byte to write,
 * so the bytes from start up to point are already on disk. An end of -1 stands for an unknown
 * length.
 */
package com.ralnozo.xpress.model;

/**
 * 文件分割类
 * 下载任务会根据实际情况，将文件进行分割。
 * 下载中进行断点，均需要根据分割后的记录进行。
 */
public class XChunk {
    //文件唯一标识
    private XSign sign;

    //分割点的开始位置
    private long start;

    //分割点下载到客户端位置
    private long point;

    //分割点结束位置
    private long end;

    public XChunk(String type, String id, long start, long end) {
        this(new XSign(type, id), start, end, start);
    }

    public XChunk(XSign sign, long start, long end, long point) {
        this.sign = sign;
        this.start = start;
        this.point = point;
        this.end = end;
    }

    public XSign getSign() {
        return sign;
    }

    public void setSign(XSign sign) {
        this.sign = sign;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getPoint() {
        return point;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void movePoint(int len) {
        this.point += len;
    }

    /**
     * Example: start 0, end 1000, point 400 gives 600. Point is taken as no lower than start.
     */
    public long getUnDoneLength() {
        return end - Math.max(start, point);
    }

    @Override
    public String toString() {
        return "XChunk{" +
                "sign=" + sign +
                ", start=" + start +
                ", point=" + point +
                ", end=" + end +
                '}';
    }
}
