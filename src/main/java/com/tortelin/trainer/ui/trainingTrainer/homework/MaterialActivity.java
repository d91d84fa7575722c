/*
 * Lets the trainer browse a hierarchy of materials, filter it by search text and tag, and pick a
 * limited number of files, which are handed back through the event bus. The current level is held
 * in parentId and mirrored by a breadcrumb trail. Opening an entry of file type 0 goes down into
 * it, and tapping an earlier crumb cuts the trail back and climbs up. Every reload sends parentId,
 * the search text and tagId together, and marks entries that were already picked. Picks are kept
 * across levels in selectedDatas and capped at six minus the count the caller passed in.
 */
package com.tortelin.trainer.ui.trainingTrainer.homework;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.trainingTrainer.HomeworkMaterialAdapter;
import com.tortelin.trainer.adapter.trainingTrainer.NavigationAdapter;
import com.tortelin.trainer.domain.CourseImgAdd;
import com.tortelin.trainer.domain.homework.CenterTagLight;
import com.tortelin.trainer.domain.homework.CoursePlanMaterialLight;
import com.tortelin.trainer.domain.homework.MaterialNavigationItem;
import com.tortelin.trainer.event.homework.SelectMaterialEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CenterTagRequest;
import com.tortelin.trainer.http.MaterialRequest;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MaterialActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.rv_navigation)
    RecyclerView rvNavigation;
    @BindView(R.id.rv_classification)
    RecyclerView rvClassification;
    @BindView(R.id.el)
    EmptyLayout el;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * -1 is the root level; it is also the id held by the first breadcrumb, so climbing back to
     * that crumb restores the root listing.
     */
    Long parentId = -1l;
    HomeworkMaterialAdapter mHomeworkMaterialAdapter;
    /**
     * Replaced as a whole by each successful load; it is also what the empty-state check in
     * onFinish looks at.
     */
    List<CoursePlanMaterialLight> datas = new ArrayList<>();
    /**
     * Picks survive navigation and searches because they live here and not in the adapter's items.
     * They are matched to listed entries by material id.
     */
    List<CoursePlanMaterialLight> selectedDatas = new ArrayList<>();
    /**
     * Breadcrumb trail: index 0 stays the root crumb, and the last entry is the level on screen.
     */
    List<MaterialNavigationItem> navigationDatas = new ArrayList<>();
    NavigationAdapter mNavigationAdapter;
    /**
     * null means no tag filter.
     */
    Long tagId;
    List<CenterTagLight> centerTagLights;
    /**
     * The tag names with one extra entry at the front for "no filter", so dialog index i maps to
     * centerTagLights index i - 1. The list is filled once and then reused.
     */
    List<String> tags = new ArrayList<>();

    /**
     * Count the caller already holds, which leaves room for 6 - selectedNum picks here. For
     * example, 2 allows up to 4.
     */
    int selectedNum;

    public static void getNewInstance(Activity from, int selectedNum) {
        Bundle bundle = new Bundle();
        bundle.putInt("selectedNum", selectedNum);
        ((BaseActivity) from).showActivity(from, MaterialActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedNum = bundle.getInt("selectedNum");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);

        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setWhiteTheme();
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setTitle("素材列表");

        mHomeworkMaterialAdapter = new HomeworkMaterialAdapter(null);
        rvClassification.setLayoutManager(new LinearLayoutManager(this));
        rvClassification.setAdapter(mHomeworkMaterialAdapter);
        mHomeworkMaterialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // File type 0 is treated as a container. Its id becomes the new parentId and it is
                // appended to the breadcrumbs before the reload, so it is never picked itself.
                if (mHomeworkMaterialAdapter.getData().get(position).getFileType() == 0) {
                    parentId = mHomeworkMaterialAdapter.getData().get(position).getMaterialId();
                    navigationDatas.add(new MaterialNavigationItem(parentId, mHomeworkMaterialAdapter.getData().get(position).getMaterialName()));
                    mNavigationAdapter.setNewData(navigationDatas);
                    getData();
                } else {
                    if (mHomeworkMaterialAdapter.getData().get(position).isSelected()) {
                        // Matches by id rather than by object, because after a reload the listed
                        // entry is a freshly parsed object and not the one stored at pick time.
                        // The loop stops right after the removal, as required when removing from
                        // the list being iterated.
                        for (CoursePlanMaterialLight coursePlanMaterialLight : selectedDatas) {
                            if (coursePlanMaterialLight.getMaterialId().equals(mHomeworkMaterialAdapter.getData().get(position).getMaterialId())) {
                                selectedDatas.remove(coursePlanMaterialLight);
                                break;
                            }
                        }
                    } else {
                        // Example with selectedNum 2: a fifth pick finds size 4 >= 4 and is
                        // refused. The early return leaves the item's selected flag unchanged.
                        if (selectedDatas.size() >= 6 - selectedNum) {
                            ViewInject.toast("最多选择" + (6 - selectedNum) + "个");
                            return;
                        }
                        selectedDatas.add(mHomeworkMaterialAdapter.getData().get(position));
                    }
                    tvNum.setText("已选：" + selectedDatas.size() + "/" + (6 - selectedNum));
                    // The flag is flipped only after selectedDatas has been updated, so on both
                    // the add and remove paths it agrees with the list.
                    mHomeworkMaterialAdapter.getData().get(position).setSelected(!mHomeworkMaterialAdapter.getData().get(position).isSelected());
                    mHomeworkMaterialAdapter.notifyDataSetChanged();
                }
            }
        });

        // Root crumb; its id -1 matches the initial parentId.
        navigationDatas.add(new MaterialNavigationItem(-1l, "全部分类"));
        mNavigationAdapter = new NavigationAdapter(navigationDatas);
        rvNavigation.setLayoutManager(new LinearLayoutManager(aty, RecyclerView.HORIZONTAL, false));
        rvNavigation.setAdapter(mNavigationAdapter);
        mNavigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the last crumb, which is the level already shown, does nothing.
                if (position == navigationDatas.size() - 1) {
                    return;
                } else {
                    parentId = mNavigationAdapter.getItem(position).getParentId();
                    // Keeps crumbs 0..position. For example, the trail [root, A, B] with A tapped
                    // (position 1) becomes [root, A], parentId takes A's id, and the list reloads.
                    // The copy is made first because the adapter's data is the navigationDatas
                    // list itself, so clearing it before copying would lose the entries.
                    List<MaterialNavigationItem> item = new ArrayList<>();
                    for (int i = 0; i <= position; i++) {
                        item.add(mNavigationAdapter.getData().get(i));
                    }
                    navigationDatas.clear();
                    navigationDatas.addAll(item);
                    mNavigationAdapter.setNewData(navigationDatas);
                    getData();
                }
            }
        });

        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter runs a search and is consumed; the key-up and all
                // other keys fall through as unhandled.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    getData();
                    Utils.hiddenSoftInput(v, aty);
                    return true;
                } else {
                    return false;
                }
            }
        });

        // The first load runs at the root, with the current search text and no tag.
        getData();
    }

    private void getData() {
        // All three filters travel together on every call, so changing one keeps the others in
        // force.
        MaterialRequest.getInstance().getListMaterial(aty, parentId, edtSearch.getText().toString(), tagId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The empty-state view is driven by the datas field rather than by this response,
                // so after a failed load it reflects the list last held.
                setNoDataUI(el, "", "", datas);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                datas = JsonUtils.arrayListObject(t, new TypeToken<List<CoursePlanMaterialLight>>() {
                }.getType());
                // Picks are marked before the list reaches the adapter, so the first draw already
                // shows them.
                setSelect();
                mHomeworkMaterialAdapter.setNewData(datas);
            }
        });
    }

    /**
     * Compares every pick with every listed entry by material id and only ever sets the flag to
     * true; the freshly parsed entries start out unmarked. There are at most six picks because of
     * the cap in the item click handler.
     */
    private void setSelect() {
        for (CoursePlanMaterialLight coursePlanMaterialLight : selectedDatas) {
            for (CoursePlanMaterialLight item : datas) {
                if (coursePlanMaterialLight.getMaterialId().equals(item.getMaterialId())) {
                    item.setSelected(true);
                }
            }
        }
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.homework_material);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_tag, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tag:
                getTag();
                break;
            case R.id.tv_confirm:
                // The cap is checked again at submit time. For example, with selectedNum 2, five
                // picks would be refused here.
                if (selectedDatas.size() + selectedNum > 6) {
                    ViewInject.toast("最多选择" + (6 - selectedNum) + "个");
                    return;
                }

                // Each pick is turned into a CourseImgAdd that carries only its file URL and video
                // URL, in the order the picks were made.
                List<CourseImgAdd> courseImgAdds = new ArrayList<>();
                for (CoursePlanMaterialLight coursePlanMaterialLight : selectedDatas) {
                    CourseImgAdd courseImgAdd = new CourseImgAdd();
                    courseImgAdd.setfUrl(coursePlanMaterialLight.getFileUrl());
                    courseImgAdd.setvUrl(coursePlanMaterialLight.getVideoUrl());
                    courseImgAdds.add(courseImgAdd);
                }
                EventBus.getDefault().post(new SelectMaterialEvent(courseImgAdds));
                finish();
                break;
        }
    }

    /**
     * 获取标签
     */
    private void getTag() {
        // Tags are fetched once. Later taps reuse the cached names without another request.
        if (tags.size() > 0) {
            chooseTag();
        } else {
            showProgressDialog();
            CenterTagRequest.getInstance().loadMaterialTag(aty, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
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
                    centerTagLights = JsonUtils.arrayListObject(t, new TypeToken<List<CenterTagLight>>() {
                    }.getType());
                    // The extra first entry is what makes dialog index 0 mean "no filter".
                    tags.add("全部");
                    for (CenterTagLight centerTagLight : centerTagLights) {
                        tags.add(centerTagLight.getTagName());
                    }
                    chooseTag();
                }
            });
        }
    }

    /**
     * 选择标签
     */
    private void chooseTag() {
        UIHelper.create().itemDialog(aty, "", tags.toArray(new String[tags.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Example: which 3 selects centerTagLights.get(2), the third tag, because the
                // extra first entry shifts every tag down by one.
                if (which == 0) {
                    tagId = null;
                    tvTag.setText("选择标签");
                } else {
                    tagId = centerTagLights.get(which - 1).getId();
                    tvTag.setText("标签筛选");
                }
                // Reloads with the new tag while keeping the current level and search text.
                getData();
            }
        });
    }
}
