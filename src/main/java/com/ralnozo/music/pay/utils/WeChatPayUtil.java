/*
 * Helpers for WeChat pay requests: a signature over sorted parameters, a seconds timestamp, a
 * random nonce and the device's IPv4 address. All nonce calls share the one static SecureRandom.
 */
package com.ralnozo.music.pay.utils;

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

/**
 * 微信支付服务类，生成签名等操作
 */
@SuppressLint("DefaultLocale")
public class WeChatPayUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 创建签名
     */
    public static String createSign(SortedMap<Object, Object> weChatParameters, String weChatKey) {
        // Builds k=v& for each entry in the map's order, skipping empty values and the sign and
        // key entries, then appends key=weChatKey and uppercases the UTF-8 MD5. For example,
        // {appid=a, body=, nonce=n} with key K hashes "appid=a&nonce=n&key=K". Keys and values are
        // cast to String.
        StringBuffer sb = new StringBuffer();
        Set<Map.Entry<Object, Object>> es = weChatParameters.entrySet();  //所有参与传参的参数按照accsii排序（升序）
        Iterator<Map.Entry<Object, Object>> it = es.iterator();
        while (it.hasNext()) {
            Map.Entry<Object, Object> entry = it.next();
            String k = (String) entry.getKey();
            String v = (String) entry.getValue();
            if (!StringUtils.isEmpty(v) && !k.equals("sign") && !k.equals("key")) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=" + weChatKey);
        return MD5Util.encode(sb.toString(), "UTF-8").toUpperCase();
    }

    /**
     * 获取微信接口规定的标准时间（当前时间的秒数）
     */
    public static String getTimeStamp() {
        // Whole seconds since the epoch, so 1500 ms gives "1".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 获取微信接口规定的标准随机数
     */
    public static String getNonceStr() {
        // Hashes a random long with MD5, so the nonce is a digest of the number rather than the
        // number itself.
        String currTime = String.valueOf(RANDOM.nextLong());
        return MD5Util.encode(currTime);
    }

    /**
     * 获取本机第一个非回环的IPv4地址
     */
    public static String getIp() {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order; if none
            // is found or enumeration throws, it returns the fixed fallback string below.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> ipAddr = intf.getInetAddresses(); ipAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = ipAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "192.168.1.0";
    }

}
