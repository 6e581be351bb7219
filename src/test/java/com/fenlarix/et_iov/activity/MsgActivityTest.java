/*
 * Checks the logged-in message list: three messages load, the newest first with its unread dot
 * showing. Tapping it opens its link in MyWebActivity, marks it read in the backend, and redraws
 * the row without the dot.
 */
package com.fenlarix.et_iov.activity;

import android.content.Intent;
import android.view.View;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.store.ScreenCase;
import com.fenlarix.et_iov.webview.MyWebActivity;

import org.junit.Test;

import static org.junit.Assert.*;

public class MsgActivityTest extends ScreenCase {

    @Test
    public void tapMarksReadAndOpensTheMessageText() {
        logIn();
        MsgActivity msgs = open(MsgActivity.class, null);
        await(() -> count(msgs, R.id.recyclerView) == 3);
        View newest = row(msgs.findViewById(R.id.recyclerView), 0);
        assertEquals("系统升级公告", text(newest, R.id.tv_title));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.iv_red).getVisibility());

        newest.performClick();
        Intent web = next(msgs);
        assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/notice/3", web.getStringExtra("url"));
        await(() -> "1".equals(backend.db.find("messages", "id", 3).get("isRead").getAsString()));
        // The row is fetched again rather than reusing newest, since the list redraws it after the
        // read flag changes.
        assertEquals(View.GONE, row(msgs.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_red).getVisibility());
    }
}
