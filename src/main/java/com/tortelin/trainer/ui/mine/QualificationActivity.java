/*
 * Edits a list of qualification strings passed in through the intent extra quals and reports the
 * edited list back when the screen closes. New entries come from an input dialog opened by the
 * title bar's right button. Removals arrive as QualificationDeleteEvent on EventBus, carrying the
 * list position to drop. Both paths change quals, refresh the adapter with it and set
 * isNeedRefresh. onDestroy posts a QualificationRefreshEvent with the list only when that flag is
 * set.
 */
package com.tortelin.trainer.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.QualificationAdapter;
import com.tortelin.trainer.event.QualificationDeleteEvent;
import com.tortelin.trainer.event.QualificationRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.widget.TitleBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QualificationActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.listView)
    private ListView mListView;
    /**
     * Replaced by the extra's list when a bundle is present, and then it can be null if the key is
     * missing; the add path handles null by creating a new list.
     */
    private ArrayList<String> quals = new ArrayList<>();
    private QualificationAdapter adapter;

    /**
     * Set by any add or delete, so closing an untouched screen posts nothing.
     */
    private boolean isNeedRefresh = false;

    @Override
    public void initData() {
        super.initData();
        // Registration here is paired with unregister in onDestroy, and the two must stay
        // balanced.
        EventBus.getDefault().register(aty);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            quals = bundle.getStringArrayList("quals");
        }
        // The adapter receives the list at construction, and every later change is pushed to it
        // with adapter.refresh.
        adapter = new QualificationAdapter(mListView, quals);
        mListView.setAdapter(adapter);

    }

    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.BOTH_BUTTONS);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.create().getInputDialog(aty, "", getString(R.string.qual), getString(R.string
                        .qual_hint), false, new CallBack() {
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        // Empty dialog input is ignored and leaves isNeedRefresh unchanged.
                        if (!StringUtils.isEmpty(result)) {
                            if(quals == null){
                                quals = new ArrayList<>();
                            }
                            quals.add(result);
                            adapter.refresh(quals);
                            isNeedRefresh = true;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_qualifications);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(isNeedRefresh){
            // Posted before unregistering, carrying the final list to whatever subscribes to the
            // refresh event.
            EventBus.getDefault().post(new QualificationRefreshEvent(quals));
        }
        EventBus.getDefault().unregister(aty);
    }

    @Subscribe
    public void onEvent(QualificationDeleteEvent event) {
        // The event's position indexes into quals, which matches the adapter's row order because
        // the adapter was built from this list.
        quals.remove(event.getPosition());
        adapter.refresh(quals);
        isNeedRefresh = true;
    }
}
