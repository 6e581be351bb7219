/*
 * Base screen that builds each subclass in a fixed order: the getType hook, then the getViewId
 * layout when it is nonzero, then view binding, then init, and only after that does it push the
 * activity onto a static stack shared by every subclass. onDestroy takes the activity off that
 * stack, and finishAllActivity finishes everything still on it. Touch dispatch hides the soft
 * keyboard when a press lands outside the focused EditText. loading and exitLoading share one
 * loading dialog instance.
 */
package com.fenlarix.et_iov.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fenlarix.et_iov.util.LoadingDialogUtil;

import java.util.Stack;

public abstract class BaseActivity extends AppCompatActivity
{
   

    private Activity activity;
    /**
     * One stack for the whole process, created lazily by the first onCreate; it holds every
     * BaseActivity that has been created and not yet destroyed.
     */
    private static Stack<Activity> activityStack = null;





    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so an override cannot use bound views here.
        getType();
        if (getViewId() != 0)
        {
            setContentView(LayoutInflater.from(this).inflate(getViewId(), null));
        }
        // Binding has to follow setContentView, because the views it looks up must already be in
        // the window.
        ButterKnife.bind(this);
        // 控制屏幕方向
        setRequestedOrientation(-1);



        // Runs after binding, so subclasses may use their bound fields; the activity is pushed
        // onto the stack only after this returns.
        init();

		activity = this;
		if (activityStack == null) {
			activityStack = new Stack<>();
		}
		activityStack.add(activity);


    }

    protected abstract void init();

    @Override
    protected void onDestroy()
    {
        if (activityStack != null) {
            activityStack.remove(this);
        }
        super.onDestroy();
    }

    protected void getType()
    {

    }



    public void loading(){
        LoadingDialogUtil.getInstance().showLoadingDialog(this, "Loading...");
    }

    public void exitLoading() {
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }

	public void finishAllActivity(){
		// The loop only calls finish() and never removes entries, so the size read here stays
		// valid; clear() then empties the stack, and later onDestroy removals find nothing.
		int size = activityStack.size();
		for (int i = 0; i < size; i++) {
			if (activityStack.get(i) != null) {
				activityStack.get(i).finish();
			}
		}
		activityStack.clear();
	}

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the press (ACTION_DOWN) is checked; moves and releases go straight to the default
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * on-window rectangle. The bounds are strict: for a field at left 10 with width 100, a touch
     * at x 10 or x 110 counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] coordinate = {0, 0};
            v.getLocationInWindow(coordinate);
            int top = coordinate[1];
            int bottom = top + v.getHeight();
            int left = coordinate[0];
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    //隐藏键盘
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    protected abstract int getViewId();
}
