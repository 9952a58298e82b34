package com.meldeto.kestrel_android.data;

/**
 * 学员数据
 */
public class StudentDataHelper {
}
