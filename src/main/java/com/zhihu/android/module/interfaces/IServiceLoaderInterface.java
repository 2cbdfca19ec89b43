package com.zhihu.android.module.interfaces;

/**
 * Marker of the interfaces whose implementations ModuleLoader finds and ServiceRegistry hands out.
 */
public interface IServiceLoaderInterface {
}
