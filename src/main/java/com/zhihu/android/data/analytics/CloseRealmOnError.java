/*
 * Realm transaction error callback that closes the Realm instance it was built with when the
 * transaction fails.
 */
package com.zhihu.android.data.analytics;

import io.realm.Realm;

final class CloseRealmOnError implements Realm.Transaction.OnError {
    final ZaRealmManager manager;
    final Realm realm;

    CloseRealmOnError(ZaRealmManager manager, Realm realm) {
        this.manager = manager;
        this.realm = realm;
    }

    @Override public final void onError(Throwable e) {
        realm.close();
    }
}
