/*
 * Callbacks that Lock9View makes as a gesture starts, crosses each node, and ends.
 */
package com.zenromex.cskz.busi.lock;

public interface ChangeNodeListener {
    void onReset();

    void onNodeSelected(int index);

    void onPasswordDrawn(String result);
}
