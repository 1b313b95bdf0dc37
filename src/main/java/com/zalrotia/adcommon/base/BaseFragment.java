/*
 * A generic base for data-bound fragments. onCreate runs initParam. onCreateView inflates the
 * layout id from initContentView into binding. onViewCreated creates the view model from the
 * subclass's second type argument, binds it, makes finishLiveData close the host activity,
 * subscribes to three bus keys, then runs initData and initViewObservable. Visibility signals from
 * the pager hint, hide/show, resume and pause all go through changeVisible, which reports only
 * real changes to onFragmentVisibleChange. showStimulateAd plays a rewarded ad and sends its
 * outcome to the abstract callbacks.
 */
package com.zalrotia.adcommon.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalrotia.adcommon.ad.AdManager;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.login.UserModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    // set once the page has been shown to the user
    protected boolean isFirst;
    // what onFragmentVisibleChange last reported
    private boolean visibleToUser;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding stays null until here, and changeVisible uses that null to ignore visibility
        // calls made before the view exists.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider's owner is this fragment rather than the activity, so two fragments using
        // the same view model class get separate instances.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        // 0 means the layout declares no variable, so setVariable is skipped.
        if (initVariableId() != 0) {
            binding.setVariable(initVariableId(), viewModel);
        }
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Tied to the view lifecycle, so the observer goes away with the view, and a later view
        // registers a fresh one.
        viewModel.finishLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean close) {
                if (close && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // The bus delivers only values set after subscribing, so subscribing before initData lets
        // any bus posts made in initData reach these hooks.
        observeAccount();
        initData();
        initViewObservable();
    }

    /**
     * Reads the direct superclass declaration. For Home extends BaseFragment<HomeBinding,
     * HomeViewModel>, arguments[1] is HomeViewModel.class. A subclass that is one level further
     * down, or that passes a type variable, finds no Class there and gets BaseViewModel.
     */
    @SuppressWarnings("unchecked")
    private Class<VM> getViewModelClass() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (arguments.length > 1 && arguments[1] instanceof Class) {
                return (Class<VM>) arguments[1];
            }
        }
        return (Class<VM>) BaseViewModel.class;
    }

    /**
     * Forwards login state, user data and payment success to overridable hooks. A fragment created
     * after a value was posted does not get that value here.
     */
    private void observeAccount() {
        LiveDataBus.get().with(Contants.BUS_LOGIN_STATE, Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLogin) {
                setLoginState(isLogin);
            }
        });
        LiveDataBus.get().with(Contants.BUS_USER_DATA, UserModel.DataBean.class).observe(getViewLifecycleOwner(), new Observer<UserModel.DataBean>() {
            @Override
            public void onChanged(UserModel.DataBean dataBean) {
                setUserData(dataBean);
            }
        });
        LiveDataBus.get().with(Contants.BUS_ALIPAY_SUCCESS, Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                setAlipaySuccess(isSuccess);
            }
        });
    }

    /**
     * A pager that still uses user-visible hints marks the current page through this; a pager that
     * caps the lifecycle resumes only the current page, and a fragment hosted on its own is
     * visible while resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before resume nothing is reported, and onResume makes the first report.
        if (isResumed()) {
            changeVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            changeVisible(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint defaults to true, so a fragment outside a hint-using pager reports visible on
        // every resume unless it is hidden.
        if (getUserVisibleHint() && !isHidden()) {
            changeVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause always reports not visible, and changeVisible drops the call if that was already
        // the last report.
        changeVisible(false);
    }

    /**
     * Drops repeats. For example, onResume reports true, and a later setUserVisibleHint(true)
     * while resumed returns at the first check.
     */
    private void changeVisible(boolean visible) {
        if (visible == visibleToUser || binding == null) {
            return;
        }
        visibleToUser = visible;
        onFragmentVisibleChange(visible);
        if (visible) {
            // isFirst is set after the callback. So during the first
            // onFragmentVisibleChange(true), isFirst is still false, and it is true in every later
            // callback.
            isFirst = true;
        }
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * Returns the layout resource id that DataBindingUtil inflates.
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Returns the binding variable id for the view model, or 0 for none.
     */
    public abstract int initVariableId();

    public abstract boolean isShowVerticllAndStimulateAd();

    public abstract boolean isShowBannerAd();

    public abstract boolean isShowNativeAd();

    public abstract void onStimulateSuccessCall();

    public abstract void onStimulateSuccessDissmissCall();

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void onStimulateFallCall() {
    }

    public void setLoginState(boolean isLogin) {
    }

    public void setUserData(UserModel.DataBean dataBean) {
    }

    public void setAlipaySuccess(boolean isSuccess) {
    }

    public void startActivity(Class<?> clz) {
        // Starts the given class with an explicit intent and no extras.
        startActivity(new Intent(getContext(), clz));
    }

    /**
     * Plays a rewarded ad; its answers come back as onStimulateSuccessCall (watched to the end),
     * onStimulateSuccessDissmissCall (closed) or onStimulateFallCall (no ad).
     */
    public void showStimulateAd() {
        // When the subclass turns ads off or the fragment has no activity, failure is reported at
        // once, before any ad is requested.
        if (!isShowVerticllAndStimulateAd() || getActivity() == null) {
            onStimulateFallCall();
            return;
        }
        AdManager.showRewardVideo(getActivity(), new AdManager.RewardListener() {
            @Override
            public void onRewardVerify() {
                // The ad answers can arrive after the fragment has left its activity, and such
                // answers are dropped.
                if (isAdded()) {
                    onStimulateSuccessCall();
                }
            }

            @Override
            public void onAdClose() {
                if (isAdded()) {
                    onStimulateSuccessDissmissCall();
                }
            }

            @Override
            public void onAdError(String message) {
                if (isAdded()) {
                    onStimulateFallCall();
                }
            }
        });
    }
}
