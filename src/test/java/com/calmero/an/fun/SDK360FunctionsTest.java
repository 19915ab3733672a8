/*
 * Calls the extension's sdk360_function_* entries through AirHost and checks the status events
 * each one dispatches, recorded as code/level strings in order. Some tests also check whether the
 * floating view is attached or which screen was opened last. The exact-list assertions assume
 * AirHost.events was emptied before the test, as AirHost.start does.
 */
package com.calmero.an.fun;

import static org.junit.Assert.*;

import cn.ixleren.OnDevice;
import cn.ixleren.activity.ZytxLoginActivity;

import com.adobe.fre.AirHost;

import java.io.IOException;
import java.util.List;

import org.junit.Test;

import standin.LoginServer;

public class SDK360FunctionsTest extends OnDevice {

	@Test
	public void initReportsSuccessAndShowsTheFloatingView() {
		AirHost.call("sdk360_function_init", "http://game.example");
		// The URL argument comes back as the level of an init event, between the intistar and
		// success events.
		assertEquals(List.of("init/intistar", "init/http://game.example", "init/test1", "init/success"), AirHost.events);
		assertNotNull(SDK360init.floatview.getParent());
	}

	@Test
	public void initWithoutTheServerReportsFail() throws IOException {
		// Stopping the server makes init's request fail. It is restarted before the assertion so
		// that later tests find it on port 80 even if this one fails.
		LoginServer.stop();
		AirHost.call("sdk360_function_init", "http://game.example");
		LoginServer.start();
		assertEquals("init/fail", lastEvent());
	}

	@Test
	public void pauseRemovesAndResumeAddsTheFloatingView() {
		AirHost.call("sdk360_function_init", "http://game.example");
		// Pause and resume take no arguments, and a null parent means the view has been detached.
		AirHost.call("sdk360_function_onpause");
		assertNull(SDK360init.floatview.getParent());
		AirHost.call("sdk360_function_onresume");
		assertNotNull(SDK360init.floatview.getParent());
	}

	@Test
	public void logoutReportsLoginout() {
		AirHost.call("sdk360_function_init", "http://game.example");
		AirHost.call("sdk360_function_logout");
		assertEquals("loginout/success", lastEvent());
	}

	@Test
	public void switchAccKeepsTheLevelLogsOutAndOpensTheLoginScreen() {
		AirHost.call("sdk360_function_init", "http://game.example");
		AirHost.call("sdk360_function_switchacc", "12");
		// The level argument is kept as a string in SDK360SwitchAcc.appUserlv.
		assertEquals("12", SDK360SwitchAcc.appUserlv);
		assertEquals("loginout/success", lastEvent());
		// AirHost.screen is the last activity that settle launched.
		assertTrue(AirHost.screen instanceof ZytxLoginActivity);
	}

	@Test
	public void destroyReportsStartAndEnd() {
		// Called without a prior init.
		AirHost.call("sdk360_function_destroy");
		assertEquals(List.of("destroy/destroystar", "destroy/destroyover"), AirHost.events);
	}

	@Test
	public void fangchenmiAndShimingzhuceOnlyReturn() {
		AirHost.call("sdk360_function_fangchenmi");
		AirHost.call("sdk360_function_shimingzhuce");
		// An empty list means neither call dispatched any event.
		assertEquals(List.of(), AirHost.events);
	}
}
