package com.zenromex.cskz;

public final class R {
}
