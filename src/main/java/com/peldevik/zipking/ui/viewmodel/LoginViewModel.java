/*
 * Holds the bindable state of a phone, code and password screen and turns button clicks into calls
 * on UserUtil or into LiveData events. The text fields are read only when a click runs, so
 * whatever the layout last wrote is what gets sent. Results leave the view model only through the
 * three MutableLiveData fields, each posting the view model itself, so the screen must observe
 * them to react. The agreement flag gates only wxLoginClick.
 */
package com.peldevik.zipking.ui.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.peldevik.zipking.view.LoadingDialog;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.binding.command.BindingAction;
import com.zalrotia.adcommon.binding.command.BindingCommand;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.ToastUtils;

public class LoginViewModel extends BaseViewModel {
    public LoginViewModel(Application application) {
        super(application);
    }

    //返回按钮的点击事件
    public BindingCommand backClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * These input fields start as empty strings rather than null, so get() returns "" until the
     * view writes to them.
     */
    public ObservableField<String> phoneUmber = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> passWord = new ObservableField<>("");
    /**
     * Starts empty, so if the view never sets a dialog, null is what duiBiMessageCode receives.
     */
    public ObservableField<LoadingDialog> loadingDialogObservableField = new ObservableField<>();

    //校验验证码，成功后关闭页面
    public BindingCommand toResetPasswordClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends the current phone, password and code values. Only onSuccess logs in with the
            // new password, which closes the page; both failure callbacks leave the page open with
            // the input intact.
            UserUtil.duiBiMessageCode(phoneUmber.get(), passWord.get(), code.get(), loadingDialogObservableField.get(),new UserUtil.CallBack() {
                @Override
                public void onSuccess() {
                    // postValue may run on any thread, and observers receive the value on the main
                    // thread.
                    loginLiveData.postValue(LoginViewModel.this);
                }

                @Override
                public void loginFial() {

                }

                @Override
                public void onFail() {

                }
            });
        }
    });

    /**
     * This field is declared after the command that posts to it, which works because the anonymous
     * action reads it only when a click runs, after construction has finished.
     */
    public  MutableLiveData<LoginViewModel> loginLiveData=new MutableLiveData<>();
    public MutableLiveData<LoginViewModel> codeLiveData=new MutableLiveData<>();
    /**
     * Requests a code for the current phone value; only onSuccess posts codeLiveData, and both
     * failure callbacks post nothing, so the view gets no event.
     */
    public BindingCommand getCodeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            UserUtil.getMessageCode(phoneUmber.get(), new UserUtil.CallBack() {
                @Override
                public void onSuccess() {
                    codeLiveData.postValue(LoginViewModel.this);
                }

                @Override
                public void loginFial() {

                }

                @Override
                public void onFail() {

                }
            });
        }
    });

    //是否同意用户协议和隐私政策
    public ObservableBoolean isArgee=new ObservableBoolean(false);
    public BindingCommand argeeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Each tap inverts the flag, and the view reads it back through the ObservableBoolean
            // binding.
            isArgee.set(!isArgee.get());
        }
    });


    public MutableLiveData<LoginViewModel> wxLoginLiveData=new MutableLiveData<>();
    public BindingCommand wxLoginClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Without agreement, a toast is shown and no event is posted, so wxLoginLiveData
            // observers fire only after the flag has been set.
            if(!isArgee.get()){
                ToastUtils.show("请先同意用户协议和隐私政策");
                return;
            }
            wxLoginLiveData.postValue(LoginViewModel.this);
        }
    });
}
