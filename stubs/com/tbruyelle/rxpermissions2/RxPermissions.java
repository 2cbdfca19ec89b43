/*
 * Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2), which the registry does not serve.
 * Only the member the app calls: request(permissions) asks for the permissions that are not yet
 * granted through a headless fragment and emits whether all of them are granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        RequestFragment fragment = findOrAddFragment();
        PublishSubject<Boolean> subject = PublishSubject.create();
        fragment.subject = subject;
        // Unlike RxPermissions, which asks for the permissions only when the returned Observable
        // is subscribed to, this stub asks at once, when request is called. The PublishSubject
        // hands the answer only to observers that are already subscribed when it arrives.
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return subject;
    }

    private RequestFragment findOrAddFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(TAG);
        if (fragment instanceof RequestFragment) {
            return (RequestFragment) fragment;
        }
        RequestFragment created = new RequestFragment();
        manager.beginTransaction().add(created, TAG).commitNow();
        return created;
    }

    public static class RequestFragment extends Fragment {
        PublishSubject<Boolean> subject;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || subject == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> current = subject;
            subject = null;
            current.onNext(granted);
            current.onComplete();
        }
    }
}
