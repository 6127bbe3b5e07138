// Stand-in for the ElvoVia SDK, which no registry serves (see README).
package com.elvovia.rh.sdk.b;

public class ElvoViaPayParamsBean {
    private int buyNum, coinNum, price, roleLevel;
    private String extension, productId, productName, productDesc, roleId, roleName, serverId,
            serverName, vip, orderID;

    public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
    public void setCoinNum(int coinNum) { this.coinNum = coinNum; }
    public void setExtension(String extension) { this.extension = extension; }
    public void setPrice(int price) { this.price = price; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setVip(String vip) { this.vip = vip; }
    public void setOrderID(String orderID) { this.orderID = orderID; }

    @Override
    public String toString() {
        return "price=" + price + ",buyNum=" + buyNum + ",coinNum=" + coinNum + ",productId=" + productId
                + ",productName=" + productName + ",productDesc=" + productDesc + ",extension=" + extension
                + ",orderID=" + orderID + ",roleId=" + roleId + ",roleName=" + roleName + ",roleLevel=" + roleLevel
                + ",serverId=" + serverId + ",serverName=" + serverName + ",vip=" + vip;
    }
}
