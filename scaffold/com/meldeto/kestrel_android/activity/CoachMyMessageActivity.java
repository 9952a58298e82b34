package com.meldeto.kestrel_android.activity;

// TEMPORARY scaffold: delete this file when src/main/java/.../activity/CoachMyMessageActivity.java joins the build
public class CoachMyMessageActivity extends android.app.Activity {
}
