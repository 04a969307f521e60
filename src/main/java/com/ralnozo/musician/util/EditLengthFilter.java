/*
 * Input filter that caps text at a fixed number of chars by trimming each insertion so the result
 * fits, without splitting a surrogate pair. An optional callback reports the resulting length
 * after each edit. Another receives the cap whenever no room is left.
 */
package com.ralnozo.musician.util;

import android.text.InputFilter;
import android.text.Spanned;

public class EditLengthFilter implements InputFilter {
    private final int mMax;
    private FilterCallback mCallback;
    private EditNumCallback mNumChangeCallback;

    public EditLengthFilter(int max) {
        mMax = max;
    }

    public void setCallback(FilterCallback callback) {
        mCallback = callback;
    }

    public void setNumCallback(EditNumCallback numCallback) {
        mNumChangeCallback = numCallback;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        // Room left once the replaced range is removed: with max 10, length 8 and two chars
        // replaced, keep is 4.
        int keep = mMax - (dest.length() - (dend - dstart));
        // Chars of the insertion actually kept, clamped between zero and the insertion length.
        int added = Math.max(0, Math.min(keep, end - start));
        // Matches the trimming below, so the reported length equals the real result.
        if (added > 0 && added < end - start
                && Character.isHighSurrogate(source.charAt(start + added - 1))) {
            --added;
        }
        if (mNumChangeCallback != null) {
            mNumChangeCallback.textNumChange(dest.length() - (dend - dstart) + added);
        }

        // Returning an empty string rejects the whole insertion.
        if (keep <= 0) {
            if (mCallback != null) {
                mCallback.callback(mMax);
            }
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            // Turns the count into an end index within source.
            keep += start;
            // don't cut a surrogate pair in half
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                // The only kept char was a lone high surrogate, so nothing is inserted.
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

    public int getMax() {
        return mMax;
    }

    public interface FilterCallback {
        void callback(int num);
    }

    public interface EditNumCallback {
        void textNumChange(int num);
    }
}
