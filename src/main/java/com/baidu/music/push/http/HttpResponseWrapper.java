package com.baidu.music.push.http;

import org.apache.http.HttpResponse;

public final class HttpResponseWrapper {
    private HttpResponse response;

    public HttpResponseWrapper() {
        this.response = null;
    }

    public final void setResponse(HttpResponse response) {
        this.response = response;
    }

    /**
     * Returns -1 when no response was set, for example when execute caught an exception.
     */
    public final int getStatusCode() {
        if(this.response == null)
            return -1;
        else
            return response.getStatusLine().getStatusCode();
    }
}
