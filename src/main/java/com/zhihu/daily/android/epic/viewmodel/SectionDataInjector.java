/*
 * Gives a LoginViewModel its UserRepository by assigning the userRepo field directly.
 */
package com.zhihu.daily.android.epic.viewmodel;

import com.zhihu.daily.android.epic.repo.UserRepository;

public final class SectionDataInjector {
    public static void injectUserRepo(LoginViewModel loginViewModel, UserRepository userRepo) {
        loginViewModel.userRepo = userRepo;
    }
}
