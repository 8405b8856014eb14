package com.zenromex.cskz;

/**
 * Raw resource ID, type byte 0x06. beep is 2131099648 = 0x7F060000. The file's bytes are opened
 * through this ID, not by a file path.
 */
public final class R$raw {
    public static final int beep = 2131099648;
}
