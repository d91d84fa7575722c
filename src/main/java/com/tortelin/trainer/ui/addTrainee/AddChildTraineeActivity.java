/*
 * Adds a child trainee under a parent (linker) contact by picking one of the parent's existing
 * children from a server list or by typing a new child's name and sex. The LightTrainee passed in
 * sets the mode: with a null id the parent's name and sex are entered here, otherwise the parent's
 * details are shown and getChild loads their children. The adapter's selected position and the
 * addNewChild flag together record which child choice is active. The confirm button checks them,
 * then addTrainee builds an AddTrainee2 request; on success it opens the trainee detail screen and
 * closes this screen and the AddTraineeActivity instance.
 */
package com.tortelin.trainer.ui.addTrainee;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.AddTraineeChildAdapter;
import com.tortelin.trainer.databinding.ActivityAddTraineeChildBinding;
import com.tortelin.trainer.domain.AddTrainee2;
import com.tortelin.trainer.domain.AddTraineeResult;
import com.tortelin.trainer.domain.LightTrainee;
import com.tortelin.trainer.enums.SexEnum;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.ui.trainee.TraineeDetailActivity2;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;

import java.util.List;

public class AddChildTraineeActivity extends BaseActivity {
    private ActivityAddTraineeChildBinding binding;
    AddTraineeChildAdapter adapter;
    /**
     * When true the typed child fields are sent; it is kept exclusive with the list selection,
     * since tapping a row clears it and tapping ivCheck resets the selection to -1.
     */
    boolean addNewChild = false;//添加无账号的孩子
    LightTrainee lightTrainee;
    String countryCode;

