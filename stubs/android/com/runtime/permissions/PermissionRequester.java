// Stands in for the runtime-permission library: asks for permissions through a headless support Fragment.
package com.runtime.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PermissionRequester {

    private final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> request(String... permissions) {
        List<Permission> granted = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                granted.add(new Permission(name, true, false));
            } else {
                ask.add(name);
            }
        }
        // This stub emits already-granted permissions first and the asked ones after, so results
        // can leave the requested order; the library keeps the order they were given in.
        Observable<Permission> result = Observable.fromIterable(granted);
        if (ask.isEmpty()) {
            return result;
        }
        return result.concatWith(Observable.defer(() -> {
            RequestFragment fragment = new RequestFragment();
            fragment.names = ask.toArray(new String[0]);
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "permission_requester").commitNowAllowingStateLoss();
            return fragment.subject.doOnSubscribe(d -> fragment.requestPermissions(fragment.names, 1));
        }));
    }

    public static class RequestFragment extends Fragment {

        final PublishSubject<Permission> subject = PublishSubject.create();
        String[] names;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < names.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(names[i], granted, !granted && shouldShowRequestPermissionRationale(names[i])));
            }
            subject.onComplete();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
