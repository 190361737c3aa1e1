/*
 * Generic reply whose data is a single String rather than an object.
 */
package com.meltatra.mall.merchant.Bean;

public class Success_Bean {

    public int code;
    public String msg;
    public long timestamp;
    public String data;

}
