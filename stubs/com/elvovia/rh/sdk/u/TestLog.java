// Stand-in for the ElvoVia SDK, which no registry serves (see README).
package com.elvovia.rh.sdk.u;

public class TestLog {
    public static boolean TESTLOGPRINT = false;
}
