/*
 * Adapter over a caller-supplied list of BankOption rows for the open-account bank dialog.
 * replaceItem swaps one entry for several, and getView recycles rows through a ViewHolder kept in
 * each row's tag.
 */
package com.zenromex.cskz.busi.regist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zenromex.cskz.R;
import com.zenromex.cskz.busi.data.BankOption;

import java.util.List;

/**
 * Backs the bank list with BankOption rows; each row shows the bank name, and its select button is
 * marked selected when isActive() is true.
 */
class BranchListAdapter extends BaseAdapter {
  final OpenAccountBankDialog dialog;
  private Context context;
  private LayoutInflater inflater;
  private List items;

  public BranchListAdapter(OpenAccountBankDialog dialog, Context context,
      List items) {
    this.items = null;
    this.dialog = dialog;
    this.context = context;
    inflater = LayoutInflater.from(this.context);
    this.items = items;
  }

  /**
   * Removes the first equal entry and appends newItems at the end, so later positions shift. The
   * list must be mutable, and observers are not notified here.
   */
  public void replaceItem(BankOption bankinfo, List newItems) {
    items.remove(bankinfo);
    items.addAll(newItems);
  }

  public int getCount() {
    return items.size();
  }

  public Object getItem(int position) {
    return items.get(position);
  }

  /**
   * Ids are just positions, so a row's id changes when replaceItem shifts the rows.
   */
  public long getItemId(int position) {
    return (long) position;
  }

  /**
   * A recycled convertView already carries its ViewHolder in its tag, so child lookups happen only
   * when a row is first inflated.
   */
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.bank_select_item, null);
      holder = new ViewHolder(this);
      holder.nameView = (TextView) convertView.findViewById(R.id.name);
      holder.selectButton = (Button) convertView.findViewById(R.id.select);
      convertView.setTag(holder);
    }else {
      holder = (ViewHolder) convertView.getTag();
    }
    // Every item must be a BankOption, or this cast throws.
    BankOption bankInfo = (BankOption) items.get(position);
    holder.nameView.setText(bankInfo.getName());
    holder.selectButton.setSelected(bankInfo.isActive());
    return convertView;
  }
}
