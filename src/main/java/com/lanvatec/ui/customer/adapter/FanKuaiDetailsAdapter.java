/*
 * Binds a questionnaire's CustomerQuestionnaireDetail items to RecyclerView rows, picking a layout
 * per row from the item's resource type and, for questions, its question type. getItemViewType
 * returns a code for that layout, so onCreateViewHolder picks the layout from the code.
 * A group row (resource type 1) builds another FanKuaiDetailsAdapter for its children, so nested
 * groups render recursively. A choice question gets a FanKuaiSelectSingleAdapter grid, and a text
 * question forwards taps on its answer field to optListener. The setDataSource, add, remove and
 * move helpers change the shared datas list and then send the matching RecyclerView notification.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvatec.R;
import com.lanvatec.bean.customer.CustomerQuestionnaireDetail;
import com.lanvatec.bean.customer.FeedBack;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListenerTwo;
import com.lanvatec.utils.Constants;

import java.util.List;

/**
 * Implementing OptListener and OptListenerTwo lets this instance be handed to the nested adapters
 * it creates as their click listener.
 */
public class FanKuaiDetailsAdapter extends RecyclerView.Adapter<ViewHolder> implements OptListener , OptListenerTwo {
    protected Context context;
    /**
     * Held by reference, not copied, so every helper below changes the caller's list in place.
     */
    protected List<CustomerQuestionnaireDetail> datas ;
    /**
     * Only the setDataSource overload that takes an InfoResult reports to this listener.
     */
    public DataStateListener dataStateListener;
    /**
     * Receives taps on text-answer fields; the one- and two-argument constructors leave it null.
     */
    private OptListener optListener ;
    public FanKuaiDetailsAdapter(Context context) {
        this.context = context;
    }
    public FanKuaiDetailsAdapter(Context context, List<CustomerQuestionnaireDetail> datas) {
        this.context = context;
        this.datas = datas;
    }
    public FanKuaiDetailsAdapter(Context context, List<CustomerQuestionnaireDetail> datas,OptListener optListener) {
        this.context = context;
        this.datas = datas;
        this.optListener = optListener ;
    }
    public FanKuaiDetailsAdapter(Context context, List<CustomerQuestionnaireDetail> datas, OptListener optListener, DataStateListener dataStateListener) {
        this.context = context;
        this.datas = datas;
        this.optListener = optListener;
        this.dataStateListener = dataStateListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is the layout code from getItemViewType.
        ViewHolder holder = null ;
        if(viewType == 1){
            holder = ViewHolder.createViewHolder(context, parent, R.layout.add_feed_back_item_one_image);
        }else if(viewType == 2 || viewType == 3){
            // Question types 1 and 2 share the option-list layout; type 3 uses the text-input
            // layout.
            if(viewType == 2){
                holder = ViewHolder.createViewHolder(context, parent, R.layout.feed_back_single_select_item_image);
            }else if(viewType == 3){
                holder = ViewHolder.createViewHolder(context, parent, R.layout.feed_back_input_item_item_image);
            }
        }
        return holder;
    }


