/*
 * Exposes the public static methods of a given class to page JavaScript without
 * addJavascriptInterface. The constructor scans the class once and keys each method whose first
 * parameter is WebView by its name and argument count. It also builds a javascript: URL that
 * installs window.<injectedName>. In the page, each call is serialized and sent through prompt();
 * whatever handles that prompt must pass the text to call() and give back its result as the
 * prompt's answer. call() finds the method, converts each JSON argument to the Java parameter type
 * and invokes it reflectively, and getReturn() wraps the outcome as {code, result}, which the page
 * script either returns or throws.
 */
package com.ralnozo.music.utils;

import android.util.Log;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * JS调用Java的桥：把一个类的 public static 方法（第一个参数为WebView）映射为页面上的
 * window.&lt;injectedName&gt;.&lt;方法名&gt;(...)，页面调用时经 prompt 把方法名和参数传回，
 * 由 call() 反射执行。没有用 addJavascriptInterface。
 */
public class JsCallJava {
    private static final String TAG = "JsCallJava";
    /**
     * The result placeholder takes raw JSON text, so string results must already be quoted;
     * getReturn() does that.
     */
    private static final String RETURN_RESULT_FORMAT = "{\"code\": %d, \"result\": %s}";

    /**
     * Keyed by method name, an underscore and the argument count without the WebView; two methods
     * with the same name and count share a key, and the later one from getDeclaredMethods()
     * replaces the earlier.
     */
    private final HashMap<String, Method> mMethodsMap = new HashMap<String, Method>();
    private final String mInjectedName;
    private final String mPreloadInterfaceJS;

