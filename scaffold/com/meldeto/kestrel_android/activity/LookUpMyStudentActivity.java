package com.meldeto.kestrel_android.activity;

// TEMPORARY scaffold: delete this file when src/main/java/.../activity/LookUpMyStudentActivity.java joins the build
public class LookUpMyStudentActivity extends android.app.Activity {
}
