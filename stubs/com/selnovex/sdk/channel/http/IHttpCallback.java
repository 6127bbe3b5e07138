// Stand-in for the aggregator host of channel plug-ins, which no registry serves (see README).
package com.selnovex.sdk.channel.http;

public interface IHttpCallback {
    void onResult(int flag, HttpResult result);
}
