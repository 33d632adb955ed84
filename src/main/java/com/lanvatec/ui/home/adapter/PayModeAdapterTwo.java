/*
 * Lists payment methods in the same way as PayModeAdapter, but adds a remaining-amount line and
 * takes taps on linear_lay_two. convert sets the label, amount and icon, and picks the marker and
 * field visibility from isZhifuSelect and isSelect. It writes typed amounts back into the bean and
 * forwards row taps, with the position, to the OptListener.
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

public class PayModeAdapterTwo extends RecyclerviewBasicAdapter<PayMode> {
    private OptListener optListener;
    private String balance;

    public PayModeAdapterTwo(Context context, List<PayMode> datas, String balance,int layoutId,OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener=optListener;
        this.balance=balance;
    }

    @Override
    public void convert(ViewHolder holder, final PayMode payMode, final int position) {
        SimpleDraweeView ivPay=holder.getView(R.id.iv_pay);
        ImageView ivSelect=holder.getView(R.id.iv_select);
        LinearLayout linearLayTwo=holder.getView(R.id.linear_lay_two);
        EditText etPrice=holder.getView(R.id.et_price);
        TextView tv2=holder.getView(R.id.tv2);
        TextView tv3=holder.getView(R.id.tv3);
        tv2.setText(payMode.getLabel());
        // The value is appended as returned, so 12.5 shows as ¥12.5; no formatting or empty check
        // is done.
        tv3.setText("¥"+payMode.getSurplusPrice());
        Object oldWatcher=etPrice.getTag(R.id.et_price);
        if(oldWatcher instanceof TextWatcher){
            etPrice.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etPrice.setText(""+payMode.getInputPrice());
        // There are three looks. isZhifuSelect false gives jinzhi and no field; true with isSelect
        // gives select_yes and a visible field; true without isSelect gives select_no and a hidden
        // field.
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
            ivPay.setImageURI(Uri.parse(""));
        }
        TextWatcher priceWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String price=String.valueOf(editable);
                // Keeping the text in the bean lets the caller read entered amounts from the data
                // list rather than from the row views.
                payMode.setInputPrice(price);
            }
        };
        etPrice.addTextChangedListener(priceWatcher);
        etPrice.setTag(R.id.et_price,priceWatcher);
        linearLayTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check is made here, so optListener must be supplied.
                optListener.onOptClick(view,position);
            }
        });



    }

}
