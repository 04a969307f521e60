// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves: result codes of
// MiPushCommandMessage.
package com.xiaomi.mipush.sdk;

public class ErrorCode {
    public static final long SUCCESS = 0;
}
