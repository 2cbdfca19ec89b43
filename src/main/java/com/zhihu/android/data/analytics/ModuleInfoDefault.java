/*
 * Subclass of ModuleInfo2 that adds nothing; both constructors forward to the parent's.
 */
package com.zhihu.android.data.analytics;

import com.zhihu.za.proto.Module;

public class ModuleInfoDefault extends ModuleInfo2 {

    public ModuleInfoDefault() {
        super();
    }

    public ModuleInfoDefault(Module.Type moduleType) {
        super(moduleType);
    }
}
