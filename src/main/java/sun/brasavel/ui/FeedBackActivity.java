/*
 * Screen that collects free-text feedback plus one chosen feedback type and submits them with
 * device details. onCreate binds the views, builds the type grid and registers the view model
 * observers, then asks the server for the type list. The data observer fills the shared type list
 * and preselects its first entry; checkbox taps change the selection and feedbackTypeId. Text
 * changes enable or disable submit, and submit builds a FeedBackRequest whose result arrives
 * through the status observer, which hides the loading dialog and closes the screen on success.
 */
package sun.brasavel.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.FeedBackCallback;
import app.callback.FeedBackDataCallback;

import java.util.ArrayList;
import java.util.List;

import sun.brasavel.base.BaseActivity;
import sun.umeox.base.databinding.ActFeedbackBinding;
import sun.brasavel.base.http.base.BasePresenter;
import sun.umeox.base.map.util.ToastUtil;
import sun.brasavel.base.user.adapter.FeedBackAdapter;
import sun.brasavel.base.user.entity.UserFeedBackType;
import sun.brasavel.base.user.net.LoginApi;
import sun.brasavel.base.user.request.FeedBackRequest;
import sun.brasavel.base.util.AppUtil;
import sun.brasavel.base.util.ContextHolder;
import sun.umeox.base.util.LogUtils;

import viewmodel.FeedBackModel;

