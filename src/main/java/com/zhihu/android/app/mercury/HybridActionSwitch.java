/*
 * Reports whether the hybrid action experiment is on: true only when the parameter value is
 * exactly "1", and false when the experiment is absent.
 */
package com.zhihu.android.app.mercury;

import com.zhihu.android.abtest.ExperimentManager;
import app.message.Param;

public class HybridActionSwitch {
    public static boolean isHybridActionEnabled() {
        Param param = ExperimentManager.INSTANCE.getExperiment("adr_hybrid_h5action");
        if (param == null) {
            return false;
        }
        return "1".equals(param.value);
    }
}
