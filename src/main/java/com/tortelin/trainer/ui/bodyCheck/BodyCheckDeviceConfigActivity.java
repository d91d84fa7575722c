/*
 * Lets the user pick up to three body-check devices from a fixed grid of seven cards, starting
 * from the locally stored config, and save the choice. initWidget fills deviceItems, hands that
 * same list to the adapter, then calls syncView to copy the stored config into each item's
 * selected flag. Card clicks flip one flag, with the cap of three enforced through the cached
 * selectedCount. Save turns the flags back into a fresh config, stores it locally, posts it on
 * EventBus and closes the screen. applySelected and isConfigSelected map each device type constant
 * to its config field in the two directions.
 */
package com.tortelin.trainer.ui.bodyCheck;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.body.BodyCheckDeviceConfigAdapter;
import com.tortelin.trainer.domain.body.BodyCheckDeviceConfigHelper;
import com.tortelin.trainer.domain.body.BodyCheckDeviceLocalStore;
import com.tortelin.trainer.domain.body.BodyCheckDeviceType;
import com.tortelin.trainer.domain.body.ClubFitnessTesterConfig;
import com.tortelin.trainer.event.body.UpdateClubFitnessTesterConfigEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BodyCheckDeviceConfigActivity extends BaseActivity {

    /**
     * The adapter is built on this same list, so setting item.selected here and then notifying the
     * adapter is what redraws a card.
     */
    private final List<BodyCheckDeviceConfigAdapter.DeviceItem> deviceItems = new ArrayList<>();

    private TitleBar titleBar;
    private RecyclerView rvContent;
    private TextView btnSave;
    private BodyCheckDeviceConfigAdapter adapter;

    /**
     * Cached number of selected items; refreshCount must run after every flag change, because
     * onCardClicked trusts this value for the cap.
     */
    private int selectedCount;

    /**
     * The context is cast to BaseActivity, so passing any other Activity throws
     * ClassCastException.
     */
    public static void getNewInstance(Activity context) {
        ((BaseActivity) context).showActivity(context, BodyCheckDeviceConfigActivity.class);
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.body_check_device_config);
        titleBar = (TitleBar) bindView(R.id.title_bar);
        rvContent = (RecyclerView) bindView(R.id.rv_content);
        btnSave = (TextView) bindView(R.id.btn_save);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setWhiteTheme();
        titleBar.setTitle("体测仪选择");
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The list must be filled before the adapter is created and before syncView, which walks
        // it.
        initDeviceList();

        adapter = new BodyCheckDeviceConfigAdapter(deviceItems);
        rvContent.setLayoutManager(new GridLayoutManager(aty, 2));
        // Gap between cards is 13dp converted to pixels for this screen's density.
        rvContent.addItemDecoration(new DeviceGridItemDecoration(DensityUtils.dip2px(aty, 13f)));
        rvContent.setNestedScrollingEnabled(false);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onCardClicked(position);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        });

        // Runs after setAdapter because syncView ends with adapter.notifyDataSetChanged.
        syncView(BodyCheckDeviceLocalStore.getConfig());
    }

    private void initDeviceList() {
        deviceItems.clear();
        deviceItems.add(new BodyCheckDeviceConfigAdapter.DeviceItem(BodyCheckDeviceType.INBODY, "InBody 体测", R.mipmap.body_check_inbody));
        deviceItems.add(new BodyCheckDeviceConfigAdapter.DeviceItem(BodyCheckDeviceType.YJ, "佑久体测", R.mipmap.body_check_yj));
        deviceItems.add(new BodyCheckDeviceConfigAdapter.DeviceItem(BodyCheckDeviceType.WS, "维塑体测", R.mipmap.body_check_ws));
        deviceItems.add(new BodyCheckDeviceConfigAdapter.DeviceItem(BodyCheckDeviceType.WS2, "维塑2.0体测", R.mipmap.body_check_ws));
        deviceItems.add(new BodyCheckDeviceConfigAdapter.DeviceItem(BodyCheckDeviceType.HD, "海迪体测", R.mipmap.body_check_hd));
        deviceItems.add(new BodyCheckDeviceConfigAdapter.DeviceItem(BodyCheckDeviceType.LW, "力网体测", R.mipmap.body_check_lw));
        deviceItems.add(new BodyCheckDeviceConfigAdapter.DeviceItem(BodyCheckDeviceType.ZK, "宅客体测", R.mipmap.body_check_zk));
    }

    /**
     * Only turning a card on is blocked at the cap; turning one off is always allowed. With 3
     * selected, clicking an unselected card shows the toast and changes nothing, while clicking a
     * selected one drops the count to 2.
     */
    private void onCardClicked(int position) {
        BodyCheckDeviceConfigAdapter.DeviceItem item = deviceItems.get(position);
        boolean nextSelected = !item.selected;
        if (nextSelected && selectedCount >= 3) {
            ViewInject.toast("最多选择3个体测仪");
            return;
        }
        item.selected = nextSelected;
        refreshCount();
        adapter.notifyItemChanged(position);
    }

    /**
     * The count is checked again on the built config, since syncView applies the stored config
     * without any cap and can leave more than three cards selected.
     */
    private void onSaveClicked() {
        ClubFitnessTesterConfig config = buildConfig();
        if (BodyCheckDeviceConfigHelper.countSelected(config) > 3) {
            ViewInject.toast("最多选择3个体测仪");
            return;
        }
        // The same config object that was stored is the one carried by the event.
        BodyCheckDeviceLocalStore.saveConfig(config);
        EventBus.getDefault().post(new UpdateClubFitnessTesterConfigEvent(config));
        finish();
    }

    /**
     * Starts from a new config, so any field not covered by deviceItems keeps the default of a new
     * ClubFitnessTesterConfig.
     */
    private ClubFitnessTesterConfig buildConfig() {
        ClubFitnessTesterConfig config = new ClubFitnessTesterConfig();
        for (BodyCheckDeviceConfigAdapter.DeviceItem item : deviceItems) {
            applySelected(config, item.deviceType, item.selected);
        }
        return config;
    }

    /**
     * Overwrites every item's flag from the config, then recounts and redraws the whole grid.
     */
    private void syncView(ClubFitnessTesterConfig config) {
        for (BodyCheckDeviceConfigAdapter.DeviceItem item : deviceItems) {
            item.selected = isConfigSelected(config, item.deviceType);
        }
        refreshCount();
        adapter.notifyDataSetChanged();
    }

    /**
     * Full recount over all items rather than an increment, so the count stays right whatever
     * changed the flags.
     */
    private void refreshCount() {
        selectedCount = 0;
        for (BodyCheckDeviceConfigAdapter.DeviceItem item : deviceItems) {
            selectedCount += item.selected ? 1 : 0;
        }
    }

    /**
     * A device type that matches none of the constants is silently ignored.
     */
    private static void applySelected(ClubFitnessTesterConfig config, int deviceType, boolean selected) {
        if (deviceType == BodyCheckDeviceType.INBODY) {
            config.setInbody(selected);
        } else if (deviceType == BodyCheckDeviceType.YJ) {
            config.setYj(selected);
        } else if (deviceType == BodyCheckDeviceType.WS) {
            config.setWs(selected);
        } else if (deviceType == BodyCheckDeviceType.WS2) {
            config.setWs2(selected);
        } else if (deviceType == BodyCheckDeviceType.HD) {
            config.setHd(selected);
        } else if (deviceType == BodyCheckDeviceType.LW) {
            config.setLw(selected);
        } else if (deviceType == BodyCheckDeviceType.ZK) {
            config.setZk(selected);
        }
    }

    /**
     * A device type that matches none of the constants reads as not selected.
     */
    private static boolean isConfigSelected(ClubFitnessTesterConfig config, int deviceType) {
        if (deviceType == BodyCheckDeviceType.INBODY) {
            return config.isInbody();
        } else if (deviceType == BodyCheckDeviceType.YJ) {
            return config.isYj();
        } else if (deviceType == BodyCheckDeviceType.WS) {
            return config.isWs();
        } else if (deviceType == BodyCheckDeviceType.WS2) {
            return config.isWs2();
        } else if (deviceType == BodyCheckDeviceType.HD) {
            return config.isHd();
        } else if (deviceType == BodyCheckDeviceType.LW) {
            return config.isLw();
        } else if (deviceType == BodyCheckDeviceType.ZK) {
            return config.isZk();
        }
        return false;
    }

    /**
     * Splits the gap across a two-column grid so both columns lose the same width: the inner gap
     * is the right offset of column 0 plus the left offset of column 1.
     */
    private static class DeviceGridItemDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        DeviceGridItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // A view being removed has no adapter position; its offsets are left untouched.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // With spacing 27, column 0 gets left 0 and right 27 - 13 = 14, column 1 gets left 13
            // and right 27 - 27 = 0, for an inner gap of 27.
            int column = position % 2;
            outRect.left = column * spacing / 2;
            outRect.right = spacing - (column + 1) * spacing / 2;
            // Positions 0 and 1 form the first row and get no top gap; every later row gets
            // spacing above it.
            if (position >= 2) {
                outRect.top = spacing;
            }
        }
    }
}
