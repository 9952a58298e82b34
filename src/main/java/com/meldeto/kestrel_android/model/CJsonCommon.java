package com.meldeto.kestrel_android.model;

/**
 * Json实体的基类
 */
public class CJsonCommon {
}
