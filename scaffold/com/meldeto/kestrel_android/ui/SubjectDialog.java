package com.meldeto.kestrel_android.ui;

// TEMPORARY scaffold: delete this file when src/main/java/.../ui/SubjectDialog.java joins the build
public class SubjectDialog {
	public static SubjectDialog show(android.support.v4.app.FragmentManager fm, SubjectSelectListener listener) {
		return null;
	}
}
