/*
 * Helpers that build WeChat Pay request fields: an MD5 signature over the sorted parameters, a
 * timestamp in seconds, a random nonce, and the device's first non-loopback IPv4 address.
 */
package com.ralnozo.music.utils;

import android.annotation.SuppressLint;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import org.apache.http.conn.util.InetAddressUtils;
import com.ralnozo.music.pay.utils.MD5Util;

@SuppressLint("DefaultLocale")
public class WeChatPayUtil {
    /**
     * Keys and values must be Strings, or the casts throw ClassCastException. Pairs are joined as
     * k=v& in the map's own key order, and values that StringUtils.isEmpty rejects are skipped, as
     * are the sign and key entries. For example, {a=1, b=2, c=""} gives "a=1&b=2&key=" + KEY,
     * which is then encoded as UTF-8 and uppercased.
     */
    public static String creatSign(SortedMap<Object, Object> parameters, String KEY) {
        StringBuffer sb = new StringBuffer();
        Set es = parameters.entrySet();// 所有参与传参的参数按照accsii排序（升序）
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            String v = (String) entry.getValue();
            if (!StringUtils.isEmpty(v)
                    && !k.equals("sign") && !k.equals("key")) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=" + KEY);
        return MD5Util.encode(sb.toString(), "UTF-8").toUpperCase();
    }

    public static String getTimeStamp() {
        // Whole seconds, with milliseconds dropped by integer division; for example, 1500 ms gives
        // "1".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getNonceStr() {
        SecureRandom random = new SecureRandom();
        // A fresh random long is passed through MD5Util, so the nonce is the encoder's output
        // rather than the raw number.
        return MD5Util.encode(String.valueOf(random.nextLong()));
    }

    /**
     * Scans interfaces and their addresses in enumeration order and returns the first address that
     * is not loopback and parses as IPv4. If nothing matches or any exception is thrown, it
     * returns the fixed fallback string.
     */
    public static String getIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && InetAddressUtils.isIPv4Address(inetAddress
                            .getHostAddress())) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "192.168.1.0";
    }
}
