/*
 * Controls a local FTP server with one toggle button and shows the server address whenever the
 * page becomes visible. For non-VIP users, each start uses up one unit of a stored counter. At
 * zero, a dialog offers a rewarded ad or a VIP purchase, and the ad callbacks then start the
 * server. Start and stop are broadcasts sent only to this app's own receivers, and a stop is sent
 * when the fragment is destroyed.
 */
package com.peldevik.zipking.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevik.zipking.R;
import com.peldevik.zipking.databinding.FragmentTransmissionBinding;
import com.peldevik.zipking.ftp.swiftp.FsService;
import com.peldevik.zipking.ftp.swiftp.FsSettings;
import com.peldevik.zipking.ftp.swiftp.RequestStartStopReceiver;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.ui.activity.VipActivity;
import com.peldevik.zipking.view.ZipPasswordDialog;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.base.BaseFragment;
import com.zalrotia.adcommon.base.BaseViewModel;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;
import com.zalrotia.adcommon.util.ToastUtils;

import java.net.InetAddress;

/**
 * Description：Wifi传输
 **/
public class TransmissionFragment extends BaseFragment<FragmentTransmissionBinding, BaseViewModel> {
    /**
     * Tracks the last start or stop this fragment sent, not confirmed server state; the button
     * label follows it.
     */
    private boolean isStart;

    @Override
    public void onStimulateSuccessCall() {
        ToastUtils.show("奖励领取成功");
    }

    @Override
    public void onStimulateSuccessDissmissCall() {
        // After the rewarded ad closes, resets the stored counter to its default and posts it on
        // "number" so observers update.
        SharedPreferencesUtil.setParam(Contants.SHOW_STIMULATE_NUMBER_STRING, Contants.SHOW_STIMULATE_NUMBER);
        LiveDataBus.get().with("number", Integer.class).postValue(Contants.SHOW_STIMULATE_NUMBER);
        startServer();
        isStart = true;
        binding.startButon.setText("停止传输");
    }

    public static TransmissionFragment newStance() {
        //可以在此处进行传参操作
        return new TransmissionFragment();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.startButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap while running sends stop and restores the start label.
                if (isStart) {
                    stopServer();
                    isStart = false;
                    binding.startButon.setText("开始传输");
                } else {
                    if (SharedPreferencesUtil.isVip()) {
                        startServer();
                        isStart = true;
                        binding.startButon.setText("停止传输");
                    } else {
                        // Reads the stored counter, falling back to `SHOW_STIMULATE_NUMBER`; only
                        // a value of 0 shows the ad dialog.
                        if ((int) SharedPreferencesUtil.getParam(Contants.SHOW_STIMULATE_NUMBER_STRING, Contants.SHOW_STIMULATE_NUMBER) == 0) {
                            // Confirming starts the rewarded ad, and the server then starts from
                            // the ad callbacks rather than here.
                            new ZipPasswordDialog().showAd(getContext(), new ZipPasswordDialog.OnConfirmListener() {
                                @Override
                                public void onConfirmClick(String password) {
                                    showStimulateAd();
                                }

                                @Override
                                public void buyVip() {
                                    startActivity(VipActivity.class);
                                }
                            });
                        }else {
                            // Decrements the shared static `use_number`, saves it and posts it;
                            // for example, 3 becomes 2 before the server starts.
                            MainActivity.use_number--;
                            SharedPreferencesUtil.setParam(Contants.SHOW_STIMULATE_NUMBER_STRING,MainActivity.use_number);
                            LiveDataBus.get().with("number", Integer.class).postValue(MainActivity.use_number);
                            startServer();
                            isStart = true;
                            binding.startButon.setText("停止传输");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // With no local address, the address text keeps its previous value.
            InetAddress address = FsService.getLocalInetAddress();
            if (address == null) {
                return;
            }
            String formattedIpAddress = "ftp://" + address.getHostAddress() + ":" + FsSettings.getPortNumber() + "/";
            binding.addressTv.setText(formattedIpAddress);
            isFirst = true;
        }
    }

    /**
     * ftp启动服务
     */
    private void startServer() {
        // `setPackage` limits delivery to this app's own receivers.
        getActivity().sendBroadcast(new Intent(RequestStartStopReceiver.ACTION_START_FTPSERVER).setPackage(getActivity().getPackageName()));
    }

    /**
     * ftp停止服务
     */
    private void stopServer() {
        getActivity().sendBroadcast(new Intent(RequestStartStopReceiver.ACTION_STOP_FTPSERVER).setPackage(getActivity().getPackageName()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends stop whether or not a start was sent, so a running server does not outlive this
        // screen.
        stopServer();
    }

    @Override
    public void onStimulateFallCall() {
        // When the ad fails, the server still starts, but the counter is not reset.
        super.onStimulateFallCall();
        ToastUtils.show("暂不能领取奖励");
        startServer();
        isStart = true;
        binding.startButon.setText("停止传输");
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_transmission;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public boolean isShowBannerAd() {
        return false;
    }

    @Override
    public boolean isShowNativeAd() {
        return false;
    }

    @Override
    public boolean isShowVerticllAndStimulateAd() {
        // The only ad flag this screen turns on; the rewarded-ad callbacks above depend on it.
        return true;
    }
}
