/*
 * Hosts the app-to-app authorization step. It shows a progress bar and creates an AuthPresenter
 * with itself as the view. It then hands control to presenter.start, which either launches the
 * auth app or handles the result that app sends back. On destroy it detaches the presenter, so
 * later callbacks no longer call finish on this activity.
 */
package com.zhihu.android.pages.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.zhihu.daily.android.R;
import com.zhihu.android.pages.app.contract.AuthContract;
import com.zhihu.android.pages.app.presenter.AuthPresenter;

/**
 * AppAuth Activity
 */
public class AppAuthActivity extends AppCompatActivity implements AuthContract.AuthView {
    private AuthContract.Presenter presenter;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_auth);
        presenter = new AuthPresenter(this);
        initProgressBar();
        setTitle(getString(R.string.app_auth_title));
        presenter.start(this);
    }

    private void initProgressBar() {
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }
}
