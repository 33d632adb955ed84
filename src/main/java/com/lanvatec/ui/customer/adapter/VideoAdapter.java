/*
 * Shows each VideoBean as a voice bubble. The text bubble is hidden, the audio bubble's width is
 * derived from the clip's seconds, and the length and formatted time are filled in. Tapping the
 * bubble hands the voice icon and the whole bean to OptListener, not a position.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.VideoBean;
import com.lanvatec.frame.ui.recycleview.adapter.RecyclerviewBasicAdapter;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.utils.CommonUtils;
import com.lanvatec.utils.TimeUtils;

import java.util.List;

public class VideoAdapter extends RecyclerviewBasicAdapter<VideoBean> {
    private OptListener optListener;

    public VideoAdapter(Context context, List<VideoBean> datas, int layoutId, OptListener optListener) {
        super(context, datas, layoutId);
        this.optListener = optListener;
    }

    @Override
    public void convert(ViewHolder viewHolder, final VideoBean videoBean, final int position) {
        final ImageView ivVoice = viewHolder.getView(R.id.iv_voice);
        TextView tvVoiceLength = viewHolder.getView(R.id.tv_length);
        TextView tvTimestamp = viewHolder.getView(R.id.timestamp);
        final RelativeLayout rlBubbleAudio = viewHolder.getView(R.id.bubble);
        final RelativeLayout rlBubbleText = viewHolder.getView(R.id.bubble_text);


        TextView tvChatContent = viewHolder.getView(R.id.tv_chatcontent);

        // Both visibilities are set on every bind, so a reused holder always shows the audio form.
        rlBubbleText.setVisibility(View.GONE);
        rlBubbleAudio.setVisibility(View.VISIBLE);

        // The width comes from CommonUtils.getVoiceLineWight2 applied to the clip's seconds, and
        // the params are set back so the new width takes effect.
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) rlBubbleAudio.getLayoutParams();
        layout.width = CommonUtils.getVoiceLineWight2(context, videoBean.getSecond());
        rlBubbleAudio.setLayoutParams(layout);

        tvVoiceLength.setText(videoBean.getSecond() + "");
        // The raw time value is formatted by TimeUtils.getTime before display.
        tvTimestamp.setText(TimeUtils.getTime(videoBean.getTime()));

        // The icon is reset on every bind, so any change the listener makes to it does not carry
        // over when the holder is reused.
        ivVoice.setImageResource(R.drawable.ease_chatto_voice_playing);
        rlBubbleAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view v is not passed on; the listener receives the icon view and the
                // bean instead.
                optListener.onOptClick(ivVoice, videoBean);

            }
        });
    }
}
