/*
 * Feedback screen. The back label closes it. The submit label trims the typed text and toasts when
 * it is empty; otherwise it sends the text through UserUtil.feedBack, and on success shows a
 * thank-you toast and finishes.
 */
package com.zalrotia.adcommon.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.peldevik.zipking.R;
import com.zalrotia.adcommon.login.UserUtil;
import com.zalrotia.adcommon.util.ToastUtils;

/**
 * 意见反馈: the text goes to the account server, then the screen closes.
 */
public class FeedBackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Declared final so the click listener below can read it.
        final EditText contentEd = findViewById(R.id.feed_back_content_ed);
        findViewById(R.id.feed_back_back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.feed_back_submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input made only of spaces count as empty.
                String content = contentEd.getText().toString().trim();
                if (content.isEmpty()) {
                    ToastUtils.show("请输入反馈内容");
                    return;
                }
                // finish is called only from onSuccess, so the screen stays open with its text
                // until the server accepts it.
                UserUtil.feedBack(content, new UserUtil.CallBack() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.show("提交成功，感谢您的反馈");
                        finish();
                    }

                    @Override
                    public void onFail() {
                    }

                    @Override
                    public void loginFial() {
                    }
                });
            }
        });
    }
}
