/*
 * Renders withdrawal records with amount, bank name with the card's last four digits, a status
 * label and a date. Times arrive as full timestamps and are shortened to their day part when they
 * parse. The status decides both the status colour and which of the two times is shown.
 */
package com.mirevex.tianmeiliveseller.adapter.bankcard;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.bean.bancard.MoneyRecordBean;
import com.mirevex.tianmeiliveseller.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<MoneyRecordBean, BaseViewHolder> {

    /**
     * format produces the displayed day-only text; dateFormat parses the incoming "yyyy-MM-dd
     * HH:mm:ss" strings.
     */
    SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public WithdrawalRecordAdapter(List<MoneyRecordBean> data) {
        super(R.layout.item_money_record,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyRecordBean item) {
        TextView tvStatus = helper.getView(R.id.tv_status);
        String cardNo4="";
        // Card numbers longer than four characters keep their last four; shorter ones leave the
        // parentheses empty, as in "Bank()".
        if(item.getCardNo().length()>4){
            cardNo4=item.getCardNo().substring(item.getCardNo().length()- 4);
        }
        String cashOutTime = item.getCashOutTime();
        String createTime = item.getCreateTime();

        // Any parse failure, including a null time, is swallowed and the original string is kept,
        // so a bad value is shown as it came rather than crashing the bind.
        try{
          cashOutTime = format.format(dateFormat.parse(cashOutTime));
        }catch (Exception e){}
        try{
            createTime  = format.format(dateFormat.parse(createTime));
        }catch (Exception e){}
        // Status 0 uses the main colour and shows the creation date. Every other status uses white
        // and shows the cash-out date.
        if(item.getStatus()==0){
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_main));
        }else {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        String cardName=item.getBankName()+"("+cardNo4+")";
        // The amount is always shown with a leading minus, because every record here is an
        // outgoing withdrawal.
        helper.setText(R.id.tv_money,"¥ -"+StringUtils.changeF2Y(item.getAmount(),2))
                .setText(R.id.tv_bank_name,cardName)
                .setText(R.id.tv_status, StringUtils.getMoneyRecordByStatys(item.getStatus()))
                .setText(R.id.tv_time, item.getStatus()==0?createTime:cashOutTime);
    }
}
