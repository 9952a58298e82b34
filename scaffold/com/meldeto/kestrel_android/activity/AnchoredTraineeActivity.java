package com.meldeto.kestrel_android.activity;

// TEMPORARY scaffold: delete this file when src/main/java/.../activity/AnchoredTraineeActivity.java joins the build
public class AnchoredTraineeActivity extends android.app.Activity {
}
