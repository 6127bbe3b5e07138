// Stand-in for the aggregator host of channel plug-ins, which no registry serves (see README).
package com.selnovex.sdk.channel.http;

public class HttpResult {
    public int code;
    public String msg;

    public HttpResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
