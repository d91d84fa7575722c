/*
 * Shows the note and photo grid for one course instance and lets the user create or edit them.
 * initData reads instanceId from the intent, wires the title bar, confirm button, image grid and
 * text box, then calls getData. getData loads the saved note and opens the screen in edit mode
 * when nothing is saved; otherwise it opens read-only, and a title bar action switches to edit
 * mode. The adapter's list is the shared photo state: uploadFinish appends to it, the delete icon
 * and DeleteImageEvent remove from it, and saveNote sends it with the text. onDestroy nulls
 * binding so network callbacks that arrive later return early.
 */
package com.tortelin.trainer.ui.schedule;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ImageForCourseRecordAdapter;
import com.tortelin.trainer.databinding.CourseRecordBinding;
import com.tortelin.trainer.domain.schedule.CourseInstanceNote;
import com.tortelin.trainer.event.DeleteImageEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.DensityUtils;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.CourseRecordRequest;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseRecordActivity extends BaseActivity {

    /**
     * Last note loaded by getData; the title bar's edit action reads its image list again.
     */
    CourseInstanceNote courseInstanceNote;
    Long instanceId;
    ImageForCourseRecordAdapter mAdapter;
    CourseRecordBinding binding;

    public static void startActivity(Activity mContext, Long instanceId) {
        Intent intent = new Intent(mContext, CourseRecordActivity.class);
        intent.putExtra("instanceId", instanceId);
        mContext.startActivity(intent);
    }

    /**
     * Response handling needs mAdapter and binding, which initData sets up before calling this.
     */
    public void getData() {
        CourseRecordRequest.getInstance().showCourseNote(aty, instanceId, new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // binding is null once onDestroy has run, so a response that arrives after the
                // screen closes touches no views.
                if (binding == null) {
                    return;
                }
                courseInstanceNote = JsonUtils.object(data, CourseInstanceNote.class);
                // A note counts as empty when the response fails to parse or when it has neither
                // text nor images; that case opens straight into edit mode with an empty grid.
                if (courseInstanceNote == null || (TextUtils.isEmpty(courseInstanceNote.getNote()) && courseInstanceNote.getImageList().size() <= 0)) {
                    binding.tvContent.setVisibility(View.GONE);
                    mAdapter.setEdit(true);
                    binding.tvConfirm.setVisibility(View.VISIBLE);
                    binding.edt.setEnabled(true);
                    mAdapter.setData(new ArrayList<>());
                } else {
                    binding.tvConfirm.setVisibility(View.GONE);
                    binding.edt.setEnabled(false);
                    binding.edt.setText(courseInstanceNote.getNote());
                    binding.tvContent.setText(courseInstanceNote.getNote());
                    binding.rlContent.setVisibility(View.GONE);
                    // A null note counts as zero characters, so a 12-character note shows
                    // "12/500".
                    binding.tvWordCount.setText((courseInstanceNote.getNote() == null ? 0 : courseInstanceNote.getNote().length()) + "/500");
                    mAdapter.setEdit(false);
                    mAdapter.setData(courseInstanceNote.getImageList());
                    binding.titleBar.setMode(TitleBar.TitleBarMode.RIGHT_TEXT_WITH_IC);
                    binding.titleBar.setRightText("修改");
                    binding.titleBar.setRightIc(R.mipmap.ic_edit_green);
                    binding.titleBar.setRightTextColor(R.color.colorPrimary);
                    // The edit action turns the read-only screen back into the edit layout and
                    // puts the saved images back into the adapter.
                    binding.titleBar.setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAdapter.setEdit(true);
                            mAdapter.setData(courseInstanceNote.getImageList());
                            binding.tvConfirm.setVisibility(View.VISIBLE);
                            binding.edt.setEnabled(true);
                            binding.titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
                            binding.rlContent.setVisibility(View.VISIBLE);
                            binding.tvContent.setVisibility(View.GONE);
                        }
                    });
                }
                // The loading layout el is dismissed on both success and failure.
                binding.el.dismiss();
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                super.onFailure(errorNo, msg);
                if (binding == null) {
                    return;
                }
                ViewInject.toastError(msg);
                binding.el.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so onEvent only receives DeleteImageEvent
        // while this screen exists.
        EventBus.getDefault().register(this);
        // If the extra is missing the id is 0, and that value is still passed to the requests.
        instanceId = getIntent().getLongExtra("instanceId", 0);

        Utils.setWhiteTheme(aty);

        binding.titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        binding.titleBar.setTitle("课程记录");
        binding.titleBar.setLeftBackground(R.mipmap.ic_back);
        binding.titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.setWhiteTheme();
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNote();
            }
        });
        // The adapter starts with no data; getData fills it from the response.
        mAdapter = new ImageForCourseRecordAdapter(null);
        // Three-column grid with 6dp spacing both ways, converted to pixels for the current screen
        // density.
        binding.rv.setLayoutManager(new GridLayoutManager(aty, 3));
        binding.rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 6), DensityUtils.dip2px(aty, 6)));
        binding.rv.setNestedScrollingEnabled(false);
        binding.rv.setHasFixedSize(true);
        binding.rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // Any empty-string entry is removed first, then the entry at the clicked
                    // position; setData is called with the same list so the grid redraws.
                    mAdapter.getData().remove("");
                    mAdapter.getData().remove(position);
                    mAdapter.setData(mAdapter.getData());
                } else if (view.getId() == R.id.cl_add) {
                    // The callback is set before requestCamera() is called; when its finish runs
                    // it opens the photo picker with pickPhoto(0).
                    permissionCallBack = new CallBack() {
                        @Override
                        public void finish(String s) {
                            super.finish(s);
                            pickPhoto(0);
                        }
                    };
                    requestCamera();
                } else if (view.getId() == R.id.riv_photo) {
                    // The cast needs the adapter to hold an ArrayList, otherwise it throws
                    // ClassCastException; the viewer gets position + 1, not the raw adapter
                    // position.
                    ImagePagerActivity.startActivity(aty, (ArrayList<String>) mAdapter.getData(), position + 1, true);
                }
            }
        });
        binding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the counter in step with the text, so typing 30 characters shows "30/500".
                binding.tvWordCount.setText(s.toString().length() + "/500");
            }
        });
        binding.edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is on the text box the parent may not take over the touch, so the
                // box can scroll its own text; the lock is released on ACTION_UP.
                if (v.getId() == R.id.edt) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // ACTION_MASK strips the pointer index bits, so the check also holds for
                    // multi-touch action codes.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false lets the text box still handle the event itself.
                return false;
            }
        });
        // Runs last, after the listeners and adapter exist, because the response handler uses
        // them.
        getData();
    }

    @Override
    public void uploadFinish(String imageUrl) {
        mAdapter.getData().remove("");
        mAdapter.getData().add(imageUrl);
        mAdapter.setData(mAdapter.getData());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result of the photo picker is passed to the base class handler, which uploads the
        // chosen photo.
        dealPickPhoto(requestCode, resultCode, data, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling binding is what the null checks in the request callbacks depend on.
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(DeleteImageEvent event) {
        mAdapter.getData().remove("");
        mAdapter.getData().remove(event.getUrl());
        mAdapter.setData(mAdapter.getData());
    }

    public void saveNote() {
        // Blocks saving when the text is empty and the list holds exactly one entry, so one
        // remaining entry counts as no photos.
        if (TextUtils.isEmpty(binding.edt.getText().toString()) && mAdapter.getData().size() == 1) {
            ViewInject.toast("请输入课程记录或上传照片");
            return;
        }
        showProgressDialog();
        // Sends the current text and the adapter's whole list; the adapter list is passed as is.
        CourseRecordRequest.getInstance().saveCourseNote(aty, instanceId, binding.edt.getText().toString(), mAdapter.getData(), new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (binding == null) {
                    return;
                }
                dialogDismiss();
                ViewInject.toast("保存成功");
                // On success the screen closes right away; the guard above prevents that if it was
                // already destroyed.
                aty.finish();
            }

            @Override
            public void onFailure(int errorNo, String msg) {
                super.onFailure(errorNo, msg);
                // The failure path closes the progress dialog and shows the server message, and
                // the screen stays open so the user can retry.
                dialogDismiss();
                ViewInject.toastError(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void setRootView() {
        // binding has to be set here before initData runs, because initData uses it from its first
        // lines.
        binding = CourseRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
