/*
 * Shows one group-course session so a trainer can book it for a trainee. The screen shows session
 * details from the passed Parcelable, a seat grid, card and head-count pickers, a remark, and a
 * bottom sheet of booked trainees or of the waitlist/follow list. initData reads the extras and
 * runs initUI, whose first run requests seats and cards. initWidget then fetches the
 * booked-trainee list and the waitlist, and a loaded waitlist reruns initUI to fill in its count.
 * One shared ReserveSeat collects card, head count, seats (via SeatSelectEvent on EventBus) and
 * remark, and reserved() sends it; success posts a refresh event and closes the screen.
 */
package com.tortelin.trainer.ui.trainee.groupCourse;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.CourseTraineeAdapter2;
import com.tortelin.trainer.adapter.groupCourse.CourseAlternateListAdapter;
import com.tortelin.trainer.adapter.groupCourse.SeatAdapter;
import com.tortelin.trainer.domain.CourseGroupTrainees;
import com.tortelin.trainer.domain.DataInPage;
import com.tortelin.trainer.domain.groupCourse.CourseAlternateRequest;
import com.tortelin.trainer.domain.groupCourse.CourseAlternateVO;
import com.tortelin.trainer.domain.groupCourse.LightTraineeWithCard;
import com.tortelin.trainer.domain.groupCourse.ReserveSeat;
import com.tortelin.trainer.domain.groupCourse.SeatsAndCards;
import com.tortelin.trainer.domain.teamSchedule.CourseInstanceLight;
import com.tortelin.trainer.enums.CourseInstanceStatus;
import com.tortelin.trainer.event.CourseReservationRefreshEvent;
import com.tortelin.trainer.event.SeatSelectEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.KJActivityStack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DateUtils;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.AlternateRequest;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.utils.AlternateComparator;
import com.tortelin.trainer.utils.GridSpacingItemDecoration;
import com.tortelin.trainer.utils.SpanUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 预约页
 */
public class CourseDetailActivity extends BaseActivity {

