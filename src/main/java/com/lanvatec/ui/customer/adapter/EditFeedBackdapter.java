/*
 * Shows a questionnaire as a list whose items are either title groups or questions; each group
 * nests another instance of this adapter over its child list. Questions of type 1 and 2 show an
 * option grid handled by EditFeedBackSelectSingleAdapter, and type 3 shows a text answer whose tap
 * goes to optListener with the question bean. The view type is a code for the item's layout, so
 * onCreateViewHolder picks the layout from that code. The list in datas is changed in place by
 * the add, remove, move and clear helpers, which then send the matching RecyclerView
 * notifications.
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
import com.lanvatec.bean.customer.CustomerQuestionnaireDetail;
import com.lanvatec.bean.customer.FeedBack;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.ui.recycleview.base.ViewHolder;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListenerTwo;

import java.util.List;

public class EditFeedBackdapter extends RecyclerView.Adapter<ViewHolder> implements OptListener, OptListenerTwo {
    /**
     * Per-position delay step, in milliseconds, used by showItemAnim so that later rows start
     * later.
     */
    private static final int DELAY = 138;
    /**
     * Rows at or below this position are not animated by showItemAnim.
     */
    private int mLastPosition = -1;
    public DataStateListener dataStateListener;
    protected List<CustomerQuestionnaireDetail> datas;
    protected Context context;

    /**
     * Receives taps on type-3 answer rows; it stays null with the one- and two-argument
     * constructors.
     */
    private OptListener optListener;

    public EditFeedBackdapter(Context context) {
        this.context = context;
    }

    public EditFeedBackdapter(Context context, List<CustomerQuestionnaireDetail> datas) {
        this.context = context;
        this.datas = datas;
    }

    public EditFeedBackdapter(Context context, List<CustomerQuestionnaireDetail> datas, OptListener optListener) {
        this.context = context;
        this.datas = datas;
        this.optListener = optListener;
    }

    public EditFeedBackdapter(Context context, List<CustomerQuestionnaireDetail> datas, OptListener optListener, DataStateListener dataStateListener) {
        this.context = context;
        this.datas = datas;
        this.optListener = optListener;
        this.dataStateListener = dataStateListener;

    }


    /**
     * The view type is a code for the item's layout: 1 title group, 2 option question, 3 text
     * answer, 0 otherwise, so holders are only reused for items with the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        CustomerQuestionnaireDetail detail = datas.get(position);
        return AddFeedBackdapter.layoutCode(detail.getResourceType(), detail.getQuestionType());
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {


        ViewHolder holder = null;

        // viewType 1 is a title group and 2 or 3 a question; for questions, 2 picks the option
        // layout and 3 picks the input layout.
        if (viewType == 1) {
            holder = ViewHolder.createViewHolder(context, parent, R.layout.add_feed_back_item_one);
        } else if (viewType == 2 || viewType == 3) {
            if (viewType == 2) {
                holder = ViewHolder.createViewHolder(context, parent, R.layout.feed_back_single_select_item);
            } else if (viewType == 3) {
                holder = ViewHolder.createViewHolder(context, parent, R.layout.feed_back_input_item_item);

            }
        }


        return holder;
    }

    /**
     * The same resourceType and questionType checked in getItemViewType decide which views are
     * looked up here, so the two methods must stay in step.
     */
    public void convert(ViewHolder holder, final CustomerQuestionnaireDetail customerQuestionnaireDetail, final int position) {

        int resourceType = customerQuestionnaireDetail.getResourceType();
        if (resourceType == 1) {
            //显示标题
            TextView tvName = holder.getView(R.id.tv_name);
            tvName.setText(customerQuestionnaireDetail.getContent());
            RecyclerView recycler = holder.getView(R.id.recycler);
            List<CustomerQuestionnaireDetail> list = customerQuestionnaireDetail.getList();

            // A group's children are shown by a new nested EditFeedBackdapter that has this
            // adapter as its OptListener, built fresh on every bind. A null or empty child list
            // empties the inner RecyclerView.
            if (list != null && list.size() > 0) {
                LinearLayoutManager layoutmanager = new LinearLayoutManager(context); //创建布局管理
                EditFeedBackdapter optProjectAdapter = new EditFeedBackdapter(context, list, this);
                recycler.setLayoutManager(layoutmanager);
                recycler.setAdapter(optProjectAdapter);
            } else {
                recycler.setAdapter(null);
            }


        } else if (resourceType == 2) {
            int questionType = customerQuestionnaireDetail.getQuestionType();
            if (questionType == 1 || questionType == 2) {
                TextView tvQuestionDesc = holder.getView(R.id.tv_question_desc);
                RecyclerView recyclerSelect = holder.getView(R.id.recycler_select);

                tvQuestionDesc.setText(customerQuestionnaireDetail.getContent());
                List<CustomerQuestionnaireDetail> list = customerQuestionnaireDetail.getList();
                if (list != null && list.size() > 0) {
                    // The question type also serves as the select mode, so type 1 gives single
                    // choice and type 2 gives multiple choice, laid out two per row.
                    EditFeedBackSelectSingleAdapter optProjectAdapter = new EditFeedBackSelectSingleAdapter(context, customerQuestionnaireDetail.getQuestionType(), list, R.layout.feed_back_single_select_item_item, this);
                    recyclerSelect.setLayoutManager(new GridLayoutManager(context, 2));
                    recyclerSelect.setAdapter(optProjectAdapter);
                } else {
                    recyclerSelect.setAdapter(null);
                }
            } else if (questionType == 3) {
                TextView tvInputDesc = holder.getView(R.id.tv_input_desc);
                TextView tvInputContent = holder.getView(R.id.tv_input_content);

                tvInputDesc.setText(customerQuestionnaireDetail.getContent());
                tvInputContent.setText(customerQuestionnaireDetail.getAnswer());

                // The tap passes the bean itself, not its position, to optListener.
                tvInputContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (optListener != null) {
                            optListener.onOptClick(v, customerQuestionnaireDetail);
                        }
                    }
                });


            }
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (datas != null && datas.size() > 0) {
            convert(holder, datas.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * A null or empty argument first clears the current list in place, which also empties it for
     * any caller still holding that list object, and then stores the argument. Otherwise the new
     * list simply replaces the reference. In both cases the whole view is refreshed.
     */
    public void setDataSource(List<CustomerQuestionnaireDetail> datas) {

        if (datas == null || datas.size() <= 0) {
            if (this.datas != null && this.datas.size() > 0) {
                this.datas.clear();
            }
            this.datas = datas;
        } else {
            this.datas = datas;
        }

        notifyDataSetChanged();
    }

    public final void setDataSource(List<CustomerQuestionnaireDetail> infos, InfoResult infoResult) {
        /**
         *  -1000 代表没有网络，回调 1
         *  2 代表暂无数据
         *  3 代表获取数据失败
         *  4 代表获取数据成功且有数据
         *
         */
        if (infoResult.getState() == -1000) {
            if (dataStateListener != null) {
                dataStateListener.onDataState(1);
            }


        } else {
            // Only a successful result with items replaces datas and refreshes the view; an empty
            // or failed result reports a state but leaves the previous items shown.
            if (infoResult.isSuccess()) {
                if (infos != null && infos.size() > 0) {
                    this.datas = infos;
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
     * Ignores a null item and a null list. Into an empty list the item always goes to index 0,
     * whatever position says; with one item a full refresh is used, and with more items a single
     * insertion is reported at position.
     */
    public void addItem(CustomerQuestionnaireDetail t, int position) {
        if (t == null) {
            return;
        }
        if (datas == null) {
            return;
        }

        if (datas.size() == 0) {
            datas.add(0, t);
            notifyItemInserted(0);
        } else if (datas.size() == 1) {
            datas.add(position, t);
            notifyDataSetChanged();
        } else if (datas.size() > 1) {
            datas.add(position, t);
            notifyItemInserted(position);
        }

    }

    /**
     * Finds the item with indexOf, so a match depends on the list's equals; the first matching
     * entry is removed and its slot is reported as removed.
     */
    public void removeItem(FeedBack t) {
        if (t == null) {
            return;
        }
        if (datas == null) {
            return;
        }

        if (datas.size() == 0) {
            return;
        }
        int position = datas.indexOf(t);
        // 不在列表中则忽略
        if (position < 0) {
            return;
        }
        datas.remove(position);
        notifyItemRemoved(position);

    }

    public void notifyItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * Swaps the two entries rather than shifting the ones between them; for example, one=0 and
     * two=3 turn [A,B,C,D] into [D,B,C,A]. The moves that produce this swap are then reported.
     */
    public void moveItemMove(int one, int two) {
        if (datas == null) {
            return;
        }

        if (datas.size() == 0) {
            return;
        }
        CustomerQuestionnaireDetail oneData = datas.get(one);
        CustomerQuestionnaireDetail twoData = datas.get(two);


        datas.set(one, twoData);
        datas.set(two, oneData);
        notifyItemMoved(one, two);
        if (Math.abs(one - two) > 1) {
            notifyItemMoved(one < two ? two - 1 : two + 1, one);
        }

    }


    public void notifyItemLotSizeChange(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * Ignores an empty batch or a null list, and always appends at the end.
     */
    public void addLotSizeItem(List<CustomerQuestionnaireDetail> beans) {
        if (beans == null || beans.size() <= 0) {
            return;
        }
        if (datas == null) {
            return;
        }

        if (datas.size() == 0) {
            datas.addAll(beans);
            notifyItemRangeInserted(0, datas.size());
        } else if (datas.size() > 0) {

            // The start index is read before addAll; for example, 5 existing items plus 3 new ones
            // report an insertion of 3 at index 5.
            int positionStart = datas.size();

            datas.addAll(beans);

            notifyItemRangeInserted(positionStart, beans.size());

        }
    }

    /**
     * Sends the removal notice first and then deletes the entries; entries are deleted only when
     * itemCount is above zero and positionStart is not negative.
     */
    public void notifyItemRangeRemove(int positionStart, int itemCount) {
        if (datas == null) {
            return;
        }

        if (datas.size() == 0) {
            return;
        }

        notifyItemRangeRemoved(positionStart, itemCount);
        if (itemCount > 0 && positionStart >= 0) {
            for (int i = 0; i < itemCount; i++) {
                // Removing at the same index each time works because every removal shifts the next
                // entry down; for example, start 2 with count 3 drops the entries that were at 2,
                // 3 and 4.
                datas.remove(positionStart);
            }

        }
    }

    /**
     * Only positions above mLastPosition are animated. The view is hidden, and after position
     * times DELAY (for example 3 × 138 = 414 ms for position 3) it slides in from the right,
     * becoming visible as the animation starts.
     */
    public void showItemAnim(final View view, final int position) {
        final Context context = view.getContext();
        if (position > mLastPosition) {
            mLastPosition = position;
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
        }
    }

    /**
     * Set as the OptListener of each nested EditFeedBackdapter built in convert; passes their taps
     * on to this adapter's own listener, so they reach the screen.
     */
    @Override
    public void onOptClick(View view, Object object) {
        if (optListener != null) {
            optListener.onOptClick(view, object);
        }
    }

    /**
     * Passed as the OptListenerTwo of each option-grid adapter built in convert.
     */
    @Override
    public void onOptClickTwo(View view, Object object, Object object2) {

    }
}
