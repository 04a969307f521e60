/*
 * Loads a nested province, city and county address list from a JSON text asset and caches it in
 * three static lists; any getter starts the load on first use. The three lists are parallel: index
 * i of the city list holds the cities of province i, and index [i][j] of the county list holds the
 * counties of city j of that province. The same City and County list objects are also attached to
 * the Province and City beans. The build runs only while a list is null, so after one attempt,
 * even a failed one, later calls return whatever was cached.
 */
package com.ralnozo.musician.util;

import android.content.Context;

import com.ralnozo.musician.bean.City;
import com.ralnozo.musician.bean.County;
import com.ralnozo.musician.bean.Province;
import com.ralnozo.utils.MusicianUtils;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsigneeUtil {
    /**
     * 省份列表
     */
    private static ArrayList<Province> mProvinceList;
    /**
     * 市列表
     */
    private static ArrayList<ArrayList<City>> mCityList;
    /**
     * 区县列表
     */
    private static ArrayList<ArrayList<ArrayList<County>>> mCountyList;

    /**
     * 读取收货地址文本
     */
    private static JSONObject getConsigneeJsonObject() throws JSONException {
        // Returns null when the asset can't be read, because the exception is swallowed and text
        // stays null; a malformed file makes the JSONObject constructor throw JSONException to the
        // caller.
        String text = null;
        try {
            Context context = MusicianUtils.getContext();
            InputStream is = context.getAssets().open("consignee.txt");
            // available() is taken as the full asset length, and the buffer is filled by a single
            // read call, then decoded as UTF-8.
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // Convert the buffer into a string.
            text = new String(buffer, "utf-8");
        } catch (Exception e) {
        }
        JSONObject jsonObject = null;
        if (text != null) {
            jsonObject = new JSONObject(text);
        }
        return jsonObject;
    }

    /**
     * 解析收货地址文本，生成省、市、区县列表
     */
    private static void getConsigneeList() {
        // All three lists are created empty before parsing starts, so if reading or parsing fails
        // they stay non-null, possibly partly filled, and this block is not run again.
        if (mProvinceList == null || mCityList == null || mCountyList == null) {

            mProvinceList = new ArrayList<>();
            mCityList = new ArrayList<>();
            mCountyList = new ArrayList<>();
            try {
                // A null object from an unreadable asset makes optJSONArray throw
                // NullPointerException, which the outer catch absorbs, leaving all three lists
                // empty.
                JSONObject consigneeObject = getConsigneeJsonObject();
                // Expected shape:
                // {"citylist":[{"p":province,"c":[{"n":city,"a":[{"s":county}]}]}]}. The opt calls
                // return null for a missing key, which throws on length() and ends parsing at that
                // point.
                JSONArray province_array = consigneeObject.optJSONArray("citylist");
                int province_size = province_array.length();
                int i = 0;
                while (i < province_size) {
                    JSONObject json_cn = province_array.optJSONObject(i);
                    JSONArray array_cn = json_cn.optJSONArray("c");
                    int city_size = array_cn.length();
                    int j = 0;
                    ArrayList<City> city = new ArrayList<>();
                    ArrayList<ArrayList<County>> countyArray = new ArrayList<>();
                    while (j < city_size) {
                        JSONObject json_jn = array_cn.optJSONObject(j);
                        JSONArray array_jn = json_jn.optJSONArray("a");
                        int county_zise = array_jn.length();
                        int k = 0;
                        ArrayList<County> county = new ArrayList<>();
                        while (k < county_zise) {
                            JSONObject json_qn = array_jn.optJSONObject(k);
                            County co = new County();
                            co.setName(json_qn.optString("s"));
                            county.add(co);
                            k++;
                        }
                        City ci = new City();
                        ci.setName(json_jn.optString("n"));
                        ci.setCounty_list(county);
                        city.add(ci);
                        j++;
                        // The same county list goes into both the City bean and countyArray,
                        // keeping countyArray index-aligned with the city list.
                        countyArray.add(county);
                    }
                    Province pr = new Province();
                    pr.setName(json_cn.optString("p"));
                    pr.setCity_list(city);
                    mProvinceList.add(pr);
                    // Adding city and countyArray in the same step as the province keeps all three
                    // top-level lists the same length and in the same order.
                    mCityList.add(city);
                    mCountyList.add(countyArray);
                    i++;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Each getter runs the lazy load first, then returns the shared cached list itself, so a
     * caller's changes are seen by every later caller.
     */
    public static ArrayList<Province> getProvinceList() {
        getConsigneeList();
        return mProvinceList;
    }

    public static ArrayList<ArrayList<City>> getCityList() {
        getConsigneeList();
        return mCityList;
    }

    public static ArrayList<ArrayList<ArrayList<County>>> getCountyList() {
        getConsigneeList();
        return mCountyList;
    }

}
