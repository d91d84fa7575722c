/*
 * Lets the user pick up to five tags for one trainee and then saves or clears them on the server.
 * The caller passes whether the trainee is a member, the trainee id and the currently assigned
 * tags. loadCenterTag fetches the tag catalogue, picks the member or proposed-member list, and
 * pre-selects the tags that were passed in. Completing sends the selected ids with setTraineeTag
 * and clearing calls deleteTraineeTag2; on success both post EventBus events and close the
 * activity, and the isMember flag decides both the list shown and the tag type sent.
 */
package com.tortelin.trainer.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.CenterTagAdapter2;
import com.tortelin.trainer.domain.CenterTag;
import com.tortelin.trainer.domain.LoadCenterTag;
import com.tortelin.trainer.enums.CenterTagType;
import com.tortelin.trainer.event.tag.AddTagEvent;
import com.tortelin.trainer.event.tag.ClearTagEvent;
import com.tortelin.trainer.event.tag.RefreshTraineeTagEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CenterTagRequest;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 标签列表
 */
public class TagListActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titleBar;
    @BindView(id = R.id.rv_list)
    private RecyclerView rvList;
    CenterTagAdapter2 mAdapter;
    /**
     * The list handed to the adapter; loadCenterTag may replace it with the list taken from the
     * server response.
     */
    List<CenterTag> centerTags = new ArrayList<>();
    @BindView(id = R.id.btn_clear, click = true)
    private Button btn_clear;
    @BindView(id = R.id.btn_complete, click = true)
    private Button btn_complete;
    /**
     * True selects PRIVATE_MEMBER and false selects PROPOSED_PRIVATE_MEMBER, both for the
     * catalogue list shown and for the save or clear requests.
     */
    boolean isMember = false;
    LoadCenterTag loadCenterTag;
    List<CenterTag> tags;
    long traineeId;

    @Override
    public void setRootView() {
        this.setContentView(R.layout.activity_tag_list);
    }

    /**
     * The tags argument must be a real ArrayList, because it is cast to one before being put in
     * the bundle; its elements travel as Parcelables.
     */
    public static void getNewInstance(Activity aty, boolean isMember, long traineeId, List<CenterTag> tags) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMember", isMember);
        bundle.putLong("traineeId", traineeId);
        bundle.putParcelableArrayList("tags", (ArrayList<? extends Parcelable>) tags);
        ((BaseActivity) aty).showActivity(aty, TagListActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // Without extras the defaults stay: not a member, trainee id 0, and tags left unset.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isMember = bundle.getBoolean("isMember");
            traineeId = bundle.getLong("traineeId");
            tags = bundle.getParcelableArrayList("tags");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setWhiteTheme();
        Utils.setWhiteTheme(aty);
        titleBar.setTitle("设置标签");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new CenterTagAdapter2(null);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tag can always be deselected, but a new one is accepted only while fewer than
                // five are selected: with five chosen, tapping an unselected tag shows the limit
                // toast and changes nothing.
                if (mAdapter.getItem(position).isSelected() || mAdapter.getSelectDataId().size() < 5) {
                    mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ViewInject.toast("最多选择5个标签");
                }
            }
        });
        loadCenterTag();
    }

    public void loadCenterTag() {
        showProgressDialog();
        CenterTagRequest.getInstance().loadCenterTag(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (titleBar == null) {
                    return;
                }
                // The null check above skips all view work for a response that arrives when the
                // title bar field is null.
                loadCenterTag = JsonUtils.object(t, LoadCenterTag.class);

                // The list is cleared first; if the chosen server list is empty it is not
                // assigned, so the adapter receives the cleared list and shows nothing.
                centerTags.clear();
                if (isMember) {
                    if (loadCenterTag.getPrivateMemberTags().size() > 0) {
                        centerTags = loadCenterTag.getPrivateMemberTags();
                    }
                } else {
                    if (loadCenterTag.getPrivateProposedMemberTags().size() > 0) {
                        centerTags = loadCenterTag.getPrivateProposedMemberTags();
                    }
                }

                mAdapter.setNewData(centerTags);
                // Must run after setNewData, because it marks items in the adapter's current data.
                initSelectPos();
            }
        });
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_clear://清除标签
                removeTraineeTag();
                break;
            case R.id.btn_complete://完成
                // Completing with nothing selected is refused with a toast, while clearing needs
                // no selection.
                if (mAdapter.getSelectDataId().size() == 0) {
                    ViewInject.toast("请选择标签");
                    return;
                }
                setTraineeTag();
                break;
        }
    }

    /**
     * Marks each loaded tag that appears in the passed-in tags. Custom tags, which carry id -1,
     * are matched by name and the others by comparing the tag id with the catalogue item's id; the
     * inner loop stops at the first match, and the adapter is refreshed once after the whole pass.
     */
    private void initSelectPos() {
        if (tags.size() != 0) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                for (CenterTag tag : tags) {
                    if (tag.getTagId() == -1) {//自定义标签
                        if (tag.getTagName().equals(mAdapter.getData().get(i).getTagName())) {
                            mAdapter.getData().get(i).setSelected(true);
                            break;
                        }
                    } else {
                        if (tag.getTagId().equals(mAdapter.getData().get(i).getId())) {
                            mAdapter.getData().get(i).setSelected(true);
                            break;
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    private void removeTraineeTag() {
        showProgressDialog();
        // Uses the same type choice as setTraineeTag, so clearing acts on the same tag set this
        // screen showed.
        CenterTagType type = CenterTagType.PRIVATE_MEMBER;
        if (!isMember) {
            type = CenterTagType.PROPOSED_PRIVATE_MEMBER;
        }
        CenterTagRequest.getInstance().deleteTraineeTag2(aty, traineeId, type.value(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (titleBar == null) {
                    return;
                }
                // Both events go out before finish; RefreshTraineeTagEvent carries null in place
                // of a tag list.
                EventBus.getDefault().post(new ClearTagEvent());
                EventBus.getDefault().post(new RefreshTraineeTagEvent(isMember, traineeId, null));
                finish();
            }
        });
    }

    private void setTraineeTag() {
        showProgressDialog();
        CenterTagType type = CenterTagType.PRIVATE_MEMBER;
        if (!isMember) {
            type = CenterTagType.PROPOSED_PRIVATE_MEMBER;
        }
        CenterTagRequest.getInstance().setTraineeTag(aty, traineeId, mAdapter.getSelectDataId(), type.value(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (titleBar == null) {
                    return;
                }
                // Both events carry the adapter's selected tags, read before finish closes the
                // screen.
                EventBus.getDefault().post(new AddTagEvent(mAdapter.getSelectData()));
                EventBus.getDefault().post(new RefreshTraineeTagEvent(isMember, traineeId, mAdapter.getSelectData()));
                finish();
            }
        });
    }
}
