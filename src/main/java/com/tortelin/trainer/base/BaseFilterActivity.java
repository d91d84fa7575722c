/*
 * Holds the option lists and shared search condition behind a filter screen, and opens choice
 * dialogs that write the picked value into baseSearchCondition. Each chooser casts that field to
 * PrivateCourseDepositSearch or CardMemberSearch, so a subclass has to assign the matching type
 * before calling it. Card and course options load from the server once, get a leading "全部" entry
 * at index 0 meaning no filter, and are then reused from the cached label lists. After each pick
 * the adapter is refreshed and changeConfirmStatus runs.
 */
package com.tortelin.trainer.base;

import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.DataInPageCourse;
import com.tortelin.trainer.domain.Trainer;
import com.tortelin.trainer.domain.course.Course;
import com.tortelin.trainer.domain.deposit.CardMemberSearch;
import com.tortelin.trainer.domain.newSearchCondition.BaseSearchCondition;
import com.tortelin.trainer.domain.newSearchCondition.PrivateCourseDepositSearch;
import com.tortelin.trainer.domain.preCard.Card;
import com.tortelin.trainer.enums.CourseType;
import com.tortelin.trainer.enums.FilterChildType;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

public class BaseFilterActivity  extends BaseActivity {

    /**
     * Dialog labels in order: position 0 clears the filter, and any other position is stored as
     * the status code itself.
     */
    public List<String> electronicContracts = new ArrayList<>();
    /**
     * Filled by getCourseList; its course at index i-1 backs courseStrs entry i.
     */
    public DataInPageCourse<Course> courseDataInPage;
    /**
     * Built on the first selectNum call: entry 0 means no choice, and entry i is the text of i,
     * for 1 to 99.
     */
    public List<String> courseNum = new ArrayList<>();
    public List<String> courseStrs = new ArrayList<>();
    public List<String> saleTypes = new ArrayList<>();
    public List<String> trainerStrs = new ArrayList<>();
    /**
     * Card labels: entry 0 is "全部", and entry i names cardList element i-1. A non-empty list makes
     * getCardList skip the request.
     */
    public List<String> cardStrs = new ArrayList<>();
    public DataInPage<Trainer> dataInPageTrainers;
    public List<String> saleConsultants = new ArrayList<>();
    List<String> centerTagList = new ArrayList<>();
    public List<String> sourceList = new ArrayList<>();
    public List<Card> cardList = new ArrayList<>();

    /**
     * Sent with the course list request; once courseStrs is filled, a change here does not trigger
     * a new request.
     */
    public boolean isTrainingTrainer;

    /**
     * Set by the subclass. The choosers cast it without checking, so a wrong subtype throws
     * ClassCastException when a choice is made.
     */
    public BaseSearchCondition baseSearchCondition;


    @Override
    public void setRootView() {

    }

    public void chooseElectronicContracts(final int position, final BaseQuickAdapter mAdapter, final int  childType){
        //选择电子合同状态
        UIHelper.create().getItemDialog(electronicContracts.toArray(new String[electronicContracts.size()]), "", aty, new CallBack() {
            @Override
            public void finish(int data) {
                super.finish(data);
                // Index 0 clears both the status and its label. Any other index is stored as is:
                // picking the third entry stores status 2 and electronicContracts.get(2).
                if (data ==0) {
                    // Other child types change nothing, yet the row is still refreshed and
                    // changeConfirmStatus still runs.
                    if(childType==FilterChildType.PRIVATE_DEPOSIT_ELECTRONIC_CONTRACT_STATUS.value()){
                        ((PrivateCourseDepositSearch) baseSearchCondition).setElectronicContractStatus(null);
                        ((PrivateCourseDepositSearch) baseSearchCondition).setElectronicContractStatusStr("");
                    }
                } else {
                    if(childType==FilterChildType.PRIVATE_DEPOSIT_ELECTRONIC_CONTRACT_STATUS.value()){
                        ((PrivateCourseDepositSearch) baseSearchCondition).setElectronicContractStatus(data);
                        ((PrivateCourseDepositSearch) baseSearchCondition).setElectronicContractStatusStr(electronicContracts.get(data));
                    }
                }
                mAdapter.notifyItemChanged(position);
                changeConfirmStatus();
            }
        });
    }