    /**
     * Both extras are read back in initData under the same keys; the cast needs aty to be a
     * BaseActivity, or a ClassCastException is thrown.
     */
    public static void getNewInstance(Activity aty, LightTrainee lightTrainee, String countryCode) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("lightTrainee", lightTrainee);
        bundle.putString("countryCode", countryCode);
        ((BaseActivity) aty).showActivity(aty, AddChildTraineeActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // lightTrainee is used below without a null check, so callers must supply this extra.
        lightTrainee = getIntent().getParcelableExtra("lightTrainee");
        countryCode = getIntent().getStringExtra("countryCode");
        Utils.setWhiteTheme(aty);
        // The list starts empty; rows arrive only from getChild through setNewData.
        adapter = new AddTraineeChildAdapter(null);
        binding.rv.setLayoutManager(new LinearLayoutManager(aty));
        binding.rv.setAdapter(adapter);
        binding.rv.setHasFixedSize(true);
        binding.rv.setNestedScrollingEnabled(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing an existing child turns off new-child mode: the gender group is hidden
                // and ivCheck is unchecked.
                AddChildTraineeActivity.this.adapter.setSelectPosition(position);
                binding.rgChildGender.setVisibility(View.GONE);
                binding.ivCheck.setImageResource(R.mipmap.ic_check_false);
                addNewChild = false;
            }
        });
        // With no parent id the parent is typed in, so new-child mode is on from the start, no
        // children are loaded and confirm starts grey until edtName has text.
        if (lightTrainee.getId() == null) {
            binding.llParentInfo.setVisibility(View.GONE);
            binding.llParentInfo2.setVisibility(View.VISIBLE);
            binding.tvParentPhone2.setText(lightTrainee.getPhone());
            binding.ivCheck.setImageResource(R.mipmap.ic_checkbox_selected);
            binding.rgChildGender.setVisibility(View.VISIBLE);
            addNewChild = true;
            binding.btnConfirm.setBackgroundResource(R.drawable.shape_grey_50_2);
            binding.edtName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only recolours the button; the confirm handler still does the real
                    // validation.
                    updateButton();
                }
            });
        } else {
            binding.llParentInfo.setVisibility(View.VISIBLE);
            binding.llParentInfo2.setVisibility(View.GONE);
            binding.tvParentName.setText(lightTrainee.getName());
            binding.tvParentPhone.setText(lightTrainee.getPhone());
            binding.tvParentSex.setText(SexEnum.getString(lightTrainee.getSex()));
            // An existing parent's children are fetched asynchronously and fill the list when the
            // reply arrives.
            getChild();
        }
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: parent name (only without an id), then a child choice, then
                // the child name for a new child. Example: null id, parent name typed, addNewChild
                // true and an empty child name shows the child-info toast and sends nothing.
                if (lightTrainee.getId() == null && TextUtils.isEmpty(binding.edtName.getText().toString().trim())) {
                    ViewInject.toastError("请输入家长姓名");
                    return;
                }
                if (adapter.getSelectPosition() != -1 || addNewChild) {
                    if (addNewChild && TextUtils.isEmpty(binding.edtChildName.getText().toString().trim())) {
                        ViewInject.toastError("请输入孩子信息");
                        return;
                    }
                    addTrainee();
                } else {
                    // The message depends on whether the list has rows: rows but none chosen asks
                    // for a selection, no rows asks for child info.
                    if (adapter.getData().size() > 0) {
                        ViewInject.toastError("请选择孩子信息");
                    } else {
                        ViewInject.toastError("请输入孩子信息");
                    }
                }

            }
        });
        binding.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewChild = true;
                binding.ivCheck.setImageResource(R.mipmap.ic_checkbox_selected);
                adapter.setSelectPosition(-1);
                binding.rgChildGender.setVisibility(View.VISIBLE);
                // Posting defers the scroll until the gender group just made visible has been laid
                // out, so the scroll reaches the new bottom.
                binding.nsv.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.nsv.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        });
    }

    private void addTrainee() {
        AddTrainee2 addTrainee = new AddTrainee2();
        // A selection of 0 or more copies name, phone and sex from that row; otherwise the typed
        // child name, an empty phone and the radio sex are used (male checked gives Man's index,
        // anything else Woman's).
        if (adapter.getSelectPosition() >= 0) {//选中
            addTrainee.setName(adapter.getItem(adapter.getSelectPosition()).getTraineeName());
            addTrainee.setPhone(adapter.getItem(adapter.getSelectPosition()).getPhone());
            addTrainee.setSex(adapter.getItem(adapter.getSelectPosition()).getSex());
        } else {
            addTrainee.setName(binding.edtChildName.getText().toString());
            addTrainee.setPhone("");
            addTrainee.setSex((binding.rbChildMale.isChecked() ? SexEnum.Man : SexEnum.Woman).getIndex());
        }
        addTrainee.setTrainerId(UserInfoManager.getInstance().getTrainer().getId());
        // The linker phone comes from the passed parent in both modes.
        addTrainee.setLinkerPhone(lightTrainee.getPhone());
        // A new parent sends the typed name and radio sex with no linker id; an existing parent
        // sends its stored id, sex and name.
        if (lightTrainee.getId() == null) {
            addTrainee.setLinkerName(binding.edtName.getText().toString());
            addTrainee.setLinkerSex((binding.rbMale.isChecked() ? SexEnum.Man : SexEnum.Woman).getIndex());
        } else {
            addTrainee.setLinkerId(lightTrainee.getId());
            addTrainee.setLinkerSex(lightTrainee.getSex());
            addTrainee.setLinkerName(lightTrainee.getName());
        }
        addTrainee.setCountryCode(countryCode);
        ServerApiManager.getInstance().addTraineeByPhone(aty, addTrainee, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toastError(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                AddTraineeResult addTraineeResult = JsonUtils.object(t, AddTraineeResult.class);
                // Opens the detail for the id in the reply, then closes AddTraineeActivity's
                // static instance when set, and this screen.
                TraineeDetailActivity2.startActivity(aty, addTraineeResult.getId(), "");
                if (AddTraineeActivity.instance != null) {
                    AddTraineeActivity.instance.finish();
                }
                finish();
            }
        });
    }

    public void getChild() {
        ServerApiManager.getInstance().loadTraineeByLinker(aty, lightTrainee.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // The reply can arrive after the user has left, so no toast is shown once
                // finishing.
                if (isFinishing()) {
                    return;
                }
                ViewInject.toast(strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // binding is null after onDestroy; this check keeps a late reply from touching
                // released views.
                if (isFinishing() || binding == null) {
                    return;
                }
                List<LightTrainee> selectItem = JsonUtils.arrayListObject(t, new TypeToken<List<LightTrainee>>() {
                }.getType());
                // A null or empty list switches to new-child mode automatically so the user can
                // type a child instead.
                if (selectItem == null || selectItem.size() == 0) {
                    binding.ivCheck.setImageResource(R.mipmap.ic_checkbox_selected);
                    binding.rgChildGender.setVisibility(View.VISIBLE);
                    addNewChild = true;
                } else {
                    adapter.setNewData(selectItem);
                }
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        binding.titleBar.setTitle("添加会员");
        binding.titleBar.setLeftListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.setWhiteTheme();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing it lets pending callbacks detect the destroyed screen through the null check.
        binding = null;
    }

    @Override
    public void setRootView() {
        // The binding is created here, and every other method reads its views through it.
        binding = ActivityAddTraineeChildBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void updateButton() {
        // Trimming makes whitespace-only names count as empty, matching the confirm handler's
        // check.
        if (!TextUtils.isEmpty(binding.edtName.getText().toString().trim())) {
            binding.btnConfirm.setBackgroundResource(R.drawable.selector_primary_item_50);
        } else {
            binding.btnConfirm.setBackgroundResource(R.drawable.shape_grey_50_2);
        }
    }
}
