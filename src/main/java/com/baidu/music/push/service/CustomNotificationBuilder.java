/*
 * Holds notification flags, defaults and a status-bar icon id, set by the caller and read back
 * through getters; all three start at zero.
 */
package com.baidu.music.push.service;

public class CustomNotificationBuilder {

    private int flags = 0;
    private int defaults = 0;
    private int icon = 0;

    public void setNotificationFlags(int flags) {
        this.flags = flags;
    }

    public void setNotificationDefaults(int defaults) {
        this.defaults = defaults;
    }

    public void setStatusbarIcon(int icon) {
        this.icon = icon;
    }

    public int getFlags() {
        return flags;
    }

    public int getDefaults() {
        return defaults;
    }

    public int getIcon() {
        return icon;
    }

}
