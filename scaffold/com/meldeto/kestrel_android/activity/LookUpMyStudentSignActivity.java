package com.meldeto.kestrel_android.activity;

// TEMPORARY scaffold: delete this file when src/main/java/.../activity/LookUpMyStudentSignActivity.java joins the build
public class LookUpMyStudentSignActivity extends android.app.Activity {
}
