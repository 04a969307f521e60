/*
 * Int codes for the request kind passed to ProductRequest.createInstance.
 */
package com.ralnozo.musician.module.service;

public class ProductServiceType {

    // 介入
    public static final int INTERVENTION = 1;

    // 售后
    public static final int AFTER_SALE = 2;
}
