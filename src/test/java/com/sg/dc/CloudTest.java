/*
 * Checks that GameSpecial's two cloud calls set MyMainMenu flags from the state a local
 * ChannelServer reports for the game's channel, and that failed reads are only printed. Each test
 * starts the game, then starts the server on a free port over the shared table and points
 * HttpClient at it through a system property. Tests change the table between calls to change the
 * next answer. The flags are not read when a call returns; waitFor polls until they change.
 */
package com.sg.dc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sg.client.HttpClient;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.welnotia.Start;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import stub.ChannelServer;

@RunWith(RobolectricTestRunner.class)
public class CloudTest {
	private HttpServer server;
	/**
	 * The server looks a channel up in this table on every request, so a setProperty between calls
	 * changes the next answer. A fresh table is made for each test.
	 */
	private final Properties table = new Properties();

	@Before
	public void start() throws Exception {
		Start.startGame();
		// Port 0 lets the system pick a free port, and the next line reads the real port back from
		// the server's address.
		server = ChannelServer.start(0, table);
		System.setProperty(HttpClient.SERVER_PROPERTY, "127.0.0.1:" + server.getAddress().getPort());
	}

	@After
	public void stop() {
		server.stop(0);
		// Clearing the property keeps later tests from reaching this stopped server.
		System.clearProperty(HttpClient.SERVER_PROPERTY);
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls at most 200 times, 50 ms apart, so about 10 seconds.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		// The last check fails the test if the condition never turned true.
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void initCloudSetsCaseBFromTheState() throws Exception {
		MyMainMenu.isCaseB = false;
		// The key must be the game's channel name. The test expects state 3 to turn isCaseB on and
		// state 0 to turn it off.
		table.setProperty("sg_12", "3");
		GameSpecial.initCloud();
		waitFor(() -> MyMainMenu.isCaseB);
		table.setProperty("sg_12", "0");
		GameSpecial.initCloud();
		waitFor(() -> !MyMainMenu.isCaseB);
	}

	@Test
	public void initCloud1SetsJiDiFromTheState() throws Exception {
		MyMainMenu.isJiDi = false;
		table.setProperty("sg_12", "0");
		GameSpecial.initCloud1();
		waitFor(() -> MyMainMenu.isJiDi);
		table.setProperty("sg_12", "1");
		GameSpecial.initCloud1();
		waitFor(() -> !MyMainMenu.isJiDi);
	}

	@Test
	public void failuresArePrintedAndKeepTheFlags() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			MyMainMenu.isCaseB = true;
			MyMainMenu.isJiDi = false;
			GameSpecial.initCloud();
			// The table has no sg_12 entry here, so the server answers 404 and that code is
			// printed.
			waitFor(() -> printed.toString().contains("读取信号失败！404"));
			// With the server stopped there is no HTTP status, and the printed code is -1.
			server.stop(0);
			GameSpecial.initCloud1();
			waitFor(() -> printed.toString().contains("读取信号失败！-1"));
		} finally {
			System.setOut(out);
		}
		// Neither failed read changed the flags set before them.
		assertTrue(MyMainMenu.isCaseB);
		assertFalse(MyMainMenu.isJiDi);
	}
}
