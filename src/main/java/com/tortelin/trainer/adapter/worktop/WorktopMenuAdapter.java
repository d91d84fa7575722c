/*
 * Builds and binds icon-and-title menu grids for two screens: initData fills the workbench menu
 * and initTraineeData the member-detail menu. Each replaces the whole list with setNewData, so
 * calling either discards the other's items. Every item carries a titleId that the click handlers
 * switch on, so the order of add calls sets only the layout, and ids must stay unique within one
 * menu. Which extra items appear depends on flags of the logged-in trainer, read at call time.
 */
package com.tortelin.trainer.adapter.worktop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.Trainer;
import com.tortelin.trainer.domain.worktop.WorktopMenu;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.worktop.MyReportMenuHelper;
import com.tortelin.trainer.utils.PreferUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台 / 会员详情的菜单宫格。点击方按 titleId 区分菜单项，与位置无关。
 */
public class WorktopMenuAdapter extends BaseQuickAdapter<WorktopMenu, BaseViewHolder> {

    public WorktopMenuAdapter(List<WorktopMenu> data) {
        super(R.layout.item_worktop_menu, data);
    }

    /**
     * 工作台菜单（titleId 0 - 14，见 WorkTopFragmentNew 的点击处理）
     */
    public void initData() {
        Trainer trainer = UserInfoManager.getInstance().getTrainer2();
        // Identity 1 selects the training wording for the deposit and team-class titles.
        boolean isTraining = PreferUtils.getIdentify(AppContext.mCtx) == 1;
        List<WorktopMenu> menus = new ArrayList<>();
        // Nine fixed items; their ids are not in order because display order and id are
        // independent.
        menus.add(new WorktopMenu(R.mipmap.ic_earnest_money, "定金管理", 0));
        menus.add(new WorktopMenu(R.mipmap.ic_event_1, "近期生日", 1));
        menus.add(new WorktopMenu(R.mipmap.ic_event_2, "新增准会员", 2));
        menus.add(new WorktopMenu(R.mipmap.ic_event_3, "新购会员", 3));
        menus.add(new WorktopMenu(R.mipmap.ic_buy_course, isTraining ? "培训定金" : "私教定金", 7));
        menus.add(new WorktopMenu(R.mipmap.ic_perks_card, "卡会员", 9));
        menus.add(new WorktopMenu(R.mipmap.new_worktop_ic_5, "会员分组", 10));
        menus.add(new WorktopMenu(R.mipmap.new_worktop_ic_9, "商品", 11));
        menus.add(new WorktopMenu(R.mipmap.ic_perks_card_coupon, "优惠套餐", 13));
        // 公共资源只在开通后显示
        if (trainer.getEnablePublicResources()) {
            menus.add(new WorktopMenu(R.mipmap.new_worktop_ic_6, "公共资源", 8));
        }
        // 团队相关菜单只对允许查看团队的教练显示
        if (trainer.isAllowTrainerAppShowTeam()) {
            menus.add(new WorktopMenu(R.mipmap.new_worktop_ic_8, "团队课表", 4));
            menus.add(new WorktopMenu(R.mipmap.new_worktop_ic_7, "团队销售", 5));
            menus.add(new WorktopMenu(R.mipmap.new_worktop_ic_4, isTraining ? "团队培训" : "团队上课", 6));
            menus.add(new WorktopMenu(R.mipmap.ic_rank_1, "教练排行", 12));
        }
        // Called after all conditional items so it works on the final list before the adapter
        // takes it.
        MyReportMenuHelper.ensureMyReportMenu(menus);
        setNewData(menus);
    }

    /**
     * 会员详情菜单（titleId 0 - 15，见 TraineeDetailActivity2 的点击处理）
     */
    public void initTraineeData() {
        Trainer trainer = UserInfoManager.getInstance().getTrainer2();
        List<WorktopMenu> menus = new ArrayList<>();
        // Thirteen items are always shown; with training enabled three more make 16, covering ids
        // 0 to 15 with no gaps.
        menus.add(new WorktopMenu(R.mipmap.trainee_detail_ic_7, "身份信息", 0));
        menus.add(new WorktopMenu(R.mipmap.trainee_detail_ic_8, "卡项管理", 1));
        menus.add(new WorktopMenu(R.mipmap.trainee_detail_ic_9, "私教管理", 2));
        menus.add(new WorktopMenu(R.mipmap.ic_group_course, "团课管理", 3));
        menus.add(new WorktopMenu(R.mipmap.trainee_detail_ic_6, "锻炼方案", 4));
        menus.add(new WorktopMenu(R.mipmap.ic_earnest_money, "定金", 5));
        menus.add(new WorktopMenu(R.mipmap.ic_buy_course, "购买私教", 6));
        menus.add(new WorktopMenu(R.mipmap.trainee_detail_ic_5, "体检记录", 7));
        menus.add(new WorktopMenu(R.mipmap.ic_training_history, "训练记录", 8));
        menus.add(new WorktopMenu(R.mipmap.ic_motion_assistant, "运动饮食", 9));
        menus.add(new WorktopMenu(R.mipmap.trainee_detail_ic_4, "问卷调查", 11));
        menus.add(new WorktopMenu(R.mipmap.body_check_inbody, "体型检测", 12));
        menus.add(new WorktopMenu(R.mipmap.ic_perks_card, "办理培训卡", 15));
        // 培训相关菜单只在开通培训时显示
        if (trainer.isAllowTrainingCourse()) {
            menus.add(new WorktopMenu(R.mipmap.ic_buy_course, "购买培训", 10));
            menus.add(new WorktopMenu(R.mipmap.ic_all_private_class, "培训管理", 13));
            menus.add(new WorktopMenu(R.mipmap.ic_benefits_card, "培训卡项", 14));
        }
        setNewData(menus);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorktopMenu item) {
        // Only the icon and title are bound; titleId is read by the click handler.
        helper.setImageResource(R.id.iv, item.getResId());
        helper.setText(R.id.tv, item.getTitle());
    }
}
