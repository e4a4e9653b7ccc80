// Stand-in for the maker's library (not served by any registry), written from its callers in the app:
// the answer of one old-API call, handed to an HttpResultListener.
package com.android1111.function.connect;

public class ResultHttpData {
    private final int tag;
    private final int rtnCode;
    private final Object rtnData;
    private final String rtnDataString;

    public ResultHttpData(int tag, int rtnCode, Object rtnData, String rtnDataString) {
        this.tag = tag;
        this.rtnCode = rtnCode;
        this.rtnData = rtnData;
        this.rtnDataString = rtnDataString;
    }

    public int getTag() { return tag; }

    public int getRtnCode() { return rtnCode; }

    public Object getRtnData() { return rtnData; }

    public String getRtnDataString() { return rtnDataString; }
}
