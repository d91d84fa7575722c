/*
 * Lets the trainer view and edit their profile: avatar, personal portrait, nickname, gender,
 * birthday, weight, height, a picture grid, and links to the description and qualification web
 * pages. initData registers with EventBus, builds the grid and calls initUI, which loads the
 * trainer from UserInfoManager into the views. Most edits first change the shared trainer object
 * and then call updateInfo, which sends the whole object and, on success, stores it back and posts
 * ModifyMineEvent. Photo edits go through requestCamera and pickPhoto, with photoType recording
 * the target; onActivityResult uploads the image to Aliyun and dispatches on photoType.
 */
package com.tortelin.trainer.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.base.aliyun.UploadCallBack;
import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.ImageAdapter;
import com.tortelin.trainer.base.Constants;
import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.domain.Trainer;
import com.tortelin.trainer.enums.SexEnum;
import com.tortelin.trainer.event.DeleteImageEvent;
import com.tortelin.trainer.event.ModifyMineEvent;
import com.tortelin.trainer.event.QualificationRefreshEvent;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.BindView;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.StringUtils;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.manager.UserInfoManager;
import com.tortelin.trainer.service.CallBack;
import com.tortelin.trainer.ui.ImagePagerActivity;
import com.tortelin.trainer.ui.WebViewActivity;
import com.tortelin.trainer.utils.PhotoUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.ImageTextView;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoActivity extends BaseActivity {

	@BindView(id = R.id.titleBar)
	private TitleBar titleBar;

	@BindView(id = R.id.rl_head,click = true)
	private RelativeLayout rl_head;
	@BindView(id = R.id.riv_head)
	private ImageTextView riv_head;

	@BindView(id = R.id.rl_personal_portrait,click = true)
	private RelativeLayout rl_personal_portrait;
	@BindView(id = R.id.riv_personal_portrait)
	private ImageTextView riv_personal_portrait;

	@BindView(id = R.id.tv_trainer_name)
	private TextView tv_trainer_name;

	@BindView(id = R.id.tv_nickname)
	private TextView tv_nickname;
	@BindView(click = true, id = R.id.rl_nickname)
	private RelativeLayout rl_nickname;

	@BindView(id = R.id.tv_sex)
	private TextView tv_sex;
	@BindView(click = true, id = R.id.rl_gender)
	private RelativeLayout rl_gender;

	@BindView(click = true, id = R.id.rl_birthday)
	private RelativeLayout rl_birthday;
	@BindView(id = R.id.tv_birthday)
	private TextView tv_birthday;

	@BindView(click = true, id = R.id.rl_weight)
	private RelativeLayout rl_weight;
	@BindView(id = R.id.tv_weight)
	private TextView tv_weight;

	@BindView(click = true, id = R.id.rl_height)
	private RelativeLayout rl_height;
	@BindView(id = R.id.tv_height)
	private TextView tv_height;

	@BindView(click = true, id = R.id.rl_desc)
	private RelativeLayout rl_desc;
	@BindView(id = R.id.tv_desc)
	private TextView tv_desc;

	@BindView(click = true, id = R.id.rl_qual)
	private RelativeLayout rl_qual;

	@BindView(id = R.id.rl_picture)
	private LinearLayout rl_picture;
	@BindView(id = R.id.recyclerView)
	private RecyclerView mRecyclerView;

	
	/**
	 * Working copy that every handler edits in place; initUI replaces a null from UserInfoManager
	 * with a default Trainer.
	 */
	private Trainer trainer;
	/**
	 * Avatar value held by the trainer before the latest upload changed it.
	 */
	private String previousPhoto;
	/**
	 * Passed to the ImageAdapter that backs the picture grid.
	 */
	public int maxPhotoNum = 4;

	/**
	 * Values for photoType, which decide the upload path that onActivityResult takes.
	 */
	private static final int PHOTO_TYPE_PICTURE = 0;
	private static final int PHOTO_TYPE_HEAD = 1;
	private static final int PHOTO_TYPE_PERSONAL_PORTRAIT = 2;

	public ImageAdapter mImageAdapter;
	/**
	 * The avatar and portrait rows set this before requesting the camera; the add-picture slot
	 * sets it inside its permission callback.
	 */
	private int photoType = PHOTO_TYPE_PICTURE;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_register_2);
	}

	private void initUI() {
		trainer = UserInfoManager.getInstance().getTrainer();
		if (trainer != null) {
			riv_head.setImage(trainer.getPhoto(), trainer.getOtherInfoInCenter().getTrainerName(), trainer.getId());
			tv_trainer_name.setText(trainer.getOtherInfoInCenter().getTrainerName());
			tv_nickname.setText(trainer.getNickName());
			tv_sex.setText(trainer.getSexStr());

			tv_weight.setText(Utils.valueWithUnit(trainer.getWeight(), getString(R.string.weight_unit)));
			tv_height.setText(Utils.valueWithUnit(trainer.getHeight(), getString(R.string.length_unit)));
			tv_birthday.setText(Utils.timestamp2Str(trainer.getBirthday(), "yyyy/MM/dd"));
		} else {
			// Fallback trainer, so the rest of initUI and the edit handlers have an object to read
			// and write.
			trainer = new Trainer("", "", "男", Long.parseLong("0"), "", null, 160.00D, 50.00D);
			tv_nickname.setText("");
		}

		riv_personal_portrait.setImage(trainer.getPersonalPortrait(), trainer.getOtherInfoInCenter().getTrainerName(), trainer.getId());

		// Made non-null so the click handler's size check and the picture upload's add can use it
		// directly.
		if (trainer.getPictures() == null) {
			trainer.setPictures(new ArrayList<>());
		}
		mImageAdapter.setData(trainer.getPictures());
		mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Positions at or past the picture count mean the add slot. With two pictures,
				// position 2 starts a photo pick. Position 1 opens the pager with index 2, because
				// position + 1 is passed.
				if (position >= trainer.getPictures().size()) {
					// The pick is deferred into permissionCallBack, which is assigned before
					// requestCamera is called.
					permissionCallBack = new CallBack() {
						@Override
						public void finish(String content) {
							super.finish(content);
							photoType = PHOTO_TYPE_PICTURE;
							pickPhoto(0);
						}
					};
					requestCamera();
				} else {
					ImagePagerActivity.startActivity(aty, ((ArrayList<String>) trainer.getPictures()), (position + 1), true);
				}
			}
		});

	}

	/**
	 * A non-empty photo means the avatar changed. It is redrawn only on success, and on failure it
	 * is restored to the value held before the upload changed it.
	 */
	private void updateInfo(String photo) {
		// Sends the whole trainer, so every pending local change (nickname, sex, pictures,
		// qualifications) goes with this request.
		ServerApiManager.getInstance().updateUserInfo(aty, trainer, false, new HttpCallBack() {
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				ViewInject.toastError(strMsg);
				// 更新失败时还原头像，暂时只处理头像
				if (!TextUtils.isEmpty(photo)) {
					// uploadImage stores previousPhoto just before calling setPhoto, so this
					// undoes exactly that change; riv_head was never redrawn, so it needs no
					// reset.
					trainer.setPhoto(previousPhoto);
				}
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				if (!TextUtils.isEmpty(photo)) {
					riv_head.setImage(photo, trainer.getOtherInfoInCenter().getTrainerName(), trainer.getId());
				}
				// Stored back so readers of UserInfoManager see the edit; ModifyMineEvent tells
				// subscribers the profile changed.
				UserInfoManager.getInstance().setTrainer(trainer);
				EventBus.getDefault().post(new ModifyMineEvent());
			}
		});
	}

	private void updatePersonalPortrait(String personalPortrait) {
		// Sends only the personalPortrait field. The trainer is changed only after success, so a
		// failure needs no rollback.
		ServerApiManager.getInstance().updateUserInfo(aty, "personalPortrait", personalPortrait, new HttpCallBack() {
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				ViewInject.toastError(strMsg);
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				trainer.setPersonalPortrait(personalPortrait);
				riv_personal_portrait.setImage(personalPortrait, trainer.getOtherInfoInCenter().getTrainerName(), trainer.getId());
				UserInfoManager.getInstance().setTrainer(trainer);
				EventBus.getDefault().post(new ModifyMineEvent());
			}
		});
	}

	private void uploadImage(Uri imageUri) {
		Utils.uploadFileToAliyun("tortelin-center", PhotoUtils.getRealPathFromURI(aty, imageUri), Utils.getObject(), new UploadCallBack() {
			@Override
			public void finish(String content) {
				super.finish(content);
				// An empty content from the upload is treated as failure, and nothing is sent.
				if (StringUtils.isEmpty(content)) {
					ViewInject.toastError("图片上传错误");
				} else {
					// The follow-up is posted to the UI thread before it touches trainer and
					// starts the update request.
					aty.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The old value must be captured before setPhoto, or updateInfo's
							// failure path would restore the new one.
							previousPhoto = trainer.getPhoto();
							trainer.setPhoto(content);
							updateInfo(content);
						}
					});
				}
			}
		});
	}

	private void uploadPersonalPortrait(Uri imageUri) {
		Utils.uploadFileToAliyun("tortelin-center", PhotoUtils.getRealPathFromURI(aty, imageUri), Utils.getObject(), new UploadCallBack() {
			@Override
			public void finish(String content) {
				super.finish(content);
				if (StringUtils.isEmpty(content)) {
					ViewInject.toastError("图片上传错误");
				} else {
					aty.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							updatePersonalPortrait(content);
						}
					});
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initData() {
		super.initData();
		// Subscribes to DeleteImageEvent and QualificationRefreshEvent; onDestroy unregisters.
		EventBus.getDefault().register(aty);
		// Must exist before initUI, which calls setData and sets the item click listener on it.
		mImageAdapter = new ImageAdapter(null, maxPhotoNum);
		// Pictures are laid out three per row.
		mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setAdapter(mImageAdapter);
		initUI();
	}

	private void getData() {

	}

	@Override
	public void initWidget() {
		super.initWidget();
		Utils.setWhiteTheme(aty);
		titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
		titleBar.setTitle(getTitle().toString());
		titleBar.setLeftListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleBar.setWhiteTheme();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or capture returns here, and no upload happens.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		Uri uri = null;
		// Request 1000 reads the URI from the returned intent. Request 1001 uses imageUri on
		// Android 10 and above, and Uri.fromFile(photoFile) below that. Any other code leaves uri
		// null, so nothing is uploaded.
		if (requestCode == 1000) {
			uri = data.getData();

		} else if (requestCode == 1001) {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {//android 10以上相机回调的uri
				uri = imageUri;
			} else {
				uri = Uri.fromFile(photoFile);
			}
		}

		if (uri != null) {
			// PICTURE, the default type, falls through to the last branch, which appends to the
			// picture list.
			if (photoType == PHOTO_TYPE_HEAD)
				uploadImage(uri);
			else if (photoType == PHOTO_TYPE_PERSONAL_PORTRAIT)
				uploadPersonalPortrait(uri);
			else Utils.uploadFileToAliyun("tortelin-center", PhotoUtils.getRealPathFromURI(aty, uri), Utils.getObject(), new UploadCallBack() {

				@Override
				public void finish(String content) {
					super.finish(content);
					if (StringUtils.isEmpty(content)) {
						ViewInject.toastError("图片上传错误");
					} else {
						aty.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The list may have become null since initUI, so it is created
								// holding the new picture.
								if (trainer.getPictures() == null) {
									List<String> pictureList = new ArrayList<>();
									pictureList.add(content);
									trainer.setPictures(pictureList);
								} else {
									trainer.getPictures().add(content);
								}
								// Null means no avatar rollback. The grid refreshes at once,
								// without waiting for the server.
								updateInfo(null);
								mImageAdapter.setData(trainer.getPictures());
							}
						});
					}
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(aty);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
			case R.id.rl_personal_portrait:
				// Set before the permission request so onActivityResult sends the result to
				// uploadPersonalPortrait.
				photoType = PHOTO_TYPE_PERSONAL_PORTRAIT;
				permissionCallBack = new CallBack() {
					@Override
					public void finish(String content) {
						super.finish(content);
						pickPhoto(0);
					}
				};
				requestCamera();
				break;
			case R.id.rl_head:
				// Set before the permission request so onActivityResult sends the result to
				// uploadImage and the rollback path.
				photoType = PHOTO_TYPE_HEAD;
				permissionCallBack = new CallBack() {
					@Override
					public void finish(String content) {
						super.finish(content);
						pickPhoto(0);
					}
				};
				requestCamera();

				break;
			case R.id.rl_nickname:
				UIHelper.create().
						getInputDialog(aty, trainer.getNickName(), getString(R.string.chat_common_nickname), "", false, new CallBack() {
							@Override
							public void finish(String content) {
								super.finish(content);
								// An empty nickname is ignored, and the current one stays.
								if (StringUtils.isEmpty(content)) return;
								tv_nickname.setText(content);
								trainer.setNickName(content);
								updateInfo(null);
							}
						});
				break;
			case R.id.rl_gender:
				// The picker index is 1-based: the current SexEnum index + 1 preselects the
				// current value. The reply is shifted back, so content "2" selects
				// Constants.Gender[1].
				UIHelper.create().getStringPicker(aty, 1, SexEnum.toValue(trainer.getSexStr()).getIndex() + 1, Constants.Gender, "", new CallBack() {

					@Override
					public void finish(String content) {
						super.finish(content);
						trainer.setSexStr(Constants.Gender[Integer.parseInt(content) - 1]);
						tv_sex.setText(trainer.getSexStr());
						updateInfo(null);
					}
				});
				break;

			case R.id.rl_birthday:
				ViewInject.create().getDateDialog(aty, Utils.timestamp2Str(trainer.getBirthday(), "yyyy/MM/dd"),
						getResources().getString(R.string.birthday), new CallBack() {

							@Override
							public void finish(String content) {
								super.finish(content);
								// The picked date string is shown as-is and converted to a
								// timestamp for the trainer.
								tv_birthday.setText(content);
								trainer.setBirthday(Utils.getTimestamp(content));
								updateInfo(null);
							}
						});
				break;
			case R.id.rl_weight:
				// A weight of null opens the picker at 60.0.
				UIHelper.create().getNumberPicker2(aty, 30, 150, 50, trainer.getWeight() == null ? 60.0 : trainer.getWeight(), getString(R.string.weight), getString(R.string.weight_unit), new CallBack() {
					@Override
					public void finish(int integerContent, int decimalContent) {
						super.finish(integerContent, decimalContent);
						// Joins the two picker parts, so 65 and 5 give "65.5", which is then
						// parsed to 65.5.
						String result = integerContent + "." + decimalContent;
						tv_weight.setText(result + getString(R.string.weight_unit));
						trainer.setWeight(Double.parseDouble(result));
						updateInfo(null);
					}
				});
				break;
			case R.id.rl_height:
				// A height of null opens the picker at 160.0.
				UIHelper.create().getNumberPicker2(aty, 140, 220, 160, trainer.getHeight() == null ? 160.0 : trainer.getHeight(), getString(R.string.height), getString(R.string.length_unit), new CallBack() {
					@Override
					public void finish(int integerContent, int decimalContent) {
						super.finish(integerContent, decimalContent);
						String result = integerContent + "." + decimalContent;
						tv_height.setText(result + getString(R.string.length_unit));
						trainer.setHeight(Double.parseDouble(result));
						updateInfo(null);
					}
				});
				break;
			case R.id.rl_desc:
				WebViewActivity.startActivity(aty, getString(R.string.description), Url.trainerIntroAndQualifications(1));
				break;

			case R.id.rl_qual:
				WebViewActivity.startActivity(aty, getString(R.string.qual), Url.trainerIntroAndQualifications(2));
				break;

			default:
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DeleteImageEvent event) {
		// Ignores the event when there is no trainer or picture list.
		if (trainer == null || trainer.getPictures() == null) return;
		// Positions outside the list are ignored: with three pictures, pos 3 does nothing and pos
		// 1 removes the second.
		if (trainer.getPictures().size() > event.getPos()) {
			trainer.getPictures().remove(event.getPos());
			mImageAdapter.setData(trainer.getPictures());
			updateInfo(null);
		}
	}

	@Subscribe
	public void onEvent(QualificationRefreshEvent event) {
		// Replaces the qualifications and sends the whole trainer through updateInfo.
		trainer.setQualifications(event.getQuals());
		updateInfo(null);
	}
}
