// Stand-in for an unavailable library (Umeng's update-check service): the update record the
// service answers with.
package com.umeng.update;

/**
 * Has only three fields; Umeng's class also holds the download path.
 */
public class UpdateResponse {

	public boolean hasUpdate;
	public String version;
	public String updateLog;
}
