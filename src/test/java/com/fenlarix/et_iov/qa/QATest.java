/*
 * Tests the questionnaire list and the answering screen. The list opens each questionnaire for a
 * result, and the detail screen is built by hand from the captured Intent. Submitting writes the
 * picks to qaAnswers, and RESULT_OK is handed back to the list so that it reloads. The row and
 * text helpers come from RepairTest.
 */
package com.fenlarix.et_iov.qa;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.fenlarix.et_iov.reportForRepair.RepairTest.row;
import static com.fenlarix.et_iov.reportForRepair.RepairTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The questionnaire list, and answering a questionnaire. */
public class QATest extends AppTestCase {

    /** Option j of question i. */
    static View option(RecyclerView questions, int i, int j) {
        // Each question row holds its own RecyclerView of options, so two rows are looked up in
        // turn.
        return row((RecyclerView) row(questions, i).findViewById(R.id.recyclerView), j);
    }

    static void pick(RecyclerView questions, int i, int j) {
        option(questions, i, j).performClick();
    }

    static int icon(RecyclerView questions, int i, int j) {
        // getCreatedFromResId tells which mipmap the option's choice icon was set from.
        return shadowOf(((ImageView) option(questions, i, j).findViewById(R.id.iv_choose)).getDrawable()).getCreatedFromResId();
    }

    private QAActivity openList() {
        QAActivity list = Robolectric.buildActivity(QAActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> rv.getAdapter().getItemCount() == 3);
        return list;
    }

    private static int newMark(QAActivity list, int i) {
        return row(list.findViewById(R.id.recyclerView), i).findViewById(R.id.iv_qa_new).getVisibility();
    }

    private QADetailActivity open(QAActivity list, int i) {
        row(list.findViewById(R.id.recyclerView), i).performClick();
        // The detail is opened for a result; the test later hands that result back with
        // receiveResult.
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        QADetailActivity qa = Robolectric.buildActivity(QADetailActivity.class, detail).setup().get();
        RecyclerView questions = qa.findViewById(R.id.recyclerView);
        // The adapter is set only when the questionnaire has loaded.
        await(() -> questions.getAdapter() != null);
        return qa;
    }

    @Test
    public void answerQuestionnaireAndListShowsItAnswered() {
        logIn();
        QAActivity list = openList();
        assertEquals(View.VISIBLE, newMark(list, 0));
        assertEquals(View.GONE, newMark(list, 2));
        QADetailActivity qa = open(list, 0);
        assertEquals("设备使用满意度调查", text(qa, R.id.tv_title));
        RecyclerView questions = qa.findViewById(R.id.recyclerView);
        pick(questions, 0, 0);
        // Question 0 keeps only its last pick ([1]), while question 1 keeps both picks ([0,2]).
        pick(questions, 0, 1);
        pick(questions, 1, 0);
        pick(questions, 1, 2);
        pick(questions, 2, 0);
        qa.findViewById(R.id.tv_submit).performClick();
        await(qa::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(qa).getResultCode());
        JsonObject saved = backend.db.find("qaAnswers", "questionnaireId", "301");
        assertEquals("[[1],[0,2],[0]]", saved.get("picks").toString());

        // Delivers the result as the system would; the list reloads, and the new mark of the
        // answered questionnaire goes away.
        shadowOf(list).receiveResult(qa.getIntent(), Activity.RESULT_OK, null);
        await(() -> newMark(list, 0) == View.GONE);
    }

    @Test
    public void everyQuestionNeedsAnAnswerAndAnsweredOnesAreReadOnly() {
        logIn();
        QAActivity list = openList();
        QADetailActivity qa = open(list, 1);
        RecyclerView questions = qa.findViewById(R.id.recyclerView);
        qa.findViewById(R.id.tv_submit).performClick();
        // Submit reports the first question with no answer, numbered from 1, and stops there.
        assertEquals("请选择第1题答案", toast());
        pick(questions, 0, 2);
        qa.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择第2题答案", toast());
        // A submit that fails the check saves nothing.
        assertNull(backend.db.find("qaAnswers", "questionnaireId", "302"));

        QADetailActivity done = open(list, 2);
        // Questionnaire 303 is already answered: submit is hidden, and a tap on option 0 leaves
        // option 1 still selected.
        assertEquals(View.INVISIBLE, done.findViewById(R.id.tv_submit).getVisibility());
        RecyclerView answered = done.findViewById(R.id.recyclerView);
        pick(answered, 0, 0);
        assertEquals(R.mipmap.qa_n, icon(answered, 0, 0));
        assertEquals(R.mipmap.qa_y, icon(answered, 0, 1));
    }

    @Test
    public void withoutLoginTheListShowsButOpeningAsksToLogIn() {
        QAActivity list = openList();
        // Logged out, row 2 shows its new mark, although for the logged-in user it was hidden.
        assertEquals(View.VISIBLE, newMark(list, 2));
        row(list.findViewById(R.id.recyclerView), 0).performClick();
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
