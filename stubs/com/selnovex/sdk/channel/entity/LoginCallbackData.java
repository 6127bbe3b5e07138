// Stand-in for the aggregator host of channel plug-ins, which no registry serves (see README).
package com.selnovex.sdk.channel.entity;

public class LoginCallbackData {
    public String uid;
    public String uname;
    public String token;
    public String rawResult;
    public int errCode;
    public String errMsg;

    public LoginCallbackData(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }
}
