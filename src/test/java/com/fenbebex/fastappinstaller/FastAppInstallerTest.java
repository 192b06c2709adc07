/*
 * Drives the installer activity under Robolectric and checks its behaviour only through its public
 * widgets and fields. Each test builds a fresh activity with start(), feeds input through the
 * entry, buttons, list or menu, then reads back adapter rows, toasts, started intents or text
 * views. Shadows supply the platform figures: setAvailMem fakes free memory and ShadowBuild fakes
 * the device model. Expected memory and disk totals are recomputed from the host's /proc/meminfo
 * and file system, so the assertions follow whatever machine runs them.
 */
package com.fenbebex.fastappinstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListAdapter;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FastAppInstallerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private fastappinstaller start() {
		// setup() runs create, start and resume, so widgets such as entry and the am service are
		// ready when the activity is returned.
		return Robolectric.buildActivity(fastappinstaller.class).setup().get();
	}

	private File apkFolder() throws Exception {
		// The space in the folder name checks that paths with spaces are searched, and notes.txt
		// must be filtered out, leaving exactly two rows.
		File folder = tmp.newFolder("my apks");
		new File(folder, "a.apk").createNewFile();
		new File(folder, "b.apk").createNewFile();
		new File(folder, "notes.txt").createNewFile();
		return folder;
	}

	/**
	 * Returns the same activity so searches can be chained.
	 */
	private fastappinstaller search(fastappinstaller a, File folder) {
		a.entry.setText(folder.getPath());
		a.search.performClick();
		return a;
	}

	/**
	 * Takes bytes while the activity shows megabytes, so 300L * 1024 * 1024 appears as 300MB.
	 */
	private void setAvailMem(fastappinstaller a, long bytes) {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		info.availMem = bytes;
		shadowOf(a.am).setMemoryInfo(info);
	}

	@Test
	public void entryStartsAtExternalStorage() {
		String storage = Environment.getExternalStorageDirectory().getPath();
		assertEquals(storage, start().entry.getText().toString());
		// The model only affects activities built after it is set, hence the second start().
		ShadowBuild.setModel("GT-P1000");
		assertEquals(storage + "/external_sd/", start().entry.getText().toString());
	}

	@Test
	public void searchListsOnlyApkFiles() throws Exception {
		File folder = apkFolder();
		// Searching the same folder twice must still give two rows, so each search replaces the
		// list rather than appending to it.
		fastappinstaller a = search(search(start(), folder), folder);
		ListAdapter rows = a.packageinstallerlistview.getAdapter();
		assertEquals(2, rows.getCount());
		assertEquals("a.apk", rows.getItem(0));
		assertEquals("b.apk", rows.getItem(1));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("FOUND"));

		// A trailing slash plus spaces must still resolve to the same two files.
		a.entry.setText(folder.getPath() + "/  ");
		a.search.performClick();
		assertEquals(2, a.packageinstallerlistview.getAdapter().getCount());

		search(a, tmp.newFolder("empty"));
		assertEquals(0, a.packageinstallerlistview.getAdapter().getCount());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("NO"));
	}

	@Test
	public void tappingARowHandsTheApkToTheInstaller() throws Exception {
		File folder = apkFolder();
		fastappinstaller a = search(start(), folder);
		// Position 1 is the second row, b.apk; no view is passed, so the click handler has to work
		// from the position alone.
		a.packageinstallerlistview.performItemClick(null, 1, 1);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.fromFile(new File(folder.getPath() + "/b.apk")), intent.getData());
		assertEquals("application/vnd.android.package-archive", intent.getType());
	}

	@Test
	public void memoryButtonTogglesThePanelWithFigures() throws Exception {
		fastappinstaller a = start();
		setAvailMem(a, 300L * 1024 * 1024);
		// MemTotal is in kB and only its digits are kept, so a line of 16384000 kB gives max 16000
		// MB and an expected used figure of 15700 MB.
		String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).stream()
				.filter(l -> l.startsWith("MemTotal")).findFirst().get().replaceAll("[^0-9]", "");
		long max = Long.parseLong(memTotal) / 1024;

		a.memory.performClick();
		assertEquals(View.VISIBLE, a.memorylayout.getVisibility());
		assertEquals("Close Memory", a.memory.getText().toString());
		assertEquals("    Used Mem:" + (max - 300) + "MB  Free Mem:300MB  Max Mem:" + max + "MB", a.memorytextarea.getText().toString());

		a.memory.performClick();
		assertEquals(View.GONE, a.memorylayout.getVisibility());
		assertEquals("Memory", a.memory.getText().toString());
	}

	@Test
	public void diskAndSdcardFiguresComeFromDf() {
		fastappinstaller a = start();
		a.memory.performClick();
		// Disk is expected to match the root file system and the sdcard figure to match /tmp, both
		// in MB; the next check stops a zero size from making the endsWith tests pass trivially.
		long disk = new File("/").getTotalSpace() / (1024 * 1024);
		long sdcard = new File("/tmp").getTotalSpace() / (1024 * 1024);
		assertTrue(disk > 0 && sdcard > 0);
		assertTrue(a.diskspacetextarea.getText().toString().endsWith("Max Disk:" + disk + "MB"));
		assertTrue(a.sdcardtextarea.getText().toString().endsWith("Max:" + sdcard + "MB"));
	}

	@Test
	public void refreshGathersTheFiguresAgain() {
		fastappinstaller a = start();
		setAvailMem(a, 300L * 1024 * 1024);
		a.memory.performClick();
		// Changed only after the panel is open, so 200MB can only appear if refresh reads the
		// memory again.
		setAvailMem(a, 200L * 1024 * 1024);
		a.refresh.performClick();
		assertTrue(a.memorytextarea.getText().toString().contains("Free Mem:200MB"));
	}

	@Test
	public void exitFinishes() {
		fastappinstaller a = start();
		a.exit.performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void menuOpensStoreAndShares() {
		fastappinstaller a = start();
		shadowOf(a).clickMenuItem(R.id.noads);
		Intent store = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://search?q=pname:com.fenbebex.fastappinstallerpro"), store.getData());

		shadowOf(a).clickMenuItem(R.id.appshare);
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("About Fast App Installer", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Fast App Installer  https://market.android.com/details?id=com.fenbebex.fastappinstaller", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void closingSendsTheCounterHit() throws Exception {
		// Capacity 1 keeps only the first request; later offers are dropped.
		BlockingQueue<String[]> hits = new ArrayBlockingQueue<>(1);
		// Port 0 lets the system pick a free port.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			hits.offer(new String[] {exchange.getRequestMethod(), exchange.getRequestURI().toString(),
					exchange.getRequestHeaders().getFirst("Accept-Language")});
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		// With a proxy set, the plain HTTP request reaches this server with an absolute URI, which
		// is why hit[1] carries scheme and host.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			// Running the full pause, stop, destroy sequence is what makes the activity send its
			// request.
			Robolectric.buildActivity(fastappinstaller.class).setup().pause().stop().destroy();
			// poll returns null after 30 seconds, and hit[0] then fails the test.
			String[] hit = hits.poll(30, TimeUnit.SECONDS);
			assertEquals("GET", hit[0]);
			URI uri = URI.create(hit[1]);
			assertEquals("http://c.statcounter.com/t.php", uri.getScheme() + "://" + uri.getHost() + uri.getPath());
			assertTrue(uri.getQuery().contains("&u=fFastAppInstaller&"));
			assertTrue(uri.getQuery().matches(".*&sc_random=0\\.[0-8]{17}&.*"));
			assertEquals("en-us,en;q=0.5", hit[2]);
		} finally {
			// Cleared so later tests do not route HTTP through the stopped server.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}
}
