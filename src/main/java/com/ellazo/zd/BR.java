/*
 * Integer ids of data binding variables: 0 stands for all and 1 for viewmodel.
 */
package com.ellazo.zd;

/**
 * 数据绑定编译器生成：绑定变量的 id
 */
public class BR {
    public static final int _all = 0;

    public static final int viewmodel = 1;
}
