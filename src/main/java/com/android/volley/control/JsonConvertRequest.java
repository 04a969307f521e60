/*
 * Turns an HTTP response body into an object of a caller-given class and passes it to a listener.
 * parseNetworkResponse decodes the bytes, trims them to the outermost braces, maps them with
 * jsonConvertFactory and attaches cache headers; any failure becomes a ParseError result instead.
 */
package com.android.volley.control;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

public class JsonConvertRequest<T> extends Request<T> {
    private Class<T> mClass;

    private final Response.Listener<T> mListener;

    public JsonConvertRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener,Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mClass = clazz;
        mListener = listener;
    }

    public JsonConvertRequest(String url, Class<T> clazz, Response.Listener<T> listener,Response.ErrorListener errorListener) {
        this(Method.GET, url, clazz, listener, errorListener);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String jsonString;
        Response result = null;
        try {
            // The charset comes from the Content-Type header, or Volley's default when the header
            // names none.
            jsonString = new String(response.data,HttpHeaderParser.parseCharset(response.headers));
            // keep only the outermost JSON object
            jsonString = jsonString.substring(jsonString.indexOf("{"),jsonString.lastIndexOf("}")+1);
            // Example: a body of cb({"id":1}); is cut to {"id":1} before mapping, while a body
            // without braces makes substring throw and lands in the catches below.
            result = Response.success(jsonConvertFactory.fromJson(jsonString,mClass),
                    HttpHeaderParser.parseCacheHeaders(response));
        }catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            result = Response.error(new ParseError(e));
        } catch (NullPointerException ne) {
            result = Response.error(new ParseError(ne));
        } catch (IndexOutOfBoundsException ie) {
            result = Response.error(new ParseError(ie));
        }catch (Exception e){
            result = Response.error(new ParseError(e));
        }
        return result;
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }
}
