/*
 * Holds the signed-in user's account data as strings and moves it between three places: a JSON
 * server response, the instance held by AccountManager, and KeyValueStore. fromJson merges a
 * response into that shared instance, save writes selected fields to the store after clearing
 * them, and load rebuilds an instance from the store. Both fromJson and load treat an account with
 * an empty token as no account and return null. The store key strings must match exactly across
 * save, clearStored and load, including their mixed case, or a field is silently lost on reload.
 */
package com.zenromex.cskz.busi.data;

import com.zenromex.cskz.busi.cache.KeyValueStore;
import com.zenromex.cskz.busi.cache.StoreEntry;
import com.zenromex.cskz.busi.utils.AccountManager;
import com.zenromex.cskz.busi.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 账号数据结构
 *
 */
public class Account {

    private String idCardNo = null;

    private String token = null;

    private String cash = null;

    private String investAmount = null;

    private String interestAmount = null;

    private String userName = null;

    private String realName = null;

    private String cardNo = null;

    private String bankName = null;

    private String mobile = null;

    private String totalEarnings = null;

    private String toBeCollectedInterest = null;

    private String toBeCollectedPrincipal = null;

    private String toBeCollectedPrincipalInterest = null;

    private String frozenWithdrawCash = null;

    private String frozenInvestCash = null;

    /**
     * Public, unlike the other fields, so it can be read or set directly without a getter.
     */
    public String frozenInvestInterest;

    // 累计投资收益
    private String totalInvestInterest;

    /**
     * Private, so instances come only from fromJson or load.
     */
    private Account() {

    }

    /**
     * Returns null for a null response. A JSONException from getString is passed on to the caller.
     */
    public static Account fromJson(JSONObject response) throws JSONException {

        Account account = null;

        if (response != null) {

            // Reuses the object already held by AccountManager and writes into it in place. Keys
            // missing from the response keep their earlier values, and every holder of that object
            // sees the update. A new Account is made only when the manager holds none.
            account = AccountManager.getInstance().getData();

            if (account == null) {

                account = new Account();
            }

            if (response.has("idCardNo")) {
                account.idCardNo = response.getString("idCardNo");
            }

            if (response.has("token")) {
                account.token = response.getString("token");
            }

            if (response.has("cash")) {
                account.cash = response.getString("cash");
            }

            if (response.has("totalInvestInterest")) {
                account.totalInvestInterest = response
                        .getString("totalInvestInterest");
            }

            if (response.has("mobile")) {
                account.mobile = response.getString("mobile");
            }

            if (response.has("interestAmount")) {

                account.interestAmount = response.getString("interestAmount");
            }

            if (response.has("investAmount")) {
                account.investAmount = response.getString("investAmount");
            }

            if (response.has("userName")) {
                account.userName = response.getString("userName");
            }

            if (response.has("realName")) {
                account.realName = response.getString("realName");
            }

            if (response.has("cardNo")) {

                account.cardNo = response.getString("cardNo");
            }

            if (response.has("bankName")) {

                account.bankName = response.getString("bankName");
            }

            if (response.has("totalEarnings")) {

                account.totalEarnings = response.getString("totalEarnings");
            }

            if (response.has("toBeCollectedInterest")) {

                account.toBeCollectedInterest = response
                        .getString("toBeCollectedInterest");
            }

            if (response.has("toBeCollectedPrincipal")) {
                account.toBeCollectedPrincipal = response
                        .getString("toBeCollectedPrincipal");
            }

            if (response.has("frozenInvestInterest")) {
                account.frozenInvestInterest = response
                        .getString("frozenInvestInterest");
            }

            if (response.has("toBeCollectedPrincipalInterest")) {

                account.toBeCollectedPrincipalInterest = response
                        .getString("toBeCollectedPrincipalInterest");
            }

            if (response.has("frozenWithdrawCash")) {

                account.frozenWithdrawCash = response
                        .getString("frozenWithdrawCash");
            }

            if (response.has("frozenInvestCash")) {
                account.frozenInvestCash = response
                        .getString("frozenInvestCash");
            }

            // The token check runs after merging, so a token from the earlier data still counts.
            // When it is empty the method returns null, even though the shared instance may
            // already have been changed.
            if (StringUtil.isEmpty(account.token)) {

                account = null;
            }
        }
        return account;
    }

