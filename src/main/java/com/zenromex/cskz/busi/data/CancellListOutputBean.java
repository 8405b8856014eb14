/*
 * Serializable holder for one revocable investment row, made of plain fields set and read through
 * accessors. It adds two derived checks: isCanCancell is true only when revokeStatus is 1, and
 * isCancelled is true when status equals "410". Money values such as amount and principal are kept
 * as strings, while ids, rate and the loan-side codes are ints. Three fields, biddingAmount,
 * inverstId and investAmount, are declared further down among the methods but behave like the
 * others.
 */
package com.zenromex.cskz.busi.data;

import java.io.Serializable;

/**
 * CancellListOutputBean 可撤销的借款列表输出数据结构
 */
public class CancellListOutputBean implements Serializable {
	/**
	 * 描述：列表显示标题
	 */
	private String title;
	/**
	 * 描述：类型
	 */
	private int type;
	/**
	 * 描述：项目id
	 */
	private int loanId;
	/**
	 * 描述：投资者 userID
	 */
	private int investorUserId;
	/**
	 * 描述：投资金额
	 */
	private String amount;
	/**
	 * 描述：年化收益率
	 */
	private int annualInterestRate;
	/**
	 * 描述：待收本金
	 */
	private String toBeCollectedPrincipal;
	/**
	 * 描述：待收利息
	 */
	private String toBeCollectedInterest;
	/**
	 * 描述：已收利息
	 */
	private int collectedInterest;
	/**
	 * 描述：投资时间
	 */
	private String investTime;
	/**
	 * 描述：投资结束时间
	 */
	private String investEndTime;
	/**
	 * 描述：收款
	 */
	private String receivedAmount;
	/**
	 * 描述：借款类型
	 */
	private int loanType;
	/**
	 * 描述：债权转让状态
	 */
	private int loanSellType;
	/**
	 * 描述：期限
	 */
	private int termCount;
	/**
	 * 描述：期限单位
	 */
	private int termUnit;
	/**
	 * 描述：计息开始日期
	 */
	private String borrowBearingStartDate;
	/**
	 * 描述：计息结束日期
	 */
	private String borrowBearingEndDate;
	/**
	 * 描述：状态，"410" 表示已撤销
	 */
	private String status;
	/**
	 * 描述：是否允许赎回
	 */
	private int isAllowRedeem;
	/**
	 * 描述：对应loan的status
	 */
	private int loanStatus;
	/**
	 * 描述：撤销申请状态：1 表示可撤销
	 */
	private int revokeStatus;
	/**
	 * 描述：募集结束时间
	 */
	private String investEndTimeText;
	
	/**
	 * 描述：是否在有效募集期内
	 */
	private int isRevokeInRaiseTime;

	public String getAmount() {
		return amount;
	}

	public int getAnnualInterestRate() {
		return annualInterestRate;
	}

	/**
	 * Reads biddingAmount, one of the fields declared after isCancelled.
	 */
	public String getBiddingAmount() {
		return biddingAmount;
	}

	public String getBorrowBearingEndDate() {
		return borrowBearingEndDate;
	}

	public String getBorrowBearingStartDate() {
		return borrowBearingStartDate;
	}

	public int getCollectedInterest() {
		return collectedInterest;
	}

	public String getInverstId() {
		return inverstId;
	}

	/**
	 * investAmount is a separate field from amount; setting one does not change the other.
	 */
	public String getInvestAmount() {
		return investAmount;
	}

	public String getInvestEndTime() {
		return investEndTime;
	}

	/**
	 * Returns investEndTimeText, not investEndTime, so the two end-time getters can return
	 * different values.
	 */
	public String getInvestEndTime_() {
		return investEndTimeText;
	}

	public String getInvestTime() {
		return investTime;
	}

	public int getInvestorUserId() {
		return investorUserId;
	}

	public int getIsAllowRedeem() {
		return isAllowRedeem;
	}

	public int getIsRevokeInRaiseTime() {
		return isRevokeInRaiseTime;
	}

	public int getLoanId() {
		return loanId;
	}

	public int getLoanSellType() {
		return loanSellType;
	}

	public int getLoanStatus() {
		return loanStatus;
	}

	public int getLoanType() {
		return loanType;
	}

	public String getReceivedAmount() {
		return receivedAmount;
	}

