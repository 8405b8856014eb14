/*
 * Two-outcome callback interface: onSuccess or onFailure, with no result data.
 */
package com.zenromex.cskz.core.callback;

public interface ActionCallback {
	void onSuccess();

	void onFailure();
}
