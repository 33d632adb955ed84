/*
 * Lets staff fill in a customer questionnaire and submit the answers. The questionnaire is fetched
 * as a tree of CustomerQuestionnaireDetail items, shown through EditFeedBackdapter, and edited in
 * place. Tapping a text question remembers that item and opens InPutActivity; text that later
 * arrives in a Common.flag_1 event is written into the remembered item by setAnswer. On submit,
 * setAnswer2 walks the same tree to build a flat list of Answer objects, which is posted with the
 * questionnaire id and approveStatus. Both back paths ask for confirmation, and a finished submit
 * closes the screen whether it succeeded or failed.
 */
package com.lanvatec.ui.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanvatec.AppDroid;
import com.lanvatec.R;
import com.lanvatec.bean.customer.Answer;
import com.lanvatec.bean.customer.CustomerQuestionnaireDetail;
import com.lanvatec.frame.model.InfoResult;
import com.lanvatec.frame.model.MsgBean;
import com.lanvatec.frame.okhttp.OkEntityListRequest;
import com.lanvatec.frame.okhttp.OkSimpleRequest;
import com.lanvatec.frame.ui.activity.BaseActivity;
import com.lanvatec.frame.ui.barlibrary.ImmersionBar;
import com.lanvatec.frame.ui.recycleview.listener.DataStateListener;
import com.lanvatec.frame.ui.recycleview.listener.OptListener;
import com.lanvatec.ui.customer.adapter.EditFeedBackdapter;
import com.lanvatec.utils.Common;
import com.lanvatec.utils.Constants;
import com.lanvatec.utils.EventConstants;
import com.lanvatec.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class EditFeedBackActivity extends BaseActivity implements OptListener, DataStateListener {

    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Root of the questionnaire tree. It is replaced wholesale by the fetched list and read by
     * both setAnswer and submitData.
     */
    private List<CustomerQuestionnaireDetail> customerQuestionnaireDetailList = new ArrayList<>();

    /**
     * Questionnaire id from the Intent. It is used both to load the questions and to identify the
     * submission.
     */
    private String customerQuestionnaireId;
    private EditFeedBackdapter editFeedBackdapter;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.btn)
    Button btn;
    private int questionnaireId = 3;
    private int approveStatus = 1;
    /**
     * Launch mode from the "flag" extra, defaulting to 1. When it is 2, a successful submit also
     * posts an event-bus message before the page closes.
     */
    private int flag = 1;
    private String personnelId;
    private String customerId;

    private String shopId;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepts the system back key and shows a confirmation dialog. Returning true keeps the
        // key from the default handler, so the activity closes only when the positive button is
        // pressed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                new MaterialDialog.Builder(this)
                        .title("确认退出")
                        .content("是否退出编辑页面")
                        .widgetColor(R.color.colorPrimary)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                AppDroid.getInstance().finishActivity(EditFeedBackActivity.this);
                            }
                        }).positiveText("确定")
                        .positiveColor(R.color.colorPrimary)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            // Cancel only dismisses the dialog and stays on the page.
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .negativeText("取消")
                        .negativeColor(R.color.colorPrimary).show();

                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Latest text received from the input screen. It is held here until setAnswer copies it into
     * the matching question.
     */
    private String txt="";



    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .keyboardEnable(true).keyboardEnable(true).init();

        ImmersionBar.with(this).statusBarColor(R.color.white);
        ImmersionBar.with(this).autoDarkModeEnable(true).init();
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_feedback;
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init() {
        flag=getIntent().getIntExtra("flag",1);
        customerQuestionnaireId = getIntent().getStringExtra("customerQuestionnaireId");
        // Created once and attached when the questions arrive in onSuccess.
        linearLayoutManager = new LinearLayoutManager(this);
    }

    @Override
    public void loadData() {
        customerQuestionnaireDetail();
    }


    @OnClick({R.id.linear_back, R.id.linear_add, R.id.btn})
    public void OnClick(View v) {
        switch (v.getId()) {

            case R.id.btn: {
                // Set to 1 before each submit, so every submit from this screen sends
                // approveStatus 1.
                approveStatus = 1;
                submitData();
                break;
            }
            case R.id.linear_add: {
                break;
            }
            case R.id.linear_back: {

                new MaterialDialog.Builder(this)
                        .title("确认退出")
                        .content("是否退出编辑页面")
                        .widgetColor(R.color.colorPrimary)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // This path calls finish() directly, whereas the back key closes
                                // through AppDroid.finishActivity.
                                EditFeedBackActivity.this.finish();
                            }
                        }).positiveText("确定")
                        .positiveColor(R.color.colorPrimary)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).negativeText("取消")
                        .negativeColor(R.color.colorPrimary).show();

                break;
            }


        }
    }

    /**
     * The question last tapped in the list. setAnswer compares against its id to decide where
     * incoming text belongs, so onOptClick must have set it before any text arrives.
     */
    private CustomerQuestionnaireDetail customerQuestionnaireDetailMsg;

    @Override
    public void onOptClick(View view, Object object) {
        customerQuestionnaireDetailMsg = (CustomerQuestionnaireDetail) object;

        switch (view.getId()) {

            case R.id.tv_input_content:

                // Only the question's content is passed, as the input screen's title. Because
                // startActivity is used without requesting a result, the entered text reaches this
                // screen only through handlerMeg.
                Intent intent = new Intent(this, InPutActivity.class);
                intent.putExtra("title", customerQuestionnaireDetailMsg.getContent());
                startActivity(intent);

                break;


        }
    }

    @Override
    public void handlerMeg(MsgBean msg) {
        super.handlerMeg(msg);
        // Only messages flagged Common.flag_1 are handled here. Their object is cast to String and
        // applied to the whole tree, starting from the root.
        if (msg.getFlag() == Common.flag_1){
            txt=(String) msg.getObject();
            setAnswer(customerQuestionnaireDetailList);
        }
    }

    @Override
    protected void onSuccess(int msgId, InfoResult result) {
        switch (msgId) {
            case R.id.customerQuestionnaireDetail:
                // The list request was built with CustomerQuestionnaireDetail.class, so getT holds
                // a list of those items. Each load builds a new adapter, with this activity as
                // both the click listener and the data-state listener.
                List<CustomerQuestionnaireDetail> customerQuestionnaireDetails = (List<CustomerQuestionnaireDetail>) result.getT();
                customerQuestionnaireDetailList = customerQuestionnaireDetails;
                editFeedBackdapter = new EditFeedBackdapter(this, customerQuestionnaireDetailList, this, this);
                recycler.setLayoutManager(linearLayoutManager);
                recycler.setAdapter(editFeedBackdapter);
                break;
            case R.id.editCustomerQuestionnaire:
                showToast(result.getDesc());
                // Only launches with flag 2 post a MsgBean flagged 1011 on the event bus before
                // the page closes.
                if (flag==2){
                    MsgBean msgBean=new MsgBean();
                    msgBean.setFlag(EventConstants.fankuai_zhengduan_details_edit);
                    getEventBus().post(msgBean);
                }
                finish();
                break;

        }
    }

    @Override
    protected void onFail(int msgId, InfoResult result) {
        switch (msgId) {
            case R.id.customerQuestionnaireDetail:
                showToast(result.getDesc());
                break;
            // A failed submit also shows the server message and closes the page, so the answers
            // entered here are dropped.
            case R.id.editCustomerQuestionnaire:
                showToast(result.getDesc());
                finish();
                break;


        }
    }

    @Override
    public void onDataState(int flag) {

    }


    private void customerQuestionnaireDetail() {
        // Tagged R.id.customerQuestionnaireDetail so that onSuccess and onFail can route the
        // reply.
        OkEntityListRequest<CustomerQuestionnaireDetail> okEntityListRequest = new OkEntityListRequest<>(R.id.customerQuestionnaireDetail, Constants.customerQuestionnaireDetail, CustomerQuestionnaireDetail.class);
        okEntityListRequest.addParams("customerQuestionnaireId", customerQuestionnaireId);

        okEntityListRequest.setHeader(true);
        requestOkhttpEntityList(okEntityListRequest);
    }

    /**
     * Walks the tree depth first. Type 1 items are headings whose children are searched
     * recursively, and type 2 items are questions. Only a text question (questionType 3) whose id
     * equals the last tapped question receives txt, after which the adapter is refreshed to show
     * the new answer. Other question types are left untouched.
     */
    private void setAnswer(List<CustomerQuestionnaireDetail> customerQuestionnaireDetailList) {
        if (customerQuestionnaireDetailList != null && customerQuestionnaireDetailList.size() > 0) {
            for (int i = 0; i < customerQuestionnaireDetailList.size(); i++) {
                int type = customerQuestionnaireDetailList.get(i).getResourceType();
                if (type == 1) {//标题

                    setAnswer(customerQuestionnaireDetailList.get(i).getList());
                } else if (type == 2) {//题目
                    switch (customerQuestionnaireDetailList.get(i).getQuestionType()) {

                        case 3: {//文字框

                            if (customerQuestionnaireDetailList.get(i).getId()==customerQuestionnaireDetailMsg.getId()) {
                                customerQuestionnaireDetailList.get(i).setAnswer(txt);
                                editFeedBackdapter.notifyDataSetChanged();
                            }
                            break;
                        }
                        default:
                            break;
                    }

                }
            }
        }
    }



    /**
     * Refuses to submit when nothing was loaded or when no question yields an answer. Otherwise it
     * sends the flattened answers under "questions", together with the questionnaire id and
     * approveStatus, and shows a progress indicator while the request runs.
     */
    private void submitData() {
        List<CustomerQuestionnaireDetail> customerQuestionnaireDetailList1 = customerQuestionnaireDetailList;
        if (customerQuestionnaireDetailList1 != null && customerQuestionnaireDetailList1.size() > 0) {

        } else {
            showToast("没有反馈内容");
            return;
        }

        List<Answer> answer = setAnswer2(customerQuestionnaireDetailList1);


        if (answer != null && answer.size() > 0) {

        } else {
            showToast("请填写相关题目");
            return;
        }
        String params1 = GsonUtils.getInstance().toJson(answer);
        showProgress("正在提交...");


        OkSimpleRequest okSimpleRequest = new OkSimpleRequest(R.id.editCustomerQuestionnaire, Constants.editCustomerQuestionnaire);
        okSimpleRequest.addParams("customerQuestionnaireId", customerQuestionnaireId);
        okSimpleRequest.addParams("approveStatus", approveStatus);
        // The Answer list itself is passed as the parameter value; OkSimpleRequest decides how it
        // is encoded.
        okSimpleRequest.addParams("questions", answer);
        okSimpleRequest.setHeader(true);
        requestOkhttpSimple(okSimpleRequest);

    }

    /**
     * Returns true as soon as one option has checkedStatus 1. A null or empty list gives false.
     */
    private boolean isSelect(List<CustomerQuestionnaireDetail> data) {
        boolean flag = false;
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getCheckedStatus() == 1) {
                    flag = true;
                    return flag;
                }
            }
        }

        return flag;
    }

    /**
     * Builds one Answer per answered question, in tree order. It recurses into headings (type 1)
     * and appends their answers in place. A text question (type 3) is included only when
     * getAnswer is non-empty, and its answer is getAnswer. A choice question (2 for multiple,
     * 1 for single) is included only when isSelect finds a checked option.
     */
    private List<Answer> setAnswer2(List<CustomerQuestionnaireDetail> customerQuestionnaireDetailList) {

        List<Answer> answers = new ArrayList<Answer>();

        if (customerQuestionnaireDetailList != null && customerQuestionnaireDetailList.size() > 0) {
            for (int i = 0; i < customerQuestionnaireDetailList.size(); i++) {
                int type = customerQuestionnaireDetailList.get(i).getResourceType();
                if (type == 1) {//标题

                    answers.addAll(setAnswer2(customerQuestionnaireDetailList.get(i).getList()));
                } else if (type == 2) {//题目
                    switch (customerQuestionnaireDetailList.get(i).getQuestionType()) {

                        case 3: {//文字框
                            if (!TextUtils.isEmpty(customerQuestionnaireDetailList.get(i).getAnswer())) {
                                Answer answer = new Answer();
                                answer.setQuestionId(customerQuestionnaireDetailList.get(i).getId());
                                answer.setAnswer(customerQuestionnaireDetailList.get(i).getAnswer());
                                answers.add(answer);
                            }
                            break;
                        }

                        case 2: {//多选

                            if (isSelect(customerQuestionnaireDetailList.get(i).getList())) {

                                Answer answer = new Answer();
                                answer.setQuestionId(customerQuestionnaireDetailList.get(i).getId());
                                // The answer is the ids of the checked options joined by commas.
                                // With options 5, 7 and 9 where 5 and 9 are checked, the loop
                                // appends "5" and then ",9", a comma going only before later
                                // ids, giving "5,9".
                                StringBuffer answer1 = new StringBuffer();

                                for (int j = 0; j < customerQuestionnaireDetailList.get(i).getList().size(); j++) {
                                    if (customerQuestionnaireDetailList.get(i).getList().get(j).getCheckedStatus() == 1) {//选中
                                        if (answer1.length() > 0) {
                                            answer1.append(",");
                                        }
                                        answer1.append(customerQuestionnaireDetailList.get(i).getList().get(j).getId());
                                    }
                                }
                                answer.setAnswer(answer1.toString());
                                answers.add(answer);

                            }
                            break;
                        }
                        // Single choice builds its answer with the same id-joining loop as
                        // multiple choice.
                        case 1: {//单选
                            if (isSelect(customerQuestionnaireDetailList.get(i).getList())) {
                                Answer answer = new Answer();
                                answer.setQuestionId(customerQuestionnaireDetailList.get(i).getId());
                                StringBuffer answer1 = new StringBuffer();
                                for (int j = 0; j < customerQuestionnaireDetailList.get(i).getList().size(); j++) {
                                    if (customerQuestionnaireDetailList.get(i).getList().get(j).getCheckedStatus() == 1) {//选中
                                        if (answer1.length() > 0) {
                                            answer1.append(",");
                                        }
                                        answer1.append(customerQuestionnaireDetailList.get(i).getList().get(j).getId());
                                    }
                                }
                                answer.setAnswer(answer1.toString());
                                answers.add(answer);
                            }
                            break;
                        }

                    }

                }
            }
        }



        return answers;
    }


}
