package com.zenromex.cskz;

/**
 * XML resource IDs, type byte 0x05. For example, qwerty is 2131034112 = 0x7F050000. These files
 * are read as compiled XML through the ID, not by path.
 */
public final class R$xml {
    public static final int qwerty = 2131034112;
    public static final int symbols = 2131034113;
    public static final int symbols_shift = 2131034114;
}
