// Stand-in for the ElvoVia SDK, which no registry serves (see README).
package com.elvovia.rh.sdk.b;

public class ElvoViaChPayBean {
}
