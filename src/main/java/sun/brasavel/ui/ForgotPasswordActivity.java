/*
 * Runs the password-reset screen: the user enters an email or digits-only account, asks for a
 * verification code, then types a new password twice along with the code and submits. Text
 * watchers keep four has* flags current, and the send-code and submit buttons are enabled from
 * those flags. Both network calls go through LoginApi with callbacks built from the view model,
 * and the screen reacts to the view model's loading, send-code and reset LiveData. A sent code
 * locks the account field and starts a 60-second countdown; a successful reset returns the email
 * and password to the caller and closes.
 */
package sun.brasavel.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sun.brasavel.base.BaseActivity;
import sun.umeox.base.chat.utils.StringUtil;
import sun.umeox.base.databinding.ActForgotPasswordBinding;
import sun.brasavel.base.http.base.BasePresenter;
import sun.umeox.base.map.util.ToastUtil;
import sun.brasavel.base.user.net.LoginApi;
import sun.brasavel.base.user.request.ResetPasswordRequest;
import sun.brasavel.base.user.request.SendCodeRequest;
import sun.umeox.base.util.LogUtils;
import sun.brasavel.base.widget.CommonEditText;

import callback.ResetPasswordCallback;
import callback.SendCodeCallback;

import viewmodel.ForgotPasswordModel;

/**
 * Views are bound in initView through getViewId, and initData reads them, so initView must run
 * before initData or the field references are still null.
 */
public class ForgotPasswordActivity extends BaseActivity<ActForgotPasswordBinding,ForgotPasswordModel> implements View.OnClickListener {
    private CommonEditText mUserNameEdt, mVerifyCodeEdt, mPasswordEdt, mPasswordAgainEdt;
    private Button submit;

    /**
     * Countdown length in milliseconds: 60 * 1000 = 60,000, so the resend button waits 60 seconds.
     */
    private final int MILLIS_IN_FUTURE = 60 * 1000;
    private final int COUNT_DOWN_INTERVAL = 1000;
    /**
     * Holds the running countdown so handleBackEvent can cancel it; null when no countdown has
     * been started or after it is cancelled there.
     */
    private IdentifyingCodeCountDown identifyingCodeCountDown = null;

    /**
     * userName is filled from the intent, then re-read from the field on each send or submit, and
     * is returned to the caller on success together with mPassword.
     */
    private String userName = null, mPassword = null, mPasswordAgain = null, mVerifyCode = null;

    /**
     * Starts true and is only ever assigned true in this class, so handleBackEvent always takes
     * its finish branch.
     */
    private Boolean isOnInputPage = true;

    /**
     * Cached "field is filled enough" flags; setSubmitState enables submit only when all four are
     * true.
     */
    private boolean hasUserName, hasVerifyCode, hasPassword, hasPasswordAgain;

    private String intentEmail;
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initParmas(Bundle savedInstanceState) {
        // Null when the caller passed no "userEmail" extra; getViewId checks for null before
        // pre-filling the field.
        intentEmail = getIntent().getStringExtra("userEmail");
        LogUtils.INSTANCE.d("initParmas",intentEmail);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getViewId();
    }

    @Override
    public void initData() {
        initDataObserver();
        getBooleanData();
        setVerifyBtnState(hasUserName);
        setSubmitState();
        initEvent();
        // Runs after initEvent, so the username watcher is already attached when this text is set.
        if (!StringUtil.isValid(userName)) {
            mUserNameEdt.setText("");
        } else {
            mUserNameEdt.setText(userName);
        }
    }

