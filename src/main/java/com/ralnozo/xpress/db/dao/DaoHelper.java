/*
 * Builds the selection clauses and their argument arrays, which find rows by sign (type first,
 * then id), optionally narrowed by a chunk's start offset.
 */
package com.ralnozo.xpress.db.dao;

import com.ralnozo.xpress.model.XSign;

import static com.ralnozo.xpress.db.XDbConst.KEY_ID;
import static com.ralnozo.xpress.db.XDbConst.KEY_START;
import static com.ralnozo.xpress.db.XDbConst.KEY_TYPE;

public class DaoHelper {

    public static String WHERE_WITH_SIGN = KEY_TYPE + "=? AND " + KEY_ID + "=? ";

    public static String WHERE_WITH_SIGN_AND_START = WHERE_WITH_SIGN + " AND " + KEY_START + "=? ";


    public static String[] getWhereArgs(XSign sign) {
        return new String[]{sign.getType(), sign.getId()};
    }

    public static String[] getWhereArgsAndStart(XSign sign, long start) {
        // The start is passed as text, so 1024 becomes "1024" and fills the third placeholder.
        return new String[]{sign.getType(), sign.getId(), String.valueOf(start)};
    };
}
