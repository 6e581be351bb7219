/*
 * Tests the suggestion screens against seeded backend suggestions. These are the list
 * AdviceActivity, the form AdviceSubmitActity, the reply screen AdviceDetailActivity and the image
 * viewer. openList() logs in, opens the list from the my_icon2 entry and waits for its two rows.
 * submit() fills the three fields, waits just over a second and idles the looper before tapping
 * confirm. The list opens the form for a result, and passing the form's result code back through
 * receiveResult makes it reload. Tests check saved rows, input-check toasts, picture uploads,
 * search, confirmed deletion and paging after a reload.
 */
package com.fenlarix.et_iov.fragment.advice;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.fragment.banner.BannerImgActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static com.fenlarix.et_iov.reportForRepair.RepairTest.fromMyPage;
import static com.fenlarix.et_iov.reportForRepair.RepairTest.row;
import static com.fenlarix.et_iov.reportForRepair.RepairTest.set;
import static com.fenlarix.et_iov.reportForRepair.RepairTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Submitting a suggestion; browsing, searching, deleting suggestions and reading replies. */
public class AdviceTest extends AppTestCase {

    private AdviceActivity openList() {
        logIn();
        AdviceActivity list = Robolectric.buildActivity(AdviceActivity.class, fromMyPage(R.id.my_icon2)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> rv.getAdapter().getItemCount() == 2);
        return list;
    }

    /** Fills the form and taps submit a second after the last tap (the screen drops faster repeats). */
    private static void submit(AdviceSubmitActity form, String content, String name, String mobile) throws InterruptedException {
        set(form, R.id.content, content);
        set(form, R.id.realName, name);
        set(form, R.id.idCard, mobile);
        // 1100 ms keeps even back-to-back submit() calls in one test outside the dropped-repeat
        // window. Idling then runs queued main-thread work before the tap.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.confirmLayout).performClick();
    }

    @Test
    public void submitSuggestionWithoutPicturesAndListReloads() throws Exception {
        AdviceActivity list = openList();
        list.findViewById(R.id.img_more2).performClick();
        // The form is started for a result, so it is taken from the for-result queue, not from
        // getNextStartedActivity().
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AdviceSubmitActity.class.getName(), started.getComponent().getClassName());

        AdviceSubmitActity form = Robolectric.buildActivity(AdviceSubmitActity.class, started).setup().get();
        submit(form, "希望增加夜间模式", "张师傅", "13800000001");
        await(form::isFinishing);
        assertEquals("提交成功", toast());
        // The content is stored in the protocolContent column. userId 1 shows the row belongs to
        // the logged-in user.
        JsonObject saved = backend.db.find("suggestions", "protocolContent", "希望增加夜间模式");
        assertEquals("张师傅", saved.get("name").getAsString());
        assertEquals(1, saved.get("userId").getAsInt());

