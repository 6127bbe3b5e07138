// Stand-in for the aggregator host of channel plug-ins, which no registry serves (see README).
package com.selnovex.sdk.channel.entity;

public class OrderInfo {
    /** In cents. */
    public long amount;
    public String productId;
    public String productName;
    public String orderId;
    public String roleId;
    public String roleName;
    public int roleLevel;
    public String serverId;
    public String serverName;
}