    private void initDataObserver() {
        // Every emission hides the loading indicator, whatever value it carries; it pairs with the
        // showLoading(..., true) call in modifyPassword.
        viewModel.getLoadingLiveData().observe(this,loading -> {
            showLoading(0, false);
        });
        viewModel.getSendCodeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String code) {
                // Only the exact string "success" reacts; any other value leaves the button and
                // the field as they were.
                if("success".equals(code)){
                    setVerifyBtnState(false);
                    // The account field is locked during the countdown so the code cannot be
                    // re-requested for a different account until onFinish unlocks it.
                    mUserNameEdt.setEnabled(false);
                    identifyingCodeCountDown = new IdentifyingCodeCountDown(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
                    identifyingCodeCountDown.start();
                }
            }
        });
        viewModel.getResetPasswordLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String code) {
                if("success".equals(code)){
                    // The caller receives the email and the untrimmed-then-trimmed password that
                    // modifyPassword stored, so it can sign in with them.
                    setResult(RESULT_OK, new Intent()
                            .putExtra("userEmail", userName)
                            .putExtra("userPassword",mPassword));
                    finish();
                }
            }
        });

    }

    /**
     * Inner class so the tick and finish callbacks can reach the activity's fields and resources.
     */
    public class IdentifyingCodeCountDown extends CountDownTimer {

        public IdentifyingCodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, for example 59,500 ms remaining shows as 59.
            String CountDownTimeString = String.format(getResources().getString(R.string.register_count_down), millisUntilFinished / 1000);
            mVerifyCodeEdt.getRightButton().setText(CountDownTimeString);
        }

        @Override
        public void onFinish() {
            mVerifyCodeEdt.getRightButton().setText(R.string.resend_code);
            mUserNameEdt.setEnabled(true);
            // Restores the state that a successful send disabled: button label, account field and
            // button enabled.
            setVerifyBtnState(true);
        }
    }

    private void handleBackEvent() {
        // Cancelling stops later ticks from writing to views after the screen is gone.
        if (null != identifyingCodeCountDown) {
            identifyingCodeCountDown.cancel();
            identifyingCodeCountDown = null;
        }
        if (isOnInputPage) {
            finish();
        } else {
            isOnInputPage = true;
        }
    }

    private void getBooleanData() {
        // Snapshot of the current field contents; unlike the password watchers, which need at
        // least 6 characters, any non-empty password counts here.
        hasUserName = mUserNameEdt.getText().length() > 0;
        hasVerifyCode = mVerifyCodeEdt.getText().length() > 0;
        hasPassword = mPasswordEdt.getText().length() > 0;
        hasPasswordAgain = mPasswordAgainEdt.getText().length() > 0;
    }

    @Override
    public void onBackPressed() {
        handleBackEvent();
        // Runs after handleBackEvent, so the timer is already cancelled when the default back
        // handling proceeds.
        super.onBackPressed();
    }

    private void getVerifyCode(boolean isTipEnabled) {
        // Trimmed before validation, so an entry of only spaces counts as empty.
        userName = mUserNameEdt.getText().toString().trim();
        if (StringUtil.isEmpty(userName)) {
            if (isTipEnabled) {
                // Tips are shown only when isTipEnabled is true; otherwise a bad account simply
                // returns without a request.
                ToastUtil.show(this, R.string.no_email);
            }
            return;
        }
        if (!isCountAvaliable(userName)) {
            if (isTipEnabled) {
                ToastUtil.show(this, R.string.toast_error_eamil);
            }
            return;
        }
        SendCodeRequest request = new SendCodeRequest();
        request.setAccount(userName);
        // Request codes are passed as the server expects; the send-code result is handled by the
        // observer in initDataObserver.
        request.setType(2);
        request.setAccountType(1);
        LoginApi.Companion.getInstance().sendVerifyCode(viewModel.getApplication(), request, new SendCodeCallback(viewModel));
    }

    /**
     * 检测用户名字符是否合法
     *
     * @param userName 用户名
     * @return true/合法 false/非法
     */
    private boolean isCountAvaliable(String userName) {
        if (!StringUtil.isValid(userName)) {
            return false;
        }
        if (userName.contains("@")) {
            return true;
        }
        // \D matches one non-digit character; finding any such character makes the account
        // invalid.
        Pattern pattern = Pattern.compile("\\D");
        Matcher matcher = pattern.matcher(userName);
        return !matcher.find();
    }

    private void setVerifyBtnState(Boolean isEnabled) {//true-->ennabled, false--->disabled
        // Only the enabled state and background change here; the countdown text is managed by
        // IdentifyingCodeCountDown.
        if (isEnabled) {
            mVerifyCodeEdt.getRightButton().setEnabled(isEnabled);
            mVerifyCodeEdt.getRightButton().setBackgroundResource(R.drawable.amigo_button_enable_background);
        } else {
            mVerifyCodeEdt.getRightButton().setEnabled(false);
            mVerifyCodeEdt.getRightButton().setBackgroundResource(R.drawable.amigo_button_unable_background);
        }
    }

    private void setSubmitState() {
        // All four flags must be true; a single empty or short field disables submit and greys it
        // out.
        if (hasUserName && hasVerifyCode && hasPassword && hasPasswordAgain) {
            submit.setEnabled(true);
            submit.setBackgroundResource(R.drawable.amigo_button_enable_background);
        } else {
            submit.setEnabled(false);
            submit.setBackgroundResource(R.drawable.amigo_button_unable_background);
        }
    }

    private void modifyPassword(boolean isTipEnabled) {
        // Only the new password is trimmed; the confirmation is compared as typed, so "abc123"
        // against "abc123 " fails the equals check below.
        mPassword = mPasswordEdt.getText().toString().trim();
        mPasswordAgain = mPasswordAgainEdt.getText().toString();
        mVerifyCode = mVerifyCodeEdt.getText().toString();
        userName = mUserNameEdt.getText().toString().trim();
        // Account errors always show a toast, even when isTipEnabled is false, unlike the checks
        // after them.
        if (StringUtil.isEmpty(userName)) {
            ToastUtil.show(this, R.string.no_email);
            return;
        } else if (!isCountAvaliable(userName)) {
            ToastUtil.show(this, R.string.toast_error_eamil);
            return;
        }

        if (StringUtil.isEmpty(mPassword)) {
            if (isTipEnabled) {
                ToastUtil.show(this, R.string.commond_tf_password);
            }
            return;
        }
        if (StringUtil.isEmpty(mPasswordAgain)) {
            if (isTipEnabled) {
                ToastUtil.show(this, getResources().getString(R.string.no_confirm_password));
            }
            return;
        }
        // Length is checked on the trimmed value: 6 to 20 characters pass, so 5 or 21 characters
        // are rejected.
        if (mPassword.length() < 6 || mPassword.length() > 20) {
            if (isTipEnabled) {
                ToastUtil.show(this, getResources().getString(R.string.password_limit));
            }
            return;
        }
        if (!mPassword.equals(mPasswordAgain)) {
            if (isTipEnabled) {
                ToastUtil.show(this, getResources().getString(R.string.forgot_password_not_match));
            }
            return;
        }
        // The code is checked last, so password errors are reported before a missing code.
        if (StringUtil.isEmpty(mVerifyCode)) {
            if (isTipEnabled) {
                ToastUtil.show(this, getResources().getString(R.string.commond_tf_code));
            }
            return;
        }

        // Shown only after every check passes; it is hidden when the view model's loading LiveData
        // emits.
        showLoading(R.string.loading,true);

        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setAccount(userName);
        // Account type is sent as the string "1" here, while SendCodeRequest takes it as an int.
        request.setAccountType(String.valueOf(1));
        request.setNewPassword(mPassword);
        request.setCode(mVerifyCode);
        LoginApi.Companion.getInstance().findPassword(viewModel.getApplication(), request, new ResetPasswordCallback(viewModel));
    }

    private void initEvent() {
        mUserNameEdt.addTextChangedListener(new CommonEditText.CommonTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button follows the account field; the field is disabled during a
                // countdown, so typing cannot re-enable the button early.
                if (mUserNameEdt.getText().length() > 0) {
                    hasUserName = true;
                    setVerifyBtnState(hasUserName);
                } else {
                    hasUserName = false;
                    setVerifyBtnState(hasUserName);
                }
                setSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });
        mVerifyCodeEdt.addTextChangedListener(new CommonEditText.CommonTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hasVerifyCode = mVerifyCodeEdt.getText().length() > 0;
                setSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });

        mVerifyCodeEdt.setOnRightViewClickListener(new CommonEditText.OnCommonRightViewClickListener() {
            @Override
            public void onClick(View v) {
                getVerifyCode(true);
            }
        });

        mPasswordEdt.addTextChangedListener(new CommonEditText.CommonTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At least 6 characters are required before submit enables; the 20-character upper
                // limit is only enforced in modifyPassword.
                hasPassword = mPasswordEdt.getText().length() >= 6;
                setSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });

        mPasswordAgainEdt.addTextChangedListener(new CommonEditText.CommonTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hasPasswordAgain = mPasswordAgainEdt.getText().length() >= 6;
                setSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });
        // Loaded once and shared by both visibility toggles below.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/gotham_rounded_bold.ttf");
        binding.etForgotPassword.setOnRightViewClickListener(v -> {

            // The selected state records whether the password is currently shown; each click flips
            // it and the icon.
            if (v.isSelected()) {
                v.setSelected(false);
                v.setBackgroundResource(R.drawable.ic_amigo_password_visible);
                binding.etForgotPassword.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            } else {
                v.setSelected(true);
                v.setBackgroundResource(R.drawable.ic_amigo_password_gone);
                binding.etForgotPassword.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Changing the input type moves the cursor and resets the typeface, so the cursor is
            // put back at the end and the font is applied again.
            binding.etForgotPassword.getEditText().setSelection(binding.etForgotPassword.getText().length());
            binding.etForgotPassword.getEditText().setTypeface(tf);
        });
        binding.etForgotPasswordAgain.setOnRightViewClickListener(v -> {
            if (v.isSelected()) {
                v.setSelected(false);
                v.setBackgroundResource(R.drawable.ic_amigo_password_visible);
                binding.etForgotPasswordAgain.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            } else {
                v.setSelected(true);
                v.setBackgroundResource(R.drawable.ic_amigo_password_gone);
                binding.etForgotPasswordAgain.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Same cursor and font restoration as the first password field.
            binding.etForgotPasswordAgain.getEditText().setSelection(binding.etForgotPasswordAgain.getText().length());
            binding.etForgotPasswordAgain.getEditText().setTypeface(tf);
        });
    }
    private void getViewId() {
        mUserNameEdt = binding.forgotEmail;
        // Pre-fills the account from the "userEmail" extra read in initParmas.
        if(intentEmail!=null){//自动带出用户的email
            userName = intentEmail;
            mUserNameEdt.setText(intentEmail);
        }

        mVerifyCodeEdt = binding.etForgotCode;
        mPasswordEdt = binding.etForgotPassword;
        mPasswordAgainEdt = binding.etForgotPasswordAgain;
        submit = binding.ActForgotForgotBtn;

        binding.toolbar.back.setOnClickListener(this);
        submit.setOnClickListener(this);
        // The right toolbar item is hidden and the title is set to the reset-password text.
        binding.toolbar.toolbarRight.setVisibility(View.GONE);
        binding.toolbar.toolbarTitle.setText(R.string.reset_password);
    }

    @Override
    public void onClick(View view) {
        // The submit button runs every validation with tips enabled.
        if (view.getId() == R.id.ActForgot_ForgotBtn) {
            modifyPassword(true);
        } else if (view.getId() == R.id.back) {
            // The toolbar back button finishes directly, without going through handleBackEvent.
            finish();
        }
    }
}
