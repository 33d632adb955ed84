/*
 * Renders a questionnaire form built from a tree of FeedBack nodes. Resource type 1 is a section:
 * a title plus its child list, shown in a nested instance of this same adapter. Resource type 2 is
 * a question: types 1 and 2 show their options in a two-column AddFeedBackSelectSingleAdapter, and
 * type 3 shows a text answer whose tap goes to the OptListener with the FeedBack itself.
 * getItemViewType returns a code for the item's layout, so onCreateViewHolder picks the layout
 * from that code. The rest are list helpers that change datas and send the matching notify calls,
 * plus a delayed slide-in animation.
 */
package com.lanvatec.ui.customer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvatec.R;
import com.lanvatec.bean.customer.FeedBack;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListenerTwo;

import java.util.List;

public class AddFeedBackdapter extends RecyclerView.Adapter<ViewHolder> implements OptListener, OptListenerTwo {

    protected Context context;
    /**
     * The list is shared by reference; the helpers below change it in place, so the caller sees
     * those edits.
     */
    protected List<FeedBack> datas;
    /**
     * Receives the state codes sent by setDataSource(datas, result); it stays null unless the
     * four-argument constructor is used.
     */
    public DataStateListener dataStateListener;

    /**
     * Receives taps on type 3 answers; it stays null with the one- and two-argument constructors,
     * and a tap is then ignored.
     */
    private OptListener optListener;

    /**
     * Delay step in milliseconds: the item at position n waits 138 × n, so position 3 waits 414
     * ms.
     */
    private static final int DELAY = 138;
    /**
     * Starting at -1 means every position from 0 up passes the check in showItemAnim.
     */
    private int mLastPosition = -1;

    public AddFeedBackdapter(Context context, List<FeedBack> datas) {

        this.context = context;
        this.datas = datas;
    }

    /**
     * Leaves datas null, so getItemCount returns 0 until a data source is set.
     */
    public AddFeedBackdapter(Context context) {

        this.context = context;
    }

    public AddFeedBackdapter(Context context, List<FeedBack> datas, OptListener optListener) {

        this.context = context;
        this.datas = datas;
        this.optListener = optListener;
    }

    public AddFeedBackdapter(Context context, List<FeedBack> datas, OptListener optListener, DataStateListener dataStateListener) {

        this.context = context;
        this.datas = datas;
        this.optListener = optListener;
        this.dataStateListener = dataStateListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int i) {

        if (i == 1) {
            return ViewHolder.createViewHolder(context, parent, R.layout.add_feed_back_item_one);
        } else if (i == 2 || i == 3) {

            if (i == 2) {

                return ViewHolder.createViewHolder(context, parent, R.layout.feed_back_single_select_item);
            } else if (i == 3) {

                return ViewHolder.createViewHolder(context, parent, R.layout.feed_back_input_item_item);
            }
        }

        return null;
    }

