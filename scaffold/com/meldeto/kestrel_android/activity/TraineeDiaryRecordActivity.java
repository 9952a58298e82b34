package com.meldeto.kestrel_android.activity;

// TEMPORARY scaffold: delete this file when src/main/java/.../activity/TraineeDiaryRecordActivity.java joins the build
public class TraineeDiaryRecordActivity extends android.app.Activity {
}
