/*
 * Loads a fixed questionnaire as a tree of FeedBack modules, questions and options, shows it in a
 * RecyclerView and posts the answers either for approval or as a draft. loadData asks for the
 * tree, and onSuccess replaces feedBackList and builds the adapter over it. Tapping a fill-in item
 * stores it in feedBackMsg and opens InPutActivity. Text arriving in handlerMeg is then written
 * into the matching question by setAnswer. submitData flattens the tree with setAnswer2 into
 * Answer objects. The add button first asks the server for an existing draft and offers to edit or
 * delete it, or else to save the current answers as a new draft.
 */
package com.lanvatec.ui.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanvatec.R;
import com.lanvatec.bean.customer.Answer;
import com.lanvatec.bean.customer.FeedBack;
import com.lanvatec.bean.customer.ZhenDuanFanKui;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.customer.adapter.AddFeedBackdapter;
import com.lanvatec.utils.Common;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * app端 -顾客反馈表 新增
 */
public class AddFeedbackActivity extends BaseActivity implements OptListener, DataStateListener {


    /**
     * Filled by ButterKnife when the layout is bound; taps on linear_back, linear_add and btn all
     * reach OnClick.
     */
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn)
    Button btn;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts empty so that submitData shows its no-content toast until the questionnaire has
     * loaded; onSuccess replaces the whole list.
     */
    private List<FeedBack> feedBackList = new ArrayList<>();
    /**
     * Created only when the questionnaire arrives; setAnswer refreshes it after writing input
     * text.
     */
    private AddFeedBackdapter addFeedBackdapter;
    /**
     * Read from the launching Intent in init and sent with the save, draft lookup and delete
     * requests; a missing extra leaves the value null.
     */
    private String personnelId, shopId, customerId;
    /**
     * Used for the load and the save, while customerZhenDuanKuiList sends the literal 3, so the
     * two must be changed together.
     */
    private int questionnaireId = 3;
    /**
     * Set right before each submitData call, to 1 by the save button and to 0 by the draft dialog.
     */
    private int approveStatus = 1;//0为草稿，1为审批

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(true).navigationBarColor(R.color.statebar).statusBarColor(R.color.white).navigationBarDarkIcon(true).autoDarkModeEnable(true).fitsSystemWindows(true).init();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_feedback;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void init() {
        this.personnelId = super.getIntent().getStringExtra("personnelId");
        this.shopId = super.getIntent().getStringExtra("shopId");
        this.customerId = super.getIntent().getStringExtra("customerId");
        // Created here but attached to the RecyclerView only when the questionnaire reply arrives.
        linearLayoutManager = new LinearLayoutManager(this);
    }


    @Override
    public void loadData() {
        saveCustomerQuestionnaire();
    }


    private void saveCustomerQuestionnaire() {
        // The first argument is the tag that onSuccess and onFail switch on; FeedBack.class is
        // given as the element type of the returned list.
        OkEntityListRequest<FeedBack> request = new OkEntityListRequest(R.id.questionnaire, Constants.questionnaire, FeedBack.class);
        request.addParams("questionnaireId", questionnaireId);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    @OnClick({R.id.linear_back, R.id.linear_add, R.id.btn})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.linear_add:
                customerZhenDuanKuiList();
                break;
            case R.id.btn://保存
                // Reset to 1 because an earlier draft confirmation may have left it at 0.
                approveStatus = 1;
                submitData();
                break;

        }
    }

    private void submitData() {
        // The two checks give separate toasts: nothing loaded at all, or loaded but no question
        // answered.
        if (feedBackList != null && feedBackList.size() > 0) {
            List<Answer> answerList = setAnswer2(feedBackList);
            if (answerList != null && answerList.size() > 0) {
                GsonUtils.getInstance().toJson(answerList);
                showProgress("正在提交...");
                OkSimpleRequest request = new OkSimpleRequest(R.id.saveCustomerQuestionnaire, Constants.saveCustomerQuestionnaire);
                request.addParams("customerId", customerId);
                request.addParams("shopId", shopId);
                request.addParams("personnelId", personnelId);
                request.addParams("questionnaireId", questionnaireId);
                request.addParams("approveStatus", approveStatus);
                // Carries only the answered questions, because setAnswer2 leaves unanswered ones
                // out.
                request.addParams("questions", answerList);
                request.setHeader(true);
                requestOkhttpSimple(request);
            } else {
                showToast("请填写相关题目");
            }
        } else {
            showToast("没有反馈内容");
        }
    }

    /**
     * Returns true when at least one option in the list is selected, and false for a null or empty
     * list.
     */
    private boolean isSelect(List<FeedBack> list) {
        boolean flag = false;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) flag = true;
            }
        }
        return flag;
    }

    @Override
    public void onOptClick(View v, Object o) {
        // Stored for every click, not only the input one, so setAnswer matches returned text
        // against the item tapped last.
        feedBackMsg = (FeedBack) o;
        if (v.getId() == R.id.tv_input_content) {
            // Started without waiting for a result; text coming back is picked up in handlerMeg
            // under Common.flag_1.
            Intent intent = new Intent(this, InPutActivity.class);
            intent.putExtra("title", feedBackMsg.getContent());
            startActivity(intent);
        }

    }

    private FeedBack feedBackMsg;
    private String txt = "";

    @Override
    public void handlerMeg(MsgBean msgBean) {
        super.handlerMeg(msgBean);
        if (msgBean.getFlag() == Common.flag_1) {
            // Any message with this flag is taken as input text for the question held in
            // feedBackMsg.
            txt = (String) msgBean.getObject();
            setAnswer(feedBackList);

        }
    }

    /**
     * 得到选项回答
     */
    private List<Answer> setAnswer2(List<FeedBack> list) {
        List<Answer> answerList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Modules recurse, so questions in nested modules at any depth are added in list
                // order.
                if (list.get(i).getResourceType() == 1) {//模块
                    answerList.addAll(setAnswer2(list.get(i).getList()));
                } else if (list.get(i).getResourceType() == 2) {//问题
                    if (list.get(i).getQuestionType() == 3) {//填空题
                        // A fill-in question with null or empty text is skipped rather than sent
                        // as a blank answer.
                        if (!TextUtils.isEmpty(list.get(i).getDescription())) {
                            Answer answer = new Answer();
                            answer.setQuestionId(list.get(i).getId());
                            answer.setAnswer(list.get(i).getDescription());
                            answerList.add(answer);
                        }
                    } else if (list.get(i).getQuestionType() == 2 || list.get(i).getQuestionType() == 1) {//多选或者单选
                        // Single and multiple choice are built the same way, and a question with
                        // nothing selected is skipped.
                        if (isSelect(list.get(i).getList())) {
                            Answer answer = new Answer();
                            answer.setQuestionId(list.get(i).getId());
                            // For example, if options with ids 5 and 9 are selected, the loop
                            // appends 5, then a comma and 9, and the answer is "5,9".
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int j = 0; j < list.get(i).getList().size(); j++) {
                                if (((FeedBack) list.get(i).getList().get(j)).isSelect()) {
                                    // selected option ids joined by commas
                                    if (stringBuffer.length() > 0) {
                                        stringBuffer.append(",");
                                    }
                                    stringBuffer.append(((FeedBack) list.get(i).getList().get(j)).getId());
                                }
                            }
                            answer.setAnswer(stringBuffer.toString());
                            answerList.add(answer);
                        }
                    }
                }
            }
        }
        return answerList;
    }

    /**
     * 设置回答
     */
    private void setAnswer(List<FeedBack> list) {
        // Walks the same tree as setAnswer2 and writes txt into every fill-in question whose id
        // matches feedBackMsg; it keeps walking after a match.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getResourceType() == 1) {//模块
                    setAnswer(list.get(i).getList());
                } else if (list.get(i).getResourceType() == 2) {//问题
                    if (list.get(i).getQuestionType() == 3 && list.get(i).getId() == feedBackMsg.getId()) {
                        list.get(i).setDescription(txt);
                        // Refreshes the whole list so the adapter redraws the changed description.
                        addFeedBackdapter.notifyDataSetChanged();
                    }

                }
            }
        }
    }

    @Override
    protected void onSuccess(int what, InfoResult t) {
        // Runs for every reply, including the questionnaire load, which never showed progress.
        hideProgress();
        switch (what) {
            case R.id.questionnaire:
                feedBackList = (List<FeedBack>) t.getT();
                // The activity is passed as both the OptListener and the DataStateListener, so
                // item taps come back to onOptClick.
                addFeedBackdapter = new AddFeedBackdapter(this, feedBackList, this, this);
                recycler.setLayoutManager(linearLayoutManager);
                recycler.setAdapter(addFeedBackdapter);
                break;
            case R.id.saveCustomerQuestionnaire:
                // After a successful save or draft, shows the server's message and closes the
                // screen.
                showToast(t.getDesc());
                finish();
                break;
            case R.id.customerZhenDuanKuiList:
                List<ZhenDuanFanKui> zhenDuanFanKuiList = (List<ZhenDuanFanKui>) t.getT();
                // A non-empty reply means a draft already exists for this customer and shop, and
                // only the first draft's id is offered.
                if (zhenDuanFanKuiList != null && zhenDuanFanKuiList.size() > 0) {//删除编辑草稿
                    String customerQuestionnaireId = zhenDuanFanKuiList.get(0).getCustomerQuestionnaireId();
                    new MaterialDialog.Builder(this)
                            .title("标题")
                            .content("您已经保存了一张反馈表")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Edit passes the ids to EditFeedBackActivity and leaves this
                                    // screen open underneath.
                                    Intent intent = new Intent(AddFeedbackActivity.this, EditFeedBackActivity.class);
                                    intent.putExtra("personnelId", personnelId);
                                    intent.putExtra("shopId", shopId);
                                    intent.putExtra("customerId", customerId);
                                    intent.putExtra("customerQuestionnaireId", customerQuestionnaireId);
                                    startActivity(intent);

                                }
                            })
                            .positiveText("编辑")
                            .positiveColor(R.color.colorPrimary)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Delete removes that draft on the server; the dialog does not
                                    // then offer to save a new one.
                                    deleteCustomerQuestionnaire(customerQuestionnaireId);
                                }
                            })
                            .negativeText("删除")
                            .negativeColor(R.color.colorPrimary)
                            .show();
                } else {//保存到草稿中去
                    // With no draft yet, confirming sets approveStatus to 0 and submits the
                    // current answers, and submitData's empty checks still apply.
                    new MaterialDialog.Builder(this)
                            .title("标题")
                            .content("确定将反馈表存为草稿吗?")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    approveStatus = 0;
                                    submitData();
                                }
                            })
                            .positiveText("确定")
                            .positiveColor(R.color.colorPrimary)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            })
                            .negativeText("取消")
                            .negativeColor(R.color.colorPrimary)
                            .show();
                }
                break;
            case R.id.deleteCustomerQuestionnaire:
                hideProgress();
                showToast(t.getDesc());
                break;
        }
    }

    @Override
    protected void onFail(int what, InfoResult t) {
        // Only the load, save and delete tags show the server's message; other failures just hide
        // progress.
        hideProgress();
        switch (what) {
            case R.id.questionnaire:
                showToast(t.getDesc());
                break;
            case R.id.saveCustomerQuestionnaire:
                showToast(t.getDesc());
                break;
            case R.id.deleteCustomerQuestionnaire:
                hideProgress();
                showToast(t.getDesc());
                break;

        }
    }

    private void customerZhenDuanKuiList() {//已有表单
        // Asks only for drafts (approveStatus 0) of questionnaire 3, and the reply is handled in
        // onSuccess under this tag.
        OkEntityListRequest<ZhenDuanFanKui> request = new OkEntityListRequest(R.id.customerZhenDuanKuiList, Constants.customerZhenDuanKuiList, ZhenDuanFanKui.class);
        request.addParams("customerId", customerId);
        request.addParams("shopId", shopId);
        request.addParams("approveStatus", 0);//0为草稿，1为审批
        request.addParams("questionnaireId", 3);
        request.setHeader(true);
        requestOkhttpEntityList(request);
    }

    private void deleteCustomerQuestionnaire(String customerQuestionnaireId) {
        // The reply arrives under the deleteCustomerQuestionnaire tag, which hides this progress
        // and shows the server's message.
        showProgress("正在删除...");
        OkSimpleRequest request = new OkSimpleRequest(R.id.deleteCustomerQuestionnaire, Constants.deleteCustomerQuestionnaire);
        request.addParams("customerId", customerId);
        request.addParams("shopId", shopId);
        request.addParams("customerQuestionnaireId", customerQuestionnaireId);
        request.setHeader(true);
        requestOkhttpSimple(request);
    }

    @Override
    public void onDataState(int count) {

    }
}
