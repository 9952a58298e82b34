package com.meldeto.kestrel_android.activity;

// TEMPORARY scaffold: delete this file when src/main/java/.../activity/SendNewAppointmentActivity.java joins the build
public class SendNewAppointmentActivity extends android.app.Activity {
}
