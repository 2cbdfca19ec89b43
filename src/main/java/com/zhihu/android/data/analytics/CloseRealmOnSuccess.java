/*
 * Realm transaction success callback that closes the Realm instance it was built with once the
 * transaction completes.
 */
package com.zhihu.android.data.analytics;

import io.realm.Realm;

final class CloseRealmOnSuccess implements Realm.Transaction.OnSuccess {
    final ZaRealmManager manager;
    final Realm realm;

    CloseRealmOnSuccess(ZaRealmManager manager, Realm realm) {
        this.manager = manager;
        this.realm = realm;
    }

    @Override public final void onSuccess() {
        realm.close();
    }
}
