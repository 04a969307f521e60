/*
 * Offers a static check for whether a class can be loaded by its full name.
 */
package com.ralnozo.musician.widget.pullrefreshview.support.utils;

public class Utils {

    public static final boolean isClassExists(String classFullName) {
        boolean exists = true;
        try {
            // Class.forName also initializes the class on success; only ClassNotFoundException
            // counts as absent, so other errors propagate.
            Class.forName(classFullName);
        } catch (ClassNotFoundException e) {
            exists = false;
        }
        return exists;
    }

}
