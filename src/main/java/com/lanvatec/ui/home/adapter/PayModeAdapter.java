/*
 * Lists payment methods, each with a label, an icon, a selection marker and an amount field, and
 * keeps typed amounts in the PayMode beans. convert picks one of three looks from two flags. Row
 * taps go to the OptListener with the row position, and changing the selection is left to the
 * listener's owner. A TextWatcher writes typed amounts back into the bound bean, so the beans, not
 * the views, hold the entered values.
 */
package com.lanvatec.ui.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.home.PayMode;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;

import java.util.List;

public class PayModeAdapter extends RecyclerviewBasicAdapter<PayMode> {
    private OptListener optListener;
    private String balance;

    public PayModeAdapter(Context context, List<PayMode> datas, String balance,int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
        this.balance=balance;
    }

    @Override
    public void convert(ViewHolder holder,  final PayMode payMode, final int position) {
        SimpleDraweeView ivPay=holder.getView(R.id.iv_pay);
        ImageView ivSelect=holder.getView(R.id.iv_select);
        LinearLayout linearLayOne=holder.getView(R.id.linear_lay_one);
        EditText etPrice=holder.getView(R.id.et_price);
        TextView tv1=holder.getView(R.id.tv1);

        tv1.setText(payMode.getLabel());
        Object oldWatcher=etPrice.getTag(R.id.et_price);
        if(oldWatcher instanceof TextWatcher){
            etPrice.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etPrice.setText(""+payMode.getInputPrice());
        // isZhifuSelect gates the method: when it is false the row shows jinzhi and no amount
        // field, whatever isSelect says. When it is true, isSelect picks select_yes with a visible
        // field, or select_no with the field hidden.
        if(payMode.isZhifuSelect()){
            if(payMode.isSelect()){
                etPrice.setVisibility(View.VISIBLE);
                ivSelect.setBackgroundResource(R.drawable.select_yes);
            }else{
                etPrice.setVisibility(View.GONE);
                ivSelect.setBackgroundResource(R.drawable.select_no);
            }
        }else{
            etPrice.setVisibility(View.GONE);
            ivSelect.setBackgroundResource(R.drawable.jinzhi);
        }

        String icon=payMode.getIcon();
        if(!TextUtils.isEmpty(icon)){
            ivPay.setImageURI(Uri.parse(icon));
        }else{
            // An empty Uri is set rather than skipping the call, so a recycled view gets a new
            // empty image request instead of keeping the last row's icon.
            ivPay.setImageURI(Uri.parse(""));
        }

        linearLayOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optListener.onOptClick(view,position);
            }
        });


        TextWatcher watcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String price=String.valueOf(editable);
                // Each edit stores the whole current text, so typing 5 and then 0 leaves the bean
                // holding 50.
                payMode.setInputPrice(price);
            }
        };
        etPrice.addTextChangedListener(watcher);
        etPrice.setTag(R.id.et_price, watcher);

    }

}
