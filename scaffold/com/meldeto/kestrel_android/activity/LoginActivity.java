package com.meldeto.kestrel_android.activity;

// TEMPORARY scaffold: delete this file when src/main/java/.../activity/LoginActivity.java joins the build
public class LoginActivity extends android.app.Activity {
}
