package com.zenromex.cskz;

import static org.junit.Assert.assertNotNull;

import com.zenromex.cskz.busi.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void appStarts() {
		assertNotNull(RuntimeEnvironment.getApplication());
		assertNotNull(Robolectric.buildActivity(StartActivity.class).setup().get());
	}
}
