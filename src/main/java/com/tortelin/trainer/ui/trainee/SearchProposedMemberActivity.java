/*
 * Lets the user search the member list returned by getProposedPersonalMembers2, or pick a preset
 * shortcut filter instead. Typing shows the result list and, 400 ms after the last keystroke,
 * calls getList; the first call fetches the full list into dataList, and later calls only filter
 * that cache on phone, WeChat name, name, pinyin and pinyin initials. With an empty field the
 * shortcut chips show instead; tapping one posts a FilterProposedMemberEvent and closes the
 * screen. Row actions open details, delete after confirmation, or change a flag through a color
 * picker, and successful changes are applied to the shown rows.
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
import com.tortelin.trainer.domain.ProposedMemberFilter;
import com.tortelin.trainer.event.AddActionEvent;
import com.tortelin.trainer.event.FilterProposedMemberEvent;
import com.tortelin.trainer.event.TraineeListRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.KJHttp;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.KeyboardUtils;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.PopColorPick;
import com.tortelin.trainer.utils.UIHelper;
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

public class SearchProposedMemberActivity extends BaseActivity {
    @BindView(id = R.id.edt_search)
    private EditText edt_search;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout mEmptyLayout;
    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;
    /**
     * Holds only the filtered subset, so row positions from its listeners index its data, not
     * dataList.
     */
    TraineeSearchAdapter adapter;
    //快速搜索的推荐选项
    @BindView(id = R.id.rv_short_cut)
    private RecyclerView rv_short_cut;
    @BindView(id = R.id.tv_shortcut)
    private TextView tv_shortcut;
    @BindView(id = R.id.v_line)
    private View v_line;
    private int pos = 0;
    private int clickType = 0;
    /**
     * Cache of the full server list; while empty, getList goes to the network, and once filled it
     * is only filtered locally.
     */
    private List<LightTrainee> dataList = new ArrayList<>();

    @BindView(id = R.id.tv_cancel, click = true)
    private TextView tv_cancel;
    private TraineeSearchShortCutAdapter mSearchShortCutAdapter;

    /**
     * The fade animation is applied right after onBackPressed starts the exit, replacing the
     * default transition.
     */
    private void back() {
        onBackPressed();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * The progress dialog is closed in onFinish whatever the outcome; on success the row is
     * removed locally and TraineeListRefreshEvent is posted so subscribers reload their lists.
     */
    private void deleteTrainee(LightTrainee lightTrainee) {
        showProgressDialog();
        ServerApiManager.getInstance().removeTrainee(aty, lightTrainee.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int i, String s) {
                super.onFailure(i, s);
                ViewInject.toast(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ViewInject.toast(aty.getString(R.string.successful_delete));
                remove(lightTrainee);
                EventBus.getDefault().post(new TraineeListRefreshEvent());
            }
        });
    }

    /**
     * Builds a new list from the cache: an empty filter keeps every entry; otherwise the
     * lowercased text must appear in phone, WeChat name, name or the result of
     * Cn2Spell.getPinYinHeadChar, or must begin getNamePinyin. For example "Zhang" becomes "zhang"
     * and matches pinyin "zhangsan" by prefix, while "san" would not match that pinyin.
     */
    private void filterData(String filterStr) {
        List<LightTrainee> filterDateList = new ArrayList<>();
        for (LightTrainee lightTrainee : dataList) {

            if (StringUtils.isEmpty(filterStr)
                    || (lightTrainee.getPhone().indexOf(filterStr.toString().toLowerCase()) != -1)
                    || (lightTrainee.getWechatName().toLowerCase().indexOf(filterStr.toString().toLowerCase()) != -1)
                    || (lightTrainee.getName().toLowerCase().indexOf(filterStr.toString().toLowerCase()) != -1)
                    || lightTrainee.getNamePinyin().toLowerCase().startsWith(filterStr.toString().toLowerCase())
                    || (lightTrainee.getPhone().toLowerCase().indexOf(filterStr.toString().toLowerCase()) != -1)
                    || Cn2Spell.getPinYinHeadChar(lightTrainee.getName()).toLowerCase().indexOf(filterStr.toString().toLowerCase()) != -1
                    ) {
                filterDateList.add(lightTrainee);
            }
        }
        // setNewData replaces the shown rows, and the empty state is then chosen from the new
        // size.
        adapter.setNewData(filterDateList);
        setEmptyLayout();
    }


    /**
     * Passes clickType in the bundle; the caller must be a BaseActivity because of the cast.
     */
    public static void getInstance(Activity context, int clickType) {
        Bundle bundle = new Bundle();
        bundle.putInt("clickType", clickType);
        ((BaseActivity) context).showActivity(context, SearchProposedMemberActivity.class, bundle);
    }

    /**
     * 获取意向客户列表
     */
    private void getList() {
        // A non-empty cache means the server list was already loaded, so only the current text is
        // reapplied.
        if (dataList.size() > 0) {
            //如果之前已经数据缓存
            filterData(edt_search.getText().toString());
        } else {
            //之前没有数据缓存
            KJHttp.getInstance(null).cancelAll();
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            // A freshly constructed ProposedMemberFilter is sent with its default settings.
            ServerApiManager.getInstance().getProposedPersonalMembers2(aty, new ProposedMemberFilter(), new HttpCallBack() {
                @Override
                public void onFailure(int i, String s) {
                    super.onFailure(i, s);
                    ViewInject.toastError(s);

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Runs after both success and failure, so the loading state is always replaced
                    // by the no-data view or hidden.
                    setEmptyLayout();
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // The parsed list becomes the cache, then the text currently in the field is
                    // applied, including anything typed while loading.
                    dataList = JsonUtils.listObject(result, new TypeToken<List<LightTrainee>>() {
                    }.getType());

                    filterData(edt_search.getText().toString());
                }
            });
        }
    }


    /**
     * Records the position, clears the shown rows and reloads through getList.
     */
    private void setData(int position) {
        pos = position;
        adapter.setNewData(new ArrayList<>());
        getList();
    }

    /**
     * 加载数据的时候
     * 设置显示页面
     */
    private void setEmptyLayout() {
        // A null adapter, null data or zero rows all count as empty.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() <= 0) {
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
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Utils.setWhiteTheme(aty);


        edt_search.setHint("搜索会员姓名/手机号");

        //获取传递过来的点击类型
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clickType = bundle.getInt("clickType");
        }

        //设置数据adapter
        adapter = new TraineeSearchAdapter(null, true, true);


        //设置管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.relativeLayout:
                        // Reads id and name from the shown (filtered) data at the clicked
                        // position.
                        TraineeDetailActivity2.startActivity(aty, SearchProposedMemberActivity.this.adapter.getData().get(position).getId(), SearchProposedMemberActivity.this.adapter.getData().get(position).getName());
                        break;
                    case R.id.tv_delete:
                        // Deletion starts only from the dialog's confirm callback.
                        UIHelper.create().getHintDialog(aty, "确认删除？", new CallBack() {
                            @Override
                            public void finish(String s) {
                                super.finish(s);
                                deleteTrainee(SearchProposedMemberActivity.this.adapter.getItem(position));
                            }
                        });
                        break;
                    default:
                }
            }
        });


        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The picker drops down from the pressed view, shifted up by 100 dp converted to
                // pixels; the chosen flag is sent to the server.
                new PopColorPick(aty, new CallBack() {
                    @Override
                    public void finish(int flag) {
                        super.finish(flag);
                        updateTraineeFlag(SearchProposedMemberActivity.this.adapter.getItem(position), flag);
                    }
                }).showAsDropDown(view, 0, -DensityUtils.dip2px(aty, 100));
                return false;
            }
        });

        // The list is empty here, so setEmptyLayout would show the no-data view; dismissing it
        // right away starts the screen blank with the shortcuts visible.
        setEmptyLayout();
        mEmptyLayout.dismiss();


        //设置模糊搜索的适配器
        mSearchShortCutAdapter = new TraineeSearchShortCutAdapter(TraineeSearchShortCutAdapter.iniPreTraineeData());

        // Chips lie in a row from the start edge, so the flexbox layout wraps them onto new lines
        // as needed.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(aty);
        manager.setFlexDirection(FlexDirection.ROW);//设置主轴方向
        manager.setJustifyContent(JustifyContent.FLEX_START);//设置主轴排列方式

        rv_short_cut.setLayoutManager(manager);
        rv_short_cut.setAdapter(mSearchShortCutAdapter);

        mSearchShortCutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProposedMemberFilter filter = new ProposedMemberFilter();
                // Position 0 selects members joined within 7 days, 1 those who have tried, 2 those
                // who have not; any other position posts a filter with its defaults.
                if (position == 0) {
                    //获取本一周内添加过的会员
                    filter.setFilterJoinedForXDays(true);
                    filter.setEndJoinedForXDays(7);
                } else if (position == 1) {
                    //已经上过课的会员
                    filter.setFilterTried(true);
                    filter.setHasTried(true);
                } else if (position == 2) {
                    //还没试课
                    filter.setFilterTried(true);
                    filter.setHasTried(false);
                }
                // The filter is handed to subscribers, and this screen closes so they can show the
                // filtered list.
                EventBus.getDefault().post(new FilterProposedMemberEvent(filter));

                aty.finish();
            }
        });

        mEmptyLayout.dismiss();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        // The watcher handles visibility switching and the debounced search.
        edt_search.addTextChangedListener(textWatcher);
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Fires on the search or done IME actions, or on the key-down of Enter, so a
                // hardware Enter press does not fire twice.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    //点击搜索
                    if (NoDoubleClickUtils.isDoubleClick()) {
                        //如果是不合法的双击
                        return false;
                    }
                    // The keyboard is hidden before searching so the results are not covered.
                    Utils.hiddenSoftInput(edt_search, aty);
                    getList();
                }
                // Always false, so the editor's default action handling still runs.
                return false;
            }
        });
        edt_search.requestFocus();
        // The keyboard is shown 200 ms after focus is requested.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showSoftInput(edt_search);
            }

        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(final AddActionEvent event) {


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs back() so the fade transition is used.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截返回键
            back();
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
     * Removing from both the shown rows and the cache keeps a later getList, which filters the
     * cache, from bringing the row back; removal relies on LightTrainee equality.
     */
    public void remove(LightTrainee lightTrainee) {
        //移除

        adapter.getData().remove(lightTrainee);
        dataList.remove(lightTrainee);
        adapter.notifyDataSetChanged();
        setEmptyLayout();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_search);
    }


    /**
     * Only the first shown row with a matching id is updated; traineeId must be non-null because
     * equals is called on it.
     */
    public void updateFlag(Long traineeId, int flag) {
        for (LightTrainee lightTrainee : adapter.getData()) {
            if (traineeId.equals(lightTrainee.getId())) {
                lightTrainee.setFlag(flag);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private boolean isVisible;

    /**
     * 修改体验客户的旗标
     */
    public void updateTraineeFlag(LightTrainee lightTrainee, int flag) {
        showProgressDialog();
        ServerApiManager.getInstance().updateTraineeFlag(aty, lightTrainee.getId(), flag, new HttpCallBack() {
            @Override
            public void onFailure(int i, String s) {
                super.onFailure(i, s);
                ViewInject.toast(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The passed object gets the flag directly, then the shown row with the same id is
                // updated and the list refreshed.
                lightTrainee.setFlag(flag);
                updateFlag(lightTrainee.getId(), flag);
            }
        });
    }


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Each change with text removes the pending search and posts a new one, so typing
            // "abc" quickly triggers a single getList 400 ms after the last key.
            if (charSequence.toString().length() > 0) {
                tv_shortcut.setVisibility(View.GONE);
                rv_short_cut.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                v_line.setVisibility(View.VISIBLE);
                // Until results arrive, an empty adapter shows the no-data view.
                setEmptyLayout();
                mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, 400);
            } else {
                tv_shortcut.setVisibility(View.VISIBLE);
                rv_short_cut.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                v_line.setVisibility(View.GONE);
                mEmptyLayout.dismiss();
                // Only the shown rows are cleared; the cache stays, so the next search filters
                // locally without a network call.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Created on the main thread, so the debounced runnable runs getList there.
     */
    Handler mHandler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getList();
        }
    };

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            // The cancel button leaves with the same fade transition as the back key.
            case R.id.tv_cancel:
                back();
                break;
            default:
                break;
        }
    }
}
