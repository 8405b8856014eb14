/*
 * Applies the bank dialog's choice on the UI thread: it closes the dialog, stores the selection,
 * labels the bank button, and shows or hides the branch rows by bank level.
 */
package com.zenromex.cskz.busi.regist;

import android.view.View;
import android.widget.Toast;

class BankSelectApply implements Runnable {
  final BankSelectTask task;

  BankSelectApply(BankSelectTask task) {
    this.task = task;
  }

  public void run() {
    task.view.bankDialog.dismiss();
    // The dialog's current selection overwrites selectedBank even when it is null, so an empty
    // selection also clears an earlier bank.
    task.view.selectedBank = task.view.bankDialog.getSelectedBank();
    //没有选择开户行
    if (task.view.selectedBank == null) {
      Toast.makeText(this.task.view.activity20, "请选择开户行", Toast.LENGTH_LONG).show();
    }else {
      //相应的开户行的button显示
      task.view.bankButton.setText(task.view.selectedBank.getName());
      // Any other level leaves the branch rows as they were.
      if (task.view.selectedBank.getLevel() == 0) {
        task.view.branchLayout.setVisibility(View.VISIBLE);
        //有具体的支行需要选择
        task.view.branchView.setVisibility(View.VISIBLE);
      }else if (task.view.selectedBank.getLevel() == 1) {
        task.view.branchLayout.setVisibility(View.GONE);
        //没有具体的支行
        task.view.branchView.setVisibility(View.GONE);
      }
      // A newly applied bank invalidates any branch picked for the previous one, so the branch is
      // reset on every non-null choice.
      task.view.selectedBranch = null;
    }
  }
}
