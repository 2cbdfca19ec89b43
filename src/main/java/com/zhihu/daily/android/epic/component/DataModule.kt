/*
 * Supplies the read-item dao from the shared AppDatabase and a DailyReadItemsManager built on it,
 * which runs its work in the CoroutineScope bound by AppModule.
 */
package com.zhihu.daily.android.epic.component

import com.zhihu.daily.android.epic.db.AppDatabase
import com.zhihu.daily.android.epic.db.ReadItemDao
import com.zhihu.daily.android.epic.read.DailyReadItemsManager
import com.zhihu.daily.android.epic.read.ReadItemsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
open class DataModule {

    @Provides
    @Singleton
    open fun provideDao(): ReadItemDao {
        return AppDatabase.instance.getReadItemDao()
    }

    @Provides
    @Singleton
    open fun provideRepo(dao: ReadItemDao, coroutineScope: CoroutineScope): ReadItemsRepository {
        return DailyReadItemsManager(dao, coroutineScope)
    }

}
