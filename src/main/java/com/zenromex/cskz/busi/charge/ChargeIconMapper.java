/*
 * Maps a bank code string to the drawable resource for that bank's icon. Codes are compared with
 * exact string equality, so variants such as " 102" or "0102" do not match. A null code, or a code
 * absent from the chain, yields -1. ChargeView.bindData sets the icon only when the result is
 * above zero, so -1 leaves the icon view unchanged.
 */
package com.zenromex.cskz.busi.charge;

import com.zenromex.cskz.R;

public class ChargeIconMapper
{
    public static int iconResource(String bankCode)
    {
        // -1 is the not-found result; valid resource ids are positive, and that is what callers
        // test for.
        int resid = -1;

        // This check comes first because equals is called on bankCode below, and a null would
        // throw.
        if (bankCode == null)
        {
            return resid;
        }
        // Each branch sets resid and falls through to the single return. The listed three-digit
        // codes are all different, so any input matches at most one branch.
        if (bankCode.equals("102"))
        {
            resid = R.drawable.charge_bank_102;
        }
        else if (bankCode.equals("103"))
        {
            resid = R.drawable.charge_bank_103;
        }
        else if (bankCode.equals("104"))
        {
            resid = R.drawable.charge_bank_104;
        }
        else if (bankCode.equals("105"))
        {
            resid = R.drawable.charge_bank_105;
        }
        else if (bankCode.equals("201"))
        {
            resid = R.drawable.charge_bank_201;
        }
        else if (bankCode.equals("202"))
        {
            resid = R.drawable.charge_bank_202;
        }
        else if (bankCode.equals("203"))
        {
            resid = R.drawable.charge_bank_203;
        }
        else if (bankCode.equals("301"))
        {
            resid = R.drawable.charge_bank_301;
        }
        else if (bankCode.equals("302"))
        {
            resid = R.drawable.charge_bank_302;
        }
        else if (bankCode.equals("303"))
        {
            resid = R.drawable.charge_bank_303;
        }
        else if (bankCode.equals("304"))
        {
            resid = R.drawable.charge_bank_304;
        }
        else if (bankCode.equals("305"))
        {
            resid = R.drawable.charge_bank_305;
        }
        else if (bankCode.equals("306"))
        {
            resid = R.drawable.charge_bank_306;
        }
        else if (bankCode.equals("307"))
        {
            resid = R.drawable.charge_bank_307;
        }
        else if (bankCode.equals("308"))
        {
            resid = R.drawable.charge_bank_308;
        }
        else if (bankCode.equals("309"))
        {
            resid = R.drawable.charge_bank_309;
        }
        else if (bankCode.equals("310"))
        {
            resid = R.drawable.charge_bank_310;
        }
        else if (bankCode.equals("315"))
        {
            resid = R.drawable.charge_bank_315;
        }
        else if (bankCode.equals("316"))
        {
            resid = R.drawable.charge_bank_316;
        }
        else if (bankCode.equals("403"))
        {
            resid = R.drawable.charge_bank_403;
        }
        else if (bankCode.equals("501"))
        {
            resid = R.drawable.charge_bank_501;
        }
        else if (bankCode.equals("502"))
        {
            resid = R.drawable.charge_bank_502;
        }
        else if (bankCode.equals("503"))
        {
            resid = R.drawable.charge_bank_503;
        }
        else if (bankCode.equals("504"))
        {
            resid = R.drawable.charge_bank_504;
        }
        else if (bankCode.equals("505"))
        {
            resid = R.drawable.charge_bank_505;
        }
        else if (bankCode.equals("506"))
        {
            resid = R.drawable.charge_bank_506;
        }
        else if (bankCode.equals("507"))
        {
            resid = R.drawable.charge_bank_507;
        }
        else if (bankCode.equals("508"))
        {
            resid = R.drawable.charge_bank_508;
        }
        else if (bankCode.equals("509"))
        {
            resid = R.drawable.charge_bank_509;
        }
        else if (bankCode.equals("510"))
        {
            resid = R.drawable.charge_bank_510;
        }

        // Every input except null reaches this return; resid is still -1 when no branch matched,
        // for example for "999".
        return resid;
    }
}
