/*
 * Shows the server's actions grouped by category in a searchable, filterable list, and in
 * selection mode collects the picked actions to post back over EventBus. getActions fills
 * actionTypes together with the parallel actionTypeName/actionTypeId arrays. Search text, the two
 * filter dialogs and the collect, delete, refresh and add events each change that shared state and
 * then re-run filterData, which rebuilds the adapter contents from it. The activity registers with
 * EventBus in initWidget and unregisters in onDestroy, so the event handlers below only run
 * between those two calls.
 */
package com.tortelin.trainer.ui.worktop.template;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ActionListNewAdapter;
import com.tortelin.trainer.domain.ActionDetails;
import com.tortelin.trainer.domain.ActionType;
import com.tortelin.trainer.event.ActionListCollectionEvent;
import com.tortelin.trainer.event.ActionListCollectionEvent2;
import com.tortelin.trainer.event.ActionListDeleteEvent;
import com.tortelin.trainer.event.ActionListRefreshEvent;
import com.tortelin.trainer.event.AddActionEvent;
import com.tortelin.trainer.event.AddActionEvent2;
import com.tortelin.trainer.event.VideoPlayClickEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.frame.utils.KJLoger;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.VideoPlayActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActionListActivity extends BaseActivity {

    @BindView(id = R.id.iv_guide_hint)
    private ImageView iv_guide_hint;

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;

    @BindView(id = R.id.edt_search)
    private EditText edt_search;


    @BindView(id = R.id.recyclerView)
    private RecyclerView mRecyclerView;

    private ActionListNewAdapter actionListAdapter;

    /**
     * Full category list from the server, each category holding its actions; filterData reads it
     * and several event handlers edit it in place. It is replaced by a newly parsed list on every
     * successful load.
     */
    private ArrayList<ActionType> actionTypes = new ArrayList<>();

    /**
     * Actions chosen in selection mode, in the order they were picked; the bottom button posts
     * this list with AddActionEvent.
     */
    private ArrayList<ActionDetails> actionTypesSelected = new ArrayList<>();

    private ActionDetails actionDetails = new ActionDetails.Builder("").build();
    @BindView(click = true, id = R.id.btn_bottom)
    private Button btn_bottom;

    /**
     * Labels for the category filter dialog: a fixed first entry followed by each category name,
     * so dialog index i maps to actionTypes index i - 1.
     */
    private List<String> types = new ArrayList<>();

    /**
     * Read from the intent; true switches to picking mode with selectable items and the visible
     * bottom confirm button.
     */
    private boolean canSelect = false;

    private boolean fromWorkoutAty = false;

    @BindView(click = true, id = R.id.tv_filter_action_type)
    private TextView tv_filter_action_type;


    @BindView(click = true, id = R.id.tv_filter_source_from)
    private TextView tv_filter_source_from;

    /**
     * -1 means no category filter; any other value is a category id, not a position in
     * actionTypes.
     */
    private long filterActionType = -1;//选择分类
    private int filterSourceFrom = 0;//来源：0不限、1动作库、2自定义、3我的收藏

    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private String[] sourceFrom = new String[]{"不限来源", "动作库", "自定义", "我的收藏"};
    /**
     * Parallel arrays built in getActions and handed to ActionCustomActivity; they stay null until
     * the first load succeeds, which is what the title-bar buttons check.
     */
    private String[] actionTypeName = null;
    private long[] actionTypeId = null;
    private EditText edt_action_name;
    private TextView tv_action_type;
    private Dialog dialog;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_action_list_new);
    }

    @Override
    public void initData() {
        super.initData();
        // Missing extras leave both flags false, which gives the plain browsing mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            canSelect = bundle.getBoolean("canSelect");
            fromWorkoutAty = bundle.getBoolean("fromWorkoutAty", false);
            KJLoger.debug("canSelect:" + canSelect);
        }
        iv_guide_hint.setVisibility(View.GONE);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Must happen before any event can arrive; onDestroy unregisters the same object.
        EventBus.getDefault().register(aty);
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebar.setMode(TitleBar.TitleBarMode.BOTH_BUTTONS);
        if (canSelect) {
            titlebar.setTitle(getString(R.string.select_action));
            titlebar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before getActions succeeds there are no categories to pass to the editor, so
                    // the click only shows an error toast.
                    if (actionTypeName == null) {
                        ViewInject.toastError("未获取动作列表");
                        return;
                    }
                    ActionCustomActivity.getNewInstance(aty, false, true, actionTypeName, actionTypeId);
                }
            });
            btn_bottom.setVisibility(View.VISIBLE);
        } else {
            titlebar.setTitle(getTitle().toString());
            titlebar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionTypeName == null) {
                        ViewInject.toastError("未获取动作列表");
                        return;
                    }
                    ActionCustomActivity.getNewInstance(aty, false, actionTypeName, actionTypeId);
                }
            });
        }


        // Starts with no data; rows arrive only when filterData runs after the load.
        actionListAdapter = new ActionListNewAdapter(null, canSelect);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(actionListAdapter);

        actionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on positions beyond the current data are ignored.
                if (actionListAdapter.getData() != null && actionListAdapter.getData().size() > position) {

                    ActionDetails actionDetails = actionListAdapter.getData().get(position);
                    if (canSelect) {
                        // A selected item is removed from actionTypesSelected; otherwise the
                        // matching entry in actionTypes is marked through setSelect and the item
                        // is appended. The clicked adapter item is then flipped and the adapter is
                        // reset with its own data to redraw.
                        boolean isSelect = actionDetails.getSelect();
                        if (isSelect) {
                            actionTypesSelected.remove(actionDetails);
                        } else {
                            setSelect(actionDetails.getId(), true);
                            actionTypesSelected.add(actionDetails);
                        }
                        actionListAdapter.getData().get(position).setSelect(!isSelect);
                        actionListAdapter.setNewData(actionListAdapter.getData());
                    } else {
                        // Outside selection mode the click opens ActionCustomActivity, passing
                        // getCustomized for both flags along with the category arrays.
                        ActionCustomActivity.getNewInstance(
                                aty,
                                actionDetails.getCustomized(),
                                actionDetails.getCustomized(),
                                actionDetails,
                                actionTypeName, actionTypeId
                        );
                    }
                }
            }
        });
        edt_search.addTextChangedListener(textWatcher);
        getActions();
    }

    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Every keystroke re-filters the whole list with the current text.
            filterData(s.toString());
        }

    };

    /**
     * Rebuilds the visible list from actionTypes with three filters applied together: category id
     * (skipped when filterActionType is -1), a case-insensitive name substring (empty text matches
     * everything), and source. The result is one flat list, with categories in server order.
     * Example: filterActionType -1, text "pu" and filterSourceFrom 2 keep only the customized
     * actions whose names contain "pu" in any case, across all categories.
     */
    private void filterData(String str) {
        List<ActionDetails> arrayList = new ArrayList<>();
        for (ActionType actionType : actionTypes) {
            // Iterates over ActionType.copy rather than over the stored category object.
            ActionType typeCopy = ActionType.copy(actionType);

            if (filterActionType == -1) {
                //typeId没有设置，不过滤
            } else {
                if (typeCopy.getId() != filterActionType) {
                    continue;
                }
            }
            List<ActionDetails> typeMatches = new ArrayList();
            for (ActionDetails actionDetails : typeCopy.getActionDetailses()) {
                if (actionDetails.getName().toLowerCase().contains(str.toString().toLowerCase()) || StringUtils.isEmpty(str)) {
                    // Source codes follow the comment on filterSourceFrom: 1 keeps non-customized,
                    // 2 customized, 3 collected, and any other value keeps all.
                    if (filterSourceFrom == 1) {
                        if (!actionDetails.getCustomized()) {
                            typeMatches.add(actionDetails);
                        }
                    } else if (filterSourceFrom == 2) {
                        if (actionDetails.getCustomized()) {
                            typeMatches.add(actionDetails);
                        }
                    } else if (filterSourceFrom == 3) {
                        if (actionDetails.getCollection()) {
                            typeMatches.add(actionDetails);
                        }
                    } else {
                        typeMatches.add(actionDetails);
                    }
                }
            }
            arrayList.addAll(typeMatches);
        }
        actionListAdapter.setNewData(arrayList);
    }

    /**
     * Loads all categories; on failure it only shows a toast and keeps whatever data was already
     * shown.
     */
    private void getActions() {
        ServerApiManager.getInstance().getAllAction(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Replaces the whole list with freshly parsed objects, so flags set locally on the
                // old objects are not carried over.
                actionTypes = JsonUtils.arrayListObject(
                        t,
                        new TypeToken<ArrayList<ActionType>>() {
                        }
                                .getType());
                // Rebuilt from scratch on each load: the fixed first label, then the names in the
                // same order as actionTypeName and actionTypeId.
                types.clear();
                types.add("不限部位");

                actionTypeName = new String[actionTypes.size()];
                actionTypeId = new long[actionTypes.size()];
                for (int i = 0; i < actionTypes.size(); i++) {
                    types.add(actionTypes.get(i).getName());
                    actionTypeName[i] = actionTypes.get(i).getName();
                    actionTypeId[i] = actionTypes.get(i).getId();
                }

                // Re-applies the current search text and both filters to the new data.
                filterData(edt_search.getText().toString());
            }
        });
    }

    /**
     * Marks the action with this id in actionTypes. The break exits only the inner loop, so every
     * category is still scanned.
     */
    private void setSelect(Long id, boolean isSelect) {
        if (actionTypes != null) {
            for (ActionType actionType : actionTypes) {
                for (ActionDetails actionDetails : actionType.getActionDetailses()) {
                    if (actionDetails.getId().longValue() == id.longValue()) {
                        actionDetails.setSelect(isSelect);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(aty);
    }

    /**
     * 点击事件
     *
     * @param event
     */
    @Subscribe
    public void onEvent(VideoPlayClickEvent event) {
        // Opens the player with the object key carried by the event.
        VideoPlayActivity.getNewInstance(aty, event.getObjectKey(), true, false);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_bottom:
                // Posts the picks with fromWorkoutAty, then closes the screen.
                EventBus.getDefault().post(new AddActionEvent(actionTypesSelected, fromWorkoutAty));
                finish();
                break;
            case R.id.tv_filter_action_type:
                //筛选动作部位
                UIHelper.create().getItemDialog(Utils.list2Arrays(types), aty, new CallBack() {
                    @Override
                    public void finish(int index) {
                        super.finish(index);
                        // Index 0 is the fixed label; any other index is shifted down by one into
                        // actionTypes. For example, index 3 picks actionTypes.get(2) and stores
                        // its id.
                        if (index == 0) {
                            //不限
                            filterActionType = -1;
                        } else {
                            //有选择
                            filterActionType = actionTypes.get(index - 1).getId();
                        }
                        tv_filter_action_type.setText(types.get(index));
                        filterData(edt_search.getText().toString());
                    }
                });
                break;
            case R.id.tv_filter_source_from:
                //筛选来源
                UIHelper.create().getItemDialog(sourceFrom, aty, new CallBack() {
                    @Override
                    public void finish(int index) {
                        super.finish(index);
                        // The dialog index is used as the source code directly, because sourceFrom
                        // lists its labels in the same order.
                        filterSourceFrom = index;
                        tv_filter_source_from.setText(sourceFrom[index]);
                        filterData(edt_search.getText().toString());
                    }
                });
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(ActionListRefreshEvent event) {
        getActions();
    }


    @Subscribe
    public void onEvent(AddActionEvent2 event) {
        // The action from the event is marked as customized and already selected. Its type value
        // minus one is used as the index into actionTypes, so type 1 goes into the first category,
        // and it is inserted at the top of that category's list.
        event.getActionDetails().setSelect(true);
        event.getActionDetails().setCustomized(true);
        actionTypes.get(event.getActionDetails().getType().intValue() - 1).getActionDetailses().add(0, event.getActionDetails());
        actionTypesSelected.add(event.getActionDetails());
        filterData(edt_search.getText().toString());
    }

    /**
     * 收藏
     *
     * @param event
     */
    @Subscribe
    public void onEvent(ActionListCollectionEvent event) {
        // setCollect updates the local flag and returns the id only when it finds a match;
        // addOrRemoveCollect then calls the server with it and skips the call when it is null. The
        // list is re-filtered right away, without waiting for the server reply.
        addOrRemoveCollect(setCollect(event.getId(), event.isCollect()));
        filterData(edt_search.getText().toString());
        if (event.isCollect()) {
            ViewInject.toast(getString(R.string.collect_success));
        } else {
            ViewInject.toast(getString(R.string.cancel_collect));
        }
    }

    @Subscribe
    public void onEvent(ActionListCollectionEvent2 event) {
        // Same local update as setCollect, but with no server call and no toast.
        for (ActionType actionType : actionTypes) {
            for (ActionDetails actionDetails : actionType.getActionDetailses()) {
                if (actionDetails.getId().longValue() == event.getId().longValue()) {
                    actionDetails.setCollection(event.isCollect());
                    break;
                }
            }
        }
        filterData(edt_search.getText().toString());
    }

    @Subscribe
    public void onEvent(ActionListDeleteEvent event) {
        // Removes the first match in each category and breaks straight after, so the for-each
        // never continues over a list that has just changed, which would otherwise throw
        // ConcurrentModificationException.
        for (ActionType actionType : actionTypes) {
            for (ActionDetails actionDetails : actionType.getActionDetailses()) {
                if (actionDetails.getId().longValue() == event.getId().longValue()) {
                    actionType.getActionDetailses().remove(actionDetails);
                    break;
                }
            }
        }
        filterData(edt_search.getText().toString());
    }

    /**
     * 添加或者删除收藏
     *
     * @param actionId
     */
    private void addOrRemoveCollect(Long actionId) {
        // Null means no local action matched, so no request is made.
        if (actionId == null) {
            return;
        }
        ServerApiManager.getInstance().addOrRemoveActionCollect(
                aty,
                actionId,
                new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        ViewInject.toastError(strMsg);
                    }

                    @Override
                    public void onSuccess(String t) {
                        // Nothing to do on success, because the local flag was already changed
                        // before the request.
                        super.onSuccess(t);
                    }
                });
    }

    /**
     * 设置收藏
     *
     * @param actionId
     * @param isCollect
     */
    private Long setCollect(Long actionId, boolean isCollect) {
        // Stays null when actionTypes is null or no id matches; on a match it becomes the action's
        // own id.
        Long collectId = null;
        if (actionTypes != null) {
            for (ActionType actionType : actionTypes) {
                for (ActionDetails actionDetails : actionType.getActionDetailses()) {
                    if (actionDetails.getId().longValue() == actionId.longValue()) {
                        actionDetails.setCollection(isCollect);
                        collectId = actionDetails.getId();
                        break;
                    }
                }
            }
        }
        return collectId;
    }
}
