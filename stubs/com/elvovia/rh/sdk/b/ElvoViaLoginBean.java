// Stand-in for the ElvoVia SDK, which no registry serves (see README).
package com.elvovia.rh.sdk.b;

public class ElvoViaLoginBean {
    private final boolean suc;
    private final String suid;
    private final String token;
    private final String username;

    public ElvoViaLoginBean(boolean suc, String suid, String token, String username) {
        this.suc = suc;
        this.suid = suid;
        this.token = token;
        this.username = username;
    }

    public boolean isSuc() {
        return suc;
    }

    public String getSuid() {
        return suid;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }
}
