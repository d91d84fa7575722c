/*
 * Screen that edits a TrainerMemberSearch member filter and hands the result back through
 * EventBus. getInstance packs the search into the launch bundle, initData unpacks it into the
 * shared trainerMemberSearch field, wires each filter widget so taps flip that object's flags,
 * then initUI paints the widgets from it. Tapping complete copies typed values into the search,
 * stops on the first widget warning, posts FilterPublicResourceMemberEvent and closes. The course
 * picker fetches resource metadata on first use, caches it with a parallel list of course names,
 * and shows them in an item dialog.
 */
package com.tortelin.trainer.ui.publicResource;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.domain.course.Course;
import com.tortelin.trainer.domain.publicResource.PublicResourcesMetaData;
import com.tortelin.trainer.domain.publicResource.TrainerMemberSearch;
import com.tortelin.trainer.event.publicResource.FilterPublicResourceMemberEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.PublicResourceRequest;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.BtnEditText;
import com.tortelin.trainer.widget.BtnRangeEditText;
import com.tortelin.trainer.widget.TitleBar;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterPublicResourceMemberActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.bret_remind_private_class)
    private BtnRangeEditText bret_remind_private_class;
    @BindView(id = R.id.bet_remind_date)
    private BtnEditText bet_remind_date;
    @BindView(id = R.id.bet_course_days)
    private BtnEditText bet_course_days;
    @BindView(id = R.id.bet_trainee_course_status)
    private BtnEditText bet_trainee_course_status;
    @BindView(id = R.id.bet_trainee_card_status)
    private BtnEditText bet_trainee_card_status;
    @BindView(id = R.id.tv_course)
    private TextView tv_course;
    @BindView(click = true, id = R.id.ll_course)
    private LinearLayout ll_course;
    @BindView(id = R.id.edt_search_name)
    private EditText edt_search_name;

    @BindView(click = true, id = R.id.btn_reset)
    private Button btn_reset;
    @BindView(click = true, id = R.id.btn_complete)
    private Button btn_complete;

    /**
     * Single filter object that every listener and the complete button write into; this default
     * instance is kept only when the activity starts without extras.
     */
    TrainerMemberSearch trainerMemberSearch = new TrainerMemberSearch();
    /**
     * Cached course metadata; while it stays null, each course tap sends a new request.
     */
    PublicResourcesMetaData publicResourcesMetaData;
    /**
     * Course names in the same order as publicResourcesMetaData.getCourses(), so a dialog index
     * picks the matching course. Filled only by a successful metadata request.
     */
    List<String> courses = new ArrayList();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back() so the close uses the push-up animation; any other key
        // goes straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            back();
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        onBackPressed();// 返回
        // Called right after onBackPressed so this exit animation replaces the default transition.
        overridePendingTransition(R.anim.push_up_in_2, R.anim.push_up_out_2);
    }

    /**
     * Stores the search under the key "trainerMemberSearch", which initData reads back; the caller
     * must be a BaseActivity because of the cast.
     */
    public static void getInstance(Activity activity, TrainerMemberSearch trainerMemberSearch) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainerMemberSearch", trainerMemberSearch);
        ((BaseActivity) activity).showActivity(activity, FilterPublicResourceMemberActivity.class, bundle);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titlebar.setWhiteTheme();
        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE_ONLY);
        titlebar.setTitle(getString(R.string.filter_condition));
        titlebar.setRightBackground(R.mipmap.ic_cancel_grey);
        // The right image closes the screen without posting any event.
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainerMemberSearch = bundle.getParcelable("trainerMemberSearch");
        }

        bret_remind_private_class.initText("剩余课时", "剩余几节以上", "剩余几节以内");
        // Lets either range bound be 0.
        bret_remind_private_class.setAllowZero(true);

        // A tap records whether the remaining-lesson filter is on; turning it on puts the stored
        // bounds back into the widget, so earlier values reappear.
        bret_remind_private_class.setBtnRangeEditTextClickListener(new BtnRangeEditText.IBtnRangeEditTextClickListener() {
            @Override
            public void onClickListener(boolean check) {
                trainerMemberSearch.setFilterCourseRemain(check);
                if (check)
                    bret_remind_private_class.setCheck(trainerMemberSearch.getCourseGreaterThanCount(), trainerMemberSearch.getCourseRemainCount());
            }
        });
        // Remaining days (position 0) and overdue days (other positions) share one widget. Both
        // flags first follow the check state, then a check turns exactly one back on. For example,
        // checking position 1 leaves remainDay false and overdueDays true and shows getOverdueDays
        // in the box; unchecking clears both.
        bet_remind_date.initText("剩余天数", "过期天数", "几天以内", "几天以内");
        bet_remind_date.setBtnEditTextClickListener(new BtnEditText.IBtnEditTextClickListener() {
            @Override
            public void onClickListener(int position, boolean check) {
                trainerMemberSearch.setFilterRemainDay(check);
                trainerMemberSearch.setFilterOverdueDays(check);
                if (check)
                    if (position == 0) {
                        trainerMemberSearch.setFilterRemainDay(true);
                        trainerMemberSearch.setFilterOverdueDays(false);
                        bet_remind_date.setEditTextVal(trainerMemberSearch.getRemainDayEnd());
                    } else {
                        trainerMemberSearch.setFilterRemainDay(false);
                        trainerMemberSearch.setFilterOverdueDays(true);
                        bet_remind_date.setEditTextVal(trainerMemberSearch.getOverdueDays());
                    }
            }
        });
        // Position 0 means attended within X days, other positions mean no class for X days. A
        // check turns exactly one flag on and loads its stored day count; an uncheck clears both.
        bet_course_days.initText("已上课", "未上课", "几天内上过课", "几天以上未上课");
        bet_course_days.setBtnEditTextClickListener(new BtnEditText.IBtnEditTextClickListener() {
            @Override
            public void onClickListener(int position, boolean check) {
                if (check)
                    if (position == 0) {
                        trainerMemberSearch.setFilterCourseXDays(true);
                        trainerMemberSearch.setFilterNoCourseXDays(false);
                        bet_course_days.setEditTextVal(trainerMemberSearch.getCourseForXDays());
                    } else {
                        trainerMemberSearch.setFilterCourseXDays(false);
                        trainerMemberSearch.setFilterNoCourseXDays(true);
                        bet_course_days.setEditTextVal(trainerMemberSearch.getNoCourseForXDays());
                    }
                else {
                    trainerMemberSearch.setFilterCourseXDays(false);
                    trainerMemberSearch.setFilterNoCourseXDays(false);
                }
            }
        });
        // The filter flag follows the check state; position 0 selects active members, other
        // positions inactive. Unchecking leaves the stored active value as it was, and only the
        // flag decides whether it is used.
        bet_trainee_course_status.initText("有效会员", "失效会员");
        bet_trainee_course_status.setBtnEditTextClickListener(new BtnEditText.IBtnEditTextClickListener() {
            @Override
            public void onClickListener(int position, boolean check) {
                trainerMemberSearch.setFilterActivePersonal(check);
                if (check)
                    if (position == 0) {
                        trainerMemberSearch.setActivePersonal(true);
                    } else {
                        trainerMemberSearch.setActivePersonal(false);
                    }
            }
        });
        // Same pattern as the personal-course status, applied to the sub-member fields.
        bet_trainee_card_status.initText("有效会员", "失效会员");
        bet_trainee_card_status.setBtnEditTextClickListener(new BtnEditText.IBtnEditTextClickListener() {
            @Override
            public void onClickListener(int position, boolean check) {
                trainerMemberSearch.setFilterActiveSubMember(check);
                if (check)
                    if (position == 0) {
                        trainerMemberSearch.setActiveSubMember(true);
                    } else {
                        trainerMemberSearch.setActiveSubMember(false);
                    }
            }
        });


        // Runs after the listeners are set and the bundled search is loaded, so the widgets show
        // the incoming filter.
        initUI();
    }

    /**
     * Paints each widget from the flags. If both day flags for the remaining-date widget are set,
     * the overdue call runs last and its state is what shows.
     */
    private void initUI() {
        if (trainerMemberSearch.isFilterCourseRemain())
            bret_remind_private_class.setCheck(trainerMemberSearch.getCourseGreaterThanCount(), trainerMemberSearch.getCourseRemainCount());

        if (trainerMemberSearch.isFilterRemainDay())
            bet_remind_date.setCheck(0, trainerMemberSearch.getRemainDayEnd());

        if (trainerMemberSearch.isFilterOverdueDays())
            bet_remind_date.setCheck(1, trainerMemberSearch.getOverdueDays());

        if (trainerMemberSearch.isFilterCourseXDays())
            bet_course_days.setCheck(0, trainerMemberSearch.getCourseForXDays());

        if (trainerMemberSearch.isFilterNoCourseXDays())
            bet_course_days.setCheck(1, trainerMemberSearch.getNoCourseForXDays());

        // The status widgets carry no number, so 0 is passed as the value.
        if (trainerMemberSearch.isFilterActivePersonal()) {
            if (trainerMemberSearch.getActivePersonal())
                bet_trainee_course_status.setCheck(0, 0);
            else
                bet_trainee_course_status.setCheck(1, 0);
        }
        if (trainerMemberSearch.isFilterActiveSubMember())
            if (trainerMemberSearch.getActiveSubMember())
                bet_trainee_card_status.setCheck(0, 0);
            else
                bet_trainee_card_status.setCheck(1, 0);

        edt_search_name.setText(trainerMemberSearch.getKeyword());
        setCourse();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.ll_course:
                getMetaData();
                break;
            case R.id.btn_reset:
                // Clears the model first, then the widgets, so setCourse inside reset() sees the
                // model's course name after the reset.
                trainerMemberSearch.reset();
                reset();
                break;
            case R.id.btn_complete:
                // The keyword is stored before any check, so it is kept even when a warning below
                // cancels the submit.
                trainerMemberSearch.setKeyword(edt_search_name.getText().toString());
                // Only a highlighted widget's number is copied, into whichever of its two fields
                // is flagged. With remainDay on, the box value goes to setRemainDayEnd; otherwise
                // it goes to setOverdueDays.
                if (bet_remind_date.isHighlight()) {
                    // A non-empty warning cancels the whole submit: it shows a toast, posts no
                    // event, and the screen stays open.
                    if (!TextUtils.isEmpty(bet_remind_date.getWarningHint())) {
                        ViewInject.toast(bet_remind_date.getWarningHint());
                        return;
                    }
                    if (trainerMemberSearch.isFilterRemainDay())
                        trainerMemberSearch.setRemainDayEnd(bet_remind_date.getEditTextVal());
                    else
                        trainerMemberSearch.setOverdueDays(bet_remind_date.getEditTextVal());
                }
                if (bet_course_days.isHighlight()) {
                    if (!TextUtils.isEmpty(bet_course_days.getWarningHint())) {
                        ViewInject.toast(bet_course_days.getWarningHint());
                        return;
                    }
                    if (trainerMemberSearch.isFilterCourseXDays())
                        trainerMemberSearch.setCourseForXDays(bet_course_days.getEditTextVal());
                    else
                        trainerMemberSearch.setNoCourseForXDays(bet_course_days.getEditTextVal());
                }
                // The range's start value becomes the greater-than count and its end value the
                // remaining count.
                if (bret_remind_private_class.isHighlight()) {
                    if (!TextUtils.isEmpty(bret_remind_private_class.getWarningHint())) {
                        ViewInject.toast(bret_remind_private_class.getWarningHint());
                        return;
                    }
                    trainerMemberSearch.setCourseGreaterThanCount(bret_remind_private_class.getEditTextStartVal());
                    trainerMemberSearch.setCourseRemainCount(bret_remind_private_class.getEditTextEndVal());
                }


                // Reached only after all three checks pass; subscribers receive this same search
                // instance.
                EventBus.getDefault().post(new FilterPublicResourceMemberEvent(trainerMemberSearch));
                back();
                break;
        }
    }

    /**
     * Returns every widget to its unselected state and clears the text fields; setCourse then
     * restyles the course chip from the model.
     */
    private void reset() {
        bret_remind_private_class.reset();
        bet_course_days.reset();
        bet_remind_date.reset();
        bet_trainee_course_status.reset();
        bet_trainee_card_status.reset();
        tv_course.setText("");
        edt_search_name.setText("");
        setCourse();
    }

    /**
     * With no course name, the chip gets a grey rounded fill (14dp radius) and grey text. With a
     * name, it shows the name in the primary colour on a white fill with a 1dp primary border.
     */
    private void setCourse() {
        if (TextUtils.isEmpty(trainerMemberSearch.getCourseName())) {
            tv_course.setText("");

            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(aty, 14))
                    .setSolidColor(getResources().getColor(R.color.colorLine5))
                    .build();
            ll_course.setBackground(drawable);
            tv_course.setTextColor(getResources().getColor(R.color.colorFont6));
        } else {
            tv_course.setText(trainerMemberSearch.getCourseName());
            tv_course.setTextColor(getResources().getColor(R.color.colorPrimary));

            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(aty, 14))
                    .setSolidColor(getResources().getColor(R.color.colorWhite))
                    .setStrokeWidth(DensityUtils.dip2px(aty, 1))
                    .setStrokeColor(getResources().getColor(R.color.colorPrimary))
                    .build();
            ll_course.setBackground(drawable);
        }
    }

    /**
     * Uses the cache when present. Otherwise it requests the metadata, and on success it parses
     * it, adds the names and opens the dialog. Because the cache is set on success, names are
     * added only once. On failure it shows the message and leaves the cache null, so the next tap
     * retries.
     */
    private void getMetaData() {
        if (publicResourcesMetaData != null) {
            chooseCourse();
            return;
        }
        PublicResourceRequest.getInstance().getPublicResourcesMeta(aty, true, false, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips the parsing and the dialog if the screen is already closing when the
                // response arrives.
                if (isFinishing())
                    return;
                publicResourcesMetaData = JsonUtils.object(t, PublicResourcesMetaData.class);
                for (Course course : publicResourcesMetaData.getCourses()) {
                    courses.add(course.getName());
                }
                chooseCourse();


            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }
        });
    }

    private void chooseCourse() {
        // The dialog has an empty title. Index i points into both courses and the metadata list,
        // since the names were added in metadata order.
        UIHelper.create().itemDialog(aty, "", courses.toArray(new String[courses.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tv_course.setText(publicResourcesMetaData.getCourses().get(i).getName());
                trainerMemberSearch.setCourseId(publicResourcesMetaData.getCourses().get(i).getId());
                // The name is read back from tv_course, which was just set from the same course.
                trainerMemberSearch.setCourseName(tv_course.getText().toString());
                setCourse();
            }
        });
    }

    @Override
    public void setRootView() {
        // Supplies the layout that the @BindView ids refer to.
        setContentView(R.layout.filter_public_resouce_member);
    }
}
