// Stand-in for an unavailable library (Umeng's update-check service): a plain stand-in that
// compares the app's versionName with the version record kept in stubs/seed.json under "update"
// ({"versionName", "text"}, on the classpath as /seed.json) and, like the real service, answers
// the listener later on the main thread: 0 has update, 1 no update, 3 time out (no record).
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UmengUpdateAgent {

	static final String RECORD = "/seed.json";

	private static UmengUpdateListener listener;

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void update(Context context) {
		int status;
		UpdateResponse response = null;
		// Reads the record on the calling thread. Umeng's agent checks over the network in the
		// background, can answer 2 when not on Wi-Fi, and by default shows its own dialog.
		try {
			JSONObject record = new JSONObject(readRecord()).getJSONObject("update");
			String current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			response = new UpdateResponse();
			response.version = record.getString("versionName");
			response.updateLog = record.optString("text");
			response.hasUpdate = compare(response.version, current) > 0;
			status = response.hasUpdate ? 0 : 1;
		} catch (Exception e) {
			status = 3;
		}
		final int updateStatus = status;
		final UpdateResponse updateResponse = response;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onUpdateReturned(updateStatus, updateResponse);
				}
			}
		});
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		// Shows only an OK button; Umeng's dialog also offers to download the new version.
		new AlertDialog.Builder(context).setTitle("发现新版本 " + response.version)
				.setMessage(response.updateLog).setPositiveButton("确定", null).show();
	}

	private static String readRecord() throws IOException {
		InputStream in = UmengUpdateAgent.class.getResourceAsStream(RECORD);
		if (in == null) {
			throw new IOException("no version record " + RECORD);
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return new String(out.toByteArray(), "UTF-8");
		} finally {
			in.close();
		}
	}

	// Compares dotted version names part by part as numbers: "1.0.10" is above "1.0.9".
	private static int compare(String a, String b) {
		String[] partsA = a.split("\\.");
		String[] partsB = b.split("\\.");
		for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
			int numA = i < partsA.length ? Integer.parseInt(partsA[i].trim()) : 0;
			int numB = i < partsB.length ? Integer.parseInt(partsB[i].trim()) : 0;
			if (numA != numB) {
				return numA < numB ? -1 : 1;
			}
		}
		return 0;
	}
}
