/*
 * Shows one questionnaire and submits the user's answers. init shows the title and date from the
 * row passed in as "bean" and requests the full detail. dayuiDisplayer swaps mData for the
 * server's copy and builds the question adapter over mData's items. Pressing submit runs getData,
 * which checks that every question has a selected option and then posts the items as JSON.
 * QADisplayer closes the screen with RESULT_OK once the server answers with code 200.
 */
package com.fenlarix.et_iov.qa;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.adapter.QAItemAdapter;
import com.fenlarix.et_iov.base.BaseActivity;
import com.fenlarix.et_iov.controller.QAListController;
import com.fenlarix.et_iov.entity.QAAnswerEntity;
import com.fenlarix.et_iov.entity.QADetailEntity;
import com.fenlarix.et_iov.entity.QAListEntity;
import com.fenlarix.et_iov.entity.SimpleEntity;
import com.fenlarix.et_iov.net.UIDisplayer;
import com.fenlarix.et_iov.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QADetailActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    QAItemAdapter adapter;
    /**
     * Starts as the row from the list screen and is replaced by the detail reply; submission reads
     * its items, the same list handed to the adapter.
     */
    QAListEntity.RowsDTO mData;
    HashMap<String,String> map;
    private List<QAListEntity.RowsDTO> rows = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_qa;
    }

    @Override
    protected void init() {
        mData = (QAListEntity.RowsDTO) getIntent().getSerializableExtra("bean");
        tv_title.setText(mData.getInvestigationName());
        tv_time.setText(mData.getReleaseDate());
        // questionnaireId is the only parameter of the detail request.
        HashMap<String,String> map = new HashMap<>();
        map.put("questionnaireId",mData.getQuestionnaireId());
        new QAListController(dayuiDisplayer,map).getData4();
    }
    private void getData() {
        // Set only when the loop reaches the last question, so either a missing answer or an empty
        // item list stops the submission.
        boolean isContinue=false;
        for (int i = 0; i < mData.getItems().size(); i++) {
            QAListEntity.RowsDTO.ItemsDTO itemsDTO = mData.getItems().get(i);
            boolean answer=false;
            for (int j = 0; j < itemsDTO.getOptions().size(); j++) {
                // A null selected value counts as not chosen; only the value 1 marks an answer.
                if(itemsDTO.getOptions().get(j).getSelected()!=null&&itemsDTO.getOptions().get(j).getSelected()==1){
                    answer=true;
                    break;
                }
            }
            if(answer==false){
                // Names the first unanswered question by its 1-based number; e.g. with three
                // questions and the second unanswered, the message cites question 2 and nothing is
                // sent.
                ToastUtil.show("请选择第" + (i + 1) + "题答案");
                break;
            }

            if(i==mData.getItems().size()-1){
                isContinue=true;
            }
        }
        if(!isContinue){
            return;
        }
        HashMap<String,Object> map = new HashMap<>(3);
        map.put("questionnaireId",mData.getQuestionnaireId());
        map.put("investigationName",mData.getInvestigationName());
        map.put("items",mData.getItems());
        // The body holds the questionnaire id, its name and the items with their selected flags,
        // serialised by Gson.
        QAAnswerEntity answerEntity = new QAAnswerEntity();
        answerEntity.setQuestionnaireId(mData.getQuestionnaireId());
        answerEntity.setInvestigationName(mData.getInvestigationName());
        answerEntity.setItems(mData.getItems());
        Gson gson = new Gson();
        String json = gson.toJson(answerEntity);
        new QAListController(QADisplayer,json,1).getData3();

    }
    UIDisplayer dayuiDisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            exitLoading();
           QADetailEntity  entity  = (QADetailEntity) obj;
            mData = entity.getData();
            // An already answered questionnaire hides submit and passes false to the adapter;
            // otherwise the adapter gets true.
            if(mData.getIsAnswer()!=null&&mData.getIsAnswer()==1){
                tv_submit.setVisibility(View.INVISIBLE);
                adapter =  new QAItemAdapter(QADetailActivity.this, mData.getItems(),false);
            }else {
                adapter =  new QAItemAdapter(QADetailActivity.this, mData.getItems(),true);
            }
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void onFailure(String error) {
            exitLoading();
            ToastUtil.show(error);
        }
    };
    UIDisplayer QADisplayer = new UIDisplayer() {
        @Override
        public void onSuccess(Object obj) {
            exitLoading();
            SimpleEntity entity = (SimpleEntity) obj;
            // Any other code leaves the screen open and shows no message.
            if(entity.getCode()==200){
                ToastUtil.show("提交成功");
                // RESULT_OK makes QAActivity reload its list from page 1.
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public void onFailure(String error) {
            exitLoading();
            ToastUtil.show(error);
        }
    };
    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_submit) {
            getData();
        }
    }
}