	public int getRevokeStatus() {
		return revokeStatus;
	}

	public String getStatus() {
		return status;
	}

	public int getTermCount() {
		return termCount;
	}

	public int getTermUnit() {
		return termUnit;
	}

	public String getTitle() {
		return title;
	}

	public String getToBeCollectedInterest() {
		return toBeCollectedInterest;
	}

	public String getToBeCollectedPrincipal() {
		return toBeCollectedPrincipal;
	}

	public int getType() {
		return type;
	}

	/**
	 * 描述：是否可撤销
	 */
	public boolean isCanCancell() {
		// Yields true only for revokeStatus 1; for example, 0 or 2 both give false, and a bean
		// whose revokeStatus was never set gives false because the int defaults to 0.
		boolean cancell = true;
		try {
			cancell = revokeStatus == 1 ? true : false;
		} catch (Exception e) {
			e.printStackTrace();
			cancell = false;
		}
		return cancell;
	}

	public boolean isCancelled() {
		// status must be set first, since equals is called on it and a null status throws
		// NullPointerException. The match is exact, so " 410" with a leading space gives false.
		return status.equals("410");
	}

	/**
	 * 描述：投标金额
	 */
	private String biddingAmount;
	/**
	 * 描述：投标id
	 */
	private String inverstId;
	/**
	 * 描述：投资金额
	 */
	private String investAmount;

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setAnnualInterestRate(int annualInterestRate) {
		this.annualInterestRate = annualInterestRate;
	}

	public void setBiddingAmount(String biddingAmount) {
		this.biddingAmount = biddingAmount;
	}

	public void setBorrowBearingEndDate(String borrowBearingEndDate) {
		this.borrowBearingEndDate = borrowBearingEndDate;
	}

	public void setBorrowBearingStartDate(String borrowBearingStartDate) {
		this.borrowBearingStartDate = borrowBearingStartDate;
	}

	public void setCollectedInterest(int collectedInterest) {
		this.collectedInterest = collectedInterest;
	}

	public void setInverstId(String inverstId) {
		this.inverstId = inverstId;
	}

	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}

	/**
	 * Sets investEndTime, which getInvestEndTime reads; the getter and setter pair with a trailing
	 * underscore use investEndTimeText instead.
	 */
	public void setInvestEndTime(String investEndTime) {
		this.investEndTime = investEndTime;
	}

	/**
	 * Writes investEndTimeText, the field read by getInvestEndTime_, and leaves investEndTime
	 * untouched.
	 */
	public void setInvestEndTime_(String investEndTime_) {
		this.investEndTimeText = investEndTime_;
	}

	public void setInvestTime(String investTime) {
		this.investTime = investTime;
	}

	public void setInvestorUserId(int investorUserId) {
		this.investorUserId = investorUserId;
	}

	public void setIsAllowRedeem(int isAllowRedeem) {
		this.isAllowRedeem = isAllowRedeem;
	}

	public void setIsRevokeInRaiseTime(int isRevokeInRaiseTime) {
		this.isRevokeInRaiseTime = isRevokeInRaiseTime;
	}

	public void setLoanId(int loanId) {
		this.loanId = loanId;
	}

	public void setLoanSellType(int loanSellType) {
		this.loanSellType = loanSellType;
	}

	public void setLoanStatus(int loanStatus) {
		this.loanStatus = loanStatus;
	}

	public void setLoanType(int loanType) {
		this.loanType = loanType;
	}

	public void setReceivedAmount(String receivedAmount) {
		this.receivedAmount = receivedAmount;
	}

	/**
	 * Only the value 1 makes isCanCancell return true.
	 */
	public void setRevokeStatus(int revokeStatus) {
		this.revokeStatus = revokeStatus;
	}

	/**
	 * isCancelled compares this value with "410".
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setTermCount(int termCount) {
		this.termCount = termCount;
	}

	public void setTermUnit(int termUnit) {
		this.termUnit = termUnit;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setToBeCollectedInterest(String toBeCollectedInterest) {
		this.toBeCollectedInterest = toBeCollectedInterest;
	}

	public void setToBeCollectedPrincipal(String toBeCollectedPrincipal) {
		this.toBeCollectedPrincipal = toBeCollectedPrincipal;
	}

	public void setType(int type) {
		this.type = type;
	}

}
