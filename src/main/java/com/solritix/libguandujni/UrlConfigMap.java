/*
 * Caches per-URL response details in two stores. Headers go into an in-memory map keyed by the
 * exact URL and are lost with the instance. Charset and content type go as JSON into a private
 * SharedPreferences file, keyed by a hash of the URL path plus its query parameter names.
 * saveConfig writes both stores, getConfig reads the JSON back into a ConfigInfo, and
 * getRespHeaders reads the map. Parameter values are ignored in the key, so URLs differing only in
 * values share one stored config.
 */
package com.solritix.libguandujni;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录URL的配置信息
 *
 */
public class UrlConfigMap {
    private final String TAG = "UrlConfigMap";

    private Context mCtx = null;

    private SharedPreferences mConfigSpf = null;

    /**
     * Keyed by the full URL including query values, unlike the preference key.
     */
    private HashMap<String, Map> mRespHeaders = new HashMap<String, Map>();

    public static class ConfigInfo {
        private String charset;
        private String contentType;


        public String getCharset() {
            return charset;
        }

        public void setCharset(String charset) {
            this.charset = charset;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }


    }

    public UrlConfigMap(Context ctx) {
        this.mCtx = ctx;
        if (mConfigSpf == null) {
            mConfigSpf = mCtx.getSharedPreferences("urlConfigSpf", Context.MODE_PRIVATE);
        }
    }

    /**
     * 获得URL的响应的Header
     *
     * @param url
     */
    public Map getRespHeaders(String url) {
        if (TextUtils.isEmpty(url))
            return null;

        return mRespHeaders.get(url);
    }

    /**
     * 保存链接信息
     *
     * @param url
     * @param charSet
     * @param contentType
     * @param headers
     * @param method
     */
    public void saveConfig(String url, String charSet, String contentType, Map<String, List<String>> headers, String method) {
        if (TextUtils.isEmpty(url)) {
            LogUtils.e(TAG, "saveConfig--->url is null");
            return;
        }
        //若果是页面请求类型并且请求方式是post则不作记录
        if ((url.endsWith("html") || url.endsWith("htm")) && method.toLowerCase().equals("post")) {
            LogUtils.e(TAG, "saveConfig--->do not need save," + "url:" + url);
            return;
        }

        LogUtils.d(TAG, "saveConfig-->start save url config, url:" + url + "   method:" + method);

        SharedPreferences.Editor ed = mConfigSpf.edit();

        try {
            String configName = getConfigName(url);
            //请求respheader内容以url为准
            mRespHeaders.put(url, headers);

            JSONObject object = new JSONObject();

            // With org.json, putting a null value removes the key, so a null charset or content
            // type makes later getConfig calls fail parsing and return null.
            object.put("charset", charSet);
            object.put("contentType", contentType);

            // commit writes synchronously and overwrites any config saved earlier under the same
            // key.
            ed.putString(configName, object.toString());
            ed.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String getConfigName(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        boolean isHasParam = url.contains("?");
        String newUrl = "";
        String param = "";

        if (isHasParam == false) {
            newUrl = url;
            param = "";
        } else {
            // Only the text between the first and second "?" is used as the query; a URL ending in
            // "?" yields one element and an empty query.
            String array[] = url.split("\\?");

            param = "";
            newUrl = array[0];
            if (array.length > 1)
                param = array[1];
        }

        //url的查询字段，只取字段关键字，忽略值
        String configName = "";
        if (TextUtils.isEmpty(param) == false) {
            String queryFilter[] = param.split("&");
            if (queryFilter.length > 0) {

                for (int i = 0; i < queryFilter.length; i++) {
                    // A piece with no "=" contributes its whole text as the name.
                    configName += queryFilter[i].split("=")[0];
                }
            }
        }

        return String.valueOf((newUrl + configName).hashCode());
    }

    public ConfigInfo getConfig(String url) {
        if (TextUtils.isEmpty(url)) {
            LogUtils.e(TAG, "getConfig--->params error");
            return null;
        }
        //取出配置
        String configName = getConfigName(url);
        if (TextUtils.isEmpty(configName))
            return null;

        // A missing key returns "", which ends in null.
        String config = mConfigSpf.getString(configName, "");
        if (TextUtils.isEmpty(config))
            return null;

        try {
            JSONObject object = new JSONObject(config);

            // getString throws if either key is missing; the catch below turns that into a null
            // result.
            String charset = object.getString("charset");
            String contentType = object.getString("contentType");

            ConfigInfo info = new ConfigInfo();

            info.setCharset(charset);
            info.setContentType(contentType);

            return info;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
