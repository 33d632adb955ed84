package com.lanvatec.ui.body;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvatec.R;
import com.lanvatec.ui.customer.DetailTest;

import org.junit.Test;

import java.util.List;

import backend.Backend;

/** A customer's body-condition form: the latest one, adding, editing, deleting, the history. */
public class BodyTest extends DetailTest {

    /** Edit with nothing saved is refused; a filled-in form is saved and shown, kept for editing, listed, and deleted from its history entry. */
    @Test
    public void addsShowsEditsAndDeletesFromHistory() {
        BodyActivity body = openBody();
        // With no record for customer 1, the screen starts on its empty view and refuses an edit.
        assertEquals(View.VISIBLE, body.findViewById(R.id.linear_empty).getVisibility());
        click(body, R.id.tv_edit);
        assertEquals("内容为空,请先添加身体情况", toast());

        click(body, R.id.tv_add);
        Activity add = next();
        View questions = add.findViewById(R.id.recyclerview);
        // Option 1 of group 0 in the first question is the answer the summary later shows as 标准
        // under 体型.
        click(option(row(questions, 0), 0, 1).findViewById(R.id.iv_check));
        // In the second question, an option holds a nested leaf list; iv_check_two of its row 1
        // gives the answer 左侧：僵硬(重度) seen below.
        click(row(option(row(questions, 1), 0, 0).findViewById(R.id.recyclerview_leaf), 1).findViewById(R.id.iv_check_two));
        ((EditText) row(questions, 2).findViewById(R.id.et)).setText("久坐");
        click(add, R.id.tv_add);
        assertTrue(add.isFinishing());
        // Saving closes the form, and the screen beneath reloads, listing each question's title
        // followed by its answer.
        assertEquals(List.of("体型", "标准", "肩颈状态", "左侧：僵硬(重度)", "备注", "久坐"), texts(body.findViewById(R.id.recyclerview)));

        click(body, R.id.tv_edit);
        Activity edit = next();
        assertTrue(texts(edit.getWindow().getDecorView()).containsAll(List.of("编辑身体情况表", "久坐")));
        // The editor is closed without saving; it is opened only to see the saved answer carried
        // into it.
        edit.finish();

        click(body, R.id.linear_history);
        Activity history = next();
        assertTrue(texts(history.getWindow().getDecorView()).containsAll(List.of("张丽-身体情况历史记录", "张丽", "体态评估表")));
        click(row(history.findViewById(R.id.recyclerview), 0).findViewById(R.id.linear));
        Activity entry = next();
        assertTrue(texts(entry.findViewById(R.id.recyclerview)).contains("左侧：僵硬(重度)"));
        click(entry, R.id.tv_delete);
        assertTrue(entry.isFinishing());
        // Deleting the only entry empties the history list that stays open beneath.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) history.findViewById(R.id.recyclerview)).getChildCount());
        click(history, R.id.linear_back);
        // Going back shows the body screen empty again, because its record is gone.
        assertEquals(View.VISIBLE, body.findViewById(R.id.linear_empty).getVisibility());
    }

    /** Deleting the latest form asks first; saving when the questions could not be loaded is refused. */
    @Test
    public void deleteAsksFirstAndNothingLoadedIsNotSaved() {
        JsonArray form = BACKEND.find("questionnaires", "questionnaireId", 4).getAsJsonArray("list").deepCopy();
        form.get(2).getAsJsonObject().addProperty("answer", "腰酸");
        BACKEND.insert("bodyRecords", "customerQuestionnaireId", Backend.obj("customerId", 1, "shopId", "1", "personnelId", 1, "questionnaireId", 4, "content", form));
        BodyActivity body = openBody();
        assertTrue(texts(body.findViewById(R.id.recyclerview)).contains("腰酸"));

        click(body, R.id.tv_delete);
        // The delete button asks in a dialog first, and click(String) then finds 确定 in that top
        // window.
        assertTrue(texts(top()).contains("注销后所有数据将被抹除且不可恢复，请谨慎操作，是否确定？"));
        click("确定");
        assertEquals(View.VISIBLE, body.findViewById(R.id.linear_empty).getVisibility());

        // With the questionnaire table emptied, loading the add form is refused with 记录不存在. Saving
        // is then refused with 无内容提交, since no questions were shown.
        BACKEND.table("questionnaires").clear();
        click(body, R.id.tv_add);
        Activity add = next();
        assertEquals("记录不存在", toast());
        click(add, R.id.tv_add);
        assertEquals("无内容提交", toast());
    }

    /** A typed answer stays with its own question when the form is scrolled and its rows are reused. */
    @Test
    public void typedAnswerStaysWithItsQuestionAfterScrolling() {
        JsonArray form = BACKEND.find("questionnaires", "questionnaireId", 4).getAsJsonArray("list");
        for (int i = 1; i <= 30; i++) {
            JsonObject more = form.get(2).getAsJsonObject().deepCopy();
            // Each copy gets its own title, so 备注 appears only once and indexOf below finds the
            // original question.
            more.addProperty("content", "补充" + i);
            form.add(more);
        }
        BodyActivity body = openBody();
        click(body, R.id.tv_add);
        Activity add = next();
        RecyclerView questions = add.findViewById(R.id.recyclerview);
        ((EditText) row(questions, 2).findViewById(R.id.et)).setText("久坐");
        // Scrolling to the end reuses the top rows' views for later questions. An answer kept on
        // the view rather than with its question would turn up elsewhere or be lost.
        questions.scrollBy(0, 100000);
        settle();
        click(add, R.id.tv_add);
        List<String> shown = texts(body.findViewById(R.id.recyclerview));
        // The entry right after 备注 in the saved summary must still be 久坐.
        assertEquals("久坐", shown.get(shown.indexOf("备注") + 1));
    }

    private BodyActivity openBody() {
        loggedIn();
        return open(BodyActivity.class, new Intent().putExtra("customerId", "1").putExtra("customerName", "张丽"));
    }

    /** The option at a place of a question: its group's row, then the option's row in the group. */
    private static View option(View question, int group, int option) {
        // A question row holds a list of groups, and each group row holds a list of options, both
        // under the id recyclerview, so the lookup takes one row per level.
        return row(row(question.findViewById(R.id.recyclerview), group).findViewById(R.id.recyclerview), option);
    }
}
