/*
 * Implements a trainee search screen. On first use it downloads the full trainee list with an
 * empty MemberFilter, caches it in dataList, and filters that cache locally on every later search.
 * Typing is debounced by 400 ms through mHandler and runnable, while the IME search action calls
 * getList at once. Clearing the text brings back the shortcut chips; tapping a chip posts a
 * FilterMemberEvent built for that chip and closes the screen. A long press on a row opens a color
 * picker whose result is saved on the server as the trainee's flag and then shown in the list.
 */
package com.tortelin.trainer.ui.trainee;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.TraineeSearchAdapter;
import com.tortelin.trainer.adapter.TraineeSearchShortCutAdapter;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.domain.MemberFilter;
import com.tortelin.trainer.event.AddActionEvent;
import com.tortelin.trainer.event.FilterMemberEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.KeyboardUtils;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.PopColorPick;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.sortlistview.Cn2Spell;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchTraineeActivity extends BaseActivity {
    /**
     * Puts clickType in the extras under "clickType", the key initData reads it back from. context
     * must be a BaseActivity, or the cast throws ClassCastException.
     */
    public static void getInstance(Activity context, int clickType) {
        Bundle b = new Bundle();
        b.putInt("clickType", clickType);
        ((BaseActivity) context).showActivity(context, SearchTraineeActivity.class, b);
    }

    private int pos = 0;
    TraineeSearchAdapter adapter;
    private int clickType = 0;  //点击跳转方式
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @BindView(id = R.id.edt_search)
    private EditText edt_search;
    @BindView(id = R.id.tv_cancel, click = true)
    private TextView tv_cancel;
    @BindView(id = R.id.v_line)
    private View v_line;
    @BindView(id = R.id.rv_short_cut)
    private RecyclerView rv_short_cut;
    private TraineeSearchShortCutAdapter mSearchShortCutAdapter;
    private boolean isVisible;
    @BindView(id = R.id.tv_shortcut)
    private TextView tv_shortcut;

    /**
     * Full trainee list from the server, and the only source filterData searches. getList fetches
     * only while this list is empty, so a server reply with no trainees makes every search fetch
     * again.
     */
    private List<LightTrainee> dataList = new ArrayList<>();

    /**
     * Goes back through onBackPressed, then replaces the default transition with the
     * fade-in/fade-out pair.
     */
    private void back() {
        onBackPressed();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * 过滤数据,然后设置列表
     *
     * @param sequence 数据
     */
    private void filterData(String sequence) {
        // An empty query matches every trainee. Otherwise a trainee matches on a substring of the
        // phone, WeChat name, name or Cn2Spell head-char string, or on a prefix of the name
        // pinyin, all compared in lower case. Example: with pinyin "zhangsan", query "zhang"
        // matches by prefix, while "san" does not match through the pinyin field. Each getter used
        // here must return non-null, since indexOf and toLowerCase are called on their results.
        List<LightTrainee> list = new ArrayList<>();
        for (LightTrainee string : dataList) {
            if (StringUtils.isEmpty(sequence)
                    || string.getPhone().indexOf(sequence.toString().toLowerCase()) != -1
                    || string.getWechatName().toLowerCase().indexOf(
                    sequence.toString().toLowerCase()) != -1
                    || string.getName().toLowerCase().indexOf(
                    sequence.toString().toLowerCase()) != -1
                    || string.getNamePinyin().toLowerCase().startsWith(sequence.toString().toLowerCase())
                    || string.getPhone().toLowerCase().indexOf(sequence.toString().toLowerCase()) != -1
                    || Cn2Spell.getPinYinHeadChar(string.getName()).toLowerCase().indexOf(sequence.toString().toLowerCase()) != -1) {
                list.add(string);
            }
        }
        // The new list holds the same LightTrainee objects as dataList, so a flag set on a
        // displayed item also changes the cached one.
        adapter.setNewData(list);
        setEmptyLayout();
    }

    private void getList() {
        // A filled cache means no network call is needed; the current box text is applied again.
        if (dataList.size() > 0) {
            filterData(edt_search.getText().toString());
        } else {
            KJHttp.getInstance(null).cancelAll();
            // Shows the loading state until onFinish calls setEmptyLayout, which either shows the
            // no-data page or dismisses it.
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            ServerApiManager.getInstance().getTrainees2(aty, new MemberFilter(), new HttpCallBack() {
                @Override
                public void onFailure(int failType, String strMsg) {
                    super.onFailure(failType, strMsg);
                    ViewInject.toastError(strMsg);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    setEmptyLayout();
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // Replaces the cache with the parsed reply. Filtering then reads the box text
                    // as it is now, which may have changed while the request was running.
                    dataList = JsonUtils.listObject(t, new TypeToken<List<LightTrainee>>() {
                    }.getType());
                    filterData(edt_search.getText().toString());
                }
            });
        }
    }

    /**
     * Records position in pos, blanks the list and reloads through getList, which filters the
     * cache when it is already filled.
     */
    private void setData(int position) {
        pos = position;
        adapter.setNewData(new ArrayList<LightTrainee>());
        getList();
    }

    /**
     * 设置缺省页面
     */
    private void setEmptyLayout() {
        // A null adapter, null data or zero items all count as empty and show the no-data image
        // and message. Any item dismisses the overlay.
        if (adapter == null || adapter.getData() == null || !(adapter.getData().size() > 0)) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            mEmptyLayout.setErrorImag(R.mipmap.ic_empty_2);
            mEmptyLayout.setErrorMessage("暂无数据");
        } else {

            mEmptyLayout.dismiss();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with unregister in onDestroy. The @Subscribe method below gives EventBus a
        // subscriber method to register.
        EventBus.getDefault().register(this);
        Utils.setWhiteTheme(aty);

        edt_search.setHint("搜索会员姓名/手机号");

        // clickType stays 0 when the activity was started without extras.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            clickType = b.getInt("clickType");
        }
        adapter = new TraineeSearchAdapter(null, true, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.relativeLayout:
                        // SearchTraineeActivity.this.adapter is needed because the callback
                        // parameter named adapter hides the field.
                        TraineeDetailActivity2.startActivity(aty, SearchTraineeActivity.this.adapter.getItem(position).getId(), SearchTraineeActivity.this.adapter.getItem(position).getName());
                        break;
                }

            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The picked color value from the callback is sent to updateTraineeFlag as the
                // flag for the long-pressed item.
                PopColorPick mPopColorPick = new PopColorPick(aty, new CallBack() {
                    @Override
                    public void finish(int param) {
                        super.finish(param);
                        updateTraineeFlag(SearchTraineeActivity.this.adapter.getItem(position), param);
                    }

                });
                // Drops the picker 100 dp upward from the row's lower edge. Returning true
                // consumes the long press.
                mPopColorPick.showAsDropDown(view, 0, -DensityUtils.dip2px(aty, 100));
                return true;
            }
        });

        setEmptyLayout();
        // The adapter is still empty, so setEmptyLayout shows the no-data page. Dismissing it
        // right away lets the screen open on the shortcut chips instead.
        mEmptyLayout.dismiss();

        mSearchShortCutAdapter = new TraineeSearchShortCutAdapter(TraineeSearchShortCutAdapter.iniTraineeData());
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(aty);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // Chips are laid out in rows starting from the left, and the flexbox manager wraps them
        // onto new lines.
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_short_cut.setLayoutManager(flexboxLayoutManager);
        rv_short_cut.setAdapter(mSearchShortCutAdapter);
        mSearchShortCutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chip position picks which filter fields are set. Any position other than 0,
                // 1 or 2 posts an empty MemberFilter.
                MemberFilter queryFilter=new MemberFilter();
                if (position==0){//近期购课
                    queryFilter.setFilterBuyForXDays(true);
                    queryFilter.setBuyCourseEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                    // The range ends today and starts seven days earlier, with both ends as
                    // yyyy-MM-dd strings.
                    queryFilter.setBuyCourseStart(DateUtils.addDay(queryFilter.getBuyCourseEnd(),"yyyy-MM-dd",-7));
                }else if (position==1){//超过课未来课
                    queryFilter.setFilterNoCourseXDays(true);
                    queryFilter.setNoCourseForXDays(7);
                }
                else if (position==2){//课程即将到期
                    queryFilter.setFilterCourseRemain(true);
                    queryFilter.setCourseRemainCount(7);
                }

                // Hands the filter to whatever subscribes to FilterMemberEvent and closes this
                // screen, so no local search runs for chips.
                EventBus.getDefault().post(new FilterMemberEvent(queryFilter));
                aty.finish();
            }
        });
        mEmptyLayout.dismiss();
    }

    @Subscribe
    public void onEvent(AddActionEvent event) {

    }

    private void deleteTrainee(LightTrainee trainee) {
    }

    /**
     * Created with the no-argument constructor while the activity is being built, so runnable runs
     * on that thread's looper. onDestroy removes any pending runnable.
     */
    Handler mHandler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getList();
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // Each change cancels the pending runnable and schedules it again for 400 ms later.
            // Typing "abc" quickly therefore leads to a single getList, 400 ms after the "c".
            if (sequence.toString().length() > 0) {
                tv_shortcut.setVisibility(View.GONE);
                rv_short_cut.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                v_line.setVisibility(View.VISIBLE);
                setEmptyLayout();
                mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, 400);
            } else {
                tv_shortcut.setVisibility(View.VISIBLE);
                rv_short_cut.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                v_line.setVisibility(View.GONE);
                mEmptyLayout.dismiss();
                // Clears the adapter's own list in place rather than replacing it, then redraws.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void initWidget() {
        super.initWidget();

        edt_search.addTextChangedListener(textWatcher);
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Done or an Enter key-down skips the debounce and searches immediately,
                // with NoDoubleClickUtils dropping repeats. False is returned in every case, so
                // the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        Utils.hiddenSoftInput(edt_search, aty);
                        getList();
                    }
                    return false;
                }
                return false;
            }
        });
        edt_search.requestFocus();
        // The keyboard request is delayed 200 ms, after edt_search has taken focus above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(edt_search);
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending debounced search from running getList after the activity is destroyed.
        mHandler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key goes through back() to get the fade transition. The event is still
            // passed on to super.onKeyDown afterwards.
            case KeyEvent.KEYCODE_BACK:
                back();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
    }

    /**
     * Removes the trainee from the displayed list only. dataList keeps it, so the next filterData
     * can show it again.
     */
    public void remove(LightTrainee trainee) {
        adapter.getData().remove(trainee);
        adapter.notifyDataSetChanged();
        setEmptyLayout();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_search);
    }

    /**
     * Finds the first displayed trainee whose id equals traineeId, sets its flag and redraws.
     * traineeId must be non-null because equals is called on it.
     */
    public void updateFlag(Long traineeId, int flag) {
        for (LightTrainee trainee : adapter.getData()) {
            if (traineeId.equals(trainee.getId())) {
                trainee.setFlag(flag);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Shows a progress dialog that onFinish dismisses. On success the flag is set on the passed
     * object, and updateFlag redraws the row holding that id.
     */
    public void updateTraineeFlag(final LightTrainee LightTrainee, final int flag) {
        showProgressDialog();
        ServerApiManager.getInstance().updateTraineeFlag(aty, LightTrainee.getId(), flag, new HttpCallBack() {
            @Override
            public void onFailure(int failType, String strMsg) {
                super.onFailure(failType, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                LightTrainee.setFlag(flag);
                updateFlag(LightTrainee.getId(), flag);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                back();
                break;
        }
    }
}
