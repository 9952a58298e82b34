package com.meldeto.kestrel_android.activity;

// TEMPORARY scaffold: delete this file when src/main/java/.../activity/LookUpTraineeAllotActivity.java joins the build
public class LookUpTraineeAllotActivity extends android.app.Activity {
}
