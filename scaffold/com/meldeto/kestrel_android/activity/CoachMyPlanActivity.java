package com.meldeto.kestrel_android.activity;

// TEMPORARY scaffold: delete this file when src/main/java/.../activity/CoachMyPlanActivity.java joins the build
public class CoachMyPlanActivity extends android.app.Activity {
}