    public void chooseCard(final int position, final BaseQuickAdapter mAdapter, final int  childType){
        //选择卡
        UIHelper.create().getItemDialog(cardStrs.toArray(new String[cardStrs.size()]), "", aty, new CallBack() {
            @Override
            public void finish(int data) {
                super.finish(data);
                if (data ==0) {
                    if(childType== FilterChildType.STUDIO_CARD_MEMBER_APPLY_CARD_TYPE.value()) {
                        ((CardMemberSearch) baseSearchCondition).setCardId(-1L);
                        ((CardMemberSearch) baseSearchCondition).setCardStr("");
                    }

                    mAdapter.notifyItemChanged(position);

                } else {
                    if(childType==FilterChildType.STUDIO_CARD_MEMBER_APPLY_CARD_TYPE.value()){
                        ((CardMemberSearch)baseSearchCondition).setCardId(cardList.get(data-1).getId());
                        ((CardMemberSearch)baseSearchCondition).setCardStr(cardList.get(data-1).getName());
                    }

                    mAdapter.notifyItemChanged(position);
                }

                changeConfirmStatus();
            }
        });
    }

    public void chooseSaleType(final int position, final BaseQuickAdapter mAdapter, final int  childType){
        //选择售卖类型
        UIHelper.create().getItemDialog(saleTypes.toArray(new String[saleTypes.size()]), "", aty, new CallBack() {
            @Override
            public void finish(int data) {
                super.finish(data);
                if (data ==0) {
                    if(childType== FilterChildType.PRIVATE_DEPOSIT_SALE_TYPE.value()) {
                        ((PrivateCourseDepositSearch) baseSearchCondition).setCourseSaleType(null);
                        ((PrivateCourseDepositSearch) baseSearchCondition).setCourseSaleTypeStr("");
                    }

                } else {
                    if(childType==FilterChildType.PRIVATE_DEPOSIT_SALE_TYPE.value()){
                        ((PrivateCourseDepositSearch) baseSearchCondition).setCourseSaleType(data);
                        ((PrivateCourseDepositSearch) baseSearchCondition).setCourseSaleTypeStr(saleTypes.get(data));
                    }

                }
                mAdapter.notifyItemChanged(position);
                changeConfirmStatus();
            }
        });
    }

    /**
     * Does nothing here, and no method in this class calls it.
     */
    public void reset(){

    }

