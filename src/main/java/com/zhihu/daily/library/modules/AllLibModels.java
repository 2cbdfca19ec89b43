/*
 * Declares a library Realm module that groups the Creative, RealmImage and RealmString models into
 * one schema unit.
 */
package com.zhihu.daily.library.modules;

import com.zhihu.daily.library.model.Creative;
import com.zhihu.daily.library.model.RealmImage;
import com.zhihu.daily.library.model.RealmString;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, classes = {Creative.class, RealmImage.class, RealmString.class})
public class AllLibModels {
}