    /**
     * The same FeedBack fields checked in getItemViewType decide which views are looked up here,
     * so the two methods must stay in step.
     */
    public void convert(ViewHolder holder, final FeedBack feedBack, final int position) {

        if (feedBack.getResourceType() == 1) {

            final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            RecyclerView projectMan_recycler = (RecyclerView) holder.getView(R.id.recycler);

            tv_name.setText(feedBack.getContent());

            List<FeedBack> feedBackList = feedBack.getList();
            // The nested list is set up only when the section has children.
            if (feedBackList != null && feedBackList.size() > 0) {

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                // The child adapter gets this adapter as its listener, so answer taps inside a
                // section arrive at this class's onOptClick.
                AddFeedBackdapter addFeedBackdapter = new AddFeedBackdapter(context, feedBackList, this);

                projectMan_recycler.setLayoutManager(linearLayoutManager);
                projectMan_recycler.setAdapter(addFeedBackdapter);
            } else {
                projectMan_recycler.setAdapter(null);
            }

        } else if (feedBack.getResourceType() == 2) {

            if (feedBack.getQuestionType() == 1 || feedBack.getQuestionType() == 2) {

                TextView tv_question_desc = (TextView) holder.getView(R.id.tv_question_desc);
                RecyclerView recycler_select = (RecyclerView) holder.getView(R.id.recycler_select);

                tv_question_desc.setText(feedBack.getContent());

                List<FeedBack> feedBackList = feedBack.getList();

                if (feedBackList != null && feedBackList.size() > 0) {

                    // The question type is passed as the select mode, so type 1 becomes single
                    // choice and type 2 multiple choice.
                    AddFeedBackSelectSingleAdapter addFeedBackSelectSingleAdapter = new AddFeedBackSelectSingleAdapter(context, feedBack.getQuestionType(), feedBackList, R.layout.feed_back_single_select_item_item, this);

                    // Options are laid out in two columns.
                    recycler_select.setLayoutManager(new GridLayoutManager(context, 2));
                    recycler_select.setAdapter(addFeedBackSelectSingleAdapter);
                } else {
                    recycler_select.setAdapter(null);
                }

            } else if (feedBack.getQuestionType() == 3) {

                final TextView tv_input_desc = (TextView) holder.getView(R.id.tv_input_desc);
                final TextView tv_input_content = (TextView) holder.getView(R.id.tv_input_content);

                tv_input_desc.setText(feedBack.getContent());
                tv_input_content.setText(feedBack.getDescription());

                tv_input_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The listener gets the FeedBack object itself, not a position.
                        if (optListener != null) {
                            optListener.onOptClick(v, feedBack);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With null or empty data nothing is bound.
        if (datas != null && datas.size() > 0) {
            convert(holder, datas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {

        return datas != null ? datas.size() : 0;
    }

    /*************************************************
     * 数据控制
     ********************************************/
    /**
     * 设置数据源
     *
     * @param datas
     */
    public void setDataSource(List<FeedBack> datas) {
        // A non-empty list replaces the current one. For null or empty input the old list is
        // emptied in place, so a caller holding it sees it cleared, and the new value, possibly
        // null, is stored; getItemCount then reports 0.
        if (datas != null && datas.size() > 0) {
            this.datas = datas;
        } else {
            if (this.datas != null && this.datas.size() > 0) {
                this.datas.clear();
            }
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    /**
     * 设置数据源，对数据进行进一步的判断状态显示状态
     *
     * @param datas
     * @param result
     */
    public final void setDataSource(List<FeedBack> datas, InfoResult result) {

        // Maps the result to state codes: -1000 gives 1; success with data gives 4 and swaps the
        // data in; success with no data gives 2 and keeps the old data; any other failure gives 3.
        if (result.getState() == -1000) {

            if (dataStateListener != null) {

                dataStateListener.onDataState(1);
            }
        } else if (result.isSuccess()) {

            if (datas != null && datas.size() > 0) {

                this.datas = datas;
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

    /**
     * 获取数据源
     *
     * @return 数据源
     */
    public List<FeedBack> getDataSource() {
        return datas;
    }

    /**
     * 数据源新增单个对象
     *
     * @param position
     * @param element
     */
    public void addItem(FeedBack element, int position) {
        // position must lie between 0 and the list size, or List.add throws
        // IndexOutOfBoundsException.
        if (element == null) {
            return;
        }
        if (datas == null) {
            return;
        }

        // An empty list always inserts at 0, whatever position was asked for.
        if (datas.size() == 0) {
            datas.add(0, element);
            notifyItemInserted(0);
        } else if (datas.size() == 1) {
            datas.add(position, element);
            notifyDataSetChanged();
        } else {
            int size = datas.size();
            datas.add(position, element);
            notifyItemInserted(position);
        }
    }


    /**
     * 移除单个数据
     *
     * @param element
     */
    public void removeItem(FeedBack element) {
        // The entry is found with indexOf, so equals decides the match and only the first match is
        // removed.
        if (element == null) {
            return;
        }
        if (datas == null || datas.size() == 0) {
            return;
        }
        int index = datas.indexOf(element);
        if (index < 0) {
            return;
        }
        datas.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * 更新单个数据
     *
     * @param position
     */
    public void notifyItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * 移动某个Item
     *
     * @param fromPosition
     * @param toPosition
     */
    public void moveItemMove(int fromPosition, int toPosition) {
        // The two entries are swapped, not shifted: [A, B, C] with 0 and 2 becomes [C, B, A].
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;
        }
        FeedBack element = datas.get(fromPosition);
        FeedBack bean = datas.get(toPosition);
        datas.set(fromPosition, bean);
        datas.set(toPosition, element);
        notifyItemChanged(fromPosition);
        notifyItemChanged(toPosition);
    }

    /**
     * 更新某个范围的数据
     *
     * @param positionStart
     * @param itemCount
     */
    public void notifyItemLotSizeChange(int positionStart, int itemCount) {
        // Only tells the view to rebind the range; the data is left unchanged.
        notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * 批量新增数据到adapter底部RecyclerView集合中
     */
    public void addLotSizeItem(List<FeedBack> newDatas) {
        // Appends to the end of the list: 3 items plus 2 new gives an insert notice at 3 for 2
        // items.
        if (newDatas == null || newDatas.size() <= 0) {
            return;
        }
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            datas.addAll(newDatas);

            notifyItemRangeInserted(0, datas.size());
        } else {

            int oldSize = datas.size();

            datas.addAll(newDatas);

            notifyItemRangeInserted(oldSize, newDatas.size());
        }
    }

    /**
     * 移除范围数据
     *
     * @param positionStart
     * @param itemCount
     */
    public void notifyItemRangeRemove(int positionStart, int itemCount) {
        // Removes itemCount entries from positionStart; each removal shifts the rest down, so
        // removing the same index repeatedly takes consecutive entries. For example start 1 and
        // count 2 on [A, B, C, D] leave [A, D].
        if (datas == null) {
            return;
        }
        if (datas.size() == 0) {
            return;
        }
        notifyItemRangeRemoved(positionStart, itemCount);
        if (itemCount > 0 && positionStart >= 0) {
            for (int i = 0; i < itemCount; i++) {
                datas.remove(positionStart);
            }
        }
    }

    /**
     * 动画效果
     *
     * @param view
     * @param position
     */
    public void showItemAnim(final View view, final int position) {
        // The view is hidden at once, then after DELAY × position it slides in and becomes visible
        // when the animation starts, so items appear one after another.
        final Context context = view.getContext();
        if (position > mLastPosition) {
            mLastPosition = position;
            //先隐藏控件
            view.setAlpha(0);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {

                    Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);

                    //设置动画的监听器
                    mAnimation.setAnimationListener(new Animation.AnimationListener() {
                        /* 动画开始后运行的方法 */
                        @Override
                        public void onAnimationStart(Animation animation) {
                            view.setAlpha(1);
                        }

                        /* 动画结束后运行的方法 */
                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        /*动画重复后运行的方法*/
                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                    });

                    //开始播放动画
                    view.startAnimation(mAnimation);
                }
            }, DELAY * position);
        }
    }

    /**
     * The view type is a code for the item's layout: 1 section, 2 select question, 3 text answer,
     * 0 otherwise, so holders are only reused for items with the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        FeedBack feedBack = datas.get(position);
        return layoutCode(feedBack.getResourceType(), feedBack.getQuestionType());
    }

    /**
     * The layout code for an item of this resource type and question type; EditFeedBackdapter and
     * FanKuaiDetailsAdapter use the same codes.
     */
    static int layoutCode(int resourceType, int questionType) {
        if (resourceType == 1) {
            return 1;
        } else if (resourceType == 2) {
            if (questionType == 1 || questionType == 2) {
                return 2;
            } else if (questionType == 3) {
                return 3;
            }
        }
        return 0;
    }

    /**
     * Taps on type 3 answers in child adapters built by convert arrive here and are passed on to
     * this adapter's own listener, so they reach the screen.
     */
    @Override
    public void onOptClick(View v, Object position) {
        if (optListener != null) {
            optListener.onOptClick(v, position);
        }
    }

    /**
     * Option taps from the AddFeedBackSelectSingleAdapter instances built by convert would arrive
     * here; this method is empty.
     */
    @Override
    public void onOptClickTwo(View v, Object index, Object childIndex) {


    }
}
