// Stand-in for the aggregator host of channel plug-ins, which no registry serves (see README).
package com.selnovex.sdk.channel.entity;

public class GamePlayerInfo {
    public int eventType;
    public String serverId;
    public String serverName;
    public String roleId;
    public String roleName;
    public int roleLevel;
    public long roleCreateTime;
}
