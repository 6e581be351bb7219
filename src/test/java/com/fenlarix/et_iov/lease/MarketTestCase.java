package com.fenlarix.et_iov.lease;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlarix.et_iov.AppTestCase;
import com.fenlarix.et_iov.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import backend.Db;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

/** Screen helpers of the rental and used-machine market tests. */
public abstract class MarketTestCase extends AppTestCase {
    private static long lastSend;

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** ButterKnife re-enables its debounced clicks on the main looper. */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Taps the publish button, which drops a second tap within 2 s of wall-clock time. */
    protected static void send(Activity a) throws InterruptedException {
        Thread.sleep(Math.max(0, lastSend + 2100 - System.currentTimeMillis()));
        click(a, R.id.btn_release);
        lastSend = System.currentTimeMillis();
    }

    /** The row at a position (the list laid out tall enough for every row). */
    protected static View row(RecyclerView rv, int pos) {
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(30000, EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    /** Waits until a row showing the label is there, then taps it. */
    protected static void pick(RecyclerView rv, String label) {
        View[] hit = new View[1];
        await(() -> {
            for (int i = 0; (hit[0] = row(rv, i)) != null; i++) if (shows(hit[0], label)) return true;
            return false;
        });
        click(hit[0]);
    }

    private static boolean shows(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), label)) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T inDialog(int id) {
        List<Dialog> ds = ShadowDialog.getShownDialogs();
        for (int i = ds.size() - 1; i >= 0; i--) if (ds.get(i).isShowing() && ds.get(i).findViewById(id) != null) return (T) ds.get(i).findViewById(id);
        return null;
    }

    protected static <T extends View> T inPopup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Taps a picker until its bottom list shows (its data may still be loading), then picks there. */
    protected static void choose(Activity a, int opener, String label) {
        await(() -> {
            if (inDialog(R.id.recy_list) == null) click(a, opener);
            return inDialog(R.id.recy_list) != null;
        });
        pick(inDialog(R.id.recy_list), label);
    }

    /**
     * Opens the form's SelectCityDialog and picks province, city and district, each once its level
     * has loaded (a name on two levels, such as 北京市, is not tapped twice on the first).
     */
    protected static void chooseCity(Activity a, String... names) {
        click(a, R.id.rl_selet_position);
        RecyclerView rv = inDialog(R.id.recy_address);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        for (int i = 0; i < names.length; i++) {
            await(() -> rows.getItemCount() > 0);
            List<?> level = rows.getData();
            pick(rv, names[i]);
            if (i < names.length - 1) await(() -> rows.getData() != level);
        }
    }

    /** Answers the picture picker (it ignores a reopening within 800 ms) with a file, awaits the upload toast. */
    protected static void addPhoto(Activity a, int add, String uploaded) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Thread.sleep(850);
        PictureSelectionConfig.listener = null;
        click(a, add);
        await(() -> PictureSelectionConfig.listener != null);
        File f = File.createTempFile("photo", ".jpg");
        f.deleteOnExit();
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        LocalMedia m = new LocalMedia();
        m.setCompressPath(f.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(m));
        await(() -> uploaded.equals(toast()));
    }

    protected static String dialed(Intent i) {
        return i != null && Intent.ACTION_DIAL.equals(i.getAction()) ? i.getData().getSchemeSpecificPart() : null;
    }

    protected static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    protected static void say(Activity a, String words) {
        TextView edit = a.findViewById(R.id.edit_message);
        edit.setText(words);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    protected static void report(Activity a, String reason) {
        TextView warning = a.findViewById(R.id.tv_warning);
        ((Spanned) warning.getText()).getSpans(0, warning.length(), ClickableSpan.class)[0].onClick(warning);
        pick(inDialog(R.id.recy), reason);
    }

    /** Whether user 1 has favourited the listing (type 0 used machine, 1 rental). */
    protected boolean liked(int type, String id) {
        return !backend.db.where("marketLikes", x -> Db.eq(x, "type", type) && Db.eq(x, "targetId", id) && Db.eq(x, "userId", 1)).isEmpty();
    }
}
