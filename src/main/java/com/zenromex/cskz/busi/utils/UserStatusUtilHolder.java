/*
 * Holds the shared UserStatusUtil, created when this class is first initialized.
 */
package com.zenromex.cskz.busi.utils;

class UserStatusUtilHolder {
    static UserStatusUtil instance = new UserStatusUtil();
}
