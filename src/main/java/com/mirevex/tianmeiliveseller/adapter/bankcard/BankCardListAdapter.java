/*
 * Lists bound bank cards in one of two modes chosen at construction: a management mode that shows
 * an unbind button, and a withdrawal mode that shows a selection marker instead. changeSelect
 * keeps at most one card selected and redraws the list.
 */
package com.mirevex.tianmeiliveseller.adapter.bankcard;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.bean.bancard.BandCardListBean;
import com.mirevex.tianmeiliveseller.utils.ImageLoader;

import java.util.List;

public class BankCardListAdapter extends BaseQuickAdapter<BandCardListBean,BaseViewHolder> {


    /**
     * When true (withdrawal mode), the choose marker is shown and the unbind button is hidden;
     * when false, the opposite.
     */
    private boolean isTakeMoney;

    public BankCardListAdapter(List<BandCardListBean> data,boolean isTakeMoney) {
        super(R.layout.item_bankcard,data);
        this.isTakeMoney=isTakeMoney;
    }

    @Override
    protected void convert(BaseViewHolder helper, BandCardListBean item) {

        ImageView ivBg = helper.getView(R.id.iv_bg);
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        ImageView ivChoose = helper.getView(R.id.iv_choose);
        ImageLoader.getInstance().display(item.getLogo(),ivLogo);
        helper.setText(R.id.tv_card_name, item.getBankName());
        String cardNo4="";
        // Only card numbers longer than four characters show their last four. For "6222001234" the
        // text is "1234". A number of four characters or fewer shows an empty string.
        if(item.getCardNo().length()>4){
            cardNo4=item.getCardNo().substring(item.getCardNo().length()-4);
        }
        ivChoose.setSelected(item.isSelect());
        helper.setText(R.id.tv_card_4,cardNo4);
        // setGone shows the view when the flag is true and removes it when false, so exactly one
        // of these two views is visible.
        helper.setGone(R.id.tv_unbund,!isTakeMoney);
        helper.setGone(R.id.iv_choose,isTakeMoney);
        helper.addOnClickListener(R.id.tv_unbund);
        helper.addOnClickListener(R.id.iv_choose);
        helper.addOnClickListener(R.id.iv_bg);

    }

    /**
     * 刷新状态
     * @param pos
     */
    public void changeSelect(int pos){
        // Sets the flag only at pos and clears it everywhere else. A pos outside the list clears
        // every card.
        for (int i = 0; i < getData().size(); i++) {
            if(i==pos){
                getData().get(pos).setSelect(true);
            }else {
                getData().get(i).setSelect(false);
            }
        }
        // A full refresh is used because any number of rows may have changed their selected state.
        notifyDataSetChanged();
    }
}
