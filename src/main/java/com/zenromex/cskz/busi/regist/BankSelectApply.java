package com.zenromex.cskz.busi.regist;

import android.widget.Toast;

class BankSelectApply implements Runnable {
  final BankSelectTask task;

  BankSelectApply(BankSelectTask task) {
    this.task = task;
  }

  /**
   * The dialog is dismissed first, then its selected bank is read. A null selection shows a toast
   * and leaves the button and the branch alone.
   */
  public void run() {
    task.view.bankDialog.dismiss();
    task.view.selectedBank = task.view.bankDialog.getSelectedBank();
    //没有选择开户行
    if (task.view.selectedBank == null) {
      Toast.makeText(this.task.view.activity20, "请选择开户行", 1).show();
    }else {
      //相应的开户行的button显示
      task.view.bankButton.setText(task.view.selectedBank.getName());
      // 0 is View.VISIBLE and 8 is View.GONE. Any other level leaves the branch rows as they were.
      if (task.view.selectedBank.getLevel() == 0) {
        task.view.branchLayout.setVisibility(0);
        //有具体的支行需要选择
        task.view.branchView.setVisibility(0);
      }else if (task.view.selectedBank.getLevel() == 1) {
        task.view.branchLayout.setVisibility(8);
        //没有具体的支行
        task.view.branchView.setVisibility(8);
      }
      // Any new bank choice clears the earlier branch, so a branch from a previous bank is not
      // kept.
      task.view.selectedBranch = null;
    }
  }
}
