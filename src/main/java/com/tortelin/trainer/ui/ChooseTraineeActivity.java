/*
 * A trainee-search screen that posts the full text as a SearchMemberEvent on every edit and leaves
 * the filtering to EventBus subscribers. It publishes itself and its start-up click type through
 * static fields while it is alive. On destroy the click type returns to 0, and the instance is
 * cleared only if no newer screen has replaced it.
 */
package com.tortelin.trainer.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.event.SearchMemberEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.ui.fragment.trainee.TraineeFragment2;
import com.tortelin.trainer.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class ChooseTraineeActivity extends BaseActivity {

    /**
     * Refers to the most recently initialised instance until it is destroyed.
     */
    public static ChooseTraineeActivity instance;
    /**
     * Puts the click type under the key that initData reads back from the extras.
     */
    public static void startActivity(Activity aty,int type){
        Bundle bundle = new Bundle();
        bundle.putInt("itemClickType", TraineeFragment2.ChooseUser);
        ((BaseActivity) aty).showActivity(aty, ChooseTraineeActivity.class, bundle);
    }
    /**
     * Shared by all instances; it holds the latest value until onDestroy sets it back to 0.
     */
    public static int itemClickType;
    @BindView(click = true, id = R.id.iv_back)
    private ImageView iv_back;
    @BindView(id = R.id.edt_search)
    public EditText edt_search;
    @Override
    public void initData() {
        super.initData();
        Utils.setWhiteTheme(aty);
        instance = this;
        Bundle bundle = this.getIntent().getExtras();
        // A start without extras leaves the earlier static value unchanged.
        if (bundle != null) {
            itemClickType = bundle.getInt("itemClickType");
        }
    }
    @Override
    public void initWidget() {
        super.initWidget();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseTraineeActivity.this.finish();
            }
        });
        edt_search.setHint("搜索可预约私教会员");
        edt_search.addTextChangedListener(textWatcher);
    }
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_trainee_choose);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        itemClickType = 0;
        // Without this check, an older screen destroyed late would null out the reference a newer
        // screen set in initData.
        if (instance == this) {
            instance = null;
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on each change with the entire text rather than the changed part, so an empty
            // query is posted too.
            EventBus.getDefault().post(new SearchMemberEvent(s.toString()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
