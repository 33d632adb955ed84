package com.lanvatec.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lanvatec.R;

import org.junit.Test;

import java.util.List;

import backend.Backend;

/** The diagnosis/feedback form: fill in and submit, keep a draft, edit, the feedback tab, sharing to WeChat. */
public class FeedbackTest extends DetailTest {

    /** Nothing answered is refused; options and a typed answer are submitted and shown from the detail's 诊断反馈 tab; sharing finds no WeChat. */
    @Test
    public void submitsAFormAndShowsItInTheFeedbackTab() {
        Activity add = openForm();
        click(add, R.id.btn);
        assertEquals("请填写相关题目", toast());
        click("油性");
        click("痘痘");
        click("细纹");
        click(add, R.id.tv_input_content);
        Activity input = next();
        click(input, R.id.linear_add);
        assertEquals("请输入内容...", toast());
        edit(input.findViewById(R.id.edittext)).setText("T区出油");
        click(input, R.id.linear_add);
        assertTrue(texts(add.findViewById(R.id.recycler)).contains("T区出油"));
        click(add, R.id.btn);
        assertEquals("提交成功", toast());
        assertTrue(add.isFinishing());

        View tab = page(openDetail("张丽"), R.id.tv_seven, FragmentZhenDuanKui.class);
        assertEquals("诊断反馈表", texts(row(tab.findViewById(R.id.recycler_view), 0)).get(1));
        click(row(tab.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv2));
        Activity details = next();
        assertEquals(List.of("油性", "痘痘", "细纹"), chosen(details.findViewById(R.id.recycler), R.drawable.shape5));
        assertTrue(texts(details.findViewById(R.id.recycler)).contains("T区出油"));
        click(details, R.id.linear_share);
        click(top().findViewById(R.id.linear_one));
        assertEquals("您没有安装微信客户端", toast());
    }

    /** A draft is offered for editing or deletion; deleted, a new draft can be kept; edited and submitted, it is no draft any more. */
    @Test
    public void keepsADraftToDeleteOrEdit() {
        Activity add = openForm();
        click("干性");
        click(add, R.id.linear_add);
        assertTrue(texts(top()).contains("确定将反馈表存为草稿吗?"));
        click("确定");
        assertEquals("提交成功", toast());

        click(openForm(), R.id.linear_add);
        assertTrue(texts(top()).contains("您已经保存了一张反馈表"));
        click("删除");
        assertEquals("删除成功", toast());

        add = openForm();
        click("干性");
        click(add, R.id.linear_add);
        click("确定");
        click(openForm(), R.id.linear_add);
        click("编辑");
        Activity edit = next();
        assertEquals(List.of("干性"), chosen(edit.findViewById(R.id.recycler), R.drawable.select_yes));
        click("满意");
        click(edit, R.id.btn);
        assertEquals("修改成功", toast());
        click(openForm(), R.id.linear_add);
        assertTrue(texts(top()).contains("确定将反馈表存为草稿吗?"));
    }

    /** Edited from its detail page, a form shows the new answers there and in the feedback detail; with no form to load, nothing is submitted. */
    @Test
    public void editFromDetailsReloadsAndNoFormIsRefused() {
        JsonObject answers = Backend.obj("2", "4", "16", "保持补水");
        BACKEND.insert("customerQuestionnaires", "customerQuestionnaireId", Backend.obj("customerId", 1, "shopId", "1", "personnelId", 1,
                "questionnaireId", 3, "approveStatus", 1, "answers", answers));
        loggedIn();
        Activity details = open(ZhengDuanDetailsActivity.class, new Intent().putExtra("customerQuestionnaireId", "1").putExtra("title", "诊断反馈表"));
        assertEquals(List.of("油性"), chosen(details.findViewById(R.id.recycler), R.drawable.shape5));
        assertTrue(texts(details.findViewById(R.id.recycler)).contains("保持补水"));

        click(details, R.id.linear_edit);
        Activity edit = next();
        click("混合性");
        click(edit, R.id.btn);
        assertEquals("修改成功", toast());
        assertEquals(List.of("混合性"), chosen(details.findViewById(R.id.recycler), R.drawable.shape5));
        Activity feedback = open(FanKuaiDetailsActivity.class, new Intent().putExtra("customerQuestionnaireId", "1"));
        assertEquals(List.of("混合性"), chosen(feedback.findViewById(R.id.recycler), R.drawable.shape5));

        BACKEND.table("questionnaires").clear();
        Activity add = openForm();
        click(add, R.id.btn);
        assertEquals("没有反馈内容", toast());
    }

    /** A text answer typed in the edit screen into a question left empty before is saved. */
    @Test
    public void editedTextAnswerIsSaved() {
        BACKEND.insert("customerQuestionnaires", "customerQuestionnaireId", Backend.obj("customerId", 1, "shopId", "1", "personnelId", 1,
                "questionnaireId", 3, "approveStatus", 1, "answers", Backend.obj("2", "4", "16", "保持补水")));
        loggedIn();
        Activity details = open(ZhengDuanDetailsActivity.class, new Intent().putExtra("customerQuestionnaireId", "1").putExtra("title", "诊断反馈表"));
        click(details, R.id.linear_edit);
        Activity edit = next();
        click(edit, R.id.tv_input_content);
        Activity input = next();
        edit(input.findViewById(R.id.edittext)).setText("早晚各补水一次");
        click(input, R.id.linear_add);
        click(edit, R.id.btn);
        assertEquals("修改成功", toast());
        assertTrue(texts(details.findViewById(R.id.recycler)).contains("早晚各补水一次"));
    }

    /** The form as SearchCustomerActivity opens it for 张丽's row. */
    private Activity openForm() {
        loggedIn();
        return open(AddFeedbackActivity.class, new Intent().putExtra("shopId", "1").putExtra("customerId", "1").putExtra("personnelId", "1"));
    }

    private static EditText edit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
