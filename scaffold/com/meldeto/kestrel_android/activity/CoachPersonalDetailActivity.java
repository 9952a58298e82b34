package com.meldeto.kestrel_android.activity;

// TEMPORARY scaffold: delete this file when src/main/java/.../activity/CoachPersonalDetailActivity.java joins the build
public class CoachPersonalDetailActivity extends android.app.Activity {
}
