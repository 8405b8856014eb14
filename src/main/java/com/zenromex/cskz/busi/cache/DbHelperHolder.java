/*
 * Holds the one KeyValueDbHelper, built when this class is first loaded.
 */
package com.zenromex.cskz.busi.cache;

class DbHelperHolder
{
    static KeyValueDbHelper instance = new KeyValueDbHelper();

    DbHelperHolder()
    {
    }
}