    /**
     * Fills a holder made by onCreateViewHolder; the resource type and question type tested here
     * must match the ones used there, or the view ids below will not be in the inflated layout.
     */
    public void convert(ViewHolder holder, final CustomerQuestionnaireDetail customerQuestionnaireDetail, final int position) {
        int resourceType = customerQuestionnaireDetail.getResourceType();
        if(resourceType == 1){
            TextView textViewName = holder.getView(R.id.tv_name);
            SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
            textViewName.setText(customerQuestionnaireDetail.getContent());
            String resourceIcon = customerQuestionnaireDetail.getResourceIcon();
            // The icon is a relative path appended to Constants.IP_PORT_DEFAULT_PICTURE; with no
            // icon the image view is hidden.
            if (!TextUtils.isEmpty(resourceIcon)) {
                simpleDraweeView.setVisibility(View.VISIBLE);
                simpleDraweeView.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+resourceIcon));
            } else {
                simpleDraweeView.setVisibility(View.GONE);
                simpleDraweeView.setImageURI(Uri.parse(""));
            }
            RecyclerView recyclerView2 = holder.getView(R.id.recycler);
            List<CustomerQuestionnaireDetail> list = customerQuestionnaireDetail.getList();
            // A group with no children empties its inner RecyclerView.
            if(list!=null&&list.size()>0){
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                // Children are shown by a fresh adapter of this same class, with this instance as
                // its listener, so a child group goes through the same convert logic one level
                // deeper.
                FanKuaiDetailsAdapter fanKuaiDetailsAdapter = new FanKuaiDetailsAdapter(context,list,this);
                recyclerView2.setLayoutManager(linearLayoutManager);
                recyclerView2.setAdapter(fanKuaiDetailsAdapter);
            }else{
                recyclerView2.setAdapter(null);
            }
        }else if(resourceType == 2){
            if(customerQuestionnaireDetail.getQuestionType() == 1 ||  customerQuestionnaireDetail.getQuestionType() == 2){
                //单选
                TextView textViewDesc = holder.getView(R.id.tv_question_desc);
                SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
                String resourceIcon = customerQuestionnaireDetail.getResourceIcon();
                if (!TextUtils.isEmpty(resourceIcon)) {
                    simpleDraweeView.setVisibility(View.VISIBLE);
                    simpleDraweeView.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+resourceIcon));
                } else {
                    simpleDraweeView.setVisibility(View.GONE);
                    simpleDraweeView.setImageURI(Uri.parse(""));
                }
                RecyclerView recyclerView = holder.getView(R.id.recycler_select);
                textViewDesc.setText(customerQuestionnaireDetail.getContent());
                List<CustomerQuestionnaireDetail> list = customerQuestionnaireDetail.getList();
                if(list!=null&&list.size()>0){
                    // The question type is passed on as the option adapter's selectMode, and the
                    // options layout is fixed here.
                    FanKuaiSelectSingleAdapter feedBackDetailsSelectSingleAdapter = new FanKuaiSelectSingleAdapter(context, customerQuestionnaireDetail.getQuestionType(),list,R.layout.feed_back_single_select_item_item_image,this);
                    // Options are laid out two per row.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setAdapter(feedBackDetailsSelectSingleAdapter);
                }else{
                    recyclerView.setAdapter(null);
                }
            }else if(customerQuestionnaireDetail.getQuestionType() == 3){
                TextView textViewDesc = holder.getView(R.id.tv_input_desc);
                SimpleDraweeView simpleDraweeView = holder.getView(R.id.simpleDraweeView);
                String resourceIcon = customerQuestionnaireDetail.getResourceIcon();
                if (!TextUtils.isEmpty(resourceIcon)) {
                    simpleDraweeView.setVisibility(View.VISIBLE);
                    simpleDraweeView.setImageURI(Uri.parse(Constants.IP_PORT_DEFAULT_PICTURE+resourceIcon));
                } else {
                    simpleDraweeView.setVisibility(View.GONE);
                    simpleDraweeView.setImageURI(Uri.parse(""));
                }
                TextView textViewContent = holder.getView(R.id.tv_input_content);
                textViewDesc.setText(customerQuestionnaireDetail.getContent());
                // The hint is cleared and the saved answer is shown as the field's text.
                textViewContent.setHint("");
                textViewContent.setText(customerQuestionnaireDetail.getAnswer());
                textViewContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the whole item, not the position, to the listener so it can edit
                        // the answer on that object.
                        if(optListener!=null)optListener.onOptClick(v,customerQuestionnaireDetail);
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With no data nothing is bound; getItemCount also returns 0 then, so this is normally not
        // reached.
        if(datas!=null&&datas.size()>0){
            convert(holder, datas.get(position), position);
        }

    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public void setDataSource(List<CustomerQuestionnaireDetail> datas) {
        // A non-empty list replaces the current one by reference.
        if (datas != null && datas.size() > 0) {
            this.datas = datas;
        } else {
            // For a null or empty argument the current list is emptied first; since it is held by
            // reference, any other holder of that list sees it emptied too. datas then becomes the
            // argument, possibly null, which makes getItemCount return 0.
            if (this.datas != null && this.datas.size() > 0) {
                this.datas.clear();
            }
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    /**
     * Turns a load result into a state code for dataStateListener: 1 when the result state is
     * -1000, 4 when successful with data, 2 when successful but empty, 3 when not successful. Only
     * code 4 replaces the data and refreshes; in every other case the previous rows stay on
     * screen.
     */
    public final void setDataSource(List<CustomerQuestionnaireDetail> infos, InfoResult infoResult) {
        if (infoResult.getState() == -1000) {
            if (dataStateListener != null) {
                dataStateListener.onDataState(1);
            }
        } else {
            if (infoResult.isSuccess()) {
                if (infos != null && infos.size() > 0) {
                    datas = infos;
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(4);
                    }
                    notifyDataSetChanged();
                } else {
                    if (dataStateListener != null) {
                        dataStateListener.onDataState(2);
                    }
                }

            } else {
                if (dataStateListener != null) {
                    dataStateListener.onDataState(3);
                }
            }

        }
    }

    public List<CustomerQuestionnaireDetail> getDataSource() {
        return datas;
    }

    /**
     * With an empty list the item always goes to index 0 whatever position says; with one item the
     * whole list is refreshed; otherwise only the inserted position is notified. position must lie
     * between 0 and the current size, or List.add throws.
     */
    public void addItem(CustomerQuestionnaireDetail t, int position) {
        if (t == null) return;
        if (datas == null) return;
        if (datas.size() == 0) {
            datas.add(0, t);
            notifyItemInserted(0);
        } else if (datas.size() == 1) {
            datas.add(position, t);
            notifyDataSetChanged();
        } else {
            int p = datas.size();
            datas.add(position, t);
            notifyItemInserted(position);
        }
    }

    /**
     * The item is found by equality with indexOf and its index is used for both the removal and
     * the notification.
     */
    public void removeItem(FeedBack t) {
        if (t == null) return;
        if (datas == null || datas.size() == 0) {
            return;
        } else {
            int p = datas.indexOf(t);
            if (p < 0) return;
            datas.remove(p);
            notifyItemRemoved(p);
        }
    }

    public void notifyItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * Exchanges the two entries; for example, from 0 and to 2 on A,B,C gives C,B,A. Both indexes
     * must be in range.
     */
    public void moveItemMove(int fromPosition, int toPosition) {
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;
        }
        CustomerQuestionnaireDetail customerQuestionnaireDetail = datas.get(fromPosition);
        CustomerQuestionnaireDetail customerQuestionnaireDetailCurrent = datas.get(toPosition);
        datas.set(fromPosition, customerQuestionnaireDetailCurrent);
        datas.set(toPosition, customerQuestionnaireDetail);
        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);
    }

    public void notifyItemLotSizeChange(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * Appends to the end and notifies only the new range; for example, 3 existing items plus 2 new
     * ones notify an insertion at 3 with count 2.
     */
    public void addLotSizeItem(List<CustomerQuestionnaireDetail> t) {
        if (t == null || t.size() <= 0) return;
        if (datas == null) return;
        if (datas.size() == 0) {
            datas.addAll(t);
            notifyItemRangeInserted(0, datas.size());
        } else {
            int p = datas.size();
            datas.addAll(t);
            notifyItemRangeInserted(p, t.size());
        }
    }
    /**
     * Sends the removal notification first, then removes itemCount entries by taking index
     * positionStart repeatedly, since each removal shifts the later items down into it.
     */
    public void notifyItemRangeRemove(int positionStart,int itemCount){
        if(datas==null){
            return;
        }
        if(datas.size()==0){
            return;
        }
        notifyItemRangeRemoved(positionStart, itemCount);
        if(itemCount>0&&positionStart>=0)for(int i=0;i<itemCount;i++)datas.remove(positionStart);
    }

    /**
     * Position of the last animated row; rows at or below it are not animated.
     */
    private int mLastPosition = -1;
    /**
     * Milliseconds of extra delay per position, so rows slide in one after another.
     */
    private static final int DELAY = 138;

    /**
     * 负责Item的动画
     */
    public void showItemAnim(final View view, final int position) {

        final Context context = view.getContext();
        // Only positions greater than mLastPosition animate; for example, position 3 starts after
        // 3 × 138 = 414 ms.
        if (position > mLastPosition) {
            // The view stays invisible until the delayed slide begins, then is shown in
            // onAnimationStart so it does not appear before sliding.
            view.setAlpha(0);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            view.setAlpha(1);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    view.startAnimation(animation);
                }
            }, position * DELAY);
            mLastPosition = position;
        }

    }

    /**
     * The view type is a code for the item's layout: 1 group, 2 choice question, 3 text question,
     * 0 otherwise, so holders are only reused for items with the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        CustomerQuestionnaireDetail detail = datas.get(position);
        return AddFeedBackdapter.layoutCode(detail.getResourceType(), detail.getQuestionType());
    }

    /**
     * Nested adapters created in convert send their clicks here.
     */
    @Override
    public void onOptClick(View view, Object object) {

    }

    @Override
    public void onOptClickTwo(View view, Object object, Object objectTwo) {

    }
}