    public JsCallJava(String injectedName, Class<?> injectedCls) {
        mInjectedName = injectedName;
        StringBuilder sb = new StringBuilder("javascript:(function(b){console.log(\"");
        // The JS object a keeps a queue of page callbacks; callback(index, keep, ...args) runs the
        // queued function at index with the remaining args and deletes it unless keep is truthy.
        sb.append(injectedName).append(" initialization begin\");var a={queue:[],callback:function(){");
        sb.append("var d=Array.prototype.slice.call(arguments,0);var c=d.shift();var e=d.shift();");
        sb.append("this.queue[c].apply(this,d);if(!e){delete this.queue[c]}}};");
        for (Method method : injectedCls.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!Modifier.isStatic(method.getModifiers()) || !Modifier.isPublic(method.getModifiers())
                    || types.length == 0 || types[0] != WebView.class) {
                continue;
            }
            String sign = method.getName() + "_" + (types.length - 1);
            mMethodsMap.put(sign, method);
            // Each accepted name is appended as "a.name=", so all of them chain onto the single
            // dispatcher function defined next; for methods foo and bar the text reads
            // a.foo=a.bar=function(){...}.
            sb.append("a.").append(method.getName()).append("=");
        }
        sb.append("function(){var f=Array.prototype.slice.call(arguments,0);if(f.length<1){throw\"");
        sb.append(injectedName).append(" call error, message:miss method name\"}");
        // Records the typeof of each argument after the method name and replaces each function
        // argument with its index in the queue, so only data crosses into prompt().
        sb.append("var e=[];for(var h=1;h<f.length;h++){var c=f[h];var j=typeof c;e[e.length]=j;");
        sb.append("if(j==\"function\"){var d=a.queue.length;a.queue[d]=c;f[h]=d}}");
        // The synchronous prompt() round trip is the whole call: its return value must be the JSON
        // produced by getReturn().
        sb.append("var g=JSON.parse(prompt(JSON.stringify({method:f.shift(),types:e,args:f})));");
        sb.append("if(g.code!=200){throw\"").append(injectedName);
        sb.append(" call error, code:\"+g.code+\", message:\"+g.result}return g.result};");
        // Wraps every function property except callback so it calls the shared dispatcher with its
        // own property name prepended; that name then becomes f.shift(), the method field.
        sb.append("Object.getOwnPropertyNames(a).forEach(function(d){var c=a[d];if(typeof c===\"function\"&&d!==\"callback\"){");
        sb.append("a[d]=function(){return c.apply(a,[d].concat(Array.prototype.slice.call(arguments,0)))}}});");
        sb.append("b.").append(injectedName).append("=a;console.log(\"").append(injectedName);
        sb.append(" initialization end\")})(window);");
        mPreloadInterfaceJS = sb.toString();
    }

    public String getPreloadInterfaceJS() {
        return mPreloadInterfaceJS;
    }

    /**
     * 执行一次页面调用。jsonStr 形如 {"method":"onLoginSuccess","types":["object","object"],"args":[{...},{...}]}。
     * 对象参数以 JSONObject 传入，null/undefined 传 null。返回给页面的 JSON：code 200 成功，500 出错。
     */
    public String call(WebView webView, String jsonStr) {
        if (jsonStr == null || jsonStr.length() == 0) {
            return getReturn(jsonStr, 500, "call data empty");
        }
        try {
            JSONObject callJson = new JSONObject(jsonStr);
            String methodName = callJson.getString("method");
            JSONArray argsTypes = callJson.getJSONArray("types");
            JSONArray argsVals = callJson.getJSONArray("args");
            int len = argsTypes.length();
            // Looks up by the number of type tags, so a call with two arguments only finds a
            // method declared as (WebView, x, y).
            Method method = mMethodsMap.get(methodName + "_" + len);
            if (method == null) {
                return getReturn(jsonStr, 500, "not found method(" + methodName + ") with valid parameters");
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[len + 1];
            values[0] = webView;
            for (int k = 0; k < len; k++) {
                String currType = argsTypes.optString(k);
                // types has len + 1 entries because the lookup key fixed the count, so k + 1 stays
                // in range.
                Class<?> target = types[k + 1];
                if (argsVals.isNull(k)) {
                    values[k + 1] = null;
                } else if ("string".equals(currType)) {
                    // A string passed to a JSONObject parameter is parsed as JSON text; a parse
                    // failure lands in the catch below as code 500.
                    values[k + 1] = target == JSONObject.class ? new JSONObject(argsVals.getString(k)) : argsVals.getString(k);
                } else if ("number".equals(currType)) {
                    // Numbers follow the Java parameter: int or Integer reads getInt, long or Long
                    // reads getLong, and anything else reads getDouble; e.g. 3.7 sent to an int
                    // parameter arrives as 3.
                    values[k + 1] = target == int.class || target == Integer.class ? (Object) argsVals.getInt(k)
                            : target == long.class || target == Long.class ? (Object) argsVals.getLong(k)
                            : (Object) argsVals.getDouble(k);
                } else if ("boolean".equals(currType)) {
                    values[k + 1] = argsVals.getBoolean(k);
                } else if ("object".equals(currType)) {
                    values[k + 1] = argsVals.getJSONObject(k);
                } else {
                    // Any other type tag passes null.
                    values[k + 1] = null;
                }
            }
            // The receiver is null because only static methods were registered; a parameter type
            // mismatch or an exception thrown by the target also ends in the catch below.
            Object result = method.invoke(null, values);
            return getReturn(jsonStr, 200, result);
        } catch (Exception e) {
            Log.e(TAG, "call " + mInjectedName + " failed", e);
            return getReturn(jsonStr, 500, "method execute error: " + e);
        }
    }

    /**
     * Null becomes the JSON literal null, strings are JSON-quoted, and other objects use
     * String.valueOf, so a returned JSONObject, number or boolean is inlined as is; e.g. code 200
     * with "ok" gives {"code": 200, "result": "ok"}.
     */
    private String getReturn(String reqJson, int stateCode, Object result) {
        String insertRes;
        if (result == null) {
            insertRes = "null";
        } else if (result instanceof String) {
            insertRes = JSONObject.quote((String) result);
        } else {
            insertRes = String.valueOf(result);
        }
        return String.format(RETURN_RESULT_FORMAT, stateCode, insertRes);
    }
}
