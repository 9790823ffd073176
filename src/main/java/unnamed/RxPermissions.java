/*
 * Checks and requests runtime permissions, returning RxJava Observables. requestEach answers
 * already granted permissions at once. For the rest, it registers one PublishSubject per
 * permission in a headless ResultFragment found by tag and asks the system through that fragment.
 * The fragment's result callback removes each subject, emits one result and completes it, and
 * request folds these results into one Boolean.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Runtime permissions as RxJava 2 Observables. The system's answers reach a headless Fragment
 * added to the Activity, which passes each one on to the subject of its permission.
 */
public class RxPermissions {
    public static final String FRAGMENT_TAG = "RxPermissions";
    public static final int REQUEST_CODE = 42;

    public final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One answer for all: true only when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        // buffer(n) waits for all n results before emitting one list, so the Boolean arrives only
        // after the last answer; granted plus denied, for example, gives false.
        return requestEach(permissions).buffer(permissions.length).map(results -> {
            for (PermissionResult result : results) {
                if (!result.granted) {
                    return false;
                }
            }
            return true;
        });
    }

    /** One PermissionResult for each permission, in the order asked. */
    public Observable<PermissionResult> requestEach(String... permissions) {
        ResultFragment fragment = getFragment();
        List<Observable<PermissionResult>> results = new ArrayList<>();
        List<String> toRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (isGranted(permission)) {
                results.add(Observable.just(new PermissionResult(permission, true, false)));
                continue;
            }
            // A permission already awaiting an answer reuses its pending subject and is not asked
            // for again, so two calls for it share one system answer.
            PublishSubject<PermissionResult> subject = fragment.subjects.get(permission);
            if (subject == null) {
                subject = PublishSubject.create();
                fragment.subjects.put(permission, subject);
                toRequest.add(permission);
            }
            results.add(subject);
        }
        if (!toRequest.isEmpty()) {
            // All unanswered permissions go into one system request under REQUEST_CODE, which the
            // fragment checks before handling results.
            fragment.requestPermissions(toRequest.toArray(new String[0]), REQUEST_CODE);
        }
        // concat subscribes to the sources one after another, so results come out in argument
        // order even when the system answers them together.
        return Observable.concat(Observable.fromIterable(results));
    }

    public final ResultFragment getFragment() {
        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            // commitNow adds the fragment synchronously, so requestPermissions can be called on it
            // right away.
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }

    public static class ResultFragment extends Fragment {
        public final Map<String, PublishSubject<PermissionResult>> subjects = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                // Removing the subject means a later request for the same permission creates a
                // fresh subject and asks the system again.
                PublishSubject<PermissionResult> subject = subjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new PermissionResult(permissions[i], granted,
                        shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
