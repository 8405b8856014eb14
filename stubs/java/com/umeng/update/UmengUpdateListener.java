// Stand-in for an unavailable library (Umeng's update-check service): the listener the service
// calls with its answer (0 has update, 1 no update, 3 time out) and the update's record.
package com.umeng.update;

public interface UmengUpdateListener {

	void onUpdateReturned(int updateStatus, UpdateResponse response);
}