    @BindView(id = R.id.titleBar)
    private TitleBar titlebar;
    @BindView(id = R.id.iv_image)
    private ImageView iv_image;
    @BindView(id = R.id.iv_seat)
    private ImageView iv_seat;
    @BindView(id = R.id.tv_class_name)
    private TextView tv_class_name;
    //课程时长
    @BindView(id = R.id.tv_duration_val)
    private TextView tv_duration_val;
    //日期
    @BindView(id = R.id.tv_order_time)
    private TextView tv_order_time;
    //时间
    @BindView(id = R.id.tv_order_time_2)
    private TextView tv_order_time_2;
    //已预约: {}/{}人
    @BindView(id = R.id.tv_intro_val)
    private TextView tv_intro_val;
    //教练昵称
    @BindView(id = R.id.tv_trainer_name)
    private TextView tv_trainer_name;
    //地点
    @BindView(id = R.id.tv_location)
    private TextView tv_location;
    @BindView(id = R.id.recyclerView)
    private RecyclerView recyclerView;
    @BindView(id = R.id.emptyLayout)
    private EmptyLayout emptyLayout;
    /**
     * Points at the most recently created screen; onDestroy clears it only if it still points at
     * this one, so a newer screen's reference survives an older one being destroyed.
     */
    static CourseDetailActivity instance;
    //座位适配器
    private SeatAdapter adapter;
    private PopupWindow popupWindow;
    private RelativeLayout rl_menu_1;
    private TextView tv_menu_1;
    private CourseInstanceLight courseInstanceLight;
    private SeatsAndCards seatsAndCards;
    @BindView(id = R.id.ll_seat)
    private LinearLayout ll_seat;
    long traineeId;
    boolean isTrainee;
    public String[] cards;
    //预约按钮
    @BindView(id = R.id.btn_add, click = true)
    private Button btn_add;
    @BindView(id = R.id.rl_comment, click = true)
    private RelativeLayout rl_comment;
    @BindView(id = R.id.tv_comment)
    private TextView tv_comment;
    @BindView(id = R.id.rl_trainee_card, click = true)
    private RelativeLayout rl_trainee_card;
    @BindView(id = R.id.tv_trainee_card)
    private TextView tv_trainee_card;
    @BindView(id = R.id.rl_trainee_num, click = true)
    private RelativeLayout rl_trainee_num;
    @BindView(id = R.id.tv_trainee_num)
    private TextView tv_trainee_num;
    @BindView(id = R.id.tv_alternate_num)
    private TextView tv_alternate_num;
    @BindView(id = R.id.tv_alternate_detail, click = true)
    private TextView tv_alternate_detail;
    @BindView(id = R.id.tv_trainee, click = true)
    private TextView tv_trainee;
    /**
     * Seat number from the last SeatSelectEvent; -1 until the first one arrives.
     */
    private int selectedSeat = -1;
    /**
     * Request body built up while the screen is used: it starts with an empty, mutable seat list,
     * which onEvent and trimSelectedSeats edit in place. getSeatAndCards and the dialogs later set
     * card, head count and remark.
     */
    private ReserveSeat reserveSeat = new ReserveSeat(new ArrayList<>(), 1, null, null, null);
    private View contentView;
    LightTraineeWithCard lightTraineeWithCard;
    CourseTraineeAdapter2 courseTraineeAdapter;
    CourseAlternateListAdapter courseAlternateListAdapter;
    BottomSheetDialog dialog;
    private CourseGroupTrainees courseGroupTrainees;
    RecyclerView traineeRv;
    /**
     * Packs the session, trainee id and flag under the keys initData reads back; the caller has to
     * be a BaseActivity because of the cast.
     */
    public static void startActivity(Activity activity, CourseInstanceLight courseInstanceLight, long traineeId, boolean isTrainee) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("courseInstanceLight", courseInstanceLight);
        bundle.putLong("traineeId", traineeId);
        bundle.putBoolean("isTrainee", isTrainee);
        ((BaseActivity) activity).showActivity(activity, CourseDetailActivity.class, bundle);
    }

    /**
     * Waitlist query; initWidget sets the session id and page 0 on it before getAlternateList
     * runs.
     */
    CourseAlternateRequest courseAlternateRequest = new CourseAlternateRequest();
    /**
     * Stays null until the waitlist first loads; initUI and the detail click both treat null as
     * not loaded yet.
     */
    DataInPage<CourseAlternateVO> courseAlternateVODataInPage;

    /**
     * Loads the waitlist or follow list for this session and keeps only live entries; sessions
     * with subscribe type 0 have neither, so no request is made.
     */
    private void getAlternateList() {
        if(courseInstanceLight.getSubscribeType() == 0) return;
        AlternateRequest.getInstance().getList(aty, courseAlternateRequest, new HttpCallBack() {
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
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the screen has closed; nothing is parsed or drawn
                // then.
                if (isFinishing()) return;
                //解析数据
                courseAlternateVODataInPage = (DataInPage<CourseAlternateVO>) JsonUtils.object(t, new TypeToken<DataInPage<CourseAlternateVO>>() {
                }.getType());
                if (courseAlternateVODataInPage != null) {
                    // Filters in place through the iterator, since removing from the list inside a
                    // for-each would throw. For subscribe type 1 only status 0 survives; for other
                    // types entries whose status text contains 完成 or 取消 are dropped.
                    Iterator<CourseAlternateVO> courseAlternateVOIterator = courseAlternateVODataInPage.getData().iterator();
                    while (courseAlternateVOIterator.hasNext()) {
                        CourseAlternateVO next = courseAlternateVOIterator.next();
                        if(next.getSubscribeType() == 1){
                            if(next.getStatus() != 0){
                                courseAlternateVOIterator.remove();
                            }
                        }else {
                            if(next.getStatusStr().contains("完成")||next.getStatusStr().contains("取消")){
                                courseAlternateVOIterator.remove();
                            }
                        }
                    }

                    // Sorting happens before initUI, so the count shown and the list later handed
                    // to the detail sheet are already in comparator order.
                    Collections.sort(courseAlternateVODataInPage.getData(), new AlternateComparator());
                    // initUI is rerun to show the loaded count. It redraws the whole header but
                    // does not request seats and cards again, so the card and seat choices stay.
                    initUI();
                }
            }
        });
    }

    /**
     * Builds the more menu from pop_menu with one entry, relabelled to the course-info string; it
     * is shown from the title bar's right button.
     */
    private void initPop(){
        contentView = LayoutInflater.from(aty).inflate(R.layout.pop_menu, null);
        popupWindow = UIHelper.create().createPopWindow(contentView);
        rl_menu_1 = contentView.findViewById(R.id.rl_menu_1);
        tv_menu_1 = contentView.findViewById(R.id.tv_menu_1);
        tv_menu_1.setText(getString(R.string.course_info));
        rl_menu_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转课程安排
                CourseArrangementActivity.startActivity(aty, courseInstanceLight.getId().longValue());
                // The popup is open when its item is clicked, so this toggle closes it after
                // starting the arrangement screen.
                showPopupWindow(v);
            }
        });
    }

    /**
     * Toggles the menu: closes it if open, otherwise drops it below the given view; does nothing
     * before initPop has run.
     */
    private void showPopupWindow(View v) {
        if(popupWindow == null) return;
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(v);
        }
    }

    /**
     * Fills the header from courseInstanceLight and decides which controls show. It runs from
     * initData and again after the waitlist loads, so every step must be safe to repeat.
     */
    private void initUI() {
        if(courseInstanceLight == null) {
            finish();
            return;
        }
        // Seats and cards are only requested on the first run, before the waitlist has loaded.
        if (courseAlternateVODataInPage == null) getSeatAndCards();
        tv_class_name.setText(courseInstanceLight.getCourseName());
        tv_duration_val.setText(courseInstanceLight.getDuration()+"\n分钟");
        tv_order_time.setText(courseInstanceLight.getDate());
        tv_order_time_2.setText(courseInstanceLight.getStartTime()+"-"+courseInstanceLight.getEndTime());
        // Overbooking is highlighted: with 12 reserved of 10, the text reads 已预约: 12/10人 with the
        // 12 in colorFont8; at 10 of 10 or below, plain text is used.
        if(courseInstanceLight.getReservedNum() > courseInstanceLight.getFixedNum()){
            tv_intro_val.setText(new SpanUtils()
                    .append("已预约: ")
                    .append(courseInstanceLight.getReservedNum()+"")
                    .setForegroundColor(aty.getResources().getColor(R.color.colorFont8))
                    .append("/"+courseInstanceLight.getFixedNum()+"人")
                    .create());
        }else {
            tv_intro_val.setText("已预约: "+courseInstanceLight.getReservedNum()+"/"+courseInstanceLight.getFixedNum()+"人");
        }

        tv_trainer_name.setText(courseInstanceLight.getTrainerName());
        tv_location.setText(courseInstanceLight.getRoom());
        Utils.showImage(aty, courseInstanceLight.getPictures(), iv_image, R.mipmap.schedule_default_image);
        // With nobody booked there is no list to open, so the booked-trainee link is hidden.
        if(courseInstanceLight.getReservedNum()==0){
            tv_trainee.setVisibility(View.GONE);
        }
        // Hides booking when the session is completed, has ended, or is full. The end is date plus
        // end time parsed as yyyy-MM-dd HH:mm and compared with now. Full means reserved at or
        // above fixed, e.g. 10 of 10. Nothing here shows the button again, so a rerun cannot bring
        // it back.
        if (courseInstanceLight.getStatus() == CourseInstanceStatus.Completed.value()
                || DateUtils.compareDateWithNow(DateUtils.parse(courseInstanceLight.getDate()+" "+courseInstanceLight.getEndTime(), "yyyy-MM-dd HH:mm"))<0
                || courseInstanceLight.getReservedNum() >= courseInstanceLight.getFixedNum()){
            //已经完成、已结束或预约满了的课程不显示预约按钮
            btn_add.setVisibility(View.GONE);
        }


        // Both waitlist views are made visible first and then hidden case by case, so each run
        // decides afresh rather than keeping the previous run's state.
        tv_alternate_num.setVisibility(View.VISIBLE);
        tv_alternate_detail.setVisibility(View.VISIBLE);
        //如果课程已完成、已取消或不支持候补/关注，则不显示该栏
        if (courseInstanceLight.getStatus() == CourseInstanceStatus.BreakPromise.value()
                || courseInstanceLight.getStatus() == CourseInstanceStatus.Completed.value()
                || courseInstanceLight.getStatus() == CourseInstanceStatus.SystemCancel.value()
                || courseInstanceLight.getStatus() == CourseInstanceStatus.TrainerCancel.value()
                || courseInstanceLight.getSubscribeType() == 0) {
            tv_alternate_num.setVisibility(View.GONE);
            tv_alternate_detail.setVisibility(View.GONE);
            // Leaving early skips the count text below, which only applies when waitlisting or
            // following is possible.
            return;
        }

        //设置按钮的状态
        if (courseInstanceLight.getSubscribeType() == 1 || courseInstanceLight.getSubscribeType() == 2) {
            // Type 1 is a waitlist and type 2 a follow list, which picks the label. With three
            // entries left after filtering, the text becomes 候补:3人.
            String preStr = courseInstanceLight.getSubscribeType() == 1? "候补:" : "关注:";
            if (courseAlternateVODataInPage != null) {
                tv_alternate_num.setText(preStr + courseAlternateVODataInPage.getData().size() + "人");
                //列表为空时隐藏详情按钮
                if (courseAlternateVODataInPage.getData().size() == 0) {
                    tv_alternate_detail.setVisibility(View.GONE);
                }
            } else {
                // Before the list loads the count shows as zero and details stay hidden, so the
                // sheet cannot open without data.
                tv_alternate_num.setText(preStr +  "0人");
                tv_alternate_detail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registers for EventBus seat events and reads the extras. Without a bundle, initUI never runs
     * and courseInstanceLight stays null, while initWidget still reads it.
     */
    @Override
    public void initData() {
        super.initData();
        instance = this;
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            courseInstanceLight = bundle.getParcelable("courseInstanceLight");
            traineeId = bundle.getLong("traineeId");
            isTrainee = bundle.getBoolean("isTrainee");
            initUI();
        }
    }

    /**
     * Requests seats and the trainee's cards by course id, session id and trainee id. The response
     * sets up the seat grid and the default card and head count on reserveSeat.
     */
    public void getSeatAndCards() {
        ServerApiManager.getInstance().getSeatsAndCards(aty, courseInstanceLight.getCourseId(),courseInstanceLight.getId(),traineeId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // On failure the empty layout switches to its error state with the error picture,
                // in place of the seat and card details.
                emptyLayout.setErrorType(EmptyLayout.ERROR);
                emptyLayout.setErrorImag(R.mipmap.page_error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                seatsAndCards = JsonUtils.object(t, SeatsAndCards.class);
                if (courseInstanceLight.getSeatEnabled()) {
                    // Seat grid is seven columns wide, with 40dp of spacing converted to pixels
                    // for this screen's density.
                    GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(7, DensityUtils.dip2px(aty, 40.0F));
                    adapter = new SeatAdapter(seatsAndCards.getSeats());
                    recyclerView.setLayoutManager(new GridLayoutManager(aty, 7));
                    // Adds the spacing only once, so a repeated load does not stack extra gaps
                    // between seats.
                    if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(itemDecoration);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setHasFixedSize(true);
                    Utils.showImage(aty, courseInstanceLight.getSeatPhoto(), iv_seat, R.color.img_placeholder);
                } else {
                    ll_seat.setVisibility(View.GONE);
                }
                // The first card is chosen by default; a null or empty card list falls to the
                // no-card branch.
                if (seatsAndCards.getCards() != null && seatsAndCards.getCards().size() > 0) {
                    reserveSeat.setCardType(seatsAndCards.getCards().get(0).getCardType());
                    reserveSeat.setCardContractId(seatsAndCards.getCards().get(0).getContractId());
                    tv_trainee_card.setText(seatsAndCards.getCards().get(0).getCardName());
                    lightTraineeWithCard = new LightTraineeWithCard();
                    lightTraineeWithCard.setSelectCard(seatsAndCards.getCards().get(0));

                    // Head count defaults to the card's minimum. With a minimum of 2, two seats
                    // may be picked before onEvent starts refusing.
                    reserveSeat.setReservedNum(lightTraineeWithCard.getSelectCard().getMinGroupCourseReservedCount());
                    tv_trainee_num.setText(lightTraineeWithCard.getSelectCard().getMinGroupCourseReservedCount()+"");

                    // Card names are copied in list order, so a picker position indexes
                    // seatsAndCards.getCards() directly.
                    cards = new String[seatsAndCards.getCards().size()];
                    for (int i = 0; i < seatsAndCards.getCards().size(); i++) {
                        cards[i] = seatsAndCards.getCards().get(i).getCardName();
                    }
                } else {
                    //无卡代约
                    reserveSeat.setCardType(null);
                    reserveSeat.setCardContractId(null);
                    tv_trainee_card.setText("无卡代约");
                    rl_trainee_num.setVisibility(View.GONE);
                    if(!UserInfoManager.getInstance().getTrainer().getAllowNoCardReserve()){
                        btn_add.setVisibility(View.GONE);
                        tv_trainee_card.setText("不可无卡代约");
                    }
                }
                // Reached only on success, so the loading or error overlay is removed once the
                // data is in place.
                emptyLayout.dismiss();
            }
        });
    }

    /**
     * Sets up the title bar and menu, then starts the booked-trainee and waitlist requests. It
     * reads courseInstanceLight, so initData must have set it first.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        titlebar.setMode(TitleBar.TitleBarMode.RIGHT_IMAGE);
        titlebar.setTitle(getTitle().toString());
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //更多
        titlebar.setRightBackground(R.mipmap.ic_more_white);
        titlebar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
        //初始化候补列表
        courseAlternateListAdapter = new CourseAlternateListAdapter(null, courseInstanceLight.getSubscribeType());
        initPop();
        getTraineeList();
        courseAlternateRequest.setInstanceId(courseInstanceLight.getId());
        courseAlternateRequest.setPageNo(0);
        getAlternateList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (instance == this) instance = null;
    }

    /**
     * Toggles a tapped seat. A seat already chosen is removed; a new one is added only while fewer
     * seats than the head count are chosen. With head count 2 and seats [5, 9], tapping 12 shows
     * 座位已选择2个, while tapping 9 leaves [5].
     */
    @Subscribe
    public void onEvent(SeatSelectEvent event) {
        selectedSeat = event.getSeat();
        if (reserveSeat.getSeatNums().contains(selectedSeat)) {
            // Boxing is needed so List.remove removes the seat number itself rather than the
            // element at that index.
            reserveSeat.getSeatNums().remove(Integer.valueOf(selectedSeat));
        } else {
            if (reserveSeat.getReservedNum() > reserveSeat.getSeatNums().size()) {
                reserveSeat.getSeatNums().add(selectedSeat);
            } else {
                ViewInject.toast("座位已选择"+reserveSeat.getReservedNum()+"个");
            }
        }
        // The adapter gets the same list instance each time, so the grid redraws from the current
        // choice.
        adapter.setSelectedSeats(reserveSeat.getSeatNums());
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_group_course_detail);
    }

    /**
     * Dispatches clicks from views bound with click = true.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btn_add:
                //预约，开启座位的课程必须先选择座位
                if(courseInstanceLight.getSeatEnabled()){
                    if(reserveSeat.getSeatNums().size() == 0){
                        ViewInject.toast("请选择座位");
                        return;
                    }
                }

                reserved();
                break;
            case R.id.rl_comment:
                //预约备注
                UIHelper.create().getBottomInputDialog(aty, "预约备注", "填写备注(会员可在小程序查看)", reserveSeat.getRemark(), new CallBack() {
                    @Override
                    public void finish(String remark) {
                        super.finish(remark);
                        tv_comment.setText(remark);
                        reserveSeat.setRemark(remark);
                    }
                });
                break;
            case R.id.rl_trainee_card:
                //预约卡
                if (cards == null || cards.length <= 0 ) {
                    ViewInject.toast("无卡代约");
                    return;
                }
                UIHelper.create().getItemDialog(cards,aty, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        // Switching card resets the head count to that card's minimum and trims
                        // any seats beyond it.
                        reserveSeat.setCardType(seatsAndCards.getCards().get(position).getCardType());
                        reserveSeat.setCardContractId(seatsAndCards.getCards().get(position).getContractId());
                        tv_trainee_card.setText(seatsAndCards.getCards().get(position).getCardName());

                        lightTraineeWithCard.setSelectCard(seatsAndCards.getCards().get(position));
                        reserveSeat.setReservedNum(lightTraineeWithCard.getSelectCard().getMinGroupCourseReservedCount());
                        tv_trainee_num.setText(lightTraineeWithCard.getSelectCard().getMinGroupCourseReservedCount()+"");
                        trimSelectedSeats();
                    }
                });
                break;
            case R.id.rl_trainee_num:
                //预约人数
                if(lightTraineeWithCard == null){
                    ViewInject.toast("请先选择会员");
                    return;
                }
                // Offers every count from the card's minimum to its maximum inclusive, e.g. min 1
                // and max 3 give 1, 2, 3.
                List<String> datas = new ArrayList<>();
                for (int i = lightTraineeWithCard.getSelectCard().getMinGroupCourseReservedCount(); i <= lightTraineeWithCard.getSelectCard().getMaxGroupCourseReservedCount(); i++) {
                    datas.add(i + "");
                }
                UIHelper.create().itemDialog(aty, "", datas.toArray(new String[datas.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //剩余可约人数 = 固定人数 - 已约人数
                        //如果不允许插队约课，则需要判断剩余可约人数是否足够
                        if(!UserInfoManager.getInstance().getTrainer().getAllowJumpQueue() && Integer.parseInt(datas.get(which)) + courseInstanceLight.getReservedNum() > courseInstanceLight.getFixedNum()){
                            ViewInject.toast("剩余可约人数不足");
                            return;
                        }
                        reserveSeat.setReservedNum(Integer.parseInt(datas.get(which)));
                        tv_trainee_num.setText(reserveSeat.getReservedNum()+"");
                        trimSelectedSeats();
                    }
                });
                break;
            case R.id.tv_alternate_detail:
                //候补详情
                if (courseAlternateVODataInPage == null) {
                    ViewInject.toast("正在加载数据");
                    return;
                }
                // showTrainee has to run first: it creates traineeRv and tv_dialog_title on first
                // use and sets the booked-trainee adapter, which is then replaced by the waitlist
                // adapter.
                showTrainee();
                tv_dialog_title.setText(courseInstanceLight.getSubscribeType() == 1?"候补会员":"关注会员");
                courseAlternateListAdapter.setNewData(courseAlternateVODataInPage.getData());
                traineeRv.setAdapter(courseAlternateListAdapter);
                break;
            case R.id.tv_trainee:
                //预约会员
                showTrainee();
                tv_dialog_title.setText("预约会员");
                break;
        }
    }

    /**
     * Drops seats from the end of the list, the most recently picked ones, until no more remain
     * than the head count. Seats [3, 7, 8] with head count 1 become [3]. The adapter is null when
     * the session has no seats.
     */
    private void trimSelectedSeats() {
        while (reserveSeat.getSeatNums().size() > reserveSeat.getReservedNum()) {
            reserveSeat.getSeatNums().remove(reserveSeat.getSeatNums().size() - 1);
        }
        if (adapter != null) adapter.setSelectedSeats(reserveSeat.getSeatNums());
    }

    /**
     * Sends the collected card, head count, seats and remark together with the course, session and
     * trainee ids.
     */
    private void reserved() {

        ServerApiManager.getInstance().reserveWithSeat(aty, reserveSeat, courseInstanceLight.getCourseId(),courseInstanceLight.getId(),traineeId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // On success other screens are told to refresh, the reserved-course screen is
                // closed if it is on the stack, and this screen closes too.
                EventBus.getDefault().post(new CourseReservationRefreshEvent(null));
                KJActivityStack.create().finishActivity(ReservedCourseActivity.class);
                ViewInject.toast("预约成功");
                finish();
            }
        });
    }

    /**
     * Set when the bottom sheet is first built; null before the first showTrainee call.
     */
    private TextView tv_dialog_title;

    /**
     * Builds the bottom sheet once and reuses it afterwards. Each call reloads the booked trainees
     * and resets the list to the trainee adapter. If getTraineeList has not returned yet, the
     * adapter gets null data.
     */
    private void showTrainee(){
        if(dialog == null){
            dialog = new BottomSheetDialog(this);
            View view = View.inflate(this, R.layout.bottom_sheet_dialog, null);
            dialog.setContentView(view);
            traineeRv = dialog.findViewById(R.id.rv);
            tv_dialog_title = dialog.findViewById(R.id.tv_dialog_title);
            traineeRv.setLayoutManager(new LinearLayoutManager(this));
            traineeRv.setHasFixedSize(true);

            courseTraineeAdapter = new CourseTraineeAdapter2(courseGroupTrainees != null ? courseGroupTrainees.getTrainees() : null);
        }else {
            courseTraineeAdapter.setNewData(courseGroupTrainees != null ? courseGroupTrainees.getTrainees() : null);
        }
        traineeRv.setAdapter(courseTraineeAdapter);
        dialog.show();
    }

    /**
     * Fetches the trainees booked on this session into courseGroupTrainees. Nothing is redrawn
     * here; the data shows the next time the sheet opens, and a failure leaves the previous value
     * in place.
     */
    public void getTraineeList(){
        if(courseInstanceLight == null) {
            finish();
            return;
        }
        ServerApiManager.getInstance().getReservedList(aty, courseInstanceLight.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                courseGroupTrainees = JsonUtils.object(t, CourseGroupTrainees.class);
            }
        });
    }
}