    /**
     * Only fourteen fields are written. totalEarnings and the toBeCollected amounts are not, so
     * after load they are null.
     */
    public static void save(Account account) {

        if (account != null) {

            // Removes every stored key first, so values from an earlier account do not remain
            // alongside the new ones.
            clearStored(account);

            KeyValueStore.save(new StoreEntry("Account_idCardNo",
                    account.idCardNo));

            KeyValueStore.save(new StoreEntry("Account_Token", account.token));

            KeyValueStore.save(new StoreEntry("Account_Cash", account.cash));

            KeyValueStore.save(new StoreEntry("Account_Mobile",
                    account.mobile));

            KeyValueStore.save(new StoreEntry("Account_Card",
                    account.cardNo));

            KeyValueStore.save(new StoreEntry(
                    "Account_FrozenInvestCash", account.frozenInvestCash));

            KeyValueStore.save(new StoreEntry(
                    "Account_FrozenWithdrawCash", account.frozenWithdrawCash));

            KeyValueStore.save(new StoreEntry(
                    "Account_FrozenInvestInterest",
                    account.frozenInvestInterest));

            KeyValueStore.save(new StoreEntry(
                    "Account_InterestAmount", account.interestAmount));

            KeyValueStore.save(new StoreEntry("Account_InvestAmount",
                    account.investAmount));

            KeyValueStore.save(new StoreEntry("Account_UserName",
                    account.userName));
            KeyValueStore.save(new StoreEntry("Account_RealName",
                    account.realName));

            KeyValueStore.save(new StoreEntry("Account_BankName",
                    account.bankName));

            KeyValueStore.save(new StoreEntry(
                    "Account_totalInvestInterest",
                    account.totalInvestInterest));
        }
    }

    /**
     * The account argument is only checked for null; the same fixed set of keys is removed
     * whatever it holds.
     */
    public static void clearStored(Account account) {

        if (account != null) {

            KeyValueStore.remove("Account_Token");

            KeyValueStore.remove("Account_idCardNo");

            KeyValueStore.remove("Account_Cash");

            KeyValueStore.remove("Account_Mobile");

            KeyValueStore.remove("Account_Card");

            KeyValueStore.remove("Account_FrozenInvestCash");

            KeyValueStore.remove("Account_FrozenWithdrawCash");

            KeyValueStore.remove("Account_FrozenInvestInterest");

            KeyValueStore.remove("Account_InterestAmount");

            KeyValueStore.remove("Account_InvestAmount");

            KeyValueStore.remove("Account_UserName");
            KeyValueStore.remove("Account_RealName");

            KeyValueStore.remove("Account_BankName");

            KeyValueStore.remove("Account_totalInvestInterest");
        }
    }

    /**
     * Always builds a new instance and does not use the AccountManager copy. Each field gets
     * whatever KeyValueStore.get returns for its key.
     */
    public static Account load() {

        Account account = new Account();

        account.idCardNo = KeyValueStore.get("Account_idCardNo");

        account.token = KeyValueStore.get("Account_Token");

        account.cash = KeyValueStore.get("Account_Cash");

        account.mobile = KeyValueStore.get("Account_Mobile");

        account.cardNo = KeyValueStore.get("Account_Card");

        account.frozenInvestCash = KeyValueStore
                .get("Account_FrozenInvestCash");

        account.frozenWithdrawCash = KeyValueStore
                .get("Account_FrozenWithdrawCash");

        account.frozenInvestInterest = KeyValueStore
                .get("Account_FrozenInvestInterest");

        account.interestAmount = KeyValueStore
                .get("Account_InterestAmount");

        account.investAmount = KeyValueStore.get("Account_InvestAmount");

        account.userName = KeyValueStore.get("Account_UserName");
        account.realName = KeyValueStore.get("Account_RealName");

        account.bankName = KeyValueStore.get("Account_BankName");

        account.totalInvestInterest = KeyValueStore
                .get("Account_totalInvestInterest");

        // With no stored token, nothing else is returned, even if other keys still hold values.
        if (StringUtil.isEmpty(account.token)) {

            account = null;
        }

        return account;
    }

    public String getTotalInvestInterest() {
        return totalInvestInterest;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCash() {
        return cash;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public String getRealName() {
        return realName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getFrozenWithdrawCash() {
        return frozenWithdrawCash;
    }

    public String getFrozenInvestCash() {
        return frozenInvestCash;
    }

}
