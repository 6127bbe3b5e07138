// Stand-in for the ElvoVia SDK, which no registry serves (see README).
package com.elvovia.rh.sdk.b;

public class ElvoViaUserExtraBean {
    private int dataType, serverID, moneyNum;
    private String serverName, roleID, roleName, roleLevel, roleGameName, others, gameName, mroleCTime,
            roleLevelMTime;

    public void setDataType(int dataType) { this.dataType = dataType; }
    public void setServerID(int serverID) { this.serverID = serverID; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }
    public void setRoleGameName(String roleGameName) { this.roleGameName = roleGameName; }
    public void setOthers(String others) { this.others = others; }
    public void setGameName(String gameName) { this.gameName = gameName; }
    public void setMroleCTime(String mroleCTime) { this.mroleCTime = mroleCTime; }
    public void setRoleLevelMTime(String roleLevelMTime) { this.roleLevelMTime = roleLevelMTime; }

    @Override
    public String toString() {
        return "dataType=" + dataType + ",serverID=" + serverID + ",serverName=" + serverName + ",roleID=" + roleID
                + ",roleName=" + roleName + ",roleLevel=" + roleLevel + ",moneyNum=" + moneyNum
                + ",roleGameName=" + roleGameName + ",others=" + others + ",gameName=" + gameName
                + ",mroleCTime=" + mroleCTime + ",roleLevelMTime=" + roleLevelMTime;
    }
}