        // This hands the form's own result code back to the list, which reloads and lists the new
        // suggestion first.
        shadowOf(list).receiveResult(started, shadowOf(form).getResultCode(), null);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("希望增加夜间模式", text(row(rv, 0), R.id.tvContent));
    }

    @Test
    public void browseReadReplyAndOpenThumbnail() {
        AdviceActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        View unreplied = row(rv, 0);
        // Row 0 has no reply yet. Its first thumbnail opens the viewer with only that image, so
        // the pager has one page.
        assertEquals("待回复", text(unreplied, R.id.tvState));
        unreplied.findViewById(R.id.ivPicFirst).performClick();
        Intent pic = shadowOf(list).getNextStartedActivity();
        assertEquals(BannerImgActivity.class.getName(), pic.getComponent().getClassName());
        assertTrue(pic.getStringExtra("photo").contains("upload/suggest/202-1.png"));
        BannerImgActivity viewer = Robolectric.buildActivity(BannerImgActivity.class, pic).setup().get();
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewPager)).getAdapter().getCount());

        // Row 1 has a reply; its detail screen loads the reply text, its time and two reply
        // pictures.
        row(rv, 1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        AdviceDetailActivity d = Robolectric.buildActivity(AdviceDetailActivity.class, detail).setup().get();
        await(() -> text(d, R.id.tv_content).startsWith("感谢您的建议"));
        assertEquals("2026-11-22 14:00:00", text(d, R.id.tvTime));
        assertEquals(2, ((android.widget.GridView) d.findViewById(R.id.grid_view_pic_reply)).getAdapter().getCount());
    }

    @Test
    public void picturesGoInOneMultipartRequest() throws Exception {
        logIn();
        AdviceSubmitActity form = Robolectric.buildActivity(AdviceSubmitActity.class).setup().get();
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView grid = form.findViewById(R.id.rv_image_picker);
        row(grid, 0).performClick();
        // Tapping the add cell opens the picture selector, whose result listener is a static
        // field. Once it is set, the test calls it directly with two 16x16 PNG files written to
        // the cache dir.
        await(() -> PictureSelectionConfig.listener != null);
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File f = new File(context().getCacheDir(), "pick" + i + ".png");
            ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", f);
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setAndroidQToPath(f.getPath());
            picked.add(m);
        }
        PictureSelectionConfig.listener.onResult(picked);
        // Two picked pictures plus the add cell make three grid items.
        assertEquals(3, grid.getAdapter().getItemCount());

        submit(form, "地图图标看不清", "张师傅", "13800000001");
        await(form::isFinishing);
        JsonObject saved = backend.db.find("suggestions", "protocolContent", "地图图标看不清");
        // Both pictures are stored under upload/suggest/, and the unused third slot is saved as an
        // empty string, not left out.
        assertTrue(saved.get("picPathFirst").getAsString().startsWith("upload/suggest/"));
        assertTrue(saved.get("picPathSecond").getAsString().startsWith("upload/suggest/"));
        assertEquals("", saved.get("picPathThird").getAsString());
    }

    @Test
    public void textIsCappedAt500AndRequiredFieldsAreChecked() throws Exception {
        logIn();
        AdviceSubmitActity form = Robolectric.buildActivity(AdviceSubmitActity.class).setup().get();
        EditText content = form.findViewById(R.id.content);
        // 600 characters are set but the field keeps 500, and the counter shows 500/500.
        content.setText(new String(new char[600]).replace('\0', '字'));
        assertEquals(500, content.length());
        assertEquals("500/500", text(form, R.id.hasnum));

        // Blank content, an empty name and a 10-digit mobile number each fail with their own
        // toast. The table still holds its 3 rows, so none of these submissions reached the
        // backend.
        submit(form, " ", "张师傅", "13800000001");
        assertEquals("请输入咨询内容", toast());
        submit(form, "建议", "", "13800000001");
        assertEquals("请输入姓名", toast());
        submit(form, "建议", "张师傅", "1380000000");
        assertEquals("请输入正确的手机号", toast());
        assertEquals(3, backend.db.table("suggestions").size());
    }

    @Test
    public void searchFiltersAndDeleteAsksFirst() {
        AdviceActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        EditText box = list.findViewById(R.id.edt_search);
        // An empty search box only toasts. A term with no match empties the list, and img_search
        // runs the same search as the text button.
        list.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", toast());
        box.setText("没有这条");
        list.findViewById(R.id.tv_search).performClick();
        await(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("未找到相关内容", toast());
        box.setText("定位");
        list.findViewById(R.id.img_search).performClick();
        await(() -> rv.getAdapter().getItemCount() == 1);

        row(rv, 0).findViewById(R.id.tvDelect).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(3, backend.db.table("suggestions").size());
        row(rv, 0).findViewById(R.id.tvDelect).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> backend.db.find("suggestions", "id", 202) == null && "删除成功".equals(toast()));
        // After the delete the list reloads and shows one row, the other of the two suggestions.
        await(() -> rv.getAdapter().getItemCount() == 1 && text(row(rv, 0), R.id.tvContent).startsWith("希望APP"));
    }

    @Test
    public void reloadAfterSubmitStartsFromFirstPage() {
        // Nine copies of row 201 with distinct createTime values give the list eleven rows, one
        // more than the first page holds.
        for (int i = 1; i <= 9; i++) {
            JsonObject row = backend.db.find("suggestions", "id", 201).deepCopy();
            row.remove("id");
            row.addProperty("createTime", "2026-10-0" + i + " 08:00:00");
            backend.db.insert("suggestions", row);
        }
        logIn();
        AdviceActivity list = Robolectric.buildActivity(AdviceActivity.class, fromMyPage(R.id.my_icon2)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The first page shows 10 rows, and loading more appends the eleventh.
        await(() -> rv.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) list.findViewById(R.id.smart)).autoLoadMore();
        await(() -> rv.getAdapter().getItemCount() == 11);

        list.findViewById(R.id.img_more2).performClick();
        // RESULT_OK from the form must restart paging: the list reloads page one and shows 10
        // rows, not 11.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        await(() -> rv.getAdapter().getItemCount() != 11);
        assertEquals(10, rv.getAdapter().getItemCount());
    }
}
