/*
 * Shows a searchable list of goods and, when a row is tapped, fetches a QR code for it and passes
 * the result to UIHelper for display. initWidget wires up the title bar, the adapter,
 * pull-to-refresh, the keyboard search action and the search button, then calls getData once.
 * Every later reload also goes through getData, using whatever text is in the search box. getData
 * replaces the whole adapter list on success rather than paging. getQrCode wraps its request in a
 * progress dialog that its onFinish dismisses.
 */
package com.tortelin.trainer.ui.goods;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelin.trainer.R;
import com.tortelin.trainer.adapter.GoodsAdapter;
import com.tortelin.trainer.domain.Goods;
import com.tortelin.trainer.frame.BaseActivity;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.ui.ViewInject;
import com.tortelin.trainer.frame.utils.JsonUtils;
import com.tortelin.trainer.http.GoodsRequest;
import com.tortelin.trainer.utils.NoDoubleClickUtils;
import com.tortelin.trainer.utils.UIHelper;
import com.tortelin.trainer.utils.Utils;
import com.tortelin.trainer.widget.EmptyLayout;
import com.tortelin.trainer.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.edt_search)
    public EditText edtSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.el)
    public EmptyLayout el;
    @BindView(R.id.srf)
    public SwipeRefreshLayout srf;


    /**
     * Holds the last parsed response; each successful getData replaces this reference with a new
     * list rather than appending, and the adapter is handed that new list.
     */
    List<Goods> goodsList = new ArrayList<>();
    GoodsAdapter mAdapter;


    /**
     * Loads the full goods list filtered by the current search text: it shows the loading state
     * first, then on success swaps the adapter's data for the parsed list.
     */
    private void getData() {
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        GoodsRequest.getInstance().getDataList(aty, edtSearch.getText().toString(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // srf becomes null once the view binding's unbind has run, and el is cleared at
                // the same time, so this check skips both calls in that case.
                if (srf != null) {
                    srf.setRefreshing(false);
                    el.dismiss();
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Drops the response if the activity is closing, so no parsing or adapter update
                // happens for a screen that is going away.
                if (isFinishing()) {
                    return;
                }
                // The anonymous TypeToken subclass captures List<Goods>, so the parser can build
                // typed Goods items.
                goodsList = JsonUtils.arrayListObject(t, new TypeToken<List<Goods>>() {
                }.getType());
                mAdapter.setNewData(goodsList);

            }
        });
    }

    /**
     * Requests the QR code for one goods id; cardName is only passed through to the display
     * helper.
     */
    private void getQrCode(Long id, String cardName) {
        showProgressDialog();
        GoodsRequest.getInstance().getQrCode(aty, id, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                ViewInject.toast(strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                try {
                    // A body that contains "data" but not an inline data:image value is parsed as
                    // JSON, and the URL in data.qrCodeUrl is shown with false. Any other body is
                    // passed as-is with true. Example: a body holding "data:image/png;base64,..."
                    // skips parsing even though it contains "data".
                    if (t.contains("data") && !t.contains("data:image")) {
                        JSONObject object = new JSONObject(t);
                        // optString yields an empty string when qrCodeUrl is absent from the data
                        // object.
                        String url = object.optJSONObject("data").optString("qrCodeUrl");
                        UIHelper.create().getAlipayQrCode(aty, url, cardName, false);
                    } else {
                        UIHelper.create().getAlipayQrCode(aty, t, cardName, true);
                    }
                } catch (JSONException e) {
                    // Only the JSONException from parsing is handled here, and its message is
                    // shown as a toast.
                    ViewInject.toast(e.getMessage());
                }

            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.setWhiteTheme(aty);
        titleBar.setMode(TitleBar.TitleBarMode.LEFT_BUTTON);
        titleBar.setTitle("商品");
        titleBar.setWhiteTheme();
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter starts with no data; the first successful getData supplies the list.
        mAdapter = new GoodsAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Precondition: each goods item must have at least one entry in getCardWithList,
                // because the first card's name is read with get(0).
                getQrCode(mAdapter.getItem(position).getId(),
                        mAdapter.getItem(position).getCardWithList().get(0).getCardName());
            }
        });

        srf.setOnRefreshListener(this);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Treats the keyboard's search or done action, or a hardware Enter key-down, as a
                // search request. The key-up of the same press is ignored, so one press does not
                // trigger two loads.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    // Skips the search when NoDoubleClickUtils reports a repeated action.
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        Utils.hiddenSoftInput(edtSearch, aty);
                        getData();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        getData();
    }

    /**
     * Called through the view binding's debounced click listener on the search text.
     */
    @OnClick({R.id.tv_search})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                getData();
                break;
        }
    }


    @Override
    public void setRootView() {
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // this content view; the bound fields are non-null only after this runs.
        setContentView(R.layout.goods);
        ButterKnife.bind(this);
    }

    /**
     * Pull-to-refresh reloads the list with the current search text; getData's onFinish turns the
     * spinner off.
     */
    @Override
    public void onRefresh() {
        getData();
    }
}
