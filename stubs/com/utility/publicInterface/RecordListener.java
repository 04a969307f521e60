// Stand-in for com.utility.publicInterface.RecordListener of the Baidu audio SDK, which no registry
// serves: the recorder's data and error callbacks.
package com.utility.publicInterface;

public interface RecordListener {

    /** A block of recorded PCM data; return false to stop. */
    boolean onRecordDataDidRead(byte[] buffer, int size);

    /** Error codes 32769..32773 from the recorder. */
    void onRecordErrorNotify(int error);
}