public class FeedBackActivity extends BaseActivity<ActFeedbackBinding, FeedBackModel> implements
        View.OnClickListener {
    private EditText et_content;
    private RecyclerView mRecyclerView;
    /**
     * Sent as the type when the server lists no type; the list's first entry and each tap replace
     * it with that entry's id.
     */
    private String feedbackTypeId = "10";
    /**
     * Read from the "deviceId" intent extra; stays null when the extra is absent, and then the
     * request carries no device id.
     */
    private String deviceId;
    private Button btnSubmit;
    /**
     * The same list instance is given to the adapter, mutated in place by the observer and by
     * taps, then pushed back with setList.
     */
    private List<UserFeedBackType> feedBackTypeList = new ArrayList<>();
    private FeedBackAdapter mFeedBackAdapter;

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; network calls go through LoginApi with callbacks that hold the
        // view model.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_content = binding.etContent;
        mRecyclerView = binding.feedBackRecyclerView ;
        btnSubmit = binding.btnSubmit;
        binding.toolbar.back.setOnClickListener(this);
        binding.toolbar.toolbarRight.setVisibility(View.GONE);
        binding.toolbar.toolbarTitle.setText(getString(R.string.feed_back));
        btnSubmit.setOnClickListener(this);
        deviceId = getIntent().getStringExtra("deviceId");
        // The adapter must exist before the data observer calls setList on it, and both are ready
        // before the type request below is sent.
        initRecyclerView() ;
        initDataObserver();
        // 请求意见反馈的类型
        LoginApi.Companion.getInstance().getFeedBackType(viewModel.getApplication(), (sun.brasavel.base.http.IApiSubscriberCallBack) new FeedBackDataCallback(viewModel));
        // The watcher below only reacts to later edits, so the starting button state is set here
        // from whatever text the field already holds.
        if (et_content.getText().length() > 0) {
            setSubmitAvaliable(true);
        } else {
            setSubmitAvaliable(false);
        }
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even only spaces, enables submit; deleting back to empty
                // disables it.
                if (s.length() > 0) {
                    setSubmitAvaliable(true);
                } else {
                    setSubmitAvaliable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void initParmas( Bundle bundle) {

    }

    @Override
    public void initView( Bundle bundle) {

    }

    @Override
    public void initData() {

    }

    /**
     * 初始化RecyclerView，用于显示反馈类型
     */
    private void initRecyclerView(){
        // Three columns filled row by row, so seven types lay out as rows of 3, 3 and 1.
        LinearLayoutManager layoutManager = new GridLayoutManager(this , 3) ;
        layoutManager.setOrientation(RecyclerView.VERTICAL) ;
        mRecyclerView.setLayoutManager(layoutManager) ;
        mFeedBackAdapter = new FeedBackAdapter(feedBackTypeList) ;
        mRecyclerView.setAdapter(mFeedBackAdapter) ;
        // Only taps on an item's checkbox reach the child click listener.
        mFeedBackAdapter.addChildClickViewIds(R.id.feedBackCheckBox);
        mFeedBackAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        LogUtils.INSTANCE.d("mFeedBackAdapter" ,"position == "+position);
            // Keeps exactly one entry selected: with three types and a tap on position 1, entry 1
            // is selected, feedbackTypeId becomes its id, and entries 0 and 2 are cleared.
            UserFeedBackType userFeedBackType = feedBackTypeList.get(position);
            userFeedBackType.setSelected(true);
            feedbackTypeId = String.valueOf(userFeedBackType.getId());
            for (int i = 0; i < feedBackTypeList.size(); i++) {
                if (i != position) {
                    feedBackTypeList.get(i).setSelected(false);
                }
            }
            // Passing the same list back makes the adapter redraw every checkbox with the new
            // flags.
            mFeedBackAdapter.setList(feedBackTypeList);
        });

    }

    /**
     * 设置按钮是否可用
     * @param available 是否可用
     */
    private void setSubmitAvaliable(boolean available) {
        // Background and enabled flag change together so the button's look matches whether it can
        // be tapped.
        if (available) {
            btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.amigo_button_enable_background));
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setBackgroundDrawable(getResources().getDrawable(R.drawable.amigo_button_unable_background));
            btnSubmit.setEnabled(false);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            String str = et_content.getText().toString();
            // A second check besides the disabled button; whitespace-only text still passes and is
            // sent.
            if (str.equals("")) {
                ToastUtil.show(this, getString(R.string.no_feedback));
                return;
            }
            // Hidden again by the status observer when any status value arrives.
            showLoading(R.string.loading, true);
            FeedBackRequest request = new FeedBackRequest();
            if (deviceId != null) {
                request.setDeviceId(deviceId);
            }
            request.setFeedbackTypeId(feedbackTypeId);
            request.setContent(et_content.getText().toString());
            Context context = ContextHolder.getContext();
            // The client version is the app's version code turned into a string, read through the
            // context kept by ContextHolder.
            request.setClientVersion(String.valueOf(AppUtil.INSTANCE.getVersionCode(context)));
            request.setPhoneSystem("Android");
            request.setPhoneVersion(Build.VERSION.RELEASE);
            // Brand, board and model are joined without separators after "Brand_", so brand "x",
            // board "b1" and model "m2" give "Brand_xb1m2".
            request.setPhoneType("Brand_" + Build.BRAND + Build.BOARD + Build.MODEL);
            LoginApi.Companion.getInstance().feedBack(viewModel.getApplication(), request, new FeedBackCallback(viewModel));

        } else if (v.getId() == R.id.back) {
            // The toolbar back arrow closes the screen without sending anything.
            finish();
        }

    }

    /**
     * 初始化请求意见反馈的结果监听
     */
    private void initDataObserver() {
        viewModel.getStatus().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Every status hides the loading dialog; only "success" shows the toast and
                // finishes, any other status leaves the screen open with its text.
                showLoading(0, false);
                if ("success".equals(s)) {
                    ToastUtil.show(FeedBackActivity.this, R.string.sucess);
                    finish();
                }

            }
        });
        /*意见反馈的类型*/
        viewModel.getData().observe(this, new Observer<List<UserFeedBackType>>() {
            @Override
            public void onChanged(List<UserFeedBackType> userFeedBackTypes) {
                // A null update is ignored and keeps the current list; an empty list clears the
                // grid but leaves feedbackTypeId unchanged.
                if (userFeedBackTypes != null) {
                    feedBackTypeList.clear();
                    feedBackTypeList.addAll(userFeedBackTypes);
                    if (!feedBackTypeList.isEmpty()) {
                        // The first type is marked selected by default, and its id is the one sent.
                        feedBackTypeList.get(0).setSelected(true);
                        feedbackTypeId = String.valueOf(feedBackTypeList.get(0).getId());
                    }
                    mFeedBackAdapter.setList(feedBackTypeList);
                }
            }
        });
    }

}
