package com.zenromex.cskz;

/**
 * Integer resource IDs, type byte 0x0A. For example, bs_grid_colum is 2131361792 = 0x7F0A0000. The
 * field holds the resource ID, not the integer itself, which is read through Resources.
 */
public final class R$integer {
    /**
     *列
     */
    public static final int bs_grid_colum = 2131361792;
    public static final int bs_initial_grid_row = 2131361793;
    public static final int bs_initial_list_row = 2131361794;
}
