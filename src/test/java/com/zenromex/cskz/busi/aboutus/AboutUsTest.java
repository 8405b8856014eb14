/*
 * Robolectric tests that open the about-us screen from the home screen's side list and check where
 * each row leads: help pages under the test server's URL, a packaged asset page, the contact
 * screen, and a version row whose text and click depend on the update record. Every test reaches
 * AboutUsActivity through openAboutUs, which builds a MainActivity and taps its ABOUTUS row. The
 * update test rewrites the seed.json resource on disk before opening the screen. It then restores
 * both the file and the static ItemDefine.Version row, because that row lives longer than one
 * test.
 */
package com.zenromex.cskz.busi.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.update.UmengUpdateAgent;
import com.zenromex.cskz.R;
import com.zenromex.cskz.TestSupport;
import com.zenromex.cskz.busi.contactus.ContactUsActivity;
import com.zenromex.cskz.busi.main.MainActivity;
import com.zenromex.cskz.busi.utils.AesCrypto;
import com.zenromex.cskz.busi.utils.AppInfo;
import com.zenromex.cskz.busi.view.browser.BrowserActivity;
import com.zenromex.cskz.busi.view.item.ItemDefine;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** About us and contact us (issue 10), from the side menu's about-us row. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

	@After
	public void tearDown() {
		// Runs after every test, whether it passed or failed.
		TestSupport.reset();
	}

	@Test
	public void aboutUsRowsOpenTheHelpPagesContactUsAndTheAboutPage() {
		// Base URL that the help rows are expected to point under, for example base +
		// "/view/page/helpcenter/helpCenter.html".
		String base = TestSupport.server().url();
		AboutUsActivity about = openAboutUs();
		// Opening the screen starts an update check. With the unedited record it ends in this
		// toast, and only then is the version row expected to read "V" plus the app's version
		// name.
		TestSupport.waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("V" + AppInfo.getVersionName(), ItemDefine.Version.getValue());

		// Each browse call takes and removes the next started intent, so these calls must run in
		// this order for each intent to match the row just tapped.
		assertEquals(base + "/view/page/helpcenter/helpCenter.html", browse(about, ItemDefine.HELPCENTER));
		assertEquals(base + "/view/page/helpcenter/newhand.html", browse(about, ItemDefine.FORNEW));
		// Unlike the help rows, the about row opens a page packaged with the app rather than one
		// on the server.
		assertEquals("file:///android_asset/about.html", browse(about, ItemDefine.About));
		TestSupport.click(list(about), ItemDefine.ContactUs);
		TestSupport.next(about, ContactUsActivity.class);
	}

	@Test
	public void updateDialogShowsWhenTheRecordIsNewer() throws Exception {
		TestSupport.server();
		// seed.json is located on the classpath and opened as a file so it can be rewritten in
		// place. The original bytes are kept for the finally block.
		File record = new File(UmengUpdateAgent.class.getResource("/seed.json").toURI());
		byte[] original = Files.readAllBytes(record.toPath());
		try {
			JSONObject seed = JSON.parseObject(new String(original, StandardCharsets.UTF_8));
			// Setting the record's versionName to 9.9.9, above the app's own version, makes the
			// check report a newer version. The row then shows "有新版本，去更新" and gets a click
			// listener.
			seed.getJSONObject("update").put("versionName", "9.9.9");
			Files.write(record.toPath(), seed.toJSONString().getBytes(StandardCharsets.UTF_8));
			AboutUsActivity about = openAboutUs();
			TestSupport.waitFor(() -> "有新版本，去更新".equals(ItemDefine.Version.getValue()));
			// The row's listener is called directly with a null view, and the dialog it opens must
			// name 9.9.9 in its title.
			ItemDefine.Version.getValueOnClickListener().onClick(null);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals("发现新版本 9.9.9", shadowOf(dialog).getTitle().toString());
		} finally {
			// Puts back the file and the static Version row and its listener even when an
			// assertion failed. Otherwise later tests would read 9.9.9 and a leftover listener.
			Files.write(record.toPath(), original);
			ItemDefine.Version.setValue("V" + AppInfo.getVersionName());
			ItemDefine.Version.setValueClickListener(null);
		}
	}

	@Test
	public void contactUsCallsMailsAndOpensTheOnlineService() throws Exception {
		TestSupport.server();
		// A logged-in user is needed because the online-service URL carries this mobile inside its
		// encrypted param.
		TestSupport.login("13800000001", "abc12345");
		AboutUsActivity about = openAboutUs();
		TestSupport.click(list(about), ItemDefine.ContactUs);
		ContactUsActivity contact = TestSupport.next(about, ContactUsActivity.class);
		AdapterView<?> rows = (AdapterView<?>) contact.findViewById(R.id.plvContactUsList);

		// Each click is checked before the next one, because getNextStartedActivity removes the
		// intent it returns.
		TestSupport.click(rows, ItemDefine.KEFU_PHONE);
		Intent call = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel", call.getData().getScheme());
		TestSupport.click(rows, ItemDefine.KEFU_MAIL);
		Intent mail = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());

		TestSupport.click(rows, ItemDefine.KEFU_ONLINE);
		// The online row starts its browser only after asynchronous work. peekNextStartedActivity
		// polls without removing the intent, which is then taken on the next line.
		TestSupport.waitFor(() -> shadowOf(contact).peekNextStartedActivity() != null);
		Intent online = shadowOf(contact).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), online.getComponent().getClassName());
		String url = online.getStringExtra("KEY_OF_URL");
		String prefix = TestSupport.server().url() + "/service/?param=";
		assertTrue(url, url.startsWith(prefix));
		// param runs from the end of the prefix up to the first '&'; for
		// ".../service/?param=XYZ&k=v" it is "XYZ". With no '&', indexOf gives -1 and substring
		// throws, which fails the test.
		String param = url.substring(prefix.length(), url.indexOf('&'));
		assertEquals("1|13800000001", AesCrypto.decrypt(AesCrypto.defaultKey, param));
	}

	/**
	 * Builds and sets up a full MainActivity, finds the list in its view tree that holds the
	 * ABOUTUS row, taps that row and returns the AboutUsActivity it started.
	 */
	static AboutUsActivity openAboutUs() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.click(TestSupport.listWith(home.getWindow().getDecorView(), ItemDefine.ABOUTUS), ItemDefine.ABOUTUS);
		return TestSupport.next(home, AboutUsActivity.class);
	}

	static AdapterView<?> list(AboutUsActivity about) {
		return (AdapterView<?>) about.findViewById(R.id.listview);
	}

	/** Clicks the row and returns the address of the browser page it opened. */
	static String browse(AboutUsActivity about, ItemDefine row) {
		TestSupport.click(list(about), row);
		Intent intent = shadowOf(about).getNextStartedActivity();
		assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("KEY_OF_URL");
	}
}
