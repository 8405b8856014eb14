/*
 * Empty abstract base that KeyValueStore extends; it declares no members.
 */
package com.zenromex.cskz.busi.cache;

public abstract class KeyValueStoreBase
{
    public KeyValueStoreBase()
    {
    }
}
