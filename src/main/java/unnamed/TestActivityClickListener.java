/*
 * Test-screen click listener that starts a hard-coded GLM task chosen by index.
 */
package unnamed;

import android.view.View;

import com.privinia.android.module.home.core.jsbridge.model.GLMData;
import com.privinia.android.module.home.ui.activity.TestActivity;

public final class TestActivityClickListener implements View.OnClickListener {
    public final int index;
    public final TestActivity activity;

    public TestActivityClickListener(TestActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TestActivity activity = this.activity;
        // Index 0 starts a short "ORDER" prompt, and every other index starts a longer one with a
        // different app label. Both pass 0 and null as the last arguments.
        switch (index) {
            case 0:
                activity.getGlmCore().startGlm(new GLMData("买个李宁跑步鞋", "京东", "ORDER", ""), 0, null);
                break;
            default:
                activity.getGlmCore().startGlm(new GLMData("打开淘宝APP，搜索“iphone15 pro 256g”，筛选\"天猫\"店铺，打开第一个搜索结果，点击加入购物车，选择默认规格，直接点击确定按钮。", "淘宝", "ORDER", ""), 0, null);
                break;
        }
    }
}
