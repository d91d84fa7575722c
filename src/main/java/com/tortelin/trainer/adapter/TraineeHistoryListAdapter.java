/*
 * Binds one body-measurement history record per list row: measurements with units, the remark, up
 * to four photo thumbnails, the record date, edit and delete buttons, and a selection checkbox.
 * The adapter changes no data itself. Edit, delete and compare taps post TraineeHistoryEditEvent
 * or TraineeHistoryCompareEvent on the default EventBus with the row position, and a subscriber
 * decides what happens. Photo taps open ImagePagerActivity with the record's full picture list.
 * Every photo slot is reset on each bind, so a row that shows fewer pictures than on an earlier
 * bind keeps no stale image or click handler.
 */
package com.tortelin.trainer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.base.AppContext;
import com.tortelin.trainer.domain.TraineeHistory;
import com.tortelin.trainer.event.TraineeHistoryCompareEvent;
import com.tortelin.trainer.event.TraineeHistoryEditEvent;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.frame.widget.AdapterHolder;
import com.tortelin.trainer.frame.widget.KJAdapter;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.ui.trainee.traineeHeathInfo.TraineeHeathInfoHistoryListActivity;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TraineeHistoryListAdapter extends KJAdapter<TraineeHistory> {
    /**
     * Name passed to the image pager on every photo tap, so the viewer can show whose photos they
     * are.
     */
    private String traineeName;

    public TraineeHistoryListAdapter(AbsListView view, List<TraineeHistory> mDatas, String traineeName) {
        super(view, mDatas, R.layout.activity_trainee_info_history_list_item);
        this.traineeName = traineeName;
    }

    /**
     * Formats an optional measurement. Null becomes "--"; otherwise Double's string form is
     * followed directly by the unit with no space, so 60.0 with unit U gives "60.0U" and 60 also
     * gives "60.0U".
     */
    private String getDoubleVal(Double val, String unit) {
        if(val == null) {
            return "--";
        }
        return val + unit;
    }

    /**
     * Removes both the image and the click listener from one photo slot, so it shows nothing and
     * opens nothing until the loop below refills it.
     */
    private void clearPictureSlot(AdapterHolder helper, int id) {
        ImageView iv = (ImageView) helper.getView(id);
        iv.setImageDrawable(null);
        iv.setOnClickListener(null);
    }

    @Override
    public void convertView(AdapterHolder helper, final TraineeHistory item, boolean isScrolling, final int position) {

        helper.setText(R.id.tv_height,getDoubleVal(item.getHeight(), mCxt.getString(R.string.length_unit)));
        helper.setText(R.id.tv_weight, getDoubleVal(item.getWeight(), mCxt.getString(R.string.weight_unit)));
        helper.setText(R.id.tv_bust, getDoubleVal(item.getBust(), mCxt.getString(R.string.length_unit)));
        helper.setText(R.id.tv_waistline, getDoubleVal(item.getWaistline(), mCxt.getString(R.string.length_unit)));
        helper.setText(R.id.tv_hipline, getDoubleVal(item.getHipline(), mCxt.getString(R.string.length_unit)));

        // Body fat rate, BMI and BMR go to the views as the record holds them, with no unit and no
        // "--" fallback.
        helper.setText(R.id.tv_body_fat_rate,item.getBodyFatRate());
        helper.setText(R.id.tv_bmi, item.getBmi());
        helper.setText(R.id.tv_bmr, item.getBmr());

        helper.setText(R.id.tv_left_up_arm_girth, getDoubleVal(item.getLeftUpArmGirth(), mCxt.getString(R.string.length_unit)));
        helper.setText(R.id.tv_right_up_arm_girth, getDoubleVal(item.getRightUpArmGirth(), mCxt.getString(R.string.length_unit)));
        helper.setText(R.id.tv_left_thigh_girth, getDoubleVal(item.getLeftThighGirth(), mCxt.getString(R.string.length_unit)));
        helper.setText(R.id.tv_right_thigh_girth, getDoubleVal(item.getRightThighGirth(), mCxt.getString(R.string.length_unit)));
        helper.setText(R.id.tv_left_calf_girth, getDoubleVal(item.getLeftCalfGirth(), mCxt.getString(R.string.length_unit)));
        helper.setText(R.id.tv_right_calf_girth, getDoubleVal(item.getRightCalfGirth(), mCxt.getString(R.string.length_unit)));

        // The remark is shown after a "Remark:" label, and "--" takes its place when
        // StringUtils.isEmpty reports the comment empty.
        helper.setText(R.id.tv_comment, "备注：" + (StringUtils.isEmpty(item.getComment()) ? "--" : item.getComment()));
        // A null or zero-length picture array hides the whole photo strip; otherwise all four
        // slots are cleared before any is filled.
        if (item.getPictures() != null && item.getPictures().length > 0) {
            helper.getView(R.id.hs_photo).setVisibility(View.VISIBLE);
            clearPictureSlot(helper, R.id.iv_trainee_picture_1);
            clearPictureSlot(helper, R.id.iv_trainee_picture_2);
            clearPictureSlot(helper, R.id.iv_trainee_picture_3);
            clearPictureSlot(helper, R.id.iv_trainee_picture_4);
            // The loop runs over every picture, but only indices 0 to 3 have a slot. For six
            // pictures, four thumbnails appear, iv stays null for the last two, and the pager
            // still receives all six.
            for (int i = 0; i < item.getPictures().length; i++) {
                ImageView iv = null;
                if (i == 0) {
                    iv = (ImageView) helper.getView(R.id.iv_trainee_picture_1);
                    helper.getView(R.id.iv_trainee_picture_1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each slot passes its own position, 1 to 4, counting from one,
                            // together with the whole list, so the pager can open at the tapped
                            // picture.
                            ImagePagerActivity.startActivity((Activity) mCxt, (ArrayList<String>) Utils.arrays2List(item.getPictures()), 1,  traineeName);
                        }
                    });
                } else if (i == 1) {
                    iv = (ImageView) helper.getView(R.id.iv_trainee_picture_2);
                    helper.getView(R.id.iv_trainee_picture_2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImagePagerActivity.startActivity((Activity) mCxt, (ArrayList<String>) Utils.arrays2List(item.getPictures()), 2,  traineeName);
                        }
                    });
                } else if (i == 2) {
                    iv = (ImageView) helper.getView(R.id.iv_trainee_picture_3);
                    helper.getView(R.id.iv_trainee_picture_3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImagePagerActivity.startActivity((Activity) mCxt, (ArrayList<String>) Utils.arrays2List(item.getPictures()), 3,  traineeName);
                        }
                    });
                } else if (i == 3) {
                    iv = (ImageView) helper.getView(R.id.iv_trainee_picture_4);
                    helper.getView(R.id.iv_trainee_picture_4).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImagePagerActivity.startActivity((Activity) mCxt, (ArrayList<String>) Utils.arrays2List(item.getPictures()), 4,  traineeName);
                        }
                    });
                }
                if (iv != null) {
                    // Thumbnails load through the application-wide context AppContext.mCtx rather
                    // than the adapter's mCxt.
                    Utils.showImage(AppContext.mCtx, item.getPictures()[i],
                            iv);
                }
            }
        } else {
            helper.getView(R.id.hs_photo).setVisibility(View.GONE);
        }

        // Only the date part of the record timestamp is shown.
        helper.setText(R.id.tv_record_time, Utils.timestamp2Str(item.getRecordTs(),"yyyy-MM-dd"));

        // Edit and delete are offered only on records whose recorder id equals the signed-in
        // trainer's id. Both ids are unboxed with longValue so equal values held in different Long
        // objects still match.
        if(item.getRecordBy().longValue() != UserInfoManager.getInstance().getTrainer().getId().longValue()) {
            helper.getView(R.id.rl_edit).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_edit).setVisibility(View.VISIBLE);

            // Listeners are attached only in this branch; when rl_edit is gone, its buttons cannot
            // be reached.
            helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures the bind-time position, and the EDIT constant tells
                    // the subscriber which action to perform.
                    EventBus.getDefault().post(new TraineeHistoryEditEvent(TraineeHeathInfoHistoryListActivity.EDIT, position));
                }
            });

            helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion asks for confirmation first ("confirm deleting this record?"). The
                    // DELETE event is posted only from the dialog callback's finish, never
                    // directly on tap.
                    UIHelper.create().getHintDialog(mCxt, "确定删除该条记录?", new CallBack() {
                        @Override
                        public void finish(String msg) {
                            super.finish(msg);
                            EventBus.getDefault().post(new TraineeHistoryEditEvent(TraineeHeathInfoHistoryListActivity.DELETE, position));
                        }
                    });
                }
            });
        }

        helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        // The checkbox image follows item.isSelect. This adapter never flips that flag, so a new
        // state shows only once the row is bound again.
        if(item.isSelect()){
            Utils.showImage(mCxt, (ImageView) helper.getView(R.id.iv_select), R.mipmap.ic_checkbox_true);
        }else{
            Utils.showImage(mCxt, (ImageView) helper.getView(R.id.iv_select), R.mipmap.ic_checkbox_false);
        }

        if(helper.getView(R.id.iv_select).getVisibility() == View.VISIBLE){
            // Tapping the row section posts a compare event that carries both the record's history
            // id and its position.
            helper.getView(R.id.ll_section).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new TraineeHistoryCompareEvent(item.getHistoryId(), position));
                }
            });
        }
    }
}
