package com.meldeto.kestrel_android;

import com.meldeto.kestrel_android.backend.BackendServer;
import com.meldeto.kestrel_android.config.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the job tests: each test against a fresh backend stand-in, starting logged out. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected BackendServer backend;

	@Before
	public void startBackend() throws Exception {
		backend = BackendServer.start();
		// Constants fields are static and can outlive a test. This reset keeps an earlier login
		// from leaking into the next test.
		Constants.isLoggedIn = false;
	}

	@After
	public void stopBackend() {
		backend.stop();
	}
}
