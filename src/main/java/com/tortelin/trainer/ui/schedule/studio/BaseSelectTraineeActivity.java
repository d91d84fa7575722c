/*
 * Drives a trainee-picking screen for a course reservation. Each adapter item carries its own row
 * state: a selected flag, the chosen card and that card's index. selectedTrainees holds the picked
 * rows, and courseReserveRequest supplies the capacity (fixedNum), an optional instanceId and the
 * trainees already booked. Row taps arrive as SelectTraineeCardEvent and go through
 * setSelectTrainee, which enforces the capacity, keeps the list and the row flags in step and
 * refreshes the counters; the select-all button and sort reapply that state in bulk. When
 * instanceId is set, booked rows stay selected and can't be cleared here, and submit goes to
 * update() instead of posting the selection.
 */
package com.tortelin.trainer.ui.schedule.studio;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.trainingTrainer.SelectTrainingTraineeAdapter;
import com.tortelin.trainer.domain.studio.CenterTraineeLight;
import com.tortelin.trainer.domain.studio.CourseReserveRequest;
import com.tortelin.trainer.domain.studio.MembershipCardContractLight;
import com.tortelin.trainer.event.studio.SelectScheduleTraineeEvent;
import com.tortelin.trainer.event.studio.SelectTraineeCardEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.widget.ClearEditText;
import com.tortelin.trainer.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseSelectTraineeActivity extends BaseActivity {
    @BindView(R.id.edt)
    public ClearEditText edt;
    @BindView(R.id.tv_select_all)
    public TextView tvSelectAll;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.el)
    public EmptyLayout el;
    @BindView(R.id.tv_trainee_num)
    public TextView tvTraineeNum;
    /**
     * Trainees picked so far, in pick order. Rows picked through setSelectTrainee are the
     * adapter's own item objects, so a row's flags and its list entry are the same object; in the
     * instance case the booked trainees from courseReserveRequest are appended after the new
     * picks.
     */
    public List<CenterTraineeLight> selectedTrainees = new ArrayList<>();
    public SelectTrainingTraineeAdapter mTraineeAdapter;
    public boolean isDetail = false;
    /**
     * Supplies the capacity (getFixedNum), the instance id that switches between new-booking and
     * existing-instance behaviour, and the booked trainees; it must be set before any click or
     * event reaches this class.
     */
    public CourseReserveRequest courseReserveRequest;

    /**
     * Wires the select-all button only if it is visible when init runs; a button made visible
     * later gets no listener.
     */
    public void init() {
        if (tvSelectAll.getVisibility() == View.VISIBLE) {
            tvSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int maxCount = courseReserveRequest.getFixedNum();
                    // Existing instance: booked trainees keep their slots, so only maxCount minus
                    // the booked count rows are newly selected, taken from the top of the list.
                    if (courseReserveRequest.getInstanceId() != null) {
                        if (selectedTrainees.size() != maxCount && mTraineeAdapter.getData().size() > maxCount) {
                            ViewInject.toast(String.format("人数超限，自动选中前%d个学员", maxCount));
                        }
                        int selectedTraineeCount = courseReserveRequest.getTrainees().size();
                        // Example: fixedNum 5 with 2 booked trainees leaves 3 free slots.
                        int canOperateSize = maxCount - selectedTraineeCount;
                        selectedTrainees.clear();
                        // Clears every row except those both selected and booked, which stay
                        // selected because setSelectTrainee refuses to touch them.
                        for (int i = 0; i < mTraineeAdapter.getData().size(); i++) {
                            if (!(courseReserveRequest.getInstanceId() != null && mTraineeAdapter.getItem(i).isSelected() && isBooked(mTraineeAdapter.getItem(i).getTraineeId()))) {
                                mTraineeAdapter.getItem(i).setSelected(false);
                                mTraineeAdapter.getItem(i).setSelectPos(-1);
                            }
                        }
                        // Walks from row 0, and each booked row met inside the window widens it by
                        // one. With 3 free slots and row 0 booked, the window grows to 4 and rows
                        // 1 to 3 get their first card. The loop also stops at the first null item.
                        for (int i = 0; i < canOperateSize && mTraineeAdapter.getItem(i) != null; i++) {
                            if (courseReserveRequest.getInstanceId() != null && mTraineeAdapter.getItem(i).isSelected() && isBooked(mTraineeAdapter.getItem(i).getTraineeId())) {
                                canOperateSize++;
                            } else {
                                setSelectTrainee(i, 0);
                            }
                        }
                        // Booked trainees go in after the new picks, so the list holds the full
                        // roster and its size can reach fixedNum.
                        selectedTrainees.addAll(courseReserveRequest.getTrainees());
                        filterData();

                    } else {
                        // No instance: the button acts as a toggle and clears everything when
                        // every listed row is already selected.
                        if (selectedTrainees.size() == mTraineeAdapter.getData().size()) {
                            selectedTrainees.clear();
                            for (int i = 0; i < mTraineeAdapter.getData().size(); i++) {
                                mTraineeAdapter.getItem(i).setSelected(false);
                                mTraineeAdapter.getItem(i).setSelectPos(-1);
                            }
                            filterData();

                        } else {
                            // Otherwise it restarts from an empty selection and picks the first
                            // maxCount rows with their first card; the toast only warns that rows
                            // past maxCount were left out.
                            if (mTraineeAdapter.getData().size() > maxCount) {
                                ViewInject.toast(String.format("人数超限，自动选中前%d个学员", maxCount));
                            }

                            selectedTrainees.clear();
                            for (int i = 0; i < mTraineeAdapter.getData().size(); i++) {
                                mTraineeAdapter.getItem(i).setSelected(false);
                                mTraineeAdapter.getItem(i).setSelectPos(-1);
                            }
                            for (int i = 0; i < maxCount && mTraineeAdapter.getItem(i) != null; i++) {
                                setSelectTrainee(i, 0);
                            }

                        }


                    }
                    // The label and the n/fixedNum confirm counter are recomputed from the final
                    // list size.
                    if (selectedTrainees.size() == mTraineeAdapter.getData().size()) {
                        tvSelectAll.setText("取消全选");
                    } else {
                        tvSelectAll.setText("全选");
                    }
                    tvConfirm.setText("确认添加（" + selectedTrainees.size() + "/" + courseReserveRequest.getFixedNum() + "）");
                }
            });
        }
    }

    /**
     * Matches by trainee id, not by object identity, and copies the stored entry's chosen card
     * onto the given item, so a freshly loaded item gets its card back before sort looks up the
     * card's index.
     */
    public boolean isInclude(CenterTraineeLight centerTrainee) {
        boolean isInclude = false;
        for (CenterTraineeLight tr : selectedTrainees) {
            if (tr.getTraineeId().equals(centerTrainee.getTraineeId())) {
                centerTrainee.setSelectedCard(tr.getSelectedCard());
                isInclude = true;
                break;
            }
        }
        return isInclude;
    }

    /**
     * True when the id is among the request's booked trainees; Long ids are compared with equals,
     * that is, by value.
     */
    public boolean isBooked(Long traineeId) {
        boolean isInclude = false;
        for (CenterTraineeLight tr : courseReserveRequest.getTrainees()) {
            if (tr.getTraineeId().equals(traineeId)) {
                isInclude = true;
                break;
            }
        }
        return isInclude;
    }


    /**
     * Removes only the first entry with this id. The break right after remove also stops the
     * for-each from moving on over a modified list, which would throw
     * ConcurrentModificationException.
     */
    public void removeSelectedTrainee(Long traineeId) {
        for (CenterTraineeLight tr : selectedTrainees) {
            if (tr.getTraineeId().equals(traineeId)) {
                selectedTrainees.remove(tr);
                break;
            }
        }
    }

    /**
     * Card taps on a row reach setSelectTrainee through EventBus, carrying the row position and
     * the tapped card index.
     */
    @Subscribe
    public void onEvent(SelectTraineeCardEvent event) {
        setSelectTrainee(event.getPos(), event.getChildPos());
    }

    /**
     * A selected row tapped on a different card switches card and stays selected. An unselected
     * row is selected with card childPos if capacity allows. A selected row tapped on its current
     * card is deselected. Example: a row selected with card 0 gets childPos 1 and switches; a
     * later childPos 1 deselects it.
     */
    public void setSelectTrainee(final int pos, int childPos) {
        // Booked rows of an existing instance are locked here, and the toast sends the user to
        // another screen.
        if (courseReserveRequest.getInstanceId()!=null&&mTraineeAdapter.getItem(pos).isSelected()&&isBooked(mTraineeAdapter.getItem(pos).getTraineeId())) {
            ViewInject.toast("请在预约详情界面左滑删除该会员");
            return;
        }
        if (mTraineeAdapter.getItem(pos).isSelected() && mTraineeAdapter.getItem(pos).getSelectPos() != childPos) {
            // Removing and re-adding moves the trainee to the end of selectedTrainees without
            // changing the count.
            removeSelectedTrainee(mTraineeAdapter.getItem(pos).getTraineeId());

            mTraineeAdapter.getItem(pos).setSelectedCard(mTraineeAdapter.getItem(pos).getContracts().get(childPos));
            mTraineeAdapter.getItem(pos).setSelectPos(childPos);
            selectedTrainees.add(mTraineeAdapter.getItem(pos));
        } else {
                if (!mTraineeAdapter.getItem(pos).isSelected()) {
                    // Capacity counts every list entry; at fixedNum the pick is refused before any
                    // row state changes.
                    if (selectedTrainees.size() >= courseReserveRequest.getFixedNum()) {
                        ViewInject.toast("最多选择" + courseReserveRequest.getFixedNum() + "人");
                        return;
                    }
                    // A failed card lookup, such as childPos past the end of the contract list, is
                    // swallowed: the previous card stays and the row is still selected.
                    try {
                        mTraineeAdapter.getItem(pos).setSelectedCard(mTraineeAdapter.getItem(pos).getContracts().get(childPos));
                    } catch (Exception ignored) {

                    }
                    mTraineeAdapter.getItem(pos).setSelectPos(childPos);
                    selectedTrainees.add(mTraineeAdapter.getItem(pos));

                    mTraineeAdapter.getItem(pos).setSelected(!mTraineeAdapter.getItem(pos).isSelected());
                } else {
                    // Deselecting leaves selectPos and the selected card on the row.
                    removeSelectedTrainee(mTraineeAdapter.getItem(pos).getTraineeId());
                    mTraineeAdapter.getItem(pos).setSelected(!mTraineeAdapter.getItem(pos).isSelected());

                }
            }

        mTraineeAdapter.notifyDataSetChanged();

        // With select-all shown, the button label and the confirm counter are refreshed; otherwise
        // only the n/fixedNum counter text changes.
        if (tvSelectAll.getVisibility() == View.VISIBLE) {
            if (selectedTrainees.size() == mTraineeAdapter.getData().size()) {
                tvSelectAll.setText("取消全选");
            } else {
                tvSelectAll.setText("全选");
            }
            tvConfirm.setText("确认添加（" + selectedTrainees.size() + "/" + courseReserveRequest.getFixedNum() + "）");
        } else {
            tvTraineeNum.setText("已选：" + selectedTrainees.size() + "/" + courseReserveRequest.getFixedNum());
        }
        // updateData is empty in this class and runs after every single-row change.
        updateData();

    }


    public void updateData() {

    }

    /**
     * Filters rather than reorders, keeping the original order. It keeps an item whose lower-cased
     * name contains the lower-cased text or whose phone contains the text as typed, and keeps
     * every item when the text is empty. Each kept item's selected flag is rebuilt from
     * selectedTrainees through isInclude, so the selection survives items reloaded as new objects.
     */
    public List<CenterTraineeLight> sort(List<CenterTraineeLight> c, String text) {
        List<CenterTraineeLight> traineeLines = new ArrayList<>();
        for (CenterTraineeLight cl : c) {
            if (TextUtils.isEmpty(text)
                    || cl.getTraineeName().toLowerCase().contains(text.toLowerCase())
                    || cl.getPhone().contains(text)) {
                cl.setSelected(isInclude(cl));
                if (cl.isSelected() && cl.getSelectedCard() != null) {
                    // Restores selectPos by matching the card's contractId against the contract
                    // list; with no match, selectPos keeps its old value.
                    for (int index = 0; index < cl.getContracts().size(); index++) {
                        if (cl.getSelectedCard().getContractId().equals(cl.getContracts().get(index).getContractId())) {
                            cl.setSelectPos(index);
                            break;
                        }
                    }
                }

                traineeLines.add(cl);
            }
        }
        return traineeLines;
    }

    @Override
    public void setRootView() {


    }

    public void filterData() {

    }

    /**
     * Existing instance: an unchanged count counts as no change and the screen just closes, so 2
     * booked and 2 selected closes at once; any other count runs update(), which is empty here.
     * New booking: the selection is stored on the request and posted as SelectScheduleTraineeEvent
     * before the screen closes.
     */
    public void submit() {
        //已有实例时
        if (courseReserveRequest.getInstanceId() != null) {
            if (selectedTrainees.size() == courseReserveRequest.getTrainees().size()) {
                finish();
            } else {
                update();
            }
        } else {
            courseReserveRequest.setTrainees(selectedTrainees);
            EventBus.getDefault().post(new SelectScheduleTraineeEvent(selectedTrainees));
            finish();
        }


    }

    public void update() {

    }

}
