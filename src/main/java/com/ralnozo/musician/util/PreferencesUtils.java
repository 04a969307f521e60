/*
 * Persists playback and app state in the private base_file SharedPreferences store through one
 * lazily created instance. Simple flags and the current song ID go through the put and get helpers
 * inherited from SharedPrefUtil. The play queue is stored as a Gson JSON array of song IDs and
 * rebuilt from the parcel cache. The pay-type list is stored as Java-serialized bytes written out
 * as an uppercase hex string. The static saveObject and readObject methods and the private hex
 * converters form that path: object to bytes to hex on write, and hex to bytes to object on read.
 */
package com.ralnozo.musician.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnozo.music.pay.entity.PayType;
import com.ralnozo.musician.bean.infos.Song;
import com.ralnozo.musician.parcelcache.cache.CacheManager;
import com.ralnozo.musician.parcelcache.cache.Cacheable;
import com.ralnozo.musician.parcelcache.utils.CacheUtils;
import com.ralnozo.utils.MusicianUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class PreferencesUtils extends SharedPrefUtil {
    /**
     * Keys within the base_file store; each value must be read back with the reader that matches
     * how it was written (plain string, JSON or hex).
     */
    private static final String HISTORY_SONG = "song";
    private static final String HISTORY_PLAY_LIST = "song_play_list";
    private static final String PAY_TYPE_LIST = "pay_type_list";
    private static final String FILE_BASE_PREFERENCE = "base_file";
    private static PreferencesUtils mPreferences;

    private PreferencesUtils() {
    }

    private static final String RECOMMEND_CROWD_PROMPT = "recommend_crowd_prompt";


    /**
     * Opened at construction against the same base_file store that getInstance assigns to the
     * inherited sharedPreferences field; the pay-type methods read and write through this
     * reference.
     */
    private SharedPreferences mSharedPreferences = MusicianUtils.getContext().getSharedPreferences(FILE_BASE_PREFERENCE, Context.MODE_PRIVATE);
    private SharedPreferences.Editor mEditor = mSharedPreferences.edit();


    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each creating one. The inherited sharedPreferences field is
     * set to the base_file store right after construction.
     */
    public static PreferencesUtils getInstance() {
        if (mPreferences == null) {
            synchronized (PreferencesUtils.class) {
                if (mPreferences == null) {
                    mPreferences = new PreferencesUtils();
                    mPreferences.sharedPreferences = MusicianUtils.getContext().getSharedPreferences(FILE_BASE_PREFERENCE, Context.MODE_PRIVATE);
                }
            }
        }
        return mPreferences;
    }

    /**
     * 是否显示推荐用户提示
     */
    public boolean isShowRecommendCrowdPrompt() {
        // Defaults to true, so the prompt shows until setHideRecommendCrowdPrompt stores false;
        // nothing in this class sets it back to true.
        return getBoolean(RECOMMEND_CROWD_PROMPT, true);
    }


    /**
     * 不在显示推荐用户提示
     */
    public void setHideRecommendCrowdPrompt() {
        putBoolean(RECOMMEND_CROWD_PROMPT, false);
    }


    /***
     * 存入当前播放的歌曲
     *
     */
    public void setSong(String songId) {
        putString(HISTORY_SONG, songId);
    }

    /***
     * 获取最后一首当前播放的歌曲
     */
    public String getSong() {
        return getString(HISTORY_SONG);
    }

    /***
     * 存入当前播放列表
     *
     */
    public void setPlaySongList(List<Song> list) {
        try {
            ArrayList<String> list_song_id = new ArrayList<>();
            // A null or empty list skips the loop and stores the JSON text [], which
            // getPlaySongList reads back as an empty list.
            if (list != null && !list.isEmpty()) {
                for (Song song : list) {
                    list_song_id.add(song.getSong_id());
                }
            }
            Gson gson = new Gson();
            // Only IDs are saved, not the Song objects; for example, songs with IDs 12 and 34 give
            // the string ["12","34"], in list order.
            String gsonContactInfos = gson.toJson(list_song_id);
            putString(HISTORY_PLAY_LIST, gsonContactInfos);

        } catch (Exception e) {
            // Any failure, such as a null Song in the list, is logged here and leaves the
            // previously stored queue unchanged.
            e.printStackTrace();
        }
    }

    /***
     * 获取最后一次播放列表
     */
    public List<Song> getPlaySongList() {
        // Starts empty, so callers get a non-null list even when nothing was stored or parsing
        // fails.
        List<Song> list_res = new ArrayList<>();
        try {
            String gsonContactInfos = getString(HISTORY_PLAY_LIST);
            if (!TextUtils.isEmpty(gsonContactInfos)) {
                Gson gson = new Gson();
                // The TypeToken carries the generic ArrayList<String> type, so Gson yields strings
                // rather than untyped objects.
                List<String> list_str = gson.fromJson(gsonContactInfos, new TypeToken<ArrayList<String>>() {
                }.getType());
                if (list_str != null && !list_str.isEmpty()) {
                    for (String id : list_str) {
                        try {
                            // Each ID is looked up in the parcel cache under the Song cache type.
                            // The inner try means an ID whose lookup or cast throws is skipped
                            // while the rest still load in their stored order.
                            Cacheable cache = CacheManager.getCache(CacheUtils.getCacheType(Song.class), id);
                            list_res.add((Song) cache);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list_res;
    }

    /**
     * 保存支持的支付方式
     * @param list
     */
    public void setPayTypeList(ArrayList<PayType> list) {
        // Uses Java serialization, so the PayType elements must be serializable; otherwise
        // saveObject logs the IOException and writes nothing.
        saveObject(mSharedPreferences, PAY_TYPE_LIST, list);
    }

    public ArrayList<PayType> getPayTypeList() {
        // Returns null when nothing was saved or the stored hex cannot be deserialized; the cast
        // checks only that the value is an ArrayList, not its element type.
        return (ArrayList<PayType>) readObject(mSharedPreferences, PAY_TYPE_LIST);
    }

    /**
     * Serializes obj in memory, hex-encodes the bytes and stores the text under key. apply()
     * updates the in-memory values at once and writes to disk in the background, so a read
     * straight after sees the new value.
     */
    public static void saveObject(SharedPreferences sharedpreference, String key, Object obj) {
        try {

            SharedPreferences.Editor sharedata = sharedpreference.edit();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream os = new ObjectOutputStream(bos);
            os.writeObject(obj);
            String bytestoHexString = bytesToHexString(bos.toByteArray());
            sharedata.putString(key, bytestoHexString);
            sharedata.apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 把对象序列化为16进制字符串
     */
    private static String objToString(Object obj) {
        // The initial empty string is kept when serialization fails, so failure gives an empty
        // string rather than null.
        String bytestoHexString = "";
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream os = new ObjectOutputStream(bos);
            os.writeObject(obj);
            bytestoHexString = bytesToHexString(bos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }


        return bytestoHexString;
    }

    /**
     * Each byte becomes exactly two uppercase hex digits, so the output is twice the input length;
     * null stays null and an empty array gives an empty string.
     */
    private static String bytesToHexString(byte[] bArray) {
        if (bArray == null) {
            return null;
        }
        if (bArray.length == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF turns the signed byte into 0 to 255; for example, byte -1 becomes
            // 255 and prints as FF, where without the mask toHexString would give ffffffff.
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            // Pads single digits: byte 10 gives a, which becomes 0A, so every byte stays two
            // characters wide and stringToBytes can split the text into pairs.
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * 根据key取出对应对象
     */
    public static Object readObject(SharedPreferences sharedpreference, String key) {
        // Stays null when the key is absent, its value is empty, or deserialization throws one of
        // the caught exceptions.
        Object readObject = null;
        try {

            if (sharedpreference.contains(key)) {
                String string = sharedpreference.getString(key, "");
                if (!TextUtils.isEmpty(string)) {
                    byte[] stringToBytes = stringToBytes(string);

                    ByteArrayInputStream bis = new ByteArrayInputStream(stringToBytes);
                    ObjectInputStream is = new ObjectInputStream(bis);
                    // The stored class must still be loadable and stream-compatible; otherwise a
                    // ClassNotFoundException or IOException is logged and null is returned.
                    readObject = is.readObject();

                }
            }

        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return readObject;
    }


    /**
     * Inverse of objToString: a null or empty string gives null, as do the same caught failures as
     * readObject.
     */
    private static Object stringToObj(String string) {
        Object readObject = null;
        try {

            if (TextUtils.isEmpty(string)) {
                readObject = null;
            } else {
                byte[] stringToBytes = stringToBytes(string);

                ByteArrayInputStream bis = new ByteArrayInputStream(stringToBytes);
                ObjectInputStream is = new ObjectInputStream(bis);
                readObject = is.readObject();

            }

        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return readObject;
    }

    /**
     * 把String转成byte[]类型
     *
     */
    private static byte[] stringToBytes(String data) {
        // Upper-casing first lets lowercase hex decode too, and trim drops surrounding whitespace;
        // an odd length cannot form whole byte pairs, so it returns null.
        String hexString = data.toUpperCase().trim();
        if (hexString.length() % 2 != 0) {
            return null;
        }
        byte[] retData = new byte[hexString.length() / 2];
        // Each pass consumes two characters: i is advanced once inside the body and once by the
        // loop, so after the second read i is odd and i / 2 is the byte index (i = 3 fills
        // retData[1]).
        for (int i = 0; i < hexString.length(); i++) {
            int int_ch;  // 两位16进制数转化后的10进制数
            char hex_char1 = hexString.charAt(i); ////两位16进制数中的第一位(高位*16)
            int int_ch1;
            // Any character outside 0-9 and A-F makes the whole decode return null rather than a
            // partial array.
            if (hex_char1 >= '0' && hex_char1 <= '9')
                int_ch1 = (hex_char1 - 48) * 16;   //// 0 的Ascll - 48
            else if (hex_char1 >= 'A' && hex_char1 <= 'F')
                int_ch1 = (hex_char1 - 55) * 16; //// A 的Ascll - 65
            else
                return null;
            i++;
            char hex_char2 = hexString.charAt(i); ///两位16进制数中的第二位(低位)
            int int_ch2;
            if (hex_char2 >= '0' && hex_char2 <= '9')
                int_ch2 = (hex_char2 - 48); //// 0 的Ascll - 48
            else if (hex_char2 >= 'A' && hex_char2 <= 'F')
                int_ch2 = hex_char2 - 55; //// A 的Ascll - 65
            else
                return null;
            // Worked example: 0A gives (48 - 48) * 16 = 0 plus 65 - 55 = 10, so 10; FF gives 15 *
            // 16 + 15 = 255, which the byte cast turns into -1, undoing the mask applied in
            // bytesToHexString.
            int_ch = int_ch1 + int_ch2;
            retData[i / 2] = (byte) int_ch;//将转化后的数放入Byte里
        }
        return retData;
    }
}