    public void getCardList(final int position, final BaseQuickAdapter mAdapter, final int  childType, boolean isShowDialog){
        // Cached labels open the dialog at once, without a request.
        if (cardStrs.size() > 0) {
            chooseCard(position,mAdapter, childType);
        } else {
            ServerApiManager.getInstance().getCardList(aty,isShowDialog,new HttpCallBack(){
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    // On failure only a toast appears; the dialog does not open and the caches
                    // keep their contents.
                    ViewInject.toast(strMsg);
                }
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // Both lists are rebuilt together, so cardStrs index i stays aligned with
                    // cardList index i-1.
                    cardList = (List<Card>) JsonUtils.object(result, new TypeToken<List<Card>>() {}.getType());
                    cardStrs.clear();
                    cardStrs.add("全部");
                    for (Card card : cardList) {
                        cardStrs.add(card.getName());
                    }
                    chooseCard(position,mAdapter,childType);
                }
            });

        }

    }

    public void getCourseList(final BaseQuickAdapter mAdapter){
        // The cache check is on courseStrs, so the server is asked once per activity instance
        // unless the list is cleared.
        if (courseStrs.size() != 0) {
            chooseCourse(mAdapter);
            return;
        }
        ServerApiManager.getInstance().getCourseList(aty, CourseType.Private.value(), isTrainingTrainer, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // courseDataInPage and courseStrs are replaced together here, which keeps the
                // data-1 lookup in chooseCourse aligned.
                courseDataInPage = (DataInPageCourse<Course>) JsonUtils.object(result, new TypeToken<DataInPageCourse<Course>>(){}.getType());
                courseStrs.clear();
                courseStrs.add("全部");
                for (Course course : courseDataInPage.getCourses()) {
                    courseStrs.add(course.getName());
                }
                chooseCourse(mAdapter);
            }
        });
    }

    public void chooseCourse(final BaseQuickAdapter mAdapter){
        //选择课程
        UIHelper.create().getItemDialog(courseStrs.toArray(new String[courseStrs.size()]), "", aty, new CallBack() {
            @Override
            public void finish(int data) {
                super.finish(data);
                // Unlike the other choosers, this one has no childType check and refreshes the
                // whole list.
                if (data ==0) {
                    ((PrivateCourseDepositSearch) baseSearchCondition).setCourseId(null);
                    ((PrivateCourseDepositSearch) baseSearchCondition).setCourseStr("");
                } else {
                    ((PrivateCourseDepositSearch) baseSearchCondition).setCourseId(courseDataInPage.getCourses().get(data-1).getId());
                    ((PrivateCourseDepositSearch) baseSearchCondition).setCourseStr(courseDataInPage.getCourses().get(data-1).getName());
                }
                mAdapter.notifyDataSetChanged();
                changeConfirmStatus();
            }
        });
    }

    /**
     * Does nothing here. Every chooser and picker calls it after updating the condition, so an
     * override runs on each change.
     */
    public void changeConfirmStatus(){

    }


    /**
     * endDate must be in yyyy-MM-dd format. Its timestamp goes in the date dialog argument that
     * pickEndTime leaves null, and the reverse holds in pickEndTime.
     */
    public void pickStartTime(final BaseQuickAdapter mAdapter, String str, String endDate, final int filterChildType) {
        // Both pickers parse the other bound with yyyy-MM-dd. The picked text has its slashes
        // turned into dashes, so it is stored in that same pattern.
        Long endTimestamp= Utils.getTimestamp(endDate,"yyyy-MM-dd");
        ViewInject.create().getDateDialog(aty, str, "", endTimestamp, null, false, new CallBack() {
            public void finish(final String str) {
                super.finish(str);
                String startDate = str.replace("/", "-");
                // Only the expiry and purchase-date types are stored. Any other type leaves the
                // condition unchanged but still refreshes the list.
                if(filterChildType == FilterChildType.PRIVATE_DEPOSIT_EXPIRE_TIME.value()){
                    ((PrivateCourseDepositSearch)baseSearchCondition).setExpireStartTime(startDate);
                }else if(filterChildType == FilterChildType.PRIVATE_DEPOSIT_BUY_DATE.value()){
                    ((PrivateCourseDepositSearch)baseSearchCondition).setCreateStartDate(startDate);
                }

                mAdapter.notifyDataSetChanged();
                changeConfirmStatus();
            }

        });
    }
    public void pickEndTime(final BaseQuickAdapter mAdapter, String str,String startDate,final int filterChildType) {

        // The start timestamp goes in the argument that pickStartTime leaves null.
        Long startTimestamp = Utils.getTimestamp(startDate,"yyyy-MM-dd");
        ViewInject.create().getDateDialog(aty, str, "", null,startTimestamp, false, new CallBack() {
            @Override
            public void finish(String str) {
                super.finish(str);
                String endDate = str.replace("/", "-");
                if(filterChildType == FilterChildType.PRIVATE_DEPOSIT_EXPIRE_TIME.value()){
                    ((PrivateCourseDepositSearch)baseSearchCondition).setExpireEndTime(endDate);
                }else if(filterChildType == FilterChildType.PRIVATE_DEPOSIT_BUY_DATE.value()){
                    ((PrivateCourseDepositSearch)baseSearchCondition).setCreateEndDate(endDate);
                }

                mAdapter.notifyDataSetChanged();
                changeConfirmStatus();
            }
        });
    }

    public void selectNum(final boolean isStart, final BaseQuickAdapter mAdapter){
        // Filled once and then reused: 100 entries, so index i equals the number i.
        if (courseNum.size() == 0) {
            this.courseNum.add("不选择");
            for (int i = 1; i < 100; i++) {
                this.courseNum.add("" + i);
            }
        }
        // Uses the activity on top of the stack as the dialog host, rather than aty.
        UIHelper.create().getItemDialog(this.courseNum.toArray(new String[this.courseNum.size()]), "", KJActivityStack.create().topActivity(), new CallBack() {
            @Override
            public void finish(int data) {
                super.finish(data);

                // Index 0 ("不选择") stores null, so that bound is dropped; index 5 stores 5.
                if(isStart){
                    ((PrivateCourseDepositSearch)baseSearchCondition).setRemainStart(data == 0 ? null : data);
                }else {
                    ((PrivateCourseDepositSearch) baseSearchCondition).setRemainEnd(data == 0 ? null : data);

                }
                mAdapter.notifyDataSetChanged();
                changeConfirmStatus();
            }
        });

    }
    public void setActivate(TextView tv){
        // Draws a filled pill with 27dp corners in colorPrimary; setUnActivate draws the same
        // shape in colorStatusBar.
        tv.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(aty,27))
                .setSolidColor(aty.getResources().getColor(R.color.colorPrimary))
                .build());
    }
    public void setUnActivate(TextView tv){
        tv.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(aty,27))
                .setSolidColor(aty.getResources().getColor(R.color.colorStatusBar))
                .build());
    }
}
